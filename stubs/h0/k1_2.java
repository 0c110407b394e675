// Stand-in for a holder of the application context.
package h0;

import android.content.Context;

public class k1_2 {
    public Context Y;

    public k1_2(Context context) {
        this.Y = context;
    }
}
