/*
 * Fetches the master milk-rate configuration and publishes it through a LiveData.
 * getFatConfigurationDetailsData queues a GET with this object as listener and returns the
 * LiveData before the reply arrives. On success it parses the body, except on HTTP 401. On 401 it
 * clears the stored login, token, display name and force-update flag. It then restarts the app at
 * the password login screen, publishing nothing. Error and network failure publish an object
 * holding only message and responseCode 111 or 112. The constructor context is kept for the 401
 * path and the alert dialog, while requests use the context passed to each call.
 */
package `in`.onhand.dairy.delivery.repository.home

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.modules.home.response.MilkRateConfigurationResponseModel
import `in`.onhand.dairy.delivery.modules.login.ui.LoginwithpasswordActivity
import `in`.onhand.dairy.delivery.utils.dialog.AlertDialogListener
import `in`.onhand.dairy.delivery.utils.dialog.DialogUtils
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.utils.networkutils.CommonNetworkCallRequestModel
import `in`.onhand.dairy.delivery.utils.networkutils.CommonResponseListener
import `in`.onhand.dairy.delivery.utils.networkutils.NetworkAccessor
import java.lang.reflect.Type

class GetMilkRateFormulaRepository(private val context: Context) : CommonResponseListener {
    /**
     * Shared by every call on this instance; observers see whichever reply arrived last.
     */
    private var configurationDetailsData = MutableLiveData<MilkRateConfigurationResponseModel>()
    /**
     * Type used only by stringToDatas; the network path parses with the class literal instead.
     */
    private val configurationType: Type = object : TypeToken<MilkRateConfigurationResponseModel>() {}.type

    /**
     * language may be null and is passed into the header map unchanged.
     */
    fun getFatConfigurationDetailsData(
        context: Context,
        language: String?
    ): LiveData<MilkRateConfigurationResponseModel> {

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
                fromUrl = "v1/Synchronization/Delivery/MasterDataToMobile",
                NetworkAccessor.Method.GET,
                params = null,
                body = null,
                header = header,
                isOkHttpWithInterceptorRequire = true,
                isUnSafeSsl = true
            )
        )
        return configurationDetailsData
    }

    override fun onSuccessResponse(result: String, from: String, code: Int) {
        try {
            // Every code except 401 is parsed into the model, so an error body with a compatible
            // shape is published as if it were data.
            if (code != 401) {
                configurationDetailsData.value = Gson().fromJson(result, MilkRateConfigurationResponseModel::class.java)
            } else {
                // Session expired: clear the stored login and return to the login screen
                SharedPreferencesHelper.saveLogin(context, false)
                SharedPreferencesHelper.saveToken(context, "")
                SharedPreferencesHelper.put(context, "DisplayName", "")
                SharedPreferencesHelper.put(context, "Force Center Update", false)
                // NEW_TASK lets the constructor context start an activity even when it is not an
                // Activity, and CLEAR_TASK removes the current back stack so Back cannot return to
                // screens of the expired session. The LiveData gets no new value on this path, so
                // observers are not notified of the 401.
                val intentFrom = Intent(context, LoginwithpasswordActivity::class.java)
                intentFrom.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(intentFrom)
            }
        } catch (ex: Exception) {
            // An unparsable response leaves the current value unchanged
        }
    }

    /**
     * Builds a new MutableLiveData already holding the parsed model; it is separate from
     * configurationDetailsData, so observers of the network result are not notified. A parse
     * failure throws to the caller.
     */
    fun stringToDatas(string: String): MutableLiveData<MilkRateConfigurationResponseModel> {
        return MutableLiveData<MilkRateConfigurationResponseModel>(Gson().fromJson(string, configurationType))
    }


    /**
     * Only message and responseCode are filled, so observers must check responseCode 111 here or
     * 112 below before reading rate data.
     */
    override fun onError(msg: String, fromUrl: String) {
        configurationDetailsData.value = Gson().fromJson("{\n" +
                "    \"message\": \"Success\",\n" +
                "    \"responseCode\": 111\n" +
                "}", MilkRateConfigurationResponseModel::class.java)
    }

    override fun onNetworkFailure() {
        configurationDetailsData.value = Gson().fromJson("{\n" +
                "    \"message\": \"Success\",\n" +
                "    \"responseCode\": 112\n" +
                "}", MilkRateConfigurationResponseModel::class.java)
    }

    /**
     * Needs the constructor context to be one that can show a dialog; the button label comes from
     * the ok string resource.
     */
    fun showAlertDialog(errorMsg: String) {
        val dialogUtils = DialogUtils(context)
        dialogUtils.basicAlertWithSingleButton(errorMsg, context.getString(R.string.ok))
        // The listener is attached after the dialog is built, and both handlers are empty, so a
        // tap only dismisses the dialog if DialogUtils does so itself.
        dialogUtils.setAlertDialogListener(object : AlertDialogListener {
            override fun onPositiveClickListener() {
            }

            override fun onNegativeClickListener() {
            }
        })
    }
}
