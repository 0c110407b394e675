/*
 * Runs under Robolectric, which supplies a simulated application and its storage, and prints each
 * result rather than asserting it. It clears the shared component holder, saves two notifications,
 * reads the first back, removes it and prints the raw stored id list. It then checks a key code
 * and asks a DispatchHolder for a French string.
 */
package app

import app.bridge.DispatchHolder
import app.holder.ComponentHolder
import localization.LocalizationHelper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import r5.y_2

/** The README's example: the app starts, then a few libraries drive their jobs and print what comes back. */
@RunWith(RobolectricTestRunner::class)
class ExampleRun {
    @Test
    fun run() {
        println("started: " + RuntimeEnvironment.getApplication().javaClass.name)
        ComponentHolder.sharedInstance = null
        val store = ComponentHolder.getSharedInstance()
        store.saveNotification(y_2("m1", "shop", mapOf("order" to "42"), 1000))
        store.saveNotification(y_2("m2", "news", mapOf("topic" to "camera"), 2000))
        println("stored m1: " + store.getStoredMessage("m1"))
        store.removeNotification("m1")
        println("ids after removing m1: " + store.prefs.getString("notification_ids", ""))
        // '#'.code passes the character's code, 35, as an Int.
        println("'#' is a DTMF key: " + ComponentHolder.isDtmfKey('#'.code))
        val strings = DispatchHolder(0, LocalizationHelper(RuntimeEnvironment.getApplication()))
        println("app name in French: " + strings.getLocalizedStringResource("app_name", "fr"))
    }
}
