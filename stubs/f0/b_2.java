// Stand-in for a camera library's result of a supported feature group.
package f0;

import d0.c_2;

public class b_2 extends f {
    public final c_2 a;

    public b_2(c_2 group) {
        this.a = group;
    }
}
