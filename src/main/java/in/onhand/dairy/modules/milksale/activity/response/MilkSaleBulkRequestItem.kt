package `in`.onhand.dairy.modules.milksale.activity.response

data class MilkSaleBulkRequestItem(
    val id: Int,
    val customerUserId: Int,
    val entryDate: String,
    val timeSlot: String,
    val productId: Int,
    val gradeId: Int,
    val liter: Double,
    val rate: Double,
    val paidAmount: Double
)
