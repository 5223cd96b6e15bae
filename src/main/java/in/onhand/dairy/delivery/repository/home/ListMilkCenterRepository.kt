/*
 * Fetches the milk center list for the signed-in user and exposes it as LiveData.
 * getCenterInformation builds headers that include the stored token, then hands the request to
 * NetworkAccessor with this object as the listener. It returns centerListData at once, and only
 * the three callbacks ever write to it. A 200 reply is parsed into ListCentersResponse, and a 401
 * signs the user out and opens the login screen. An error posts a canned response with
 * responseCode 111, and a network failure posts one with 112.
 */
package `in`.onhand.dairy.delivery.repository.home

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import `in`.onhand.dairy.delivery.modules.home.response.ListCentersResponse
import `in`.onhand.dairy.delivery.modules.login.ui.LoginwithpasswordActivity
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.utils.networkutils.CommonNetworkCallRequestModel
import `in`.onhand.dairy.delivery.utils.networkutils.CommonResponseListener
import `in`.onhand.dairy.delivery.utils.networkutils.NetworkAccessor

class ListMilkCenterRepository(private val context: Context) : CommonResponseListener {
    /**
     * Every call returns this same holder, so a later result replaces the earlier one and
     * observers see only the latest value.
     */
    private val centerListData:MutableLiveData<ListCentersResponse> = MutableLiveData()

    fun getCenterInformation(context: Context, language : String?): LiveData<ListCentersResponse> {
        val headers = mutableMapOf<String, Any?>()
        headers["channelType"] = "2"
        headers["language"] = language
        // The token read from shared preferences goes out with the request; the 401 branch below
        // clears it.
        headers["hand-dp-gd-authorization"] = SharedPreferencesHelper.getToken(context)
        headers["appType"] = "2"
        NetworkAccessor().commonNetworkCallRequest(
            CommonNetworkCallRequestModel(this,
                context,
                "https://api.milk-delivery.example/",
                "v2/MilkCenter/list",
                NetworkAccessor.Method.GET,
                null,
                null,
                headers,
                isOkHttpWithInterceptorRequire = true, isUnSafeSsl = true
            )
        )
        return centerListData
    }

    /**
     * Only codes 200 and 401 are handled, so any other code leaves the LiveData unchanged. Setting
     * value directly means this callback has to run on the main thread.
     */
    override fun onSuccessResponse(result: String, from: String, code: Int) {
        when (code) {
            200 -> {
                try {
                    centerListData.value = Gson().fromJson(result, ListCentersResponse::class.java)
                } catch (e : java.lang.Exception){
                }
            }
            // The saved session is cleared before the activity starts, so the login screen opens
            // with no token. These steps use the constructor context, not the one passed to
            // getCenterInformation.
            401 -> {
                try {
                    SharedPreferencesHelper.saveLogin(context,false)
                    SharedPreferencesHelper.saveToken(context, "")
                    SharedPreferencesHelper.put(context, "DisplayName", "")
                    SharedPreferencesHelper.put(context, "Force Center Update", false)

                    val intent = Intent(context, LoginwithpasswordActivity::class.java)

                    // NEW_TASK lets startActivity work from a non-activity context. CLEAR_TASK
                    // drops the existing task, so Back cannot return to screens of the ended
                    // session.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    context.startActivity(intent)
                } catch (e : java.lang.Exception){
                }
            }
        }
    }

    override fun onError(msg: String, fromUrl: String) {
        centerListData.value = Gson().fromJson(
            "{\n" +
                    "    \"message\": \"\",\n" +
                    "    \"responseCode\": 111\n" +
                    "}", ListCentersResponse::class.java
        )
    }

    override fun onNetworkFailure() {
        centerListData.value = Gson().fromJson("{\n" +
                "    \"message\": \"\",\n" +
                "    \"responseCode\": 112\n" +
                "}", ListCentersResponse::class.java)
    }


}
