// Stand-in for an engine's table of cursor names to pointer icon types.
package b7;

import java.util.HashMap;

public class a_2 extends HashMap<String, Integer> {
    public a_2(int initialCapacity) {
        super(initialCapacity);
    }
}
