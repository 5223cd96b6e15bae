/*
 * Fetches the milk center's home overview and publishes it through a LiveData.
 * getCenterInformation queues a GET with this object as listener and returns the LiveData before
 * any reply. onSuccessResponse branches on the HTTP code. A 200 body is parsed and published. A
 * 401 clears the stored session and restarts at the login screen without publishing. Any other
 * code is ignored. Error and network failure publish an object holding only an empty message and
 * responseCode 111 or 112, which observers read to tell those paths apart.
 */
package `in`.onhand.dairy.delivery.repository.home

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import `in`.onhand.dairy.delivery.modules.home.response.HomeSummeryResponse
import `in`.onhand.dairy.delivery.modules.login.ui.LoginwithpasswordActivity
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.utils.networkutils.CommonNetworkCallRequestModel
import `in`.onhand.dairy.delivery.utils.networkutils.CommonResponseListener
import `in`.onhand.dairy.delivery.utils.networkutils.NetworkAccessor

class HomeSummeryRepository(private val context: Context) : CommonResponseListener {
    /**
     * One LiveData per instance, reused by every call, so the latest reply replaces earlier ones.
     */
    private val centerInformation = MutableLiveData<HomeSummeryResponse>()

    /**
     * Member extension: it can be called on any Context only inside this class. NEW_TASK lets a
     * non-Activity context start the screen, and CLEAR_TASK drops the existing back stack so Back
     * cannot return to it.
     */
    fun <A : Context> Context.startNewActivityWithClearStack(activity: Class<A>) {
        val intent = Intent(this, activity).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
    }

    /**
     * The context parameter, not the constructor one, supplies the token and the request context;
     * language may be null.
     */
    fun getCenterInformation(context: Context, language: String?): LiveData<HomeSummeryResponse> {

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
                fromUrl = "v1/MilkCenter/HomeOverView",
                NetworkAccessor.Method.GET,
                params = null,
                body = null,
                header = header,
                isOkHttpWithInterceptorRequire = true,
                isUnSafeSsl = true
            )
        )
        return centerInformation
    }

    override fun onSuccessResponse(result: String, from: String, code: Int) {

        try {
                // Only 200 and 401 are handled; for example, a 500 reply falls through the when
                // and leaves the published value unchanged, so observers get no signal.
                when (code) {
                    200 ->{
                        val gson = Gson()
                        val responseObject = gson.fromJson(result, HomeSummeryResponse::class.java)
                        centerInformation.value = responseObject
                    }
                    401 ->{
                        // Session expired: clear the stored login and restart at the login screen
                        SharedPreferencesHelper.saveLogin(context, false)
                        SharedPreferencesHelper.saveToken(context, "")
                        SharedPreferencesHelper.put(context,"DisplayName", "")
                        SharedPreferencesHelper.put(context,"Force Center Update", false)
                        // Called on the constructor context, so logout works even though the
                        // request used a different context.
                        context.startNewActivityWithClearStack(LoginwithpasswordActivity::class.java)
                    }
                }
            } catch (ex: Exception) {
                // An unparsable response leaves the current value unchanged
            }
        }
    /**
     * Unlike the other repositories, message here is an empty string; only responseCode, 111 for
     * error and 112 for network failure below, distinguishes the two paths.
     */
    override fun onError(msg: String, fromUrl: String) {
        var encryptedResponse = "{\n" +
                "    \"message\": \"\",\n" +
                "    \"responseCode\": 111\n" +
                "}"
        val gson = Gson()
        centerInformation.value =
            gson.fromJson(encryptedResponse, HomeSummeryResponse::class.java)
    }

    override fun onNetworkFailure() {
        var encryptedResponse = "{\n" +
                "    \"message\": \"\",\n" +
                "    \"responseCode\": 112\n" +
                "}"
        val gson = Gson()
        centerInformation.value =
            gson.fromJson(encryptedResponse, HomeSummeryResponse::class.java)
    }
}
