/*
 * Gson maps a customer's identifying fields and their ListData rows into one response object, and
 * each key must match its SerializedName exactly.
 */
package `in`.onhand.dairy.delivery.modules.SellHistory.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Because list is declared as java.util.ArrayList, Gson builds that concrete type when it
 * deserializes the JSON array.
 */
data class ListSellHistoryResponse(
    @SerializedName("customerId")
    val customerId: Int,
    @SerializedName("customerCode")
    val customerCode: String,
    @SerializedName("customerDisplayName")
    val customerDisplayName: String,
    @SerializedName("customerMobilenumber")
    val customerMobilenumber: String,
    @SerializedName("list")
    val list: ArrayList<ListData>
)
