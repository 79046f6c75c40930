/*
 * Feeds a RecyclerView from a list of ListItem rows: set replaces the list and dispatches DiffUtil
 * updates. Each item's layout id doubles as the view type, so holders are made by inflating that
 * layout through data binding and are then bound by the item itself.
 */
package quadalin.binderadapter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.list.ListItem

/** Shows ListItems: each item's layout is inflated through data binding and bound by the item. */
class BinderAdapter(private val lifecycleOwner: LifecycleOwner? = null) : RecyclerView.Adapter<BinderAdapter.Holder>() {

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<ListItem<*>> = emptyList()

    /** Rows with the same class and id are kept as moved or changed rows; the others are inserted or removed. */
    fun set(newItems: List<ListItem<*>>) {
        val old = items
        /**
         * The new list is stored before the updates are dispatched, so getItemCount and binding
         * already see it when the notifications arrive.
         */
        items = newItems
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(o: Int, n: Int) = old[o].javaClass == newItems[n].javaClass && old[o].id == newItems[n].id
            // Contents match only for the identical instance, so a new object with the same class
            // and id is rebound as a changed row.
            override fun areContentsTheSame(o: Int, n: Int) = old[o] === newItems[n]
        }).dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
        // Lets LiveData in the layouts update the views; with no owner given, none is set.
        binding.lifecycleOwner = lifecycleOwner
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        (items[position] as ListItem<ViewDataBinding>).bind(holder.binding)
        // Applies the bound values right away instead of on the next frame, so the row is measured
        // with its content.
        holder.binding.executePendingBindings()
    }
}
