// Stand-in for a camera library's session config: required features and use cases.
package b0;

import java.util.List;
import java.util.Set;

public class j1_2 {
    public Set g;
    public List e;

    public j1_2(Set requiredFeatures, List useCases) {
        this.g = requiredFeatures;
        this.e = useCases;
    }
}
