// Stand-in for a messaging plugin's holder of the application context; the app's start sets it.
package m4;

import android.content.Context;

public class o0_2 {
    public static Context a;
}
