/*
 * Asks the server to export the customer's pending bills and reports the outcome through a
 * LiveData. getListDownloadPendingBillPDF builds the headers and body parameters, passes a request
 * model with this repository as listener to NetworkAccessor, and returns the LiveData at once. The
 * result arrives later through one of the three listener callbacks, and each of them sets that
 * same LiveData. Repeated calls share one holder, so observers see whichever answer came last.
 */
package `in`.onhand.dairy.repository.network.customer_generate_bill_summary.DownloadPendingBillList

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import `in`.onhand.dairy.delivery.modules.bills.response.ListPdfXlResponse
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.utils.networkutils.CommonNetworkCallRequestModel
import `in`.onhand.dairy.delivery.utils.networkutils.CommonResponseListener
import `in`.onhand.dairy.delivery.utils.networkutils.NetworkAccessor

/** This Class Responsible for Calling Api and Give Response  **/

class ListDownloadPendingBillPDFRepository(private val context: Context):  CommonResponseListener {

    /**
     * The one holder written by every callback and returned by every request, so its value is
     * replaced and never accumulated.
     */
    private val listDownloadPendingBillPDFXL = MutableLiveData<ListPdfXlResponse>()


    /**
     * exportType goes into both the path and the body. For example, 1 gives
     * "v1/Bill/Customer/Pending/1/Download", and a null value puts the text "null" into the path.
     */
    fun getListDownloadPendingBillPDF(context: Context, language: String?, exportType: Int?): LiveData<ListPdfXlResponse> {

        val headers: LinkedHashMap<String, Any?> = LinkedHashMap()
        headers["channelType"] = "2"
        headers["language"] = language
        // The token is read from shared preferences on each call, so a token stored later is
        // picked up by the next request.
        headers["hand-dp-gd-authorization"] = SharedPreferencesHelper.getToken(context)
        headers["appType"] = "2"

        val parameters: LinkedHashMap<String, Any?> = LinkedHashMap()
        parameters["exportType"] = exportType

        // Passing this as the first argument makes this repository receive the callbacks below.
        val commonNetworkCallRequestModel = CommonNetworkCallRequestModel(
                this, context,
                "https://api.example/",
                "v1/Bill/Customer/Pending/" + exportType + "/Download",
                NetworkAccessor.Method.POST,
                null, parameters, headers, true, true
        )

        val networkAccessor = NetworkAccessor()
        networkAccessor.commonNetworkCallRequest(commonNetworkCallRequestModel)

        // This returns before any response, so the value stays unset until a callback runs.
        return listDownloadPendingBillPDFXL
    }


    override fun onSuccessResponse(result: String, from: String, code: Int) {
        // If parsing throws, the exception is swallowed and observers keep the previous value.
        try {
            // Any code other than 200 ignores the real body and is replaced by a fixed body with
            // responseCode 113.
            if (code == 200) {
                // LiveData.value may only be set on the main thread, so these callbacks must be
                // delivered there.
                listDownloadPendingBillPDFXL.value = Gson().fromJson(result, ListPdfXlResponse::class.java)
            } else {
                listDownloadPendingBillPDFXL.value = Gson().fromJson("{\n    \"message\": \"Unauthorized\",\n    \"responseCode\": 113\n}", ListPdfXlResponse::class.java)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Errors become a fixed response with responseCode 111, and msg and fromUrl are not used.
     */
    override fun onError(msg: String, fromUrl: String) {
        listDownloadPendingBillPDFXL.value = Gson().fromJson("{\n    \"message\": \"Some Thing Went Wrong,Please Try Again After Some Time\",\n    \"responseCode\": 111\n}", ListPdfXlResponse::class.java)
    }

    /**
     * A network failure becomes a fixed response with responseCode 112.
     */
    override fun onNetworkFailure() {
        listDownloadPendingBillPDFXL.value = Gson().fromJson("{\n    \"message\": \"Success\",\n    \"responseCode\": 112\n}", ListPdfXlResponse::class.java)
    }
}
