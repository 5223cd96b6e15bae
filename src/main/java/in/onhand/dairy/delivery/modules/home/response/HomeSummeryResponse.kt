/*
 * Gson fills the home summary reply: the center's name, subscription details, a message and a
 * responseCode.
 */
package `in`.onhand.dairy.delivery.modules.home.response

import com.google.gson.annotations.SerializedName

data class HomeSummeryResponse(
    @SerializedName("centerDetail")
    val centerDetail: CenterDetail,
    @SerializedName("subscription")
    val subscription: SubscriptionDetailsResponse,
    @SerializedName("message")
    val message: String,
    @SerializedName("responseCode")
    val responseCode: Int
) {
    /**
     * Only centerName is read from the centerDetail object; other keys in it are ignored by Gson.
     */
    data class CenterDetail(
        @SerializedName("centerName")
        val centerName: String
    )
}
