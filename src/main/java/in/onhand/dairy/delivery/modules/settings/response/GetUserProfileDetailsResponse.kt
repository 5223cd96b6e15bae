/*
 * Gson fills the user profile reply: name and mobile, optional email, gender and date of birth,
 * plus message and responseCode.
 */
package `in`.onhand.dairy.delivery.modules.settings.response

import com.google.gson.annotations.SerializedName

data class GetUserProfileDetailsResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("mobileNumber")
    val mobileNumber: String,
    @SerializedName("email")
    val email: String?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("dob")
    val dob: String?,
    @SerializedName("message")
    val message: String,
    @SerializedName("responseCode")
    val responseCode: Int
)
