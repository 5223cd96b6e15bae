/*
 * Loads one customer's leave list by customer ID and publishes it as an ArrayList through a
 * LiveData. getCustomerListData queues a GET with this object as listener and returns the LiveData
 * immediately. The callbacks then fill it. On success a body is parsed into the list, except on
 * HTTP 401. For 401, error or network failure they publish a one-element list whose only set field
 * is responseCode 401, 111 or 112. Observers therefore always receive a list and can read the
 * first item's responseCode to tell these outcomes apart.
 */
package `in`.onhand.dairy.delivery.repository.customer

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.utils.networkutils.CommonNetworkCallRequestModel
import `in`.onhand.dairy.delivery.utils.networkutils.CommonResponseListener
import `in`.onhand.dairy.delivery.utils.networkutils.NetworkAccessor
import `in`.onhand.dairy.modules.manage_customer.activity.model.CustomerLeaveListResponse
import java.lang.reflect.Type

class GetCustomerLeavetListRepository(private val context: Context) : CommonResponseListener {
    /**
     * One LiveData per repository instance; each new request replaces the list that observers see.
     */
    private val leaveListData = MutableLiveData<ArrayList<CustomerLeaveListResponse>>()
    /**
     * A TypeToken keeps the ArrayList element type that a plain class literal loses to erasure, so
     * Gson builds CustomerLeaveListResponse items rather than generic maps.
     */
    private val leaveList: Type = object : TypeToken<ArrayList<CustomerLeaveListResponse>>() {}.type

    /**
     * Unlike the other requests in this package, this header map has no appType entry; language
     * may be null.
     */
    fun getCustomerListData(context: Context, language: String?, customerId: String): LiveData<ArrayList<CustomerLeaveListResponse>> {

        val header: Map<String, Any?> = mapOf(
            "channelType" to "2",
            "language" to language,
            "hand-dp-gd-authorization" to SharedPreferencesHelper.getToken(
                context
            )

        )

        NetworkAccessor().commonNetworkCallRequest(
            CommonNetworkCallRequestModel(
                listener = this,
                context = context,
                baseUrl = "https://dairyapi.example/",
                fromUrl = "v2/Customer/leave/${customerId}",
                NetworkAccessor.Method.GET,
                params = null,
                body = null,
                header = header,
                isOkHttpWithInterceptorRequire = true,
                isUnSafeSsl = true
            )
        )
        return leaveListData
    }

    override fun onSuccessResponse(
        result: String,
        from: String,
        code: Int,
    ) {
        try {
            // Any code other than 401 is parsed as a list, so an error body that is not a JSON
            // array throws and is caught below.
            if (code != 401) {
                val gson = Gson()
                val responseObject =
                    gson.fromJson<ArrayList<CustomerLeaveListResponse>>(result, leaveList
                    )
                leaveListData.value = responseObject
            } else {
                // A 401 does not touch stored login data here; it only publishes one item with
                // responseCode 401.
                val responseJson = "[{\n" +
                        "    \"responseCode\": 401\n" +
                        "}]"
                val gson = Gson()
                leaveListData.value =
                    gson.fromJson(
                        responseJson, leaveList
                    )
            }
        } catch (ex: Exception) {
            // On a parse failure the stack trace is printed and the previously published list
            // stays unchanged.
            ex.printStackTrace()
        }
    }

    override fun onError(msg: String, fromUrl: String) {
        // Same one-element shape as the 401 case, so observers handle every failure by reading the
        // first item's responseCode.
        val responseJson = "[{\n" +
                "    \"responseCode\": 111\n" +
                "}]"
        val gson = Gson()
        leaveListData.value =
            gson.fromJson(
                responseJson, leaveList
            )
    }

    override fun onNetworkFailure() {
        val responseJson = "[{\n" +
                "    \"responseCode\": 112\n" +
                "}]"
        val gson = Gson()
        leaveListData.value =
            gson.fromJson(
                responseJson, leaveList
            )
    }
}
