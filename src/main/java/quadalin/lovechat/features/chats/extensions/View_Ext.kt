package quadalin.lovechat.features.chats.extensions

import android.view.View

/** Binding adapter: runs a binding's no-argument callback when the view is long-pressed. */
fun bindLongClick(view: View, callback: (() -> Unit)?) {
    view.setOnLongClickListener(callback?.let { action -> View.OnLongClickListener { action(); true } })
}
