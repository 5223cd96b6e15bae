/*
 * Loads the products of one customer with a GET request and publishes them as an ArrayList of
 * CustomerProductListResponse in one LiveData. getCustomerListData puts customerId into the path,
 * registers this object as listener and returns the holder. onSuccessResponse parses the body for
 * any code but 401. For 401 and for both failure callbacks it publishes a one-element list built
 * from JSON holding only responseCode 401, 111 or 112, which observers check on the first element.
 */
package `in`.onhand.dairy.delivery.repository.customer

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.utils.networkutils.CommonNetworkCallRequestModel
import `in`.onhand.dairy.delivery.utils.networkutils.CommonResponseListener
import `in`.onhand.dairy.delivery.utils.networkutils.NetworkAccessor
import `in`.onhand.dairy.modules.manage_customer.activity.model.CustomerProductListResponse

import java.lang.reflect.Type
import java.util.LinkedHashMap

class CustomerProductListRepository (private val context: Context) : CommonResponseListener {
    /**
     * The TypeToken keeps the element type, so Gson builds CustomerProductListResponse objects
     * rather than maps.
     */
    private val productList: Type = object : TypeToken<ArrayList<CustomerProductListResponse>>(){}.type

    /**
     * A single holder serves every customerId. Requesting a second customer replaces the first
     * customer's list once its response arrives.
     */
    private val productListData = MutableLiveData<ArrayList<CustomerProductListResponse>>()

    fun getCustomerListData(context: Context, language: String?,customerId:String): LiveData<ArrayList<CustomerProductListResponse>> {
        val headers = LinkedHashMap<String, Any?>()
        headers["channelType"] = "2"
        headers["language"] = language
        headers["hand-dp-gd-authorization"] = SharedPreferencesHelper.getToken(context)
        // Only channelType, language and the token are sent here, with no appType header.
        val networkAccessor = NetworkAccessor()
        //Service call
        val requestModel = CommonNetworkCallRequestModel(this, context, "https://api.example/", "v2/Customer/Product/" + customerId, NetworkAccessor.Method.GET, null,null, headers, true, true)
        // customerId is appended to the path unchanged, so "42" yields v2/Customer/Product/42.
        networkAccessor.commonNetworkCallRequest(requestModel)
        return productListData
    }

    override fun onSuccessResponse(result: String, from: String, code: Int) {
        try {
            // A 401 discards the body and publishes a marker list. All other codes are parsed as
            // product data.
            if(code != 401)
                productListData.value = Gson().fromJson(result,productList)
            else productListData.value = Gson().fromJson("[{\n" +
                    "    \"responseCode\": 401\n" +
                    "}]",productList)
        } catch (e: Exception) {
            // A parse error prints the stack trace and publishes nothing.
            e.printStackTrace()
        }
    }

    override fun onError(msg: String, fromUrl: String) {
        // Marker list with responseCode 111 for a server error.
        productListData.value = Gson().fromJson("[{\n" +
                "    \"responseCode\": 111\n" +
                "}]", productList)
    }

    override fun onNetworkFailure() {
        // Marker list with responseCode 112 for a network failure.
        productListData.value = Gson().fromJson("[{\n" +
                "    \"responseCode\": 112\n" +
                "}]", productList)
    }

}
