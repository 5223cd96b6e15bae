/*
 * Maps the register-user reply onto properties by JSON key name, using Gson SerializedName
 * annotations.
 */
package `in`.onhand.dairy.delivery.modules.login.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties by reflection, so a key missing from the JSON leaves its property
 * null, zero or false despite the non-null types.
 */
data class RegisterUserResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("errorList")
    val errorList: List<String>,
    @SerializedName("responseCode")
    val responseCode: Int,
    @SerializedName("token")
    val token: String,
    @SerializedName("forceCenterUpdate")
    val forceCenterUpdate: Boolean,
    @SerializedName("roleId")
    val roleId: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("centerId")
    val centerId: Int,
    @SerializedName("centerCountryId")
    val centerCountryId: Int,
    @SerializedName("centerPhoneCode")
    val centerPhoneCode: Int,
    @SerializedName("centerCurrencySymbol")
    val centerCurrencySymbol: String,
    @SerializedName("permissions")
    val permissions: String,

    )
