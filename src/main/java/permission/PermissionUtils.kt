/*
 * Reports whether a state, or every state in a list, is granted.
 */
package permission

fun PermissionState.isGranted(): Boolean = this is PermissionState.Granted

/**
 * An empty list yields true.
 */
fun List<PermissionState>.allGranted() = all { it.isGranted() }
