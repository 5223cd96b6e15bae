/*
 * Describes one advance entry: its payment date and comment as strings, an Int type and an amount.
 */
package `in`.onhand.dairy.modules.common.model.reponse

data class CustomerAdvanceSummaryItem(
    val paymentDate: String,
    val comment: String,
    val type: Int,
    val amount: Double
)
