/*
 * Keeps at most one progress dialog for the whole app. Showing a dialog closes any open one first,
 * and closing dismisses it and drops the reference.
 */
package `in`.onhand.dairy.delivery.utils

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window

import `in`.onhand.dairy.delivery.databinding.ProgressdialogBinding

class ProgressLoader {
    object LoadingProgressDialog {
        private var dialog: Dialog? = null

        fun showProgressDialog(context: Context) {
            closeProgressDialog()
            dialog = Dialog(context).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(ProgressdialogBinding.inflate(LayoutInflater.from(context)).root)
                // The dialog can't be cancelled, so the back key doesn't remove it; only
                // closeProgressDialog does.
                setCancelable(false)
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                show()
            }
        }

        fun closeProgressDialog() {
            dialog?.let { if (it.isShowing) it.dismiss() }
            // The reference is cleared even when the dialog is already dismissed, so a second
            // close does nothing.
            dialog = null
        }
    }
}
