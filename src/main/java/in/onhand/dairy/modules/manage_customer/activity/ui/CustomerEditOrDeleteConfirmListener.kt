/*
 * Handles the answer to a customer confirm dialog by calling back into CustomerListActivity with
 * the item's id as a string.
 */
package `in`.onhand.dairy.modules.manage_customer.activity.ui

import `in`.onhand.dairy.delivery.modules.customer.response.CustomerListResponseItem
import `in`.onhand.dairy.delivery.utils.dialog.AlertDialogListener

class CustomerEditOrDeleteConfirmListener(
    val isUpdate: Boolean,
    val activity: CustomerListActivity,
    val item: CustomerListResponseItem
) : AlertDialogListener {

    override fun onPositiveClickListener() {
        // isUpdate picks the action: true opens the add screen in "edit" mode and false deletes
        // the customer. Cancelling does nothing.
        if (isUpdate) {
            activity.navigateToAddCustomerActivity("edit", item.id.toString())
        } else {
            activity.callingDeleteCustomerData(item.id.toString())
        }
    }

    override fun onNegativeClickListener() {}
}
