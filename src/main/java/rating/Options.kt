package rating

import androidx.annotation.StringRes
import quadalin.storyreader.R

/** The rating nominations; key is the nomination the server ranks by. */
enum class Options(val key: String, @StringRes val labelRes: Int) {
    POPULAR("popular", R.string.rating_title_popular),
    LIKES("likes", R.string.rating_title_likes),
    PRODUCTIVITY("productivity", R.string.rating_title_productivity);

    /** Which count a rating row shows: the one this nomination ranks by. */
    val isSubscribersVisible get() = this == POPULAR
    val isLikesVisible get() = this == LIKES
    val isChatsVisible get() = this == PRODUCTIVITY
}
