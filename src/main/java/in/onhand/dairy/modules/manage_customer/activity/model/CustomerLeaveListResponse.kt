package `in`.onhand.dairy.modules.manage_customer.activity.model

/**
 * One leave record. The adapter shows timeSlot 1 as morning and any other value as evening.
 */
data class CustomerLeaveListResponse(
    val leaveId: Int,
    val productId: Int,
    val productName: String,
    val timeSlot: Int?,
    val leaveDate: String?,
    val createdDate: String?,
    val responseCode: Int? // only in the error replies the repository makes up (111/112/401)
)
