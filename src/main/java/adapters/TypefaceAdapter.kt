package adapters

import android.graphics.Typeface
import android.widget.TextView

/** Binding adapter: shows a TextView's text bold or normal. */
object TypefaceAdapter {

    @JvmStatic
    fun applyTypeface(view: TextView, bold: Boolean) {
        view.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
    }
}
