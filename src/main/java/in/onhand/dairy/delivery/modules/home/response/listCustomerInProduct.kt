/*
 * Carries one customer's price and morning and evening quantities for one product, with each field
 * bound to a JSON key.
 */
package `in`.onhand.dairy.delivery.modules.home.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so an instance can be built empty and filled in
 * later.
 */
data class listCustomerInProduct(
    @SerializedName("productId")
    var productId: Int? = null,

    @SerializedName("customerId")
    var customerId: Int? = null,

    @SerializedName("price")
    var price: Double? = null,

    @SerializedName("morningQuantity")
    var morningQuantity: Double? = null,

    @SerializedName("eveningQuantity")
    var eveningQuantity: Double? = null
)
