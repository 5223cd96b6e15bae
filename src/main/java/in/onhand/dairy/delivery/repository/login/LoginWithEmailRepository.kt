/*
 * Signs a delivery user in by email and password and publishes the reply as LiveData.
 * getLoginWithEmailData builds a body from four fields of the caller's HashMap and attaches
 * channel, language and app-type headers without a token. It posts to the logonE path with this
 * object as the listener. Only the callbacks write the returned loginWithEmailData: a parsed
 * RegisterUserResponse on success, a fixed body with responseCode 111 on error, and one with 112
 * on network failure.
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

class LoginWithEmailRepository(private val context: Context) : CommonResponseListener {
    private val loginWithEmailData:MutableLiveData<RegisterUserResponse> = MutableLiveData()

    fun getLoginWithEmailData(context: Context, language : String?, requestData: HashMap<String, String>): LiveData<RegisterUserResponse> {
        // The body is rebuilt instead of passing requestData on, so only username, password,
        // fcmToken and channelversion reach the server. Absent keys become null entries.
        val requestDataEmail = mutableMapOf<String, Any?>()
        requestDataEmail["username"] = requestData["username"]
        requestDataEmail["password"] = requestData["password"]
        requestDataEmail["fcmToken"] = requestData["fcmToken"]
        requestDataEmail["channelversion"] = requestData["channelversion"]
        val headers = mutableMapOf<String, Any?>()
        headers["channelType"] = "2"
        headers["appType"] = "2"
        headers["language"] = language
        headers["appType"] = "2"
        NetworkAccessor().commonNetworkCallRequest(CommonNetworkCallRequestModel(this,
                context, "https://api.milk-delivery.example/", "v1/delivery/account/logonE",
                NetworkAccessor.Method.POST, null,
                requestDataEmail, headers,
                isOkHttpWithInterceptorRequire = true, isUnSafeSsl = true
            )
        )
        return loginWithEmailData
    }

    /**
     * The code argument is not checked, so any reply that arrives here is parsed and posted.
     * Observers decide success from the response fields.
     */
    override fun onSuccessResponse(result: String, from: String, code: Int) {
        try {
            loginWithEmailData.value = Gson().fromJson(result, RegisterUserResponse::class.java)
        } catch (e : java.lang.Exception){
        }
    }

    override fun onError(msg: String, fromUrl: String) {
        loginWithEmailData.value = Gson().fromJson("{\n" +
                "    \"message\": \"Please enter the valid inputs\",\n" +
                "    \"responseCode\": 111,\n" +
                "    \"errorList\": [\n" +
                "        \"\",\n" +
                "        \"\"\n" +
                "    ]\n" +
                "}", RegisterUserResponse::class.java)
    }

    override fun onNetworkFailure() {
        loginWithEmailData.value = Gson().fromJson("{\n" +
                "    \"message\": \"Please enter the valid inputs\",\n" +
                "    \"responseCode\": 112,\n" +
                "    \"errorList\": [\n" +
                "        \"\",\n" +
                "        \"\"\n" +
                "    ]\n" +
                "}", RegisterUserResponse::class.java)
    }
}
