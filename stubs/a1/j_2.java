// Stand-in for a concurrency library's resolver, which is handed the completer of a new future.
package a1;

import concurrent.ResultCompleter;

public interface j_2 {
    Object c(ResultCompleter completer) throws Exception;
}
