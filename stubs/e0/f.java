// Stand-in for a camera library's video stabilization feature.
package e0;

import c0.a_2;

public class f extends a_2 {
    public final j0.b_2 a;

    public f(j0.b_2 mode) {
        this.a = mode;
    }

    @Override
    public b_2 a() {
        return b_2.VIDEO_STABILIZATION;
    }
}
