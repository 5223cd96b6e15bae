/*
 * Asks the server to generate a customer's bill for a settlement end date and publishes the common
 * reply through a LiveData. generateSummaryDetails builds the same query and header maps as the
 * bill details request, queues the POST through NetworkAccessor with this object as the listener,
 * and returns the generateSummaryDetails holder before any reply exists. The success, error and
 * network failure callbacks all write to that one holder, so every call shares it and the newest
 * reply wins.
 */
package `in`.onhand.dairy.repository.network.customer_generate_bill_summary

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import `in`.onhand.dairy.delivery.modules.customer.response.CommonResponse
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.utils.networkutils.CommonNetworkCallRequestModel
import `in`.onhand.dairy.delivery.utils.networkutils.CommonResponseListener
import `in`.onhand.dairy.delivery.utils.networkutils.NetworkAccessor

class CustomerGenerateBillRepository(private val context: Context) :
    CommonResponseListener {

    /**
     * Shares its name with the method below; inside the class the bare name used as a value refers
     * to this property.
     */
    private val generateSummaryDetails = MutableLiveData<CommonResponse>()

    fun generateSummaryDetails(
        context: Context,
        language: String?,
        requestData: HashMap<String, Any>
    ): LiveData<CommonResponse> {

        val queryParams = mutableMapOf<String, Any?>()
        // If requestData lacks settlementEndDate or userId, the entry here becomes null instead of
        // raising an error.
        queryParams["settlementEndDate"] = requestData["settlementEndDate"]
        queryParams["userId"] = requestData["userId"]

        val headers = mutableMapOf<String, Any?>()
        headers["channelType"] = "2"
        headers["language"] = language
        headers["hand-dp-gd-authorization"] = SharedPreferencesHelper.getToken(context)
        headers["appType"] = "2"

        // The request is only handed off here, and the returned LiveData gets a value only once a
        // callback runs.
        NetworkAccessor().commonNetworkCallRequest(
            CommonNetworkCallRequestModel(
                this,
                context,
                "https://api.dairy-records.example/",
                "v1/Bill/Customer/generate",
                NetworkAccessor.Method.POST,
                null,
                queryParams,
                headers,
                isOkHttpWithInterceptorRequire = true,
                isUnSafeSsl = true
            )
        )
        return generateSummaryDetails
    }

    override fun onSuccessResponse(result: String, from: String, code : Int) {
        try {
            // The body is parsed the same way for any code, because code is not checked; a parse
            // failure only prints its trace and leaves the value unchanged.
            generateSummaryDetails.value =
                Gson().fromJson(result, CommonResponse::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(msg: String, fromUrl: String) {
        // Observers receive a CommonResponse with responseCode 111 and the fixed message below in
        // place of the error text.
        generateSummaryDetails.value = Gson().fromJson(
            "{\n" +
                    "    \"message\": \"Some Thing Went Wrong,Please Try Again After Some Time\",\n" +
                    "    \"responseCode\": 111\n" +
                    "}",
            CommonResponse::class.java
        )
    }

    override fun onNetworkFailure() {
        // responseCode 112 is the only field that marks this case, so observers should branch on
        // the code, not the message.
        generateSummaryDetails.value = Gson().fromJson(
            "{\n" +
                    "    \"message\": \"Success\",\n" +
                    "    \"responseCode\": 112\n" +
                    "}",
            CommonResponse::class.java
        )
    }
}
