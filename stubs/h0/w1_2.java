// Stand-in for a camera library's list of the device's quirks.
package h0;

import java.util.List;

public class w1_2 {
    private final List<Quirk> quirks;

    public w1_2(List<Quirk> quirks) {
        this.quirks = quirks;
    }

    public <T extends Quirk> T b(Class<T> cls) {
        for (Quirk quirk : quirks) {
            if (cls.isInstance(quirk)) {
                return cls.cast(quirk);
            }
        }
        return null;
    }
}
