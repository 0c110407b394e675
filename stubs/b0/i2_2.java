// Stand-in for a camera library's use case.
package b0;

import d0.g_2;

public class i2_2 {
    public final g_2 a;

    public i2_2(g_2 type) {
        this.a = type;
    }
}
