package clickbinding

import android.view.View

/** Binding adapter: runs a binding's no-argument callback when the view is clicked. */
object ClickBinder {

    @JvmStatic
    fun bind(view: View, callback: (() -> Unit)?) {
        view.setOnClickListener(callback?.let { action -> View.OnClickListener { action() } })
    }
}
