/*
 * Fetches the available languages and publishes them as LiveData. getLanguageList sends a GET with
 * channel, language and app-type headers and registers this object as the listener. It returns
 * languageList, which onSuccessResponse fills by parsing the reply into ListingResponse. The
 * language argument only sets the header; the list itself comes from the v1/list/languages path.
 */
package `in`.onhand.dairy.delivery.repository.login

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import `in`.onhand.dairy.delivery.modules.login.response.ListingResponse
import `in`.onhand.dairy.delivery.utils.networkutils.CommonNetworkCallRequestModel
import `in`.onhand.dairy.delivery.utils.networkutils.CommonResponseListener
import `in`.onhand.dairy.delivery.utils.networkutils.NetworkAccessor

class LanguageRepository(private val context: Context) : CommonResponseListener {
    private val languageList:MutableLiveData<ListingResponse > = MutableLiveData()

    fun getLanguageList(context: Context, language : String?): LiveData<ListingResponse> {
        val headers = mutableMapOf<String, Any?>()
        headers["channelType"] = "2"
        headers["language"] = language
        headers["appType"] = "2"
        NetworkAccessor().commonNetworkCallRequest(CommonNetworkCallRequestModel(this,
                context, "https://api.milk-delivery.example/", "v1/list/languages",
                NetworkAccessor.Method.GET, null,
                null, headers,
                isOkHttpWithInterceptorRequire = true, isUnSafeSsl = true
            ))
        return languageList
    }

    /**
     * The code argument is not checked, so any reply that reaches this callback is parsed. Writing
     * value directly needs the main thread.
     */
    override fun onSuccessResponse(result: String, from: String, code: Int) {
        try {
            languageList.value = Gson().fromJson(result, ListingResponse::class.java)
        } catch (e : java.lang.Exception){
        }
    }

    override fun onError(msg: String, fromUrl: String) {

    }

    override fun onNetworkFailure() {

    }

}
