// Stand-in for a camera library's image capture use case.
package b0;

public class y0_2 extends i2_2 {
    public y0_2() {
        super(d0.g_2.IMAGE_CAPTURE);
    }
}
