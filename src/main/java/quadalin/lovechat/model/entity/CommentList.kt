/*
 * Parcelable holder for the latest comments, which @Keep shields from being stripped or renamed.
 */
package quadalin.lovechat.model.entity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class CommentList(val lastComments: List<Comment>) : Parcelable
