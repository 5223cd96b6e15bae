/*
 * Gson maps each field from the JSON key named in its SerializedName annotation, so one ListData
 * instance holds one row of a sell history list.
 */
package `in`.onhand.dairy.delivery.modules.SellHistory.response

import com.google.gson.annotations.SerializedName

/**
 * Only id can be reassigned. liter and totalAmount arrive as strings while perLiterPrice is a
 * Double, so arithmetic across them needs parsing first.
 */
data class ListData(
    @SerializedName("id")
    var id: Int,
    @SerializedName("productId")
    val productId: Int,
    @SerializedName("productDisplayName")
    val productDisplayName: String,
    @SerializedName("timeSlot")
    val timeSlot: String,
    @SerializedName("liter")
    val liter: String,
    @SerializedName("perLiterPrice")
    val perLiterPrice: Double,
    @SerializedName("totalAmount")
    val totalAmount: String,
    @SerializedName("entryDate")
    val entryDate: String,
    @SerializedName("lastModifiedDate")
    val lastModifiedDate: String,
    @SerializedName("canEdit")
    val canEdit: Boolean
)
