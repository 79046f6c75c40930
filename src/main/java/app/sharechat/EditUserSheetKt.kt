/*
 * Opens an edit-user sheet for the given user with the listener attached, under a fixed fragment
 * tag.
 */
package app.sharechat

import androidx.fragment.app.FragmentManager
import quadalin.lovechat.model.entity.User

fun showEditUserSheet(
    fragmentManager: FragmentManager,
    user: User,
    listener: EditUserListener
) {
    EditUserSheet()
        .newInstance(user)
        .setListener(listener)
        .show(fragmentManager, "EDIT_USER_BOTTOM_SHEET")
}
