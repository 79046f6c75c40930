package app.databinding.generated.callback

import android.view.View

/** View click listener of a binding class: passes its source id to the binding. */
class ClickHandler(private val listener: Listener, private val sourceId: Int) : View.OnClickListener {

    interface Listener {
        fun onClick(sourceId: Int, view: View)
    }

    override fun onClick(view: View) = listener.onClick(sourceId, view)
}
