/*
 * One entry of the collection summary list, with its date, day, time slot, product, CLR, FAT, SNF,
 * liters, amounts and per-liter price.
 */
package `in`.onhand.dairy.delivery.modules.bills.response

/**
 * Date, day and time slot stay plain strings, so no parsing or checking happens here.
 */
data class CollectionSummaryItem(
    val clr: Double,
    val entryDate: String,
    val fat: Double,
    val product: String,
    val day: String,
    val snf: Double,
    val timeSlot: String,
    val totalAmount: Double,
    val totalLiter: Double,
    val paidAmount: Double,
    val perLiterPrice: Double
)
