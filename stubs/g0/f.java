// Stand-in for a data-transport library's clock: kind 28 is the wall clock, others the uptime clock.
package g0;

import android.os.SystemClock;

public class f {
    private final int kind;

    public f(int kind) {
        this.kind = kind;
    }

    public long a() {
        return kind == 28 ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
    }
}
