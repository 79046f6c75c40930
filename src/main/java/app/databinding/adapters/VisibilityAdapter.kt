package app.databinding.adapters

import android.view.View

/** Binding adapter: shows a view or hides it (INVISIBLE when it should keep its space, else GONE). */
object VisibilityAdapter {

    @JvmStatic
    fun setVisible(view: View, visible: Boolean, keepSpace: Boolean) {
        view.visibility = if (visible) View.VISIBLE else if (keepSpace) View.INVISIBLE else View.GONE
    }
}
