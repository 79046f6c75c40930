/*
 * Models one permission's result: granted, denied with or without a rationale, or still needing a
 * request.
 */
package permission

sealed class PermissionState(private val permission: String) {
    data class Granted(val permission: String) : PermissionState(permission)

    /**
     * Nesting both denial kinds lets callers match either one with a single Denied check.
     */
    sealed class Denied(permission: String) : PermissionState(permission) {
        data class ShouldShowRationale(val permission: String) : Denied(permission)
        data class Permanently(val permission: String) : Denied(permission)
    }

    data class RequestRequired(val permission: String) : PermissionState(permission)
}
