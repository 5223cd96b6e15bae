/*
 * Posts a sign-out with the stored token in a header and no body, and returns a LiveData that the
 * callbacks fill. Every outcome produces one CommonResponse. It is either the parsed reply or a
 * built one with an empty message. The built reply carries the callback's HTTP code when the reply
 * can't be read, 111 on error and 112 when there is no network.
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

/**
 * Each instance owns one LiveData, and SettingsViewModel creates a new instance for every sign-out
 * call.
 */
class SignOutRepository(private val context: Context) : CommonResponseListener {
    private val signOut = MutableLiveData<CommonResponse>()

    /** POST v1/Account/SignOut with the token header and no body; the headers are read here, before the caller clears the token */
    fun signOutUser(
        context: Context,
        language: String?
    ): LiveData<CommonResponse> {
        val requestHeaderHashMap = LinkedHashMap<String, Any?>()
        requestHeaderHashMap["channelType"] = "2"
        requestHeaderHashMap["language"] = language
        requestHeaderHashMap["hand-dp-gd-authorization"] = SharedPreferencesHelper.getToken(context)
        requestHeaderHashMap["appType"] = "2"

        NetworkAccessor().commonNetworkCallRequest(
            CommonNetworkCallRequestModel(
                this, context, "https://api.example/", "v1/Account/SignOut",
                NetworkAccessor.Method.POST, null, null, requestHeaderHashMap, true, true
            )
        )
        return signOut
    }

    override fun onSuccessResponse(result: String, from: String, code: Int) {
        // Any reply (a 401 too) ends the session on the screen, so the LiveData always gets a value
        signOut.value = (try {
            Gson().fromJson(result, CommonResponse::class.java)
        } catch (e: Exception) {
            null
        }) ?: Gson().fromJson("{\n    \"message\": \"\",\n    \"responseCode\": $code\n}", CommonResponse::class.java)
    }

    override fun onError(msg: String, fromUrl: String) {
        signOut.value =
            Gson().fromJson("{\n    \"message\": \"\",\n    \"responseCode\": 111\n}", CommonResponse::class.java)
    }

    override fun onNetworkFailure() {
        signOut.value =
            Gson().fromJson("{\n    \"message\": \"\",\n    \"responseCode\": 112\n}", CommonResponse::class.java)
    }
}
