/*
 * Fetches the list of country codes and publishes it as LiveData. getCountryCodeList sends a GET
 * without a token header and passes this object as the listener. It returns countryList, which
 * only the callbacks write. Successful replies are parsed into CountryCodeListingResponse. Both
 * failure paths post an object built by its no-argument constructor instead of a canned JSON body.
 */
package `in`.onhand.dairy.delivery.repository.login

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import `in`.onhand.dairy.delivery.modules.login.response.CountryCodeListingResponse
import `in`.onhand.dairy.delivery.utils.networkutils.CommonNetworkCallRequestModel
import `in`.onhand.dairy.delivery.utils.networkutils.CommonResponseListener
import `in`.onhand.dairy.delivery.utils.networkutils.NetworkAccessor

class AllCountryCodeRepository(private val context: Context) : CommonResponseListener {
    private val countryList:MutableLiveData<CountryCodeListingResponse > = MutableLiveData()

    fun getCountryCodeList(context: Context, language : String?): LiveData<CountryCodeListingResponse> {
        val headers = mutableMapOf<String, Any?>()
        headers["channelType"] = "2"
        headers["language"] = language
        headers["appType"] = "2"
        NetworkAccessor().commonNetworkCallRequest(CommonNetworkCallRequestModel(this,
                context, "https://api.milk-delivery.example/", "v1/list/Country",
                NetworkAccessor.Method.GET, null,
                null, headers,
                isOkHttpWithInterceptorRequire = true, isUnSafeSsl = true
            )
        )
        return countryList
    }

    override fun onSuccessResponse(result: String, from: String, code: Int) {
        try {
            countryList.value = Gson().fromJson(result, CountryCodeListingResponse::class.java)
        } catch (e : java.lang.Exception){
        }
    }

    /**
     * Posting a fresh instance means observers are notified on failure too. Network failure and
     * server error give the same kind of object, so observers cannot tell the two apart.
     */
    override fun onNetworkFailure() {
        countryList.value = CountryCodeListingResponse()
    }

    override fun onError(msg: String, fromUrl: String) {
        countryList.value = CountryCodeListingResponse()
    }

}
