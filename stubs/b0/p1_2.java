// Stand-in for a camera library's preview use case.
package b0;

public class p1_2 extends i2_2 {
    public p1_2() {
        super(d0.g_2.PREVIEW);
    }
}
