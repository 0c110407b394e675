// Stand-in for a coroutines library's state-flow factory.
package k8;

public class j0_2 {
    public static t0_2 b(Object initial) {
        return new t0_2(initial == null ? l8.c_2.b : initial);
    }
}
