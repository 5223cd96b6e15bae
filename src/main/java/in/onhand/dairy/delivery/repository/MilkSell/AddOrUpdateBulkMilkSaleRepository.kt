/*
 * Sends a list of milk sale items to the backend's bulk save endpoint in one POST and returns the
 * outcome through a LiveData. addOrUpdateBulkMilkSaleEntry builds the headers and request, starts
 * the call, and returns bulkMilkSaleData straight away. The value arrives later through the
 * CommonResponseListener callbacks that this class implements. A 401 signs the user out and opens
 * the login screen without setting any value. Any other reply, a parse failure or a network
 * failure sets exactly one BulkResponse.
 */
package `in`.onhand.dairy.delivery.repository.MilkSell

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.JsonObject

import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.modules.login.ui.LoginwithpasswordActivity
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.utils.networkutils.CommonNetworkCallBulkRequestModel
import `in`.onhand.dairy.delivery.utils.networkutils.CommonResponseListener
import `in`.onhand.dairy.delivery.utils.networkutils.NetworkAccessor
import `in`.onhand.dairy.modules.milksale.activity.response.BulkResponse
import `in`.onhand.dairy.modules.milksale.activity.response.MilkSaleBulkRequestItem

import java.util.LinkedHashMap

class AddOrUpdateBulkMilkSaleRepository(private val context: Context) : CommonResponseListener {
    /**
     * This LiveData lives as long as the repository. Each call returns this same instance, so a
     * later call's reply replaces the earlier value for every observer.
     */
    private val bulkMilkSaleData = MutableLiveData<BulkResponse>()

    fun addOrUpdateBulkMilkSaleEntry(context: Context, language: String?, list: ArrayList<MilkSaleBulkRequestItem>): LiveData<BulkResponse> {
        // JSON array body: each item as it is (id 0 adds, else updates)
        val body = ArrayList<Any>(list)
        val headers = LinkedHashMap<String, Any?>()
        headers["channelType"] = "2"
        headers["language"] = language
        // The token is read from preferences on each call, so a token saved after sign-in is sent
        // without rebuilding the repository.
        headers["hand-dp-gd-authorization"] = SharedPreferencesHelper.getToken(context)
        headers["appType"] = "2"

        val networkAccessor = NetworkAccessor()
        //Service call
        val requestModel = CommonNetworkCallBulkRequestModel(this, context, "https://api.example/", "v1/CustomerMilk/BulkSave", NetworkAccessor.Method.POST, null, body, headers, true, true)
        networkAccessor.commonNetworkCallBulkRequest(requestModel)
        return bulkMilkSaleData
    }

    override fun onSuccessResponse(result: String, from: String, code: Int) {
        when (code) {
            401 -> {
                try {
                    // Clears the saved login, token, display name and the forced center update
                    // flag before opening sign-in. bulkMilkSaleData gets no value here, so
                    // observers see nothing for this call.
                    SharedPreferencesHelper.saveLogin(context, false)
                    SharedPreferencesHelper.saveToken(context, "")
                    SharedPreferencesHelper.put(context, "DisplayName", "")
                    SharedPreferencesHelper.put(context, "Force Center Update", false)
                    val intentLogin = Intent(context, LoginwithpasswordActivity::class.java)
                    // NEW_TASK lets a context that is not an activity start the screen. CLEAR_TASK
                    // drops the back stack, so Back cannot return to the signed-out session's
                    // screens.
                    intentLogin.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    context.startActivity(intentLogin)
                }
                catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // every other code carries a BulkResponse (0 all saved, -1 with the failed customers in list)
            else -> {
                try {
                    bulkMilkSaleData.value = Gson().fromJson(result, BulkResponse::class.java)
                }
                catch (e: Exception) {
                    e.printStackTrace()
                    // A reply that Gson cannot parse is reported as the generic error,
                    // responseCode 111.
                    onError(result, from)
                }
            }
        }
    }

    override fun onError(msg: String, fromUrl: String) {
        // LiveData.setValue must run on the main thread, so these callbacks have to be delivered
        // there.
        bulkMilkSaleData.value = errorResponse(context.getString(R.string.something_went_wrong), 111)
    }

    override fun onNetworkFailure() {
        bulkMilkSaleData.value = errorResponse(context.getString(R.string.please_check_your_internet_connection), 112)
    }

    /**
     * Gson parses a two-property object, so only message and responseCode are set. The other
     * BulkResponse fields stay as Gson leaves fields that are absent.
     */
    private fun errorResponse(message: String, responseCode: Int): BulkResponse {
        val json = JsonObject()
        json.addProperty("message", message)
        json.addProperty("responseCode", responseCode)
        return Gson().fromJson(json, BulkResponse::class.java)
    }
}
