// Stand-in for Kotlin's set-plus-iterable helper.
package m7;

import java.util.LinkedHashSet;
import java.util.Set;

public class y_2 {
    public static LinkedHashSet b(Set set, Iterable more) {
        LinkedHashSet result = new LinkedHashSet(set);
        for (Object element : more) {
            result.add(element);
        }
        return result;
    }
}
