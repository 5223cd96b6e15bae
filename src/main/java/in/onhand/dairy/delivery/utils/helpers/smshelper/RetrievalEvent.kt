/*
 * Holds a retrieval result: whether it timed out and the message text.
 */
package `in`.onhand.dairy.delivery.utils.helpers.smshelper

data class RetrievalEvent(val timedOut: Boolean, val message: String)
