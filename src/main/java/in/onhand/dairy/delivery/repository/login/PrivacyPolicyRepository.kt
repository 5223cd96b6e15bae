/*
 * Loads the privacy policy content and publishes it as LiveData. getPrivacyPolicyData sends a GET
 * to v1/Content/PrivacyPolicy with channel, language and app-type headers and no token. It
 * registers this object as the listener and returns privacyPolicyData at once. The reply is parsed
 * into RegisterUserResponse whatever its code. Errors and network failures post a fixed body with
 * responseCode 111 or 112.
 */
package `in`.onhand.dairy.delivery.repository.login

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import `in`.onhand.dairy.delivery.modules.login.response.RegisterUserResponse
import `in`.onhand.dairy.delivery.utils.networkutils.CommonNetworkCallRequestModel
import `in`.onhand.dairy.delivery.utils.networkutils.CommonResponseListener
import `in`.onhand.dairy.delivery.utils.networkutils.NetworkAccessor

class PrivacyPolicyRepository(private val context: Context) : CommonResponseListener {
    /**
     * Each call to getPrivacyPolicyData returns this same holder, so observers from an earlier
     * call also receive later results.
     */
    private val privacyPolicyData:MutableLiveData<RegisterUserResponse> = MutableLiveData()

    fun getPrivacyPolicyData(context: Context, language : String?): LiveData<RegisterUserResponse> {
        val headers = mutableMapOf<String, Any?>()
        headers["channelType"] = "2"
        headers["language"] = language
        headers["appType"] = "2"
        NetworkAccessor().commonNetworkCallRequest(CommonNetworkCallRequestModel(this,
                context, "https://api.milk-delivery.example/", "v1/Content/PrivacyPolicy",
                NetworkAccessor.Method.GET, null,
                null, headers,
                isOkHttpWithInterceptorRequire = true, isUnSafeSsl = true
            )
        )
        return privacyPolicyData
    }

    override fun onSuccessResponse(result: String, from: String, code: Int) {
        try {
            privacyPolicyData.value = Gson().fromJson(result, RegisterUserResponse::class.java)
        } catch (e : java.lang.Exception){
        }
    }

    /**
     * Both fallbacks carry the same message, so responseCode is the only field that separates
     * them.
     */
    override fun onError(msg: String, fromUrl: String) {
        privacyPolicyData.value = Gson().fromJson("{\n" +
                "    \"message\": \"Success\",\n" +
                "    \"responseCode\": 111\n" +
                "}", RegisterUserResponse::class.java)
    }

    override fun onNetworkFailure() {
        privacyPolicyData.value = Gson().fromJson("{\n" +
                "    \"message\": \"Success\",\n" +
                "    \"responseCode\": 112\n" +
                "}", RegisterUserResponse::class.java)
    }
}
