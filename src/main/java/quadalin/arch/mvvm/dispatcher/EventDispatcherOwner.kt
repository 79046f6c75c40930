package quadalin.arch.mvvm.dispatcher

/** A view model whose screen listens to its events; the Mvvm*Events bases bind the screen to it. */
interface EventDispatcherOwner<L> {
    val eventsDispatcher: EventsDispatcher<L>
}
