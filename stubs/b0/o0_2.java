// Stand-in for a camera library's image analysis use case.
package b0;

public class o0_2 extends i2_2 {
    public o0_2() {
        super(d0.g_2.IMAGE_ANALYSIS);
    }
}
