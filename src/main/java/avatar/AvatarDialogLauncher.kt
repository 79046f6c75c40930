/*
 * Opens the avatar picker dialog under the tag select_avatar and passes the chosen avatar to the
 * caller's handler.
 */
package avatar

import androidx.fragment.app.FragmentManager
import quadalin.lovechat.model.entity.Avatar

fun showSelectAvatarDialog(
    fragmentManager: FragmentManager,
    selectHandler: (Avatar) -> Unit
) {
    SelectAvatarDialog().createInstance().setOnSelectListener {
        selectHandler(it)
    }.show(fragmentManager, "select_avatar")
}
