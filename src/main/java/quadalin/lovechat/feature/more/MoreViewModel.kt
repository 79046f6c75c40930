/*
 * Builds the item list for the More screen and turns taps on its entries into navigation events.
 * Every rebuild starts from refresh(), which pushes Unit into stateFlow, and items maps each value
 * to a fresh list that reads the two ad flags and UserPreferences.disableAds at that moment. Each
 * button press first logs an analytics event through eventer, then dispatches the matching
 * MoreEvents call through eventsDispatcher. The public setters and disableAds() change that state
 * and then call refresh() so the list picks it up.
 */
package quadalin.lovechat.feature.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import quadalin.arch.mvvm.MvvmViewModel
import app.text.drawable
import app.text.asTextResource
import quadalin.arch.mvvm.dispatcher.EventDispatcherOwner
import livedata.ext.liveDataFromCallable
import app.list.buildItemList
import app.list.hashId
import app.list.withId
import app.list.ListItem
import app.chat.items.ItemMoreButton
import app.chat.items.ItemMoreHeader
import app.chat.items.MoreAdItem
import app.chat.items.MoreBackgroundItem
import app.chat.items.MoreDividerItem
import rating.Options
import repository.UserRepository
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.storyreader.R
import app.chatcache.UserPreferences

/**
 * eventsDispatcher is used here to send MoreEvents and is also exposed through
 * EventDispatcherOwner.
 */
class MoreViewModel(
    private val eventer: AnalyticsTracker,
    private val userRepository: UserRepository,
    override val eventsDispatcher: EventsDispatcher<MoreEvents>
) : MvvmViewModel(), EventDispatcherOwner<MoreViewModel.MoreEvents> {

    /**
     * openRatings is reached from two press handlers with different Options values; each of the
     * other three is reached from exactly one handler.
     */
    interface MoreEvents {
        fun openRatings(options: Options)
        fun openAdRemoval()
        fun openInvite()
        fun openRateApp()
    }

    /**
     * Both flags start false and change only through their setters, which skip equal values, so an
     * unchanged flag causes no rebuild.
     */
    private var adEnabled: Boolean = false
    private var adVisible: Boolean = false

    // Each emitted value rebuilds the item list.
    private val stateFlow = liveDataFromCallable {

    }

    /**
     * The order of the addItem and addLazyItem calls is the display order. The fixed ids 1, 2, 888
     * and 777 and the hashId strings must stay distinct from each other.
     */
    val items: LiveData<List<ListItem<*>>> = stateFlow.map {
        buildItemList {
            // header
            addItem(
                ItemMoreHeader().setText(R.string.more_rating_title.asTextResource())
                    .withId(hashId("header_top")))

            // likes
            addLazyItem {
                ItemMoreButton()
                    .setImage(drawable(R.drawable.ic_more_likes))
                    .setText(R.string.more_rating_likes.asTextResource())
                    .setOnPressed(::onMostLikesRating)
                    .withId(1L)
            }

            // v divider
            addItem(MoreDividerItem())

            // popular
            addLazyItem {
                ItemMoreButton()
                    .setImage(drawable(R.drawable.ic_more_popular))
                    .setText(R.string.more_rating_popular.asTextResource())
                    .setOnPressed(::onMostPopularRating)
                    .withId(2L)
            }

            // bg
            addItem(MoreBackgroundItem())

            // rate
            addLazyItem {
                ItemMoreButton()
                    .setText(R.string.more_rate.asTextResource())
                    .setImage(drawable(R.drawable.ic_more_rate))
                    .setOnPressed(::onRateApp)
                    .withId(888L)
            }

            // v divider
            addItem(MoreDividerItem())

            // invite
            addLazyItem {
                ItemMoreButton()
                    .setText(R.string.more_invite.asTextResource())
                    .setImage(drawable(R.drawable.ic_more_share))
                    .setOnPressed(::onInvite)
                    .withId(777L)
            }

            // header
            addItem(
                ItemMoreHeader().setText(R.string.more_ad_title.asTextResource())
                    .withId(hashId("header_ad")))

            // ad
            addLazyItem {
                // The flags and UserPreferences.disableAds are read only when the list is built, so a
                // change shows only after refresh() pushes a new value.
                MoreAdItem().apply {
                    setLarge(adEnabled)
                    setCompact(adVisible)
                    setVisible(UserPreferences.disableAds)
                    setOnClose(::onDisableAd)
                }.withId(hashId("ad"))
            }

            // bg
            addItem(MoreBackgroundItem())

            // space
            addItem(MoreBackgroundItem())
        }
    }

    /**
     * Does nothing once ads are disabled. Otherwise it logs the click and asks the listener to
     * open ad removal; the preference itself is only set by disableAds().
     */
    private fun onDisableAd() {
        if (UserPreferences.disableAds.not()) {
            eventer.logEvent(AnalyticsEvent.MORE_AD_CLICK)
            eventsDispatcher.dispatchEvent { openAdRemoval() }
        }
    }

    private fun onInvite() {
        eventer.logEvent(AnalyticsEvent.MORE_INVITE_CLICK)
        eventsDispatcher.dispatchEvent { openInvite() }
    }

    private fun onMostLikesRating() {
        eventer.logEvent(AnalyticsEvent.MORE_RATING_LIKES_CLICK)
        eventsDispatcher.dispatchEvent { openRatings(Options.LIKES) }
    }

    private fun onMostPopularRating() {
        eventer.logEvent(AnalyticsEvent.MORE_RATING_POPULAR_CLICK)
        eventsDispatcher.dispatchEvent { openRatings(Options.POPULAR) }
    }

    private fun onRateApp() {
        eventer.logEvent(AnalyticsEvent.MORE_RATE_CLICK)
        eventsDispatcher.dispatchEvent { openRateApp() }
    }

    /**
     * The value carries no data: assigning Unit only makes items run its mapping again.
     */
    private fun refresh() {
        stateFlow.value = Unit
    }

    /**
     * Example: setAdVisible(true) returns at once when adVisible is already true; when adVisible
     * is false, it stores true and rebuilds.
     */
    fun setAdVisible(visible: Boolean) {
        if (adVisible == visible) return
        adVisible = visible
        refresh()
    }

    /**
     * Writes the preference before refreshing, so the rebuilt ad item and later onDisableAd calls
     * see true. It rebuilds even if the flag was already set.
     */
    fun disableAds() {
        UserPreferences.disableAds = true
        refresh()
    }

    /**
     * Same guard as setAdVisible: refresh() runs only when adEnabled actually changes.
     */
    fun setAdEnabled(enabled: Boolean) {
        if (adEnabled == enabled) return
        adEnabled = enabled
        refresh()
    }
}
