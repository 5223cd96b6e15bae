/*
 * Wraps a bulk add-or-update milk sale reply: a response code, a message and a list of
 * AddOrUpdateBulkMilkSaleResponse results.
 */
package `in`.onhand.dairy.modules.milksale.activity.response

import `in`.onhand.dairy.delivery.modules.MilkSale.response.AddOrUpdateBulkMilkSaleResponse

import java.util.ArrayList

data class BulkResponse(
    val responseCode: Int,
    val message: String,
    val list: ArrayList<AddOrUpdateBulkMilkSaleResponse>
)
