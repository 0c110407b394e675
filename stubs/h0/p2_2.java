// Stand-in for a camera library's tag bundle.
package h0;

import java.util.Collections;
import java.util.Map;

public class p2_2 {
    public static final p2_2 b = new p2_2(Collections.emptyMap());

    public final Map<String, Object> a;

    public p2_2(Map<String, Object> tags) {
        this.a = Collections.unmodifiableMap(tags);
    }
}
