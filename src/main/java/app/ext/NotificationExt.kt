/*
 * Suspends while the notification-posting permission is requested, then reports whether the first
 * result returned is granted.
 */
package app.ext

import androidx.fragment.app.FragmentActivity
import permission.isGranted
import permission.PermissionRequester
import permission.Permissions

suspend fun FragmentActivity.requestNotificationPermission(): Boolean {
    val request = Permissions.request(this, "android.permission.POST_NOTIFICATIONS").build()
    val permission = PermissionRequester.request(request).first()
    return permission.isGranted()
}
