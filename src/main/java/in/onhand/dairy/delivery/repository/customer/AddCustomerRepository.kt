/*
 * Sends a new customer's details to the create endpoint and publishes the server's reply, or a
 * built failure, as a CommonResponse in one LiveData. addingCustomerData builds the body and
 * headers, starts the request with this object as listener and returns the LiveData straight away.
 * The callbacks fill that LiveData later. Every HTTP code that reaches onSuccessResponse is parsed
 * as the body. onError and onNetworkFailure publish fixed responses with responseCode 111 and 112.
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

import java.util.HashMap
import java.util.LinkedHashMap

class AddCustomerRepository (private val context: Context) : CommonResponseListener {
    /**
     * This holder is shared by every call, so when one instance makes repeated submissions, each
     * result overwrites the previous one.
     */
    private val addCustomerData = MutableLiveData<CommonResponse>()

    fun addingCustomerData(context: Context, language: String?, requestData: HashMap<String, Any>): LiveData<CommonResponse> {
        // Copies a fixed set of 18 keys from requestData in this insertion order. A key missing
        // from requestData is still present here with a null value, and any key not listed here is
        // dropped.
        val param = LinkedHashMap<String, Any?>()
        param["code"] = requestData["code"]
        param["displayName"] = requestData["displayName"]
        param["mobileNumber"] = requestData["mobileNumber"]
        param["milkType"] = requestData["milkType"]
        param["address"] = requestData["address"]
        param["locality"] = requestData["locality"]
        param["landmark"] = requestData["landmark"]
        param["pincode"] = requestData["pincode"]
        param["city"] = requestData["city"]
        param["state"] = requestData["state"]
        param["personalSellingRateCow"] = requestData["personalSellingRateCow"]
        param["personalSellingRateBuffalo"] = requestData["personalSellingRateBuffalo"]
        param["personalLiterCow"] = requestData["personalLiterCow"]
        param["personalLiterBuffalo"] = requestData["personalLiterBuffalo"]
        param["status"] = requestData["status"]
        param["creditLimitEnabled"] = requestData["creditLimitEnabled"]
        param["creditLimit"] = requestData["creditLimit"]
        param["qrCode"] = requestData["qrCode"]
        // appType is sent here along with the token read from shared preferences at call time.
        val headers = LinkedHashMap<String, Any?>()
        headers["channelType"] = "2"
        headers["language"] = language
        headers["hand-dp-gd-authorization"] = SharedPreferencesHelper.getToken(context)
        headers["appType"] = "2"

        val networkAccessor = NetworkAccessor()
        //Service call
        val requestModel = CommonNetworkCallRequestModel(this, context, "https://api.example/", "v2/Customer/Create", NetworkAccessor.Method.POST, null, param, headers, true, true)
        // The request uses the context passed to this method. The LiveData returned next holds
        // nothing new until one of the callbacks below assigns it.
        networkAccessor.commonNetworkCallRequest(requestModel)
        return addCustomerData
    }


    override fun onSuccessResponse(result: String, from: String, code: Int) {
        try {
            // The body is parsed whatever the code, including 401. A parse failure is swallowed
            // and leaves the previous value in place.
            addCustomerData.value = Gson().fromJson(result, CommonResponse::class.java)
        } catch (e: Exception) {
        }
    }

    /**
     * The message text is identical to the one in onNetworkFailure, so only responseCode (111
     * here, 112 there) tells the two apart. errorList holds two empty entries.
     */
    override fun onError(msg: String, fromUrl: String) {
        addCustomerData.value =Gson().fromJson("{\n" +
                "    \"message\": \"Please enter the valid inputs\",\n" +
                "    \"responseCode\": 111,\n" +
                "    \"errorList\": [\n" +
                "        \"\",\n" +
                "        \"\"\n" +
                "    ]\n" +
                "}", CommonResponse::class.java)
    }

    /**
     * Same built payload as onError except for responseCode 112. Assigning value requires the main
     * thread.
     */
    override fun onNetworkFailure() {
        addCustomerData.value = Gson().fromJson("{\n" +
                "    \"message\": \"Please enter the valid inputs\",\n" +
                "    \"responseCode\": 112,\n" +
                "    \"errorList\": [\n" +
                "        \"\",\n" +
                "        \"\"\n" +
                "    ]\n" +
                "}", CommonResponse::class.java)
    }
}
