package `in`.onhand.dairy.modules.manage_customer.activity.model

data class CustomerLeaveListResponse(
    val leaveId: Int,
    val productId: Int,
    val productName: String,
    val timeSlot: Int?,
    val leaveDate: String?,
    val createdDate: String?
)
