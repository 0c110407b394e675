// Stand-in for a data-transport library's creation-context factory.
package a0;

import android.content.Context;

import g0.f;

public class i_2 {
    public final Context a;
    public final f b;
    public final f c;

    public i_2(Context context, f wallClock, f monotonicClock, int kind) {
        this.a = context;
        this.b = wallClock;
        this.c = monotonicClock;
    }
}
