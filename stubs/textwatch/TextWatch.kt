// Stand-in for an emoji library's text watcher and key listener.
package textwatch

import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.method.KeyListener
import android.widget.EditText
import textprocessing.ProcessorRegistry

class EditWatcher(@JvmField val editText: EditText) : TextWatcher {
    @JvmField
    var enabled = true

    @JvmField
    var initCallback: ProcessorRegistry.InitCallback? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /** Processes the text once loaded; while loading, waits for the registry with its init callback. */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!enabled || s !is Spannable) return
        val registry = ProcessorRegistry.get()
        when (registry.getLoadState()) {
            // The whole text is processed; the library's watcher handles only the changed range.
            ProcessorRegistry.LOADED -> registry.process(s)
            ProcessorRegistry.LOADING -> {
                val callback = initCallback ?: ProcessorRegistry.InitCallback {
                    applyState(editText, ProcessorRegistry.LOADED)
                }.also { initCallback = it }
                registry.registerInitCallback(callback)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {}

    companion object {
        @JvmStatic
        fun applyState(editText: EditText?, loadState: Int) {
            if (loadState == ProcessorRegistry.LOADED && editText != null) {
                ProcessorRegistry.get().process(editText.editableText)
            }
        }
    }
}

/**
 * Only delegates; the library's key listener also deletes a whole emoji on backspace.
 */
class WrappedKeyListener(base: KeyListener) : KeyListener by base
