/*
 * Gson fills one customer row from the list endpoint: id, code, name, mobile, milk type, personal
 * cow and buffalo liters, balance and a responseCode.
 */
package `in`.onhand.dairy.delivery.modules.customer.response

import com.google.gson.annotations.SerializedName

data class CustomerListResponseItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("code")
    val code: String,
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("milkType")
    val milkType: Int,
    @SerializedName("personalLiterCow")
    val personalLiterCow: Double,
    @SerializedName("personalLiterBuffalo")
    val personalLiterBuffalo: Double,
    @SerializedName("totalBalance")
    val totalBalance: Double,
    @SerializedName("responseCode")
    val responseCode: Int
)
