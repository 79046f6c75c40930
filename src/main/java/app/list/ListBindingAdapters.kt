package app.list

import androidx.recyclerview.widget.RecyclerView
import quadalin.binderadapter.adapter.BinderAdapter

/** Binding adapter of a RecyclerView's items: a null list shows no rows. */
fun bind(recyclerView: RecyclerView, items: List<ListItem<*>>?) {
    val adapter = recyclerView.adapter as? BinderAdapter ?: BinderAdapter().also { recyclerView.adapter = it }
    adapter.set(items.orEmpty())
}
