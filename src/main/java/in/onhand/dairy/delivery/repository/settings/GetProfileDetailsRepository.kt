/*
 * Loads the signed-in user's profile with an authenticated GET and publishes it through a LiveData
 * filled by the listener callbacks. onSuccessResponse branches on the status code. A 200 parses
 * the body into GetUserProfileDetailsResponse, while a 401 wipes the saved login state and
 * restarts at the password login screen. Any other code posts nothing. Error and network failure
 * post fixed objects with responseCode 111 and 112.
 */
package `in`.onhand.dairy.delivery.repository.settings

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import `in`.onhand.dairy.delivery.modules.login.ui.LoginwithpasswordActivity
import `in`.onhand.dairy.delivery.modules.settings.response.GetUserProfileDetailsResponse
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.utils.networkutils.CommonNetworkCallRequestModel
import `in`.onhand.dairy.delivery.utils.networkutils.CommonResponseListener
import `in`.onhand.dairy.delivery.utils.networkutils.NetworkAccessor

class GetProfileDetailsRepository(private val context: Context) : CommonResponseListener {
    private val getProfileDetails = MutableLiveData<GetUserProfileDetailsResponse>()

    fun getUserProfile(
        context: Context,
        language: String?
    ): LiveData<GetUserProfileDetailsResponse> {
        val requestHeaderHashMap = LinkedHashMap<String, Any?>()
        requestHeaderHashMap["channelType"] = "2"
        requestHeaderHashMap["language"] = language
        // The token is read through the method's context argument, whereas the 401 branch below
        // uses the context passed to the constructor.
        requestHeaderHashMap["hand-dp-gd-authorization"] = SharedPreferencesHelper.getToken(context)
        requestHeaderHashMap["appType"] = "2"

        NetworkAccessor().commonNetworkCallRequest(
            CommonNetworkCallRequestModel(
                this, context, "https://api.example/", "v1/Manage/Profile/",
                NetworkAccessor.Method.GET, null, null, requestHeaderHashMap, true, true
            )
        )
        return getProfileDetails

    }

    override fun onSuccessResponse(result: String, from: String, code: Int) {

        // Any code other than 200 or 401, for example 204, matches neither branch and leaves
        // getProfileDetails unchanged.
        when (code) {
            200 -> {
                try {
                    getProfileDetails.value =
                        Gson().fromJson(result, GetUserProfileDetailsResponse::class.java)
                } catch (e: Exception) {
                }
            }
            401 -> {
                // Session no longer valid: clear the stored login and return to the login screen
                try {
                    // The login flag, token, display name and Force Center Update flag are all
                    // reset before navigating, so the login screen opens with no leftover session
                    // data.
                    SharedPreferencesHelper.saveLogin(context, false)
                    SharedPreferencesHelper.saveToken(context, "");
                    SharedPreferencesHelper.put(context, "DisplayName", "")
                    SharedPreferencesHelper.put(context, "Force Center Update", false)
                    // No value is posted in this branch, so observers of getProfileDetails receive
                    // nothing for a 401.
                    context.startNewActivityWithClearStack(LoginwithpasswordActivity::class.java)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * A member extension on Context, so it can be called only from inside this class.
     */
    fun <A : Context> Context.startNewActivityWithClearStack(activity: Class<A>) {
        val intent = Intent(this, activity)
        // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK removes the
        // existing back stack so that Back cannot return to screens that depended on the old
        // session.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    override fun onError(msg: String, fromUrl: String) {
        getProfileDetails.value =
            Gson().fromJson("{\n    \"message\": \"\",\n    \"responseCode\": 111\n}", GetUserProfileDetailsResponse::class.java)
    }

    override fun onNetworkFailure() {
        getProfileDetails.value =
            Gson().fromJson("{\n    \"message\": \"\",\n    \"responseCode\": 112\n}", GetUserProfileDetailsResponse::class.java)
    }


}
