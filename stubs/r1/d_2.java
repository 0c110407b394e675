// Stand-in for a progress state that only a state with a larger number replaces.
package r1;

public class d_2 extends p0_2 {
    public d_2(int a) {
        super(a);
    }
}
