/*
 * Parcelable user comment that adds display strings for its time and its likes.
 */
package quadalin.lovechat.model.entity

import android.os.Parcelable
import androidx.annotation.Keep

import app.ext.formatCompact
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Parcelize
@Keep
data class Comment (val id: String, val user: User, val message: String, val createdAt: Date, val likes: Long): Parcelable {

    /**
     * Builds a new formatter on every read, in the default locale; hh gives a 12-hour clock with
     * no AM/PM marker, so 14:05 shows as (02:05).
     */
    @IgnoredOnParcel
    val dateFormatted: String
        get() =
            SimpleDateFormat("dd MMM (hh:mm)", Locale.getDefault()).format(createdAt)

    @IgnoredOnParcel
    val likesFormatted: String
        get() = likes.formatCompact()
}
