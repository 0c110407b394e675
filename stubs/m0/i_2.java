// Stand-in for a camera library's list future, which completes through the completer it is given.
package m0;

import concurrent.ResultCompleter;

public class i_2 {
    public ResultCompleter c0;
}
