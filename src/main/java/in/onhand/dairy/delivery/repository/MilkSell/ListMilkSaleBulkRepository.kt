/*
 * Fetches undelivered bulk milk-sale entries for a given date, time slot and product by POSTing to
 * a remote endpoint, and reports the outcome through a single LiveData. getMilkSellListBulk builds
 * the body and headers, passes the request to NetworkAccessor with this repository as the
 * listener, and returns the LiveData at once. The result arrives later through onSuccessResponse,
 * onError or onNetworkFailure. Each of these, except the 401 branch, assigns a new list to that
 * LiveData. Every call shares the same LiveData, so observers see whichever response was delivered
 * last.
 */
package `in`.onhand.dairy.delivery.repository.MilkSell

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import `in`.onhand.dairy.delivery.modules.login.ui.LoginwithpasswordActivity
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.utils.networkutils.CommonNetworkCallRequestModel
import `in`.onhand.dairy.delivery.utils.networkutils.CommonResponseListener
import `in`.onhand.dairy.delivery.utils.networkutils.NetworkAccessor
import `in`.onhand.dairy.modules.milksale.activity.response.MilkSaleBulkResponseItem

import java.lang.reflect.Type

class ListMilkSaleBulkRepository(private val context: Context): CommonResponseListener {

    /**
     * Gson needs the full generic Type to build an ArrayList of MilkSaleBulkResponseItem rather
     * than a list of maps, so the anonymous TypeToken subclass captures it once for every parse.
     */
    private val milkSaleBulkList: Type =
        object : TypeToken<ArrayList<MilkSaleBulkResponseItem>>() {}.type

    private val milkSaleBulkListData =
        MutableLiveData<ArrayList<MilkSaleBulkResponseItem>>()

    fun getMilkSellListBulk(
        context: Context,
        language: String?,
        requestData: HashMap<String, Any?>
    ): LiveData<ArrayList<MilkSaleBulkResponseItem>> {
        // Only these three keys are copied from requestData. Any other entries are ignored, and a
        // missing key is sent as null.
        val params = mutableMapOf<String, Any?>()
        params["entryDate"] = requestData["entryDate"]
        params["timeSlot"] = requestData["timeSlot"]
        params["productId"] = requestData["productId"]
        val headers = mutableMapOf<String, Any?>()
        headers["channelType"] = "2"
        headers["language"] = language
        // The stored session token goes into this header; the 401 branch below clears that same
        // token.
        headers["hand-dp-gd-authorization"] = SharedPreferencesHelper.getToken(context)
        headers["appType"] = "2"
        NetworkAccessor().commonNetworkCallRequest(
            CommonNetworkCallRequestModel(
                this,
                context,
                "https://api.example/",
                "v1/CustomerMilk/ListUnDeliveryBulkEntry",
                NetworkAccessor.Method.POST,
                params = params,
                header = headers,
                isOkHttpWithInterceptorRequire = true,
                isUnSafeSsl = true
            )
        )
        // This returns before any response arrives, so the value stays null (or holds the previous
        // result) until a callback sets it.
        return milkSaleBulkListData
    }

    override fun onSuccessResponse(result: String, from: String, code: Int) {
        when (code) {
            200 -> {
                try {
                    // A body that isn't a JSON array of items throws here and is handed to
                    // onError, so observers still receive the 111 marker list.
                    milkSaleBulkListData.value = Gson().fromJson(result, milkSaleBulkList)
                }
                catch (e: Exception) {
                    print(e.printStackTrace())
                    Log.e("Issue", e.printStackTrace().toString())
                    onError(result, from)
                }
            }

            401-> {
                try {
                    // Clears the login flag, token and display name, and resets the center-update
                    // flag, before opening the login screen. NEW_TASK allows starting from a
                    // non-Activity context, and CLEAR_TASK drops the existing back stack. No value
                    // is posted to the LiveData.
                    SharedPreferencesHelper.saveLogin(context, false)
                    SharedPreferencesHelper.saveToken(context, "")
                    SharedPreferencesHelper.put(context, "DisplayName", "")
                    SharedPreferencesHelper.put(context, "Force Center Update", false)
                    val intentLogin = Intent(context, LoginwithpasswordActivity::class.java)
                    intentLogin.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    context.startActivity(intentLogin)
                }
                catch (e: Exception) {
                    print(e.printStackTrace())
                    Log.e("Issue", e.printStackTrace().toString())
                }
            }

            else -> {
                // Any status other than 200 or 401 is reported the same way as a parse failure.
                onError(result, from)
            }
        }
    }

    override fun onError(msg: String, fromUrl: String) {
        // Publishes a one-item list with an empty message and responseCode 111, so observers can
        // tell this outcome apart from data; msg itself is not used.
        milkSaleBulkListData.value = Gson().fromJson("[{\n    \"message\": \"\",\n    \"responseCode\": 111\n}]", milkSaleBulkList)
    }

    override fun onNetworkFailure() {
        // Same shape with responseCode 112, which keeps a network failure distinct from the 111
        // error case.
        milkSaleBulkListData.value = Gson().fromJson("[{\n    \"message\": \"\",\n    \"responseCode\": 112\n}]", milkSaleBulkList)
    }
}
