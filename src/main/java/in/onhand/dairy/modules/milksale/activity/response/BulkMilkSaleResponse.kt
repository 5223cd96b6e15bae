/*
 * Holds a bulk milk sale reply: a list of result items, an id and a response code.
 */
package `in`.onhand.dairy.modules.milksale.activity.response

data class BulkMilkSaleResponse(
    val list: List<MilkSaleBulkResponseItem>,
    val id: Int,
    val responseCode: Int
)
