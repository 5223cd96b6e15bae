/*
 * Posts a new password and its confirmation to a change-password endpoint, together with the
 * stored session token, and returns a LiveData of CommonResponse that the listener callbacks fill
 * later. SharedPreferencesHelper supplies the token at call time, so the request carries whatever
 * token is saved at that moment. The parsed reply becomes the next value. On error a fixed object
 * with responseCode 111 is set instead, and on network failure one with 112.
 */
package `in`.onhand.dairy.delivery.repository.settings

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import `in`.onhand.dairy.delivery.modules.customer.response.CommonResponse
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.utils.networkutils.CommonNetworkCallRequestModel
import `in`.onhand.dairy.delivery.utils.networkutils.CommonResponseListener
import `in`.onhand.dairy.delivery.utils.networkutils.NetworkAccessor

class ChangePasswordRepository(private val _context: Context) : CommonResponseListener {
    private val changePassword = MutableLiveData<CommonResponse>()

    fun changePasswordData(
        context: Context,
        language: String?,
        requestData: HashMap<String, Any>
    ): LiveData<CommonResponse> {
        val requestBodyHashMap = LinkedHashMap<String, Any?>()
        // This method does not compare the two values; both are sent exactly as given, and an
        // absent key becomes a null entry.
        requestBodyHashMap["newPassword"] = requestData["newPassword"]
        requestBodyHashMap["confirmPassword"] = requestData["confirmPassword"]
        val requestHeaderHashMap = LinkedHashMap<String, Any?>()
        requestHeaderHashMap["channelType"] = "2"
        requestHeaderHashMap["language"] = language
        // Read on each call, so a token saved after this repository was created is still picked
        // up.
        requestHeaderHashMap["hand-dp-gd-authorization"] = SharedPreferencesHelper.getToken(context)
        requestHeaderHashMap["appType"] = "2"

        NetworkAccessor().commonNetworkCallRequest(
            CommonNetworkCallRequestModel(
                this, context, "https://api.example/", "v1/Manage/ChangePassword",
                NetworkAccessor.Method.POST, null, requestBodyHashMap, requestHeaderHashMap, true, true
            )
        )
        return changePassword
    }


    override fun onSuccessResponse(result: String, from: String, code: Int) {
        try {
            changePassword.value = Gson().fromJson(result, CommonResponse::class.java)
        } catch (e: Exception) {
            // A reply that fails to parse is only logged. No value is posted, so observers keep
            // the previous one.
            e.printStackTrace()
        }
    }

    override fun onError(msg: String, fromUrl: String) {
        changePassword.value =
            Gson().fromJson("{\n    \"message\": \"\",\n    \"responseCode\": 111\n}", CommonResponse::class.java)
    }

    override fun onNetworkFailure() {
        changePassword.value =
            Gson().fromJson("{\n    \"message\": \"\",\n    \"responseCode\": 112\n}", CommonResponse::class.java)
    }


}
