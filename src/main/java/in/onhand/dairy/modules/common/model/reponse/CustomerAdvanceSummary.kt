/*
 * Holds a list of advance entries together with totals for amount, CLR, FAT, liter, rate and SNF.
 */
package `in`.onhand.dairy.modules.common.model.reponse

data class CustomerAdvanceSummary(
    val list: List<CustomerAdvanceSummaryItem>,
    val totalAmount: Double,
    val totalCLR: Double,
    val totalFAT: Double,
    val totalLiter: Double,
    val totalRate: Double,
    val totalSNF: Double
)
