/*
 * Opens the subscribers sheet of the given type as a dialog fragment under a fixed tag.
 */
package subscriberlist

import androidx.fragment.app.FragmentManager
import quadalin.lovechat.feature.subscribers.SubscribersFragment
import quadalin.lovechat.feature.subscribers.SubscribersType

fun showSubscribers(fragmentManager: FragmentManager, type: SubscribersType) {
    SubscribersFragment.newInstance(type).show(fragmentManager, "SUBSCRIBERS_SHEET")
}
