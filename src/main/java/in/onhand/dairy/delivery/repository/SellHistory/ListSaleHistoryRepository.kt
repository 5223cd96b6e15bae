/*
 * Fetches the delivered milk-sale history, filtered by date, time slot, product and customer,
 * through an authorized POST request. It follows the same pattern as the other repositories: the
 * getter fires the request and returns a shared LiveData, and the listener callbacks fill it
 * later. Statuses other than 200 and 401 publish an empty list rather than an error marker. A 200
 * body that fails to parse publishes nothing.
 */
package `in`.onhand.dairy.delivery.repository.SellHistory

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import `in`.onhand.dairy.delivery.modules.SellHistory.response.ListSellHistoryResponse
import `in`.onhand.dairy.delivery.modules.login.ui.LoginwithpasswordActivity
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.utils.networkutils.CommonNetworkCallRequestModel
import `in`.onhand.dairy.delivery.utils.networkutils.CommonResponseListener
import `in`.onhand.dairy.delivery.utils.networkutils.NetworkAccessor

import java.lang.reflect.Type

class ListSaleHistoryRepository(private val context: Context): CommonResponseListener {

    private val saleHistoryList: Type =
        object : TypeToken<ArrayList<ListSellHistoryResponse>>() {}.type

    private val saleHistoryListData =
        MutableLiveData<ArrayList<ListSellHistoryResponse>>()

    fun getSaleHistoryList(
        context: Context,
        language: String?,
        requestData: HashMap<String, Any?>
    ): LiveData<ArrayList<ListSellHistoryResponse>> {
        // Four keys are copied from requestData; customerUserId narrows the history to one
        // customer. Missing keys are sent as null, and extra entries are dropped.
        val params = mutableMapOf<String, Any?>()
        params["entryDate"] = requestData["entryDate"]
        params["timeSlot"] = requestData["timeSlot"]
        params["productId"] = requestData["productId"]
        params["customerUserId"] = requestData["customerUserId"]
        val headers = mutableMapOf<String, Any?>()
        headers["channelType"] = "2"
        headers["language"] = language
        // Sends the saved session token; a 401 reply clears it again below.
        headers["hand-dp-gd-authorization"] = SharedPreferencesHelper.getToken(context)
        headers["appType"] = "2"
        NetworkAccessor().commonNetworkCallRequest(
            CommonNetworkCallRequestModel(
                this,
                context,
                "https://api.example/",
                "v1/CustomerMilk/Delivered/List",
                NetworkAccessor.Method.POST,
                params = params,
                header = headers,
                isOkHttpWithInterceptorRequire = true,
                isUnSafeSsl = true
            )
        )
        // This is returned before the request completes, so the value is null (or stale) until a
        // callback runs.
        return saleHistoryListData
    }

    override fun onSuccessResponse(result: String, from: String, code: Int) {
        when (code) {
            200 -> {
                try {
                    // If parsing throws, the catch block posts nothing. An observer waiting on
                    // this call then sees no change.
                    saleHistoryListData.value = Gson().fromJson(result, saleHistoryList)
                }
                catch (e: Exception) {

                }
            }

            401-> {
                try {
                    // Clears the saved login state and opens the login screen as a fresh task,
                    // discarding the back stack. The history LiveData receives no value.
                    SharedPreferencesHelper.saveLogin(context, false)
                    SharedPreferencesHelper.saveToken(context, "")
                    SharedPreferencesHelper.put(context, "DisplayName", "")
                    SharedPreferencesHelper.put(context, "Force Center Update", false)
                    val intentLogin = Intent(context, LoginwithpasswordActivity::class.java)
                    intentLogin.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    context.startActivity(intentLogin)
                }
                catch (e: Exception) {

                }
            }

            else -> {
                // A 404 or 500 publishes an empty list here. Observers see the same thing as a day
                // with no deliveries, whereas onError's marker carries 111.
                saleHistoryListData.value = ArrayList()
            }
        }
    }

    override fun onError(msg: String, fromUrl: String) {
        // A one-item list with an empty message and responseCode 111 signals an error to observers
        // in place of history rows.
        saleHistoryListData.value = Gson().fromJson("[{\n    \"message\": \"\",\n    \"responseCode\": 111\n}]", saleHistoryList)
    }

    override fun onNetworkFailure() {
        // Responds the same way with responseCode 112, which keeps a network failure distinct from
        // the 111 error case.
        saleHistoryListData.value = Gson().fromJson("[{\n    \"message\": \"\",\n    \"responseCode\": 112\n}]", saleHistoryList)
    }
}
