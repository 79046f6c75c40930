package app.list

import androidx.recyclerview.widget.RecyclerView
import quadalin.binderadapter.adapter.BinderAdapter

/** Binding adapter: hands a list's items to its RecyclerView's BinderAdapter (made here if the list has none). */
fun bind(view: RecyclerView, items: List<ListItem<*>>?) {
    val adapter = view.adapter as? BinderAdapter ?: BinderAdapter().also { view.adapter = it }
    adapter.set(items.orEmpty())
}
