/*
 * Signs a delivery user in with username and password and exposes the server reply as LiveData.
 * getLoginWithPasswordData copies four known fields from the caller's map into a new body and adds
 * channel, language and app-type headers. It posts to the logonM path with this object as the
 * listener and returns loginWithPasswordData before the reply arrives. Replies are parsed into
 * RegisterUserResponse. Errors post a fixed response with responseCode 111, and network failures
 * post one with 112.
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

class LoginRepository(private val context: Context) : CommonResponseListener {
    private val loginWithPasswordData:MutableLiveData<RegisterUserResponse> = MutableLiveData()

    fun getLoginWithPasswordData(context: Context, language : String?, requestData: Map<String, String>): LiveData<RegisterUserResponse> {
        // Only username, password, fcmToken and channelversion are forwarded, and other keys in
        // requestData are dropped. A missing key is stored as null: a map with just username and
        // password gives null fcmToken and channelversion.
        val requestDataPassword = mutableMapOf<String, Any?>()
        requestDataPassword["username"] = requestData["username"]
        requestDataPassword["password"] = requestData["password"]
        requestDataPassword["fcmToken"] = requestData["fcmToken"]
        requestDataPassword["channelversion"] = requestData["channelversion"]
        // No token header is sent here, unlike the milk center repositories.
        val headers = mutableMapOf<String, Any?>()
        headers["channelType"] = "2"
        headers["appType"] = "2"
        headers["language"] = language
        headers["appType"] = "2"
        NetworkAccessor().commonNetworkCallRequest(CommonNetworkCallRequestModel(this,
                context, "https://api.milk-delivery.example/", "v1/delivery/account/logonM",
                NetworkAccessor.Method.POST, null,
                requestDataPassword, headers,
                isOkHttpWithInterceptorRequire = true, isUnSafeSsl = true
            )
        )
        return loginWithPasswordData
    }

    override fun onSuccessResponse(result: String, from: String, code: Int) {
        try {
            loginWithPasswordData.value = Gson().fromJson(result, RegisterUserResponse::class.java)
        } catch (e : java.lang.Exception){
        }
    }

    override fun onError(msg: String, fromUrl: String) {
        loginWithPasswordData.value = Gson().fromJson("{\n" +
                "    \"message\": \"Please enter the valid inputs\",\n" +
                "    \"responseCode\": 111,\n" +
                "    \"errorList\": [\n" +
                "        \"\",\n" +
                "        \"\"\n" +
                "    ]\n" +
                "}", RegisterUserResponse::class.java)
    }

    /**
     * Same body as onError except responseCode, which lets observers tell a network failure apart.
     */
    override fun onNetworkFailure() {
        loginWithPasswordData.value = Gson().fromJson("{\n" +
                "    \"message\": \"Please enter the valid inputs\",\n" +
                "    \"responseCode\": 112,\n" +
                "    \"errorList\": [\n" +
                "        \"\",\n" +
                "        \"\"\n" +
                "    ]\n" +
                "}", RegisterUserResponse::class.java)
    }
}
