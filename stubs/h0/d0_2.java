// Stand-in for a camera library's camera info: the features and feature combinations it supports.
package h0;

import java.util.List;
import java.util.Set;

public class d0_2 {
    public final Set a;
    public final List<Set> b;

    public d0_2(Set features, List<Set> combinations) {
        this.a = features;
        this.b = combinations;
    }
}
