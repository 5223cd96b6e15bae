/*
 * Carries the result of generating one customer's bill: collection, advance and milk summaries,
 * the advance entries, payment and balance amounts, and a response code with a message.
 */
package `in`.onhand.dairy.delivery.modules.bills.response

import `in`.onhand.dairy.modules.common.model.reponse.CustomerAdvanceSummary
import `in`.onhand.dairy.modules.common.model.reponse.CustomerAdvanceSummaryItem
import `in`.onhand.dairy.modules.common.model.reponse.MilkSummary

/**
 * As a data class, equality and copy use every constructor value, and copy shares the same
 * listCustomerAdvance list; only emiAmount, maxemiAmount and loanAmount can change later.
 */
data class CustomerGenerateBillDetailsResponse(
        val collectionSummary: CollectionSummary,
        val customerAdvanceSummary: CustomerAdvanceSummary,
        val listCustomerAdvance: MutableList<CustomerAdvanceSummaryItem>,
        var emiAmount: Double,
        val finalTotal: Double,
        var maxemiAmount: Double,
        val message: String,
        val milkSummary: MilkSummary,
        val responseCode: Int,
        var loanAmount: Int,
        val paidAmount: Int,
        val balanceAmount: Int,
        val totalAmount: Double,
        val totalMilkAmount: Double,
        val milkAmount: Double,
        val milkPaidAmount: Double,
        val previousBalance: Double,
        val amountInDue: Double,
        val balanceInDeposit: Double,
        val totalCashAdvanceCreditAmount: Double,
        val totalCashAdvanceDebitAmount: Double) {
}
