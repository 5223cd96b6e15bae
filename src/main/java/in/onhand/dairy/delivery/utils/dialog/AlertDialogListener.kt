/*
 * Callback pair that DialogUtils calls when a user taps a positive or negative dialog button.
 */
package `in`.onhand.dairy.delivery.utils.dialog

internal interface AlertDialogListener {

    fun onPositiveClickListener()

    fun onNegativeClickListener()

}
