/*
 * Describes one milk entry, naming its product as a string, with CLR, FAT, SNF, amount and liter
 * values.
 */
package `in`.onhand.dairy.modules.common.model.reponse

data class MilkSummaryItem(
    val clr: Double,
    val fat: Double,
    val product: String,
    val snf: Double,
    val totalAmount: Double,
    val totalLiter: Double
)
