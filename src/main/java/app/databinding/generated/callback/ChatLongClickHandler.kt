package app.databinding.generated.callback

/** No-argument callback of a binding class (a Kotlin () -> Unit): passes its source id to the binding. */
class ChatLongClickHandler(private val resolver: ItemResolver, private val sourceId: Int) : () -> Unit {

    interface ItemResolver {
        fun onCallback(sourceId: Int): Unit?
    }

    override fun invoke() {
        resolver.onCallback(sourceId)
    }
}
