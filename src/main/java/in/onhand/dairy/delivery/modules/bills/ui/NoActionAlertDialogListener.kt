package `in`.onhand.dairy.delivery.modules.bills.ui

import `in`.onhand.dairy.delivery.utils.dialog.AlertDialogListener

/**
 * Alert listener for dialogs where neither button needs any follow-up.
 */
class NoActionAlertDialogListener internal constructor() : AlertDialogListener {

    override fun onPositiveClickListener() {
        // Nothing to do here
    }

    override fun onNegativeClickListener() {
        // Nothing to do here
    }
}
