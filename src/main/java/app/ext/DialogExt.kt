/*
 * Shows alert dialogs and toasts from either a Context or a Fragment. Message and title arrive as
 * string resources, TextResource values or plain strings, and each dialog variant turns them into
 * strings before passing them to Context.showDialog. Fragment variants reach that function through
 * requireContext, so they throw when the fragment is not attached. The toast helpers likewise all
 * end in showToast. A dialog always gets a positive button, while a negative button appears only
 * when a negative action is supplied.
 */
package app.ext

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.text.TextResource

/**
 * A null titleRes gives a null title instead of a resource lookup.
 */
fun Context.showDialogRes(
    @StringRes messageRes: Int,
    @StringRes titleRes: Int? = null,
    @StringRes positiveRes: Int = android.R.string.ok,
    positiveAction: () -> Unit = {},
    @StringRes negativeRes: Int = android.R.string.cancel,
    negativeAction: (() -> Unit)? = null
) {
    showDialog(
        getString(messageRes),
        titleRes?.let { getString(it) },
        positiveRes,
        positiveAction,
        negativeRes,
        negativeAction
    )
}

/**
 * Both TextResource values are resolved against this same context before display.
 */
fun Context.showDialogDesc(
    messageStringDesc: TextResource,
    titleStringDesc: TextResource? = null,
    @StringRes positiveRes: Int = android.R.string.ok,
    positiveAction: () -> Unit = {},
    @StringRes negativeRes: Int = android.R.string.cancel,
    negativeAction: (() -> Unit)? = null
) {
    showDialog(
        messageStringDesc.resolve(this),
        titleStringDesc?.resolve(this),
        positiveRes,
        positiveAction,
        negativeRes,
        negativeAction
    )
}

fun Context.showDialog(
    message: String,
    title: String? = null,
    @StringRes positiveRes: Int = android.R.string.ok,
    positiveAction: () -> Unit = {},
    @StringRes negativeRes: Int = android.R.string.cancel,
    negativeAction: (() -> Unit)? = null
) {
    // The context is expected to be an Activity; nothing is shown once it is finishing
    if ((this as Activity).isFinishing) return

    // Each button runs its action and then dismisses the dialog. The negative button is added only
    // for a non-null negativeAction, so negativeRes is ignored without one.
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveRes) { di, _ -> onPositiveClick(positiveAction, di) }
        .also { builder ->
            negativeAction?.let { negativeAction ->
                builder.setNegativeButton(negativeRes) { di, _ -> onNegativeClick(negativeAction, di) }
            }
        }
        .show()
}

fun Fragment.showFragmentDialogRes(
    @StringRes messageRes: Int,
    @StringRes titleRes: Int? = null,
    @StringRes positiveRes: Int = android.R.string.ok,
    positiveAction: () -> Unit = {},
    @StringRes negativeRes: Int = android.R.string.cancel,
    negativeAction: (() -> Unit)? = null
) {
    // String lookups use the fragment's getString, so they also need the fragment to be attached.
    requireContext().showDialog(
        getString(messageRes),
        titleRes?.let { getString(it) },
        positiveRes,
        positiveAction,
        negativeRes,
        negativeAction
    )
}

fun Fragment.showFragmentDialogDesc(
    messageStringDesc: TextResource,
    titleStringDesc: TextResource? = null,
    @StringRes positiveRes: Int = android.R.string.ok,
    positiveAction: () -> Unit = {},
    @StringRes negativeRes: Int = android.R.string.cancel,
    negativeAction: (() -> Unit)? = null
) {
    // requireContext is called once for each use, and the TextResource values are resolved against
    // the fragment's context.
    requireContext().showDialog(
        messageStringDesc.resolve(requireContext()),
        titleStringDesc?.resolve(requireContext()),
        positiveRes,
        positiveAction,
        negativeRes,
        negativeAction
    )
}

fun Fragment.showFragmentDialog(
    message: String,
    title: String? = null,
    @StringRes positiveRes: Int = android.R.string.ok,
    positiveAction: () -> Unit = {},
    @StringRes negativeRes: Int = android.R.string.cancel,
    negativeAction: (() -> Unit)? = null
) {
    requireContext().apply {
        showDialog(
            message,
            title,
            positiveRes,
            positiveAction,
            negativeRes,
            negativeAction
        )
    }
}

/**
 * The action runs first and dismiss follows after it returns, so an exception thrown by the action
 * skips the dismiss.
 */
private fun onPositiveClick(positiveAction: () -> Unit, di: DialogInterface) {
    positiveAction()
    di.dismiss()
}

private fun onNegativeClick(negativeAction: () -> Unit, di: DialogInterface) {
    negativeAction()
    di.dismiss()
}

fun Context.showToastRes(@StringRes textRes: Int, isLong: Boolean = false) {
    showToast(getString(textRes), isLong)
}

fun Context.showToastDesc(textStringDesc: TextResource, isLong: Boolean = false) {
    showToast(textStringDesc.resolve(this), isLong)
}

/**
 * isLong picks LENGTH_LONG, otherwise LENGTH_SHORT. Unlike the wrappers around it, this function
 * gives isLong no default.
 */
fun Context.showToast(text: String, isLong: Boolean) {
    val length = if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
    Toast.makeText(this, text, length).show()
}

fun Fragment.showFragmentToastRes(@StringRes textRes: Int, isLong: Boolean = false) {
    requireContext().showToast(getString(textRes), isLong)
}
