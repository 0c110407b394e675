// Stand-in for the Kotlin runtime's helper for a when-branch that nothing matched; the callers go on.
package i7;

public class o0_2 {
    public static void d() {
    }
}
