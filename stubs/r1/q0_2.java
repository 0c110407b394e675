// Stand-in for the initial (idle) progress state.
package r1;

public class q0_2 extends p0_2 {
    public static final q0_2 b = new q0_2();

    private q0_2() {
        super(0);
    }
}
