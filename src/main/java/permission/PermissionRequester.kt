/*
 * Wraps the Android runtime-permission dialog in a suspend call. A caller builds a
 * PermissionRequest with Permissions.request(activity, ...).build() and passes it to
 * PermissionRequester.request. That method checks which permissions are already granted and shows
 * the system dialog only for the missing ones, through the activity's result registry. It then
 * maps every requested permission to a PermissionState. The key counter is shared by all requests.
 */
package permission

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class PermissionRequest(val activity: FragmentActivity, val permissions: List<String>)

object Permissions {
    fun request(activity: FragmentActivity, vararg permissions: String) = Builder(activity, permissions.toList())

    class Builder(private val activity: FragmentActivity, private val permissions: List<String>) {
        fun build() = PermissionRequest(activity, permissions)
    }
}

object PermissionRequester {
    /**
     * Suffix for the registry key; each registration increments it, so successive requests
     * register under distinct keys.
     */
    private var nextKey = 0

    /**
     * Asks the user for the permissions not yet granted and suspends until the answer; one state per
     * permission, in the request's order.
     */
    suspend fun request(request: PermissionRequest): List<PermissionState> {
        val activity = request.activity
        val missing = request.permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        // When nothing is missing the dialog is skipped and answers stays empty; every permission
        // then falls into the Granted branch below.
        val answers = if (missing.isEmpty()) emptyMap() else suspendCancellableCoroutine<Map<String, Boolean>> { cont ->
            lateinit var launcher: ActivityResultLauncher<Array<String>>
            // The launcher is registered straight on the registry with an explicit key, so this
            // can run after onCreate; the callback unregisters it before resuming, so the
            // registration ends with the answer.
            launcher = activity.activityResultRegistry.register(
                "permission.request#${nextKey++}",
                ActivityResultContracts.RequestMultiplePermissions()
            ) {
                launcher.unregister()
                cont.resume(it)
            }
            // Cancelling the coroutine while the dialog is open also removes the registration.
            cont.invokeOnCancellation { launcher.unregister() }
            launcher.launch(missing.toTypedArray())
        }
        return request.permissions.map {
            when {
                // Example: CAMERA already granted and RECORD_AUDIO denied with the rationale flag
                // set gives [Granted(CAMERA), Denied.ShouldShowRationale(RECORD_AUDIO)]; a denial
                // without the flag gives Denied.Permanently.
                it !in missing || answers[it] == true -> PermissionState.Granted(it)
                ActivityCompat.shouldShowRequestPermissionRationale(activity, it) -> PermissionState.Denied.ShouldShowRationale(it)
                else -> PermissionState.Denied.Permanently(it)
            }
        }
    }
}
