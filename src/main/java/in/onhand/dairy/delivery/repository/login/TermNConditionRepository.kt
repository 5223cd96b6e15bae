/*
 * Fetches terms-and-conditions content with a GET that has headers but no body, and returns a
 * LiveData that the listener callbacks fill later. The reply is parsed into RegisterUserResponse,
 * the same type the registration repositories use. Error and network failure post fixed objects
 * with responseCode 111 and 112 respectively.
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

class TermNConditionRepository(private val context: Context) : CommonResponseListener {
    private val termNConditionData = MutableLiveData<RegisterUserResponse>()

    fun getTermNConditionData(
        context: Context,
        language: String?
    ): LiveData<RegisterUserResponse> {

        val requestHeaderHashMap = LinkedHashMap<String, Any?>()
        // channelType here is "1", whereas every other request in these repositories sends "2".
        requestHeaderHashMap["channelType"] = "1"
        requestHeaderHashMap["language"] = language
        requestHeaderHashMap["appType"] = "2"

        NetworkAccessor().commonNetworkCallRequest(
            CommonNetworkCallRequestModel(
                this, context, "https://api.example/", "v1/Content/TermsAndCondition",
                NetworkAccessor.Method.GET, null, null, requestHeaderHashMap, true, true
            )
        )
        // Each call starts a new request but returns the same holder, so a second call's result
        // replaces the first for every observer.
        return termNConditionData

    }


    override fun onSuccessResponse(result: String, from: String, code: Int) {
        try {
            // If the content does not parse, the exception is ignored and nothing is posted, so
            // observers wait with no new value.
            termNConditionData.value = Gson().fromJson(result, RegisterUserResponse::class.java)
        } catch (e: Exception) {
        }
    }

    override fun onError(msg: String, fromUrl: String) {
        termNConditionData.value =
            Gson().fromJson("{\n    \"message\": \"Success\",\n    \"responseCode\": 111\n}", RegisterUserResponse::class.java)
    }

    override fun onNetworkFailure() {
        termNConditionData.value =
            Gson().fromJson("{\n    \"message\": \"Success\",\n    \"responseCode\": 112\n}", RegisterUserResponse::class.java)
    }
}
