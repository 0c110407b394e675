// Stand-in for Kotlin's collection helpers: to set, to list, and list plus element.
package m7;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class k {
    public static Set D(Iterable iterable) {
        Set result = new LinkedHashSet();
        for (Object element : iterable) {
            result.add(element);
        }
        return result;
    }

    public static List A(Iterable iterable) {
        List result = new ArrayList();
        for (Object element : iterable) {
            result.add(element);
        }
        return result;
    }

    public static List t(Object element, Collection list) {
        List result = new ArrayList(list);
        result.add(element);
        return result;
    }
}
