// Stand-in for a profile installer's broadcast receiver. It looks for the app's baseline profile
// and reports through a diagnostics holder; writing a profile into the device's runtime is not rebuilt.
package androidx.profileinstaller

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.bridge.DispatchHolder
import java.io.IOException

class ProfileInstallReceiver : BroadcastReceiver() {
    /**
     * The intent and its action are ignored here, unlike androidx, which chooses its work by the
     * action.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        val diagnostics = DispatchHolder(0, this)
        try {
            context.assets.open("dexopt/baseline.prof").close()
        } catch (e: IOException) {
            diagnostics.onResultReceived(6, e)
        }
    }
}
