/*
 * Fetches one customer's details by ID and hands the result to callers through a single LiveData.
 * getCustomerDetailsData builds the headers and queues a GET through NetworkAccessor with this
 * object as the listener. It then returns the LiveData at once, before any reply exists. One of
 * the three CommonResponseListener callbacks later writes into that same LiveData: the parsed body
 * on success, or an object holding only message and responseCode 111 or 112 on error or network
 * failure. Callers must observe the returned LiveData, not read it on return.
 */
package `in`.onhand.dairy.delivery.repository.customer

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import `in`.onhand.dairy.delivery.modules.customer.response.GetCustomerDetailsResponse
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.utils.networkutils.CommonNetworkCallRequestModel
import `in`.onhand.dairy.delivery.utils.networkutils.CommonResponseListener
import `in`.onhand.dairy.delivery.utils.networkutils.NetworkAccessor

class GetCustomerDetailsRepository(private val context: Context) : CommonResponseListener {
    /**
     * Shared by every call on this instance, so a later request overwrites what an earlier one
     * published and observers see only the latest value.
     */
    private val customerDetailsData = MutableLiveData<GetCustomerDetailsResponse>()
    /**
     * The context parameter, not the constructor one, supplies the stored token and goes into the
     * request model; language may be null and is placed in the header map as is.
     */
    fun getCustomerDetailsData(context: Context, language: String?, customerID: String): LiveData<GetCustomerDetailsResponse>     {

        val header: Map<String, Any?> = mapOf(
            "channelType" to "2",
            "language" to language,
            "hand-dp-gd-authorization" to SharedPreferencesHelper.getToken(context),
            "appType" to "2"


        )

        NetworkAccessor().commonNetworkCallRequest(
            CommonNetworkCallRequestModel(
                listener = this,
                context = context,
                baseUrl = "https://dairyapi.example/",
                fromUrl = "v3/Customer/get/${customerID}",
                NetworkAccessor.Method.GET,
                params = null,
                body = null,
                header = header,
                isOkHttpWithInterceptorRequire = true,
                isUnSafeSsl = true
            )
        )
        // Returned before the request completes, so it holds no value until one of the callbacks
        // below sets it.
        return customerDetailsData
    }
    override fun onSuccessResponse(
        result: String,
        from: String,
        code: Int
    ) {
        try {
            val gson = Gson()
            // Parsed whatever the HTTP code is, so an error body that fits
            // GetCustomerDetailsResponse is published like a normal one; fields missing from the
            // JSON keep Gson's defaults.
            val responseObject = gson.fromJson(result, GetCustomerDetailsResponse ::class.java)
            customerDetailsData.value = responseObject
        } catch (ex: Exception) {
            // An unparsable response leaves the current value unchanged
        }
    }
    override fun onError(msg: String, fromUrl: String) {
        // Only message and responseCode are filled; every other field of the published object is
        // left unset, so observers must check responseCode before reading details.
        var responseJson = "{\n" +
                "    \"message\": \"Success\",\n" +
                "    \"responseCode\": 111\n" +
                "}"
        val gson = Gson()
        customerDetailsData.value = gson.fromJson(responseJson,GetCustomerDetailsResponse::class.java)
    }
    override fun onNetworkFailure() {
        var responseJson = "{\n" +
                "    \"message\": \"Success\",\n" +
                "    \"responseCode\": 112\n" +
                "}"
        val gson = Gson()
        customerDetailsData.value = gson.fromJson(responseJson,GetCustomerDetailsResponse::class.java)
    }
}
