// Stand-in for a progress state that any new state replaces.
package r1;

public class i0_2 extends p0_2 {
    public i0_2(int a) {
        super(a);
    }
}
