/*
 * This dialog button listener ignores every click, so the dialog only closes as a standard button
 * does by default.
 */
package `in`.onhand.dairy.delivery.modules.bills.ui

import android.content.DialogInterface

class NoActionDialogClickListener internal constructor() : DialogInterface.OnClickListener {

    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        // Nothing to do here
    }
}
