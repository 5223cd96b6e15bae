/*
 * Hands a confirmation dialog's positive click to the bill details screen. That click starts bill
 * generation only when the listener was not made for a delete.
 */
package `in`.onhand.dairy.delivery.modules.bills.ui

import `in`.onhand.dairy.delivery.utils.dialog.AlertDialogListener

class BillGenerateConfirmListener internal constructor(
    private val isDelete: Boolean,
    private val activity: GenerateBillDetailsActivity
) : AlertDialogListener {

    override fun onPositiveClickListener() {
        // For a delete confirmation, the positive click does nothing here.
        if (!isDelete) {
            activity.generateBill()
        }
    }

    override fun onNegativeClickListener() {
        // Nothing to do here
    }
}
