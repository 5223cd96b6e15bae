/*
 * Saves one milk sale entry with a POST of a key-value body to the path the caller passes in, and
 * returns the result through a LiveData. saveMilkSellEntry sends the request and returns
 * milkSaleEntryData at once; the CommonResponseListener callbacks fill it later. A 401 clears the
 * stored session and restarts at the login screen without setting a value. Other replies are
 * parsed into CommonResponse, and unreadable replies and network failures become locally built
 * CommonResponse errors.
 */
package `in`.onhand.dairy.delivery.repository.MilkSell

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.JsonObject

import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.modules.customer.response.CommonResponse
import `in`.onhand.dairy.delivery.modules.login.ui.LoginwithpasswordActivity
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.utils.networkutils.CommonNetworkCallRequestModel
import `in`.onhand.dairy.delivery.utils.networkutils.CommonResponseListener
import `in`.onhand.dairy.delivery.utils.networkutils.NetworkAccessor

import java.util.LinkedHashMap

/** Adds (`v1/CustomerMilk/Add`) or updates (`v1/CustomerMilk/Update`) one sale entry. */
class MilkSaleEntryRepository(private val context: Context) : CommonResponseListener {
    /**
     * The same instance is returned by every call. An add followed by an update on one repository
     * reports both results through this one LiveData, the later value replacing the earlier.
     */
    private val milkSaleEntryData = MutableLiveData<CommonResponse>()

    /**
     * fromUrl is appended to the fixed base, so the same request and headers serve both add and
     * update. requestData is sent as the body.
     */
    fun saveMilkSellEntry(context: Context, language: String?, fromUrl: String, requestData: HashMap<String, Any?>): LiveData<CommonResponse> {
        val headers = LinkedHashMap<String, Any?>()
        headers["channelType"] = "2"
        headers["language"] = language
        headers["hand-dp-gd-authorization"] = SharedPreferencesHelper.getToken(context)
        headers["appType"] = "2"

        val networkAccessor = NetworkAccessor()
        //Service call
        val requestModel = CommonNetworkCallRequestModel(this, context, "https://api.example/", fromUrl, NetworkAccessor.Method.POST, null, requestData, headers, true, true)
        // The call runs asynchronously. The LiveData returned below has no value from this call
        // until a callback sets it.
        networkAccessor.commonNetworkCallRequest(requestModel)
        return milkSaleEntryData
    }

    override fun onSuccessResponse(result: String, from: String, code: Int) {
        when (code) {
            401 -> {
                try {
                    SharedPreferencesHelper.saveLogin(context, false)
                    SharedPreferencesHelper.saveToken(context, "")
                    SharedPreferencesHelper.put(context, "DisplayName", "")
                    SharedPreferencesHelper.put(context, "Force Center Update", false)
                    val intentLogin = Intent(context, LoginwithpasswordActivity::class.java)
                    // The flags start login as a fresh task with the back stack cleared. No value
                    // is posted, so the caller's observer gets nothing for this request.
                    intentLogin.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    context.startActivity(intentLogin)
                }
                catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // every other code carries a CommonResponse (0 ok, 101 with errorList)
            else -> {
                try {
                    milkSaleEntryData.value = Gson().fromJson(result, CommonResponse::class.java)
                }
                catch (e: Exception) {
                    e.printStackTrace()
                    // An unparseable body goes through onError, so the observer receives
                    // responseCode 111 instead of nothing.
                    onError(result, from)
                }
            }
        }
    }

    override fun onError(msg: String, fromUrl: String) {
        milkSaleEntryData.value = errorResponse(context.getString(R.string.something_went_wrong), 111)
    }

    override fun onNetworkFailure() {
        // Network failure is reported as responseCode 112 with the localized connection message.
        milkSaleEntryData.value = errorResponse(context.getString(R.string.please_check_your_internet_connection), 112)
    }

    /**
     * Only message and responseCode are filled. Any other CommonResponse field is left as Gson
     * leaves absent fields.
     */
    private fun errorResponse(message: String, responseCode: Int): CommonResponse {
        val json = JsonObject()
        json.addProperty("message", message)
        json.addProperty("responseCode", responseCode)
        return Gson().fromJson(json, CommonResponse::class.java)
    }
}
