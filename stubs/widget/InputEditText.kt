// Stand-in for the app's EditText.
package widget

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

open class InputEditText(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs)
