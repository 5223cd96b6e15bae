/*
 * Immutable bills response pairing the list of collection entries with overall totals for amount,
 * CLR, FAT, liters, rate, SNF and paid amount.
 */
package `in`.onhand.dairy.delivery.modules.bills.response

import java.util.ArrayList

data class CollectionSummary(
    val list: ArrayList<CollectionSummaryItem>,
    val totalAmount: Double,
    val totalCLR: Double,
    val totalFAT: Double,
    val totalLiter: Double,
    val totalRate: Double,
    val totalSNF: Double,
    val totalPaidAmount: Double
)
