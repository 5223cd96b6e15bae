/*
 * Holds one customer's row in a bulk milk sale response, with editable quantity, rate and paid
 * amount plus flags and error texts for selection and input checks.
 */
package `in`.onhand.dairy.modules.milksale.activity.response

data class MilkSaleBulkResponseItem(
    val id: Int,
    val customerCode: String,
    val customerId: Int,
    val customerDisplayName: String,
    val customerMobileNumber: String,
    var quantity: Double,
    var rate: Double,
    val totalAmount: Double,
    var paidAmount: Double,
    var responseCode: Int = 0,
    var isSelected: Boolean = false,
    var isActive: Boolean = true,
    var quantityErrorValue: String = "",
    var barcodeErrorValue: String = "",
    var quantityIsErrorEnabled: Boolean = false
)
