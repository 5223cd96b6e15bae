/*
 * Describes one milk center as read from JSON, plus a local flag marking whether it is selected.
 */
package `in`.onhand.dairy.delivery.modules.home.response

import com.google.gson.annotations.SerializedName

/**
 * isCenterSelect is the only mutable field and the only one without a JSON key, and it starts as
 * false.
 */
data class listMilkCenter(
    @SerializedName("centerId") val centerId: Int,
    @SerializedName("centerName") val centerName: String,
    @SerializedName("centerCountryId") val centerCountryId: Int,
    @SerializedName("centerCurrencySymbol") val centerCurrencySymbol: String,
    @SerializedName("address") val address: String,
    @SerializedName("description") val description: String,
    var isCenterSelect: Boolean = false
)
