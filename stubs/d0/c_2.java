// Stand-in for a camera library's resolved feature group.
package d0;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class c_2 {
    public final Set a;

    public c_2(Set features) {
        this.a = Collections.unmodifiableSet(new LinkedHashSet(features));
    }
}
