/*
 * Describes one milk sale entry for a bulk request. Every field is mutable and defaults to zero or
 * an empty string, so an item can be created empty and then filled in one field at a time.
 */
package `in`.onhand.dairy.modules.milksale.activity.response

data class MilkSaleBulkRequestItem(
    var id: Int = 0,
    var customerUserId: Int = 0,
    var entryDate: String = "",
    var timeSlot: String = "",
    var productId: Int = 0,
    var gradeId: Int = 0,
    var liter: Double = 0.0,
    var rate: Double = 0.0,
    var paidAmount: Double = 0.0
)
