package app.databinding.adapters

import android.widget.TextView
import app.text.TextResource

/** Binding adapter: shows a TextResource in a TextView (empty for none). */
object TextResourceAdapter {

    @JvmStatic
    fun setTextResource(view: TextView, text: TextResource?) {
        val value = text?.resolve(view.context) ?: ""
        if (view.text.toString() != value) view.text = value
    }
}
