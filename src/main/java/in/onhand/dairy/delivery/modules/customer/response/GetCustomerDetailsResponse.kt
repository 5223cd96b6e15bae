package `in`.onhand.dairy.delivery.modules.customer.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills a customer's full profile from the details endpoint. CustomerViewActivity falls back
 * to "--" or 0.0 for the nullable fields. It branches on responseCode, with 0 for success, 111 for
 * a general failure and 112 for no connection, and shows message for any other code. milkType is
 * 1-based in that screen's lookup.
 */
data class GetCustomerDetailsResponse(
    @SerializedName("code")
    val code: String?,
    @SerializedName("mobileNumber")
    val mobileNumber: String?,
    @SerializedName("qrCode")
    val qrCode: String?,
    @SerializedName("milkType")
    val milkType: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("invoiceCycle")
    val invoiceCycle: Int,
    @SerializedName("address")
    val address: String?,
    @SerializedName("locality")
    val locality: String?,
    @SerializedName("landmark")
    val landmark: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("pincode")
    val pincode: String?,
    @SerializedName("displayName")
    val displayName: String?,
    @SerializedName("personalSellingRateCow")
    val personalSellingRateCow: Double?,
    @SerializedName("personalSellingRateBuffalo")
    val personalSellingRateBuffalo: Double?,
    @SerializedName("personalLiterCow")
    val personalLiterCow: Double?,
    @SerializedName("personalLiterBuffalo")
    val personalLiterBuffalo: Double?,
    @SerializedName("creditLimitEnabled")
    val creditLimitEnabled: Boolean?,
    @SerializedName("creditLimit")
    val creditLimit: Double?,
    @SerializedName("totalBalance")
    val totalBalance: Double?,
    @SerializedName("message")
    val message: String,
    @SerializedName("responseCode")
    val responseCode: Int
)
