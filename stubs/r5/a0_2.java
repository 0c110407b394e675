// Stand-in for a camera library's virtual capture result: a timestamp and a tag bundle.
package r5;

import h0.p2_2;

public class a0_2 {
    public final long a;
    public final p2_2 c;

    public a0_2(long timestamp, Object baseResult, p2_2 tagBundle) {
        this.a = timestamp;
        // baseResult is ignored here, whereas CameraX's virtual capture result keeps it and
        // delegates to it.
        this.c = tagBundle;
    }
}
