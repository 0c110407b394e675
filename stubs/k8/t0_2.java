// Stand-in for a coroutines library's state flow: one value, updated by compare-and-set.
package k8;

import java.util.concurrent.atomic.AtomicReference;

public class t0_2 extends AtomicReference<Object> {
    public t0_2(Object initial) {
        super(initial);
    }

    public Object g() {
        Object value = get();
        return value == l8.c_2.b ? null : value;
    }

    /**
     * Compares by identity, unlike kotlinx MutableStateFlow, which compares with equals.
     */
    public boolean i(Object expect, Object update) {
        return compareAndSet(expect, update);
    }
}
