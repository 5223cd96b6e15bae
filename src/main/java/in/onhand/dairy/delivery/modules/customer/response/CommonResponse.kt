/*
 * Holds one JSON response body for Gson to fill, gathering status, session, rate, milk-test,
 * payment and center-address values into a single flat, read-only shape.
 */
package `in`.onhand.dairy.delivery.modules.customer.response

import com.google.gson.annotations.SerializedName

data class CommonResponse(
    @SerializedName("errorList")
    val errorList: List<String>,
    @SerializedName("message")
    val message: String,
    @SerializedName("responseCode")
    val responseCode: Int,
    @SerializedName("token")
    val token: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("languageId")
    val languageId: Int,
    @SerializedName("roleId")
    val roleId: Int,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("forceCenterUpdate")
    val forceCenterUpdate: Boolean,
    @SerializedName("sellingRate")
    val sellingRate: Double,
    @SerializedName("buyingRate")
    val buyingRate: Double,
    @SerializedName("fat")
    val fat: Double,
    @SerializedName("snf")
    val snf: Double,
    @SerializedName("clr")
    val clr: Double,
    @SerializedName("title")
    val title: String,
    @SerializedName("paymentUrl")
    val paymentUrl: String,
    @SerializedName("expiryInfo")
    val expiryInfo: String,

    val addressLine1: String,
    val centerName: String,
    val cityId: Int,
    val cityName: String,
    val landmark: String,
    val locality: String,
    val pincode: String,
    val stateId: Int,
    val stateName: String,
    val centerEmail: String,
    val centerMobileNumber: String,
    val countryId: Byte,
)
