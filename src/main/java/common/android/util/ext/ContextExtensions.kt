// Toast, alert and progress helpers for any Context. Dialogs are returned without being shown, so
// the caller decides when to show them; they need an AppCompat-themed context such as an activity.
// Java callers use ContextExtensions.showToast(context, message) and the like. ProgressDialog is
// deprecated, but it is the dialog the screens keep and dismiss.
@file:JvmName("ContextExtensions")
@file:Suppress("DEPRECATION")

package common.android.util.ext

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

import com.a2l.earticle.R

/**
 * A null message shows an empty toast.
 */
@JvmOverloads
fun Context.showToast(message: String?, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

/**
 * An alert with a single button that only closes it. An empty title leaves the title row out.
 */
@JvmOverloads
fun Context.createAlertDialog(title: String, message: String, @StringRes positiveText: Int = R.string.lbl_ok): AlertDialog {
    return AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText) { dialog, _ -> dialog.dismiss() }
        .create()
}

/**
 * A question with a positive button and, when negativeText is not 0, a negative one. A null
 * listener still lets its button close the dialog.
 */
@JvmOverloads
fun Context.showAlertDialog(
    title: String,
    message: String,
    @StringRes positiveText: Int,
    positiveListener: DialogInterface.OnClickListener?,
    @StringRes negativeText: Int = 0,
    negativeListener: DialogInterface.OnClickListener? = null,
    cancelable: Boolean = true
): AlertDialog {
    val builder = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(positiveText, positiveListener)
    if (negativeText != 0) builder.setNegativeButton(negativeText, negativeListener)
    return builder.create()
}

/**
 * A spinner with a message that the back key and outside touches can't close, so only the code
 * that showed it dismisses it.
 */
@JvmOverloads
fun Context.createProgressDialog(@StringRes message: Int = R.string.msg_please_wait): ProgressDialog {
    val progressDialog = ProgressDialog(this)
    progressDialog.setMessage(getString(message))
    progressDialog.setCancelable(false)
    progressDialog.setCanceledOnTouchOutside(false)
    return progressDialog
}
