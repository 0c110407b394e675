// Stand-in for the final progress state, which nothing replaces.
package r1;

public class g0_2 extends p0_2 {
    public g0_2(int a) {
        super(a);
    }
}
