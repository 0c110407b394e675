// Stand-in for a camera library's result of a feature whose use cases are missing.
package f0;

import c0.a_2;

public class e_2 extends f {
    public final String a;
    public final a_2 b;

    public e_2(String requiredUseCases, a_2 feature) {
        this.a = requiredUseCases;
        this.b = feature;
    }
}
