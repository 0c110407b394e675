// Stand-in for the Kotlin runtime's intrinsics: null-safe equality.
package z7;

import java.util.Objects;

public class g_2 {
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
