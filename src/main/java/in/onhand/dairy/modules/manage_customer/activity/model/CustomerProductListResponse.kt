package `in`.onhand.dairy.modules.manage_customer.activity.model

/**
 * One subscribed product. The adapter shows a null price or quantity as "--".
 */
data class CustomerProductListResponse(
    val productId: Int,
    val productName: String,
    val price : Double?,
    val shiftMorningQuantity: Double?,
    val shiftEveningQuantity : Double?,
    val responseCode: Int? // only in the error replies the repository makes up (111/112/401)

)
