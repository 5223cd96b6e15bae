/*
 * Asks the server to delete a customer by id and publishes the reply, or a built failure, as a
 * CommonResponse in one LiveData. deletingCustomerData sends the id in a POST body, registers this
 * object as listener and returns the holder at once. onSuccessResponse parses the body for every
 * code it receives. onError and onNetworkFailure publish fixed responses with responseCode 111 and
 * 112.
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

import java.util.LinkedHashMap

class DeleteCustomerRepository (private val context: Context) : CommonResponseListener {
    /**
     * This holder is shared across calls, so deleting two customers in a row leaves only the last
     * result in it.
     */
    private val deleteCustomerData = MutableLiveData<CommonResponse>()

    fun deletingCustomerData(context: Context, language: String?, customerID: String?): LiveData<CommonResponse> {
        val param = LinkedHashMap<String, Any?>()
        // The body carries only the id, and a null customerID is stored as a null value.
        param["id"] = customerID

        val headers = LinkedHashMap<String, Any?>()
        headers["channelType"] = "2"
        headers["language"] = language
        headers["hand-dp-gd-authorization"] = SharedPreferencesHelper.getToken(context)
        headers["appType"] = "2"

        val networkAccessor = NetworkAccessor()
        //Service call
        val requestModel = CommonNetworkCallRequestModel(this, context, "https://api.example/", "v1/Customer/Delete", NetworkAccessor.Method.POST, null, param, headers, true, true)
        // The returned LiveData holds nothing new until one of the callbacks below assigns it.
        networkAccessor.commonNetworkCallRequest(requestModel)
        return deleteCustomerData
    }

    override fun onSuccessResponse(result: String, from: String, code: Int) {

        try {
            // The body is parsed whatever the code, 401 included. A parse failure is swallowed and
            // keeps the previous value.
            deleteCustomerData.value = Gson().fromJson(result, CommonResponse::class.java)
        } catch (e: Exception) {
        }
    }

    override fun onError(msg: String, fromUrl: String) {
        // The message is "Success" in both built payloads, so only responseCode, 111 here and 112
        // for a network failure, separates them from a real reply.
        deleteCustomerData.value = Gson().fromJson("{\n" +
                "    \"message\": \"Success\",\n" +
                "    \"responseCode\": 111\n" +
                "}", CommonResponse::class.java)
    }

    override fun onNetworkFailure() {
        // Same payload as onError but with responseCode 112. Assigning value requires the main
        // thread.
        deleteCustomerData.value = Gson().fromJson("{\n" +
                "    \"message\": \"Success\",\n" +
                "    \"responseCode\": 112\n" +
                "}", CommonResponse::class.java)
    }
}
