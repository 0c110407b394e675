// Stand-in for a progress state with an ordering number.
package r1;

public abstract class p0_2 {
    public int a;

    protected p0_2(int a) {
        this.a = a;
    }
}
