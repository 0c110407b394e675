// Stand-in for an emoji library's EditText helper.
package textinput

import views.EditTextHelperImpl
import widget.InputEditText

class EditTextHelper(editText: InputEditText) {
    @JvmField
    val helper: Any = EditTextHelperImpl(editText)
}
