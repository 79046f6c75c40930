/*
 * Parcelable view and addition counts for one chat, plus text forms of them made by formatCompact.
 */
package quadalin.lovechat.model.entity

import android.os.Parcelable

import app.ext.formatCompact
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatStatistic(
    val chatId: String,
    val views: Long,
    val additions: Long
) : Parcelable {

    /**
     * Recomputed on every read and left out of the parcel, since it derives from additions.
     */
    @IgnoredOnParcel
    val additionsFormatted: String
        get() = additions.formatCompact()
    @IgnoredOnParcel
    val viewsFormatted: String
        get() = views.formatCompact()

}
