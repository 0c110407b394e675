// Stand-in for a dependency-injection library's check of provider results: it reports and goes on.
package provides

import android.util.Log

object ProvideChecks {
    fun reportNull(message: String) {
        // Only logs; the library's check throws NullPointerException instead.
        Log.e("ProvideChecks", message)
    }
}
