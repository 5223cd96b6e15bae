/*
 * Requests pending bills from the server and publishes each outcome as a GenerateBillResponse in
 * one LiveData that both request methods share. A caller invokes getGenerateBillList or
 * getCustomerGenerateBillList, observes the returned LiveData, and NetworkAccessor later reports
 * back through the CommonResponseListener callbacks on this object. Code 200 publishes the parsed
 * body. Code 401 clears the stored session and opens the login screen without publishing anything.
 * Any other code, or a network failure, publishes a built response whose responseCode is 111 or
 * 112.
 */
package `in`.onhand.dairy.delivery.repository.bill

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import `in`.onhand.dairy.delivery.modules.bills.response.GenerateBillResponse
import `in`.onhand.dairy.delivery.modules.login.ui.LoginwithpasswordActivity
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.utils.networkutils.CommonNetworkCallRequestModel
import `in`.onhand.dairy.delivery.utils.networkutils.CommonResponseListener
import `in`.onhand.dairy.delivery.utils.networkutils.NetworkAccessor

import java.util.LinkedHashMap

class GenerateBillRepository(private val context: Context) : CommonResponseListener {
    /**
     * One holder is returned by both request methods, so an observer of either one sees whichever
     * response arrived last, from either endpoint.
     */
    private val billListData = MutableLiveData<GenerateBillResponse>()

    fun getGenerateBillList(context: Context, language: String?): LiveData<GenerateBillResponse> {
        val headers = LinkedHashMap<String, Any?>()
        headers["channelType"] = "2"
        headers["language"] = language
        headers["hand-dp-gd-authorization"] = SharedPreferencesHelper.getToken(context)
        headers["appType"] = "2"
        val networkAccessor = NetworkAccessor()
        // The body is an empty map and this object is the listener, so the LiveData returned below
        // holds no new value until one of the callbacks assigns it.
        val requestModel = CommonNetworkCallRequestModel(this, context, "https://api.example/", "v1/Invoice/Farmer/pending/", NetworkAccessor.Method.POST, null, LinkedHashMap<String, Any>(), headers, true, true)
        networkAccessor.commonNetworkCallRequest(requestModel)
        return billListData
    }

    /**
     * Same flow as getGenerateBillList, but against the customer endpoint and with no appType
     * header.
     */
    fun getCustomerGenerateBillList(context: Context, language: String?): LiveData<GenerateBillResponse> {
        val headers = LinkedHashMap<String, Any?>()
        headers["channelType"] = "2"
        headers["language"] = language
        headers["hand-dp-gd-authorization"] = SharedPreferencesHelper.getToken(context)
        val networkAccessor = NetworkAccessor()
        val requestModel = CommonNetworkCallRequestModel(this, context, "https://api.example/", "v1/Bill/Customer/pending", NetworkAccessor.Method.POST, null, LinkedHashMap<String, Any>(), headers, true, true)
        networkAccessor.commonNetworkCallRequest(requestModel)
        return billListData
    }


    override fun onSuccessResponse(result: String, from: String, code: Int) {
        try {
            when (code) {
                200 -> {
                    val gson = Gson()
                    // If parsing throws, the catch below swallows the exception and billListData
                    // keeps its previous value.
                    val response = gson.fromJson(result, GenerateBillResponse::class.java)
                    billListData.value = response

                }
                // This branch publishes nothing, so observers of billListData get no update for a
                // 401.
                401 -> {
                    // Session expired: clear the stored login and go back to the login screen
                    SharedPreferencesHelper.saveLogin(context, false)
                    SharedPreferencesHelper.saveToken(context, "")
                    SharedPreferencesHelper.put(context, "DisplayName", "")
                    SharedPreferencesHelper.put(context, "Force Center Update", false)
                    val intent = Intent(context, LoginwithpasswordActivity::class.java)
                    // NEW_TASK lets the constructor context start an activity even when it is not
                    // an Activity, and together with CLEAR_TASK it replaces the existing task so
                    // Back cannot return to screens of the expired session.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    context.startActivity(intent)
                }
                else -> onError(result, from)
            }
        } catch (exception: Exception) {
        }
    }

    /**
     * Turns a server error into a GenerateBillResponse with responseCode 111, so observers handle
     * every outcome through one type. Assigning value directly requires that this runs on the main
     * thread.
     */
    override fun onError(msg: String, fromUrl: String) {
        billListData.value = Gson().fromJson("{\n" +
                "    \"message\": \"\",\n" +
                "    \"responseCode\": 111\n" +
                "}", GenerateBillResponse::class.java)
    }

    /**
     * Uses the same shape as onError, but with 112, so observers tell a network failure apart only
     * by responseCode.
     */
    override fun onNetworkFailure() {
        billListData.value = Gson().fromJson("{\n" +
                "    \"message\": \"\",\n" +
                "    \"responseCode\": 112\n" +
                "}", GenerateBillResponse::class.java)
    }
}
