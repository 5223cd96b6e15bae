/*
 * Requests a PDF download of a customer's pending bill details up to a settlement end date and
 * publishes the reply through a LiveData. getGeneratedPDF queues the POST through NetworkAccessor
 * with this object as the listener and returns generatePDF straight away, and the callbacks fill
 * it later. Unlike the other two repositories, its success callback checks the HTTP code and posts
 * a fixed responseCode 113 reply for anything but 200. All paths write to the one generatePDF
 * holder, so calls share it.
 */
package `in`.onhand.dairy.repository.network.customer_generate_bill_summary

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import `in`.onhand.dairy.delivery.modules.bills.response.GeneratePDFResponse
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.utils.networkutils.CommonNetworkCallRequestModel
import `in`.onhand.dairy.delivery.utils.networkutils.CommonResponseListener
import `in`.onhand.dairy.delivery.utils.networkutils.NetworkAccessor

class CustomerGeneratePDFRepository(private val context: Context) :
    CommonResponseListener {

    private val generatePDF = MutableLiveData<GeneratePDFResponse>()

    fun getGeneratedPDF(context: Context, language: String?,
                        requestData: HashMap<String, Any>): LiveData<GeneratePDFResponse> {

        val queryParams = mutableMapOf<String, Any?>()
        // Both values come straight from requestData, and an absent key becomes a null entry.
        queryParams["settlementEndDate"] = requestData["settlementEndDate"]
        queryParams["userId"] = requestData["userId"]

        val headers = mutableMapOf<String, Any?>()
        headers["channelType"] = "2"
        headers["language"] = language
        headers["hand-dp-gd-authorization"] = SharedPreferencesHelper.getToken(context)
        headers["appType"] = "2"

        // The listener passed in is this repository, so the callbacks below run for this request.
        NetworkAccessor().commonNetworkCallRequest(
             CommonNetworkCallRequestModel(
                this,
                context,
                "https://api.dairy-records.example/",
                "v1/Bill/Customer/pending/detail/Download",
                NetworkAccessor.Method.POST,
                null,
                queryParams,
                headers,
                isOkHttpWithInterceptorRequire = true,
                isUnSafeSsl = true
            )
        )
        return generatePDF
    }

    override fun onSuccessResponse(result: String, from: String, code : Int) {
        // The catch below swallows any exception without logging it, so a parse failure leaves
        // generatePDF unchanged and leaves no trace.
        try {

            // Example: code 200 parses the body into GeneratePDFResponse, while code 401 or 204
            // skips the body and posts the fixed 113 reply.
            if (code == 200) {
                generatePDF.value =
                    Gson().fromJson(result,
                    GeneratePDFResponse::class.java)
            } else {
                // The server body is dropped on this branch, so any message it carried for a
                // non-200 code never reaches observers.
                generatePDF.value = Gson().fromJson(
                    "{\n" +
                            "    \"message\": \"Unauthorized\",\n" +
                            "    \"responseCode\": 113\n" +
                            "}",
                    GeneratePDFResponse::class.java
                )
            }

        } catch (e: Exception) {

        }
    }

    override fun onError(msg: String, fromUrl: String) {
        // A transport or server error becomes a fixed reply with responseCode 111, and msg and
        // fromUrl are not passed on.
        generatePDF.value = Gson().fromJson(
            "{\n" +
                    "    \"message\": \"Some Thing Went Wrong,Please Try Again After Some Time\",\n" +
                    "    \"responseCode\": 111\n" +
                    "}",
            GeneratePDFResponse::class.java
        )
    }

    override fun onNetworkFailure() {
        // A network failure becomes a fixed reply with responseCode 112, which observers can check
        // to tell it from the 111 and 113 cases.
        generatePDF.value = Gson().fromJson(
            "{\n" +
                    "    \"message\": \"Success\",\n" +
                    "    \"responseCode\": 112\n" +
                    "}",
            GeneratePDFResponse::class.java
        )
    }
}
