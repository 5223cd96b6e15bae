/*
 * Asks the server to switch the user's active milk center and exposes the reply as LiveData.
 * switchCenter posts the center id, with the stored token in the headers, and passes this object
 * as the listener. It returns switchCenterData at once, and the callbacks fill it later. Any reply
 * that reaches onSuccessResponse is parsed whatever its code. Errors post a fixed
 * RegisterUserResponse with responseCode 111, and network failures post one with 112.
 */
package `in`.onhand.dairy.delivery.repository.home

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import `in`.onhand.dairy.delivery.modules.login.response.RegisterUserResponse
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.utils.networkutils.CommonNetworkCallRequestModel
import `in`.onhand.dairy.delivery.utils.networkutils.CommonResponseListener
import `in`.onhand.dairy.delivery.utils.networkutils.NetworkAccessor

class SwitchMilkCenterRepository(private val context: Context) : CommonResponseListener {
    private val switchCenterData:MutableLiveData<RegisterUserResponse> = MutableLiveData()

    fun switchCenter(context: Context, language : String?, centerID: String): LiveData<RegisterUserResponse> {
        val requestData = mutableMapOf<String, Any>()
        // The body holds only centerId, as the string given: switchCenter(ctx, "en", "42") posts
        // centerId "42".
        requestData["centerId"] = centerID
        val headers = mutableMapOf<String, Any?>()
        headers["channelType"] = "2"
        headers["language"] = language
        headers["hand-dp-gd-authorization"] = SharedPreferencesHelper.getToken(context)
        headers["appType"] = "2"
        NetworkAccessor().commonNetworkCallRequest(
            CommonNetworkCallRequestModel(this,
                context,
                "https://api.milk-delivery.example/",
                "v2/MilkCenter/Switch",
                NetworkAccessor.Method.POST,
                null,
                requestData,
                headers,
                isOkHttpWithInterceptorRequire = true, isUnSafeSsl = true
            )
        )
        return switchCenterData
    }

    /**
     * Unlike the center list, this callback does not branch on code. A 401 body is parsed and
     * posted like any other, so observers have to read responseCode themselves.
     */
    override fun onSuccessResponse(result: String, from: String, code: Int) {
        try {
            switchCenterData.value = Gson().fromJson(result, RegisterUserResponse::class.java)
        } catch (e : java.lang.Exception){
        }
    }

    /**
     * Both fallbacks share the same message and errorList, so only responseCode tells an error
     * (111) from a network failure (112).
     */
    override fun onError(msg: String, fromUrl: String) {
        switchCenterData.value = Gson().fromJson("{\n" +
                "    \"message\": \"Please enter the valid inputs\",\n" +
                "    \"responseCode\": 111,\n" +
                "    \"errorList\": [\n" +
                "        \"\",\n" +
                "        \"\"\n" +
                "    ]\n" +
                "}", RegisterUserResponse::class.java)
    }

    override fun onNetworkFailure() {
        switchCenterData.value = Gson().fromJson("{\n" +
                "    \"message\": \"Please enter the valid inputs\",\n" +
                "    \"responseCode\": 112,\n" +
                "    \"errorList\": [\n" +
                "        \"\",\n" +
                "        \"\"\n" +
                "    ]\n" +
                "}", RegisterUserResponse::class.java)
    }
}
