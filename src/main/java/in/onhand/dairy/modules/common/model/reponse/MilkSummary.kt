/*
 * Pairs a list of milk entries with totals for amount, CLR, FAT, liter and SNF, with no rate
 * total.
 */
package `in`.onhand.dairy.modules.common.model.reponse

data class MilkSummary(
    val list: List<MilkSummaryItem>,
    val totalAmount: Double,
    val totalCLR: Double,
    val totalFAT: Double,
    val totalLiter: Double,
    val totalSNF: Double
)
