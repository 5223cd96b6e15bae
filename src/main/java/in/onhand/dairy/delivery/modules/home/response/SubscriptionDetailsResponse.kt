/*
 * Holds a subscription status reply as read-only values, with its dates kept as plain strings.
 */
package `in`.onhand.dairy.delivery.modules.home.response

data class SubscriptionDetailsResponse(
    val daysToExpiry: Int,
    val expiryDate: String,
    val issueDate: String,
    val message: String,
    val responseCode: Int,
    val status: String,
    val title: String
)
