// Stand-in for an engine's mouse-cursor plugin: its view and the table of cursor names.
package a5;

import java.util.HashMap;

public class e_2 {
    public static HashMap<String, Integer> a0;

    public b7.b_2 Y;

    public e_2(b7.b_2 view) {
        this.Y = view;
    }
}
