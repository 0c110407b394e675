// Stand-in for an engine's render surface and view, and an emoji library's EditText helper.
package views

import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import io.flutter.embedding.engine.renderer.m_2
import textwatch.EditWatcher

interface RendererSurface {
    fun attachToRenderer(renderer: m_2?)
    fun detachFromRenderer()
    fun resumeRendering()
}

class RendererView(@JvmField val view: View) {
    @JvmField
    var renderer: m_2? = null

    /** Shows the view once the renderer displays UI. */
    @JvmField
    val displayListener = Runnable { view.alpha = 1.0f }
}

class EditTextHelperImpl(editText: EditText) {
    @JvmField
    val watcher: TextWatcher = EditWatcher(editText)

    init {
        editText.addTextChangedListener(watcher)
    }
}
