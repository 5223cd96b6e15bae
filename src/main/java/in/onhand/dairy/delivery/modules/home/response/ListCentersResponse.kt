/*
 * Gson fills the centers reply: a listMilkCenter array of listMilkCenter items plus a message and
 * responseCode.
 */
package `in`.onhand.dairy.delivery.modules.home.response

import com.google.gson.annotations.SerializedName

data class ListCentersResponse(
    @SerializedName("listMilkCenter")
    val listMilkCenter: List<listMilkCenter>,
    @SerializedName("message")
    val message: String,
    @SerializedName("responseCode")
    val responseCode: Int
)
