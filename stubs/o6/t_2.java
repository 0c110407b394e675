// Stand-in for an engine's view.
package o6;

import android.content.Context;
import android.view.View;

public class t_2 extends View implements b7.b_2 {
    public t_2(Context context) {
        super(context);
    }
}
