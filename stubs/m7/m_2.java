// Stand-in for Kotlin's collection-size-or-default helper.
package m7;

import java.util.Collection;

public class m_2 {
    public static int g(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
