/*
 * Sends a customer's edited details to the server and reports the server's reply through a
 * LiveData. updatingCustomerData copies a fixed set of fields out of the caller's HashMap into a
 * request body. It then queues a POST with this object as listener and returns the LiveData before
 * the reply comes. The callbacks put a parsed CommonResponse into the LiveData, or an object with
 * only message and responseCode 111 or 112 on error or network failure. Callers must keep
 * observing the same LiveData, which one instance reuses for every update.
 */
package `in`.onhand.dairy.delivery.repository.customer

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import `in`.onhand.dairy.delivery.modules.customer.response.CommonResponse
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.utils.networkutils.CommonNetworkCallRequestModel
import `in`.onhand.dairy.delivery.utils.networkutils.CommonResponseListener
import `in`.onhand.dairy.delivery.utils.networkutils.NetworkAccessor

class UpdateCustomerRepository(private val context: Context) : CommonResponseListener {
    /**
     * Reused across calls, so two quick updates publish into the same LiveData and the later
     * result replaces the earlier.
     */
    private val updateCustomerData = MutableLiveData<CommonResponse>()
    /**
     * requestData is read by key; the context parameter, not the constructor one, supplies the
     * token and goes into the request.
     */
    fun updatingCustomerData(
        context: Context,
        language: String?,
        requestData: java.util.HashMap<String, Any>
    ): LiveData<CommonResponse> {
        // Exactly these 19 keys are sent: a key missing from requestData maps to null, and any
        // extra key in requestData is dropped. For example, a map holding only id and status
        // yields a body with those two values and 17 nulls.
        val jsonObject: Map<String, Any?> = mapOf(

            "id" to requestData.get("id"),
            "code" to requestData.get("code"),
            "displayName" to requestData.get("displayName"),
            "mobileNumber" to requestData.get("mobileNumber"),
            "milkType" to requestData.get("milkType"),
            "address" to requestData.get("address"),
            "locality" to requestData.get("locality"),
            "landmark" to requestData.get("landmark"),
            "pincode" to requestData.get("pincode"),
            "city" to requestData.get("city"),
            "state" to requestData.get("state"),
            "personalSellingRateCow" to requestData.get("personalSellingRateCow"),
            "personalSellingRateBuffalo" to requestData.get("personalSellingRateBuffalo"),
            "personalLiterCow" to requestData.get("personalLiterCow"),
            "personalLiterBuffalo" to requestData.get("personalLiterBuffalo"),
            "status" to requestData.get("status"),
            "creditLimitEnabled" to requestData.get("creditLimitEnabled"),
            "creditLimit" to requestData.get("creditLimit"),
            "qrCode" to requestData.get("qrCode")

        )

        // Same header set as the detail and summary requests, with the token read fresh on each
        // call.
        val header: Map<String, Any?> = mapOf(
            "channelType" to "2",
            "language" to language,
            "hand-dp-gd-authorization" to SharedPreferencesHelper.getToken(context),
            "appType" to "2"
        )

        // POST with the body map above and no query params; the endpoint path carries no customer
        // ID, so the ID travels only in the body.
        NetworkAccessor().commonNetworkCallRequest(
            CommonNetworkCallRequestModel(
                listener = this,
                context = context,
                baseUrl = "https://dairyapi.example/",
                fromUrl = "v2/Customer/Update",
                NetworkAccessor.Method.POST,
                params = null,
                body = jsonObject,
                header = header,
                isOkHttpWithInterceptorRequire = true,
                isUnSafeSsl = true
            )
        )
        return updateCustomerData
    }

    override fun onSuccessResponse(
        result: String,
        from: String,
        code: Int
    ) {
        try {
            val gson = Gson()
            // Parsed regardless of the HTTP code, so a server error body with a matching shape is
            // published like a success; on a parse failure nothing is published.
            val responseObject = gson.fromJson(result, CommonResponse::class.java)
            updateCustomerData.value = responseObject
        } catch (ex: Exception) {
            // An unparsable response leaves the current value unchanged
        }
    }

    override fun onError(msg: String, fromUrl: String) {
        // Only message and responseCode are set; observers must use responseCode 111 here and 112
        // below to tell these paths from a real reply.
        var responseJson = "{\n" +
                "    \"message\": \"Success\",\n" +
                "    \"responseCode\": 111\n" +
                "}"
        val gson = Gson()
        updateCustomerData.value = gson.fromJson(responseJson, CommonResponse::class.java)
    }

    override fun onNetworkFailure() {
        var responseJson = "{\n" +
                "    \"message\": \"Success\",\n" +
                "    \"responseCode\": 112\n" +
                "}"
        val gson = Gson()
        updateCustomerData.value = gson.fromJson(responseJson, CommonResponse::class.java)
    }
}
