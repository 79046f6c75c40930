/*
 * Two list kinds, each a parcelable singleton so it can be passed in fragment arguments.
 */
package quadalin.lovechat.feature.subscribers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SubscribersType {

    @Parcelize
    object Followers : SubscribersType(), Parcelable

    @Parcelize
    object Subscriptions : SubscribersType(), Parcelable
}
