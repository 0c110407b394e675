// Stand-in for a localization plugin's helper: the app's context and locale tags.
package localization

import android.content.Context
import java.util.Locale

class LocalizationHelper(@JvmField val context: Context) {
    companion object {
        @JvmStatic
        fun localeFromTag(tag: String): Locale = Locale.forLanguageTag(tag.replace('_', '-'))
    }
}
