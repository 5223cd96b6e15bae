/*
 * Gson maps the JSON keys customerId, status and message onto these three fields of the bulk sale
 * save reply.
 */
package `in`.onhand.dairy.delivery.modules.MilkSale.response

import com.google.gson.annotations.SerializedName

data class AddOrUpdateBulkMilkSaleResponse(
    @SerializedName("customerId")
    val customerId: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("message")
    val message: String
)
