/*
 * Posts the app version and returns a LiveData at once, which is filled when the reply comes. The
 * repository is its own listener, so NetworkAccessor reports back through the three callbacks, and
 * each one sets a single value. That value is the parsed reply, or a built reply with status
 * false: code 111 when the reply can't be read or the call fails, and 112 when there is no
 * network. The callbacks assign value, which LiveData allows only on the main thread.
 */
package `in`.onhand.dairy.delivery.repository.Account

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import `in`.onhand.dairy.delivery.modules.customer.response.CommonResponse
import `in`.onhand.dairy.delivery.utils.networkutils.CommonNetworkCallRequestModel
import `in`.onhand.dairy.delivery.utils.networkutils.CommonResponseListener
import `in`.onhand.dairy.delivery.utils.networkutils.NetworkAccessor

/** Asks whether the app's version must be updated before it may be used: the reply's `status` is true then. */
class AndroidUpdateRepository(private val context: Context) : CommonResponseListener {
    private val androidUpdateData = MutableLiveData<CommonResponse>()

    fun getAndroidUpdateData(context: Context, language: String?, appVersion: String?): LiveData<CommonResponse> {
        val requestBodyHashMap = LinkedHashMap<String, Any?>()
        requestBodyHashMap["appVersion"] = appVersion
        val requestHeaderHashMap = LinkedHashMap<String, Any?>()
        // channelType and appType are always sent as "2", and unlike sign-out no token header is
        // added.
        requestHeaderHashMap["channelType"] = "2"
        requestHeaderHashMap["language"] = language
        requestHeaderHashMap["appType"] = "2"

        NetworkAccessor().commonNetworkCallRequest(
            CommonNetworkCallRequestModel(
                this, context, "https://api.milk-delivery.example/", "v1/Account/AndroidUpdate",
                NetworkAccessor.Method.POST, null, requestBodyHashMap, requestHeaderHashMap, true, true
            )
        )
        return androidUpdateData
    }

    // Any reply is passed on (the splash waits for one): one that can't be read counts as "no update due"
    override fun onSuccessResponse(result: String, from: String, code: Int) {
        androidUpdateData.value = try {
            // Gson gives null for an empty body, so the elvis covers that case as well as a thrown
            // parse error.
            Gson().fromJson(result, CommonResponse::class.java) ?: fallback(111)
        } catch (e: Exception) {
            fallback(111)
        }
    }

    override fun onError(msg: String, fromUrl: String) {
        androidUpdateData.value = fallback(111)
    }

    override fun onNetworkFailure() {
        androidUpdateData.value = fallback(112)
    }

    /**
     * The built reply carries message "Success" and status false, so a caller that reads status
     * sees no update due.
     */
    private fun fallback(responseCode: Int): CommonResponse =
        Gson().fromJson("{\n    \"message\": \"Success\",\n    \"responseCode\": $responseCode,\n    \"status\": false\n}", CommonResponse::class.java)
}
