/*
 * Loads the product list with a GET request and exposes it through one LiveData that
 * getProductList returns before the response arrives. The network layer then calls back into
 * onSuccessResponse, onError or onNetworkFailure, and these set the LiveData's value. Unlike the
 * bulk-sale and history repositories, this request sends no body and no authorization header. Also
 * unlike them, it treats every status except 401 as a product list.
 */
package `in`.onhand.dairy.delivery.repository.MilkSell

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import `in`.onhand.dairy.delivery.modules.login.ui.LoginwithpasswordActivity
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.utils.networkutils.CommonNetworkCallRequestModel
import `in`.onhand.dairy.delivery.utils.networkutils.CommonResponseListener
import `in`.onhand.dairy.delivery.utils.networkutils.NetworkAccessor

import java.lang.reflect.Type

import `in`.onhand.dairy.delivery.modules.login.response.ResponseItem

class ProductsRepository(private val context: Context): CommonResponseListener {

    private val productList: Type =
        object : TypeToken<ArrayList<ResponseItem>>() {}.type

    private val productListData =
        MutableLiveData<ArrayList<ResponseItem>>()

    fun getProductList(
        context: Context,
        language: String?,
    ): LiveData<ArrayList<ResponseItem>> {
        // Only channel, language and app type are sent. No stored token is read here, yet a 401
        // still clears the saved login.
        val headers = mutableMapOf<String, Any?>()
        headers["channelType"] = "2"
        headers["language"] = language
        headers["appType"] = "2"
        NetworkAccessor().commonNetworkCallRequest(
            CommonNetworkCallRequestModel(
                this,
                context,
                "https://api.example/",
                "v1/list/products",
                NetworkAccessor.Method.GET,
                header = headers,
                isOkHttpWithInterceptorRequire = true,
                isUnSafeSsl = true
            )
        )
        // Callers observe this LiveData. It stays null (or keeps the last list) until a callback
        // assigns a value.
        return productListData
    }

    override fun onSuccessResponse(result: String, from: String, code: Int) {
        when (code) {
            // Resets the stored session and restarts at the login screen with a cleared back
            // stack. No value is posted, so observers of the list get no update.
            401-> {
                try {
                    SharedPreferencesHelper.saveLogin(context, false)
                    SharedPreferencesHelper.saveToken(context, "")
                    SharedPreferencesHelper.put(context, "DisplayName", "")
                    SharedPreferencesHelper.put(context, "Force Center Update", false)
                    val intentLogin = Intent(context, LoginwithpasswordActivity::class.java)
                    intentLogin.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    context.startActivity(intentLogin)
                }
                catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // every other code is parsed as a product list
            else -> {
                // For example, a 500 whose body is a JSON object makes fromJson throw. The
                // exception is only printed and nothing is posted, so observers keep the previous
                // value.
                try {
                    productListData.value = Gson().fromJson(result, productList)
                }
                catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onError(msg: String, fromUrl: String) {
        // Unlike the other repositories, the marker item carries only responseCode 111 and no
        // message key.
        productListData.value = Gson().fromJson("[{\n    \"responseCode\": 111\n}]", productList)
    }

    override fun onNetworkFailure() {
        // Same marker shape with responseCode 112, so observers can separate a network failure
        // from the 111 error path.
        productListData.value = Gson().fromJson("[{\n    \"responseCode\": 112\n}]", productList)
    }
}
