/*
 * Gson fills the sync reply with three nullable arrays, products, customers per product and
 * key-value settings, plus a message and responseCode. A missing array stays null, not empty.
 */
package `in`.onhand.dairy.delivery.modules.home.response

import com.google.gson.annotations.SerializedName

/** The master data that the sync downloads into the phone's database. */
data class MilkRateConfigurationResponseModel(
    @SerializedName("listProduct")
    val listProduct: List<listProduct>?,
    @SerializedName("listCustomerInProduct")
    val listCustomerInProduct: List<listCustomerInProduct>?,
    @SerializedName("listSetting")
    val listSetting: List<listSetting>?,
    @SerializedName("message")
    val message: String,
    @SerializedName("responseCode")
    val responseCode: Int
)

/**
 * Every field has a null default, so the class also has a no-argument constructor.
 */
data class listProduct(
    @SerializedName("productId")
    var productId: Int? = null,
    @SerializedName("productName")
    var productName: String? = null
)

/**
 * Each setting is a string key with a string value; any numeric meaning is left to the reader.
 */
data class listSetting(
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("value")
    var value: String? = null
)
