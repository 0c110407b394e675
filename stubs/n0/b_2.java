// Stand-in for a camera library's image info taken from a capture result.
package n0;

import b0.ImageInfo;

import r5.a0_2;

public class b_2 implements ImageInfo {
    public final a0_2 a;

    public b_2(a0_2 result) {
        this.a = result;
    }

    @Override
    public long c() {
        return a.a;
    }
}
