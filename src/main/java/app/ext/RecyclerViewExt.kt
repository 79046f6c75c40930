/*
 * Configures a RecyclerView with a BinderAdapter bound to the given lifecycle owner and a
 * non-reversed linear layout in the chosen orientation. An item animator and a divider drawable
 * are added only when they are supplied. The animated variant builds a DefaultItemAnimator with
 * slow adds and removals and quick changes and moves, then hands off to the plain setup.
 */
package app.ext

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import quadalin.binderadapter.adapter.BinderAdapter

fun RecyclerView.setupRecyclerView(
    lifecycleOwner: LifecycleOwner,
    orientation: Int = RecyclerView.VERTICAL,
    animator: RecyclerView.ItemAnimator? = null,
    dividerShapeRes: Int? = null
) {
    this.adapter = BinderAdapter(lifecycleOwner)
    this.layoutManager = LinearLayoutManager(context, orientation, false)
    // A null animator leaves the RecyclerView's current item animator in place.
    if (animator != null) this.itemAnimator = animator
    if (dividerShapeRes != null) {
        this.addItemDecoration(
            DividerItemDecoration(context, orientation).apply {
                // The divider resource must resolve to a drawable, otherwise the non-null
                // assertion throws.
                setDrawable(ContextCompat.getDrawable(context, dividerShapeRes)!!)
            }
        )
    }
}

fun RecyclerView.setupAnimatedRecyclerView(
    lifecycleOwner: LifecycleOwner,
    orientation: Int = RecyclerView.VERTICAL,
    dividerShapeRes: Int? = null
) {
    val animator = DefaultItemAnimator().apply {
        // Durations are in milliseconds: 600 for add and remove, 100 for change and move.
        addDuration = 600
        changeDuration = 100
        removeDuration = 600
        moveDuration = 100
    }
    setupRecyclerView(lifecycleOwner, orientation, animator, dividerShapeRes)
}
