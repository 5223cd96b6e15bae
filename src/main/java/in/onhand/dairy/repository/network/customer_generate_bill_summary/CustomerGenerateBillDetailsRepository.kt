/*
 * Fetches a customer's pending bill details up to a settlement end date and hands the parsed reply
 * to observers through a LiveData. getSummaryDetails builds the query and header maps, queues a
 * POST through NetworkAccessor with this object as the listener, and returns summaryDetails at
 * once, before any reply exists. The reply arrives later through the success, error or network
 * failure callback. Each callback writes into the one summaryDetails holder, so repeated calls
 * share it and the newest reply replaces the earlier value.
 */
package `in`.onhand.dairy.repository.network.customer_generate_bill_summary

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import `in`.onhand.dairy.delivery.modules.bills.response.CustomerGenerateBillDetailsResponse
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.utils.networkutils.CommonNetworkCallRequestModel
import `in`.onhand.dairy.delivery.utils.networkutils.CommonResponseListener
import `in`.onhand.dairy.delivery.utils.networkutils.NetworkAccessor

class CustomerGenerateBillDetailsRepository(private val context: Context) :
    CommonResponseListener {

    private val summaryDetails = MutableLiveData<CustomerGenerateBillDetailsResponse>()

    fun getSummaryDetails(
        context: Context,
        language: String?,
        requestData: HashMap<String, Any>
    ): LiveData<CustomerGenerateBillDetailsResponse> {

        // Only settlementEndDate and userId are copied from requestData, and a missing key puts
        // null into the map rather than failing.
        val queryParams = mutableMapOf<String, Any?>()
        queryParams["settlementEndDate"] = requestData["settlementEndDate"]
        queryParams["userId"] = requestData["userId"]

        val headers = mutableMapOf<String, Any?>()
        headers["channelType"] = "2"
        headers["language"] = language
        // The token is read on each call, so a token saved after this repository was built is
        // still sent.
        headers["hand-dp-gd-authorization"] = SharedPreferencesHelper.getToken(context)
        headers["appType"] = "2"

        NetworkAccessor().commonNetworkCallRequest(
             CommonNetworkCallRequestModel(
                this,
                context,
                "https://api.dairy-records.example/",
                "v2/Bill/Customer/pending/GetDetail",
                NetworkAccessor.Method.POST,
                null,
                queryParams,
                headers,
                isOkHttpWithInterceptorRequire = true,
                isUnSafeSsl = true
            )
        )
        return summaryDetails
    }

    override fun onSuccessResponse(result: String, from: String, code : Int) {
        try {
            // An exception from Gson is printed and the value stays as it was, so observers get
            // nothing new for that reply.
            summaryDetails.value =
                Gson().fromJson(result, CustomerGenerateBillDetailsResponse::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(msg: String, fromUrl: String) {
        // Observers receive a response built from fixed inline JSON with responseCode 111,
        // whatever msg says.
        summaryDetails.value = Gson().fromJson(
            "{\n" +
                    "    \"message\": \"Some Thing Went Wrong,Please Try Again After Some Time\",\n" +
                    "    \"responseCode\": 111\n" +
                    "}",
            CustomerGenerateBillDetailsResponse::class.java
        )
    }

    override fun onNetworkFailure() {
        // Observers can tell this case from the error callback only by responseCode 112.
        summaryDetails.value = Gson().fromJson(
            "{\n" +
                    "    \"message\": \"Success\",\n" +
                    "    \"responseCode\": 112\n" +
                    "}",
            CustomerGenerateBillDetailsResponse::class.java
        )
    }
}
