/*
 * Submits the one-time code for a registration as a POST and exposes the outcome through a
 * LiveData that the listener callbacks fill later. The caller's map is repacked: its
 * emailOrMobileNumber entry becomes the body's mobileNumber, otp and fcmToken are copied under the
 * same names, and channelversion is fixed at "1". Replies are parsed into RegisterUserResponse. On
 * error or network failure the callbacks post fixed objects with responseCode 111 or 112 instead.
 */
package `in`.onhand.dairy.delivery.repository.login

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import `in`.onhand.dairy.delivery.modules.login.response.RegisterUserResponse
import `in`.onhand.dairy.delivery.utils.networkutils.CommonNetworkCallRequestModel
import `in`.onhand.dairy.delivery.utils.networkutils.CommonResponseListener
import `in`.onhand.dairy.delivery.utils.networkutils.NetworkAccessor

class RegisterValidateRepository(private val context: Context):CommonResponseListener{
    private val registerValidateData = MutableLiveData<RegisterUserResponse>()

    fun getRegisterValidateUserData(context: Context, language: String?, requestData: HashMap<String, String>): LiveData<RegisterUserResponse> {

        val requestBodyHashMap = LinkedHashMap<String, Any?>()
        // A key missing from requestData reads as null, and the entry is still added with a null
        // value. For example, a map holding only otp yields null mobileNumber and fcmToken.
        requestBodyHashMap["mobileNumber"] = requestData["emailOrMobileNumber"]
        requestBodyHashMap["otp"] = requestData["otp"]
        requestBodyHashMap["fcmToken"] = requestData["fcmToken"]
        requestBodyHashMap["channelversion"] = "1"

        val requestHeaderHashMap = LinkedHashMap<String, Any?>()
        requestHeaderHashMap["channelType"] = "2"
        requestHeaderHashMap["language"] = language
        requestHeaderHashMap["appType"] = "2"

        NetworkAccessor().commonNetworkCallRequest(
            CommonNetworkCallRequestModel(
                this, context, "https://api.example/", "v2/account/RegisterValidotp",
                NetworkAccessor.Method.POST, null, requestBodyHashMap, requestHeaderHashMap, true, true
            )
        )
        // The same holder is returned on every call, so a later submission's result replaces an
        // earlier one for all observers.
        return registerValidateData

    }


    override fun onSuccessResponse(result: String, from: String, code: Int) {
        try {
            // Uses setValue, which LiveData allows only on the main thread, so this callback has
            // to arrive on that thread. A parse exception is ignored and no value is posted.
            registerValidateData.value = Gson().fromJson(result, RegisterUserResponse::class.java)
        } catch (e: Exception) {
        }
    }

    override fun onError(msg: String, fromUrl: String) {
        registerValidateData.value =
            Gson().fromJson("{\n    \"message\": \"Success\",\n    \"responseCode\": 111\n}", RegisterUserResponse::class.java)
    }

    override fun onNetworkFailure() {
        registerValidateData.value =
            Gson().fromJson("{\n    \"message\": \"Success\",\n    \"responseCode\": 112\n}", RegisterUserResponse::class.java)
    }
}
