// Stand-in for a camera library's listener forwarder: it tells the listener of the outer reader.
package b0;

import h0.g1_2;
import h0.h1_2;

public class v1_2 implements g1_2 {
    private final h1_2 outer;
    private final g1_2 listener;

    public v1_2(int kind, h1_2 outer, g1_2 listener) {
        this.outer = outer;
        this.listener = listener;
    }

    @Override
    public void a(h1_2 inner) {
        listener.a(outer);
    }
}
