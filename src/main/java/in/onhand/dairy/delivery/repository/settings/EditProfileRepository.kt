/*
 * Sends edited profile fields (display name, email, gender and date of birth) as a POST with the
 * saved session token, and exposes the result as a LiveData of CommonResponse. requestData is read
 * by fixed keys, and absent keys become null body entries rather than being dropped. The
 * repository acts as its own response listener, so its three callbacks are the only code that sets
 * editProfile. Each call returns that same holder.
 */
package `in`.onhand.dairy.delivery.repository.settings

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import `in`.onhand.dairy.delivery.modules.customer.response.CommonResponse
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.utils.networkutils.CommonNetworkCallRequestModel
import `in`.onhand.dairy.delivery.utils.networkutils.CommonResponseListener
import `in`.onhand.dairy.delivery.utils.networkutils.NetworkAccessor

class EditProfileRepository(private val context: Context) : CommonResponseListener {
    private val editProfile = MutableLiveData<CommonResponse>()

    fun getUpdatedProfile(
        context: Context,
        language: String?,
        requestData: HashMap<String, Any>
    ): LiveData<CommonResponse> {
        val requestBodyHashMap = LinkedHashMap<String, Any?>()
        requestBodyHashMap["displayName"] = requestData["displayName"]
        requestBodyHashMap["email"] = requestData["email"]
        // Values pass through as the caller's objects, so the format of gender and dob is whatever
        // the caller put in the map.
        requestBodyHashMap["gender"] = requestData["gender"]
        requestBodyHashMap["dob"] = requestData["dob"]
        val requestHeaderHashMap = LinkedHashMap<String, Any?>()
        requestHeaderHashMap["channelType"] = "2"
        requestHeaderHashMap["language"] = language
        requestHeaderHashMap["hand-dp-gd-authorization"] = SharedPreferencesHelper.getToken(context)
        requestHeaderHashMap["appType"] = "2"

        NetworkAccessor().commonNetworkCallRequest(
            CommonNetworkCallRequestModel(
                this, context, "https://api.example/", "v1/Manage/EditProfile",
                NetworkAccessor.Method.POST, null, requestBodyHashMap, requestHeaderHashMap, true, true
            )
        )
        return editProfile

    }

    override fun onSuccessResponse(result: String, from: String, code: Int) {
        try {
            editProfile.value = Gson().fromJson(result, CommonResponse::class.java)
        } catch (e: Exception) {
            // On a parse failure the stack trace is printed and editProfile keeps its previous
            // value.
            e.printStackTrace()
        }

    }

    override fun onError(msg: String, fromUrl: String) {
        // responseCode 111 marks the error path and 112 the network-failure path, which lets
        // observers tell the two apart from a parsed reply.
        editProfile.value =
            Gson().fromJson("{\n    \"message\": \"\",\n    \"responseCode\": 111\n}", CommonResponse::class.java)
    }

    override fun onNetworkFailure() {
        editProfile.value =
            Gson().fromJson("{\n    \"message\": \"\",\n    \"responseCode\": 112\n}", CommonResponse::class.java)
    }


}
