package tabs

import androidx.annotation.StringRes
import quadalin.storyreader.R

/** The sandbox's chat lists, one tab each. */
enum class ChatTab(@StringRes val title: Int) {
    ACTUAL(R.string.sandbox_tab_actual),
    POPULAR(R.string.sandbox_tab_popular),
    NEWEST(R.string.sandbox_tab_newest)
}
