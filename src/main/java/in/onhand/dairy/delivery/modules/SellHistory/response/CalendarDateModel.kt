/*
 * Pairs two display strings, a calendar day and its date.
 */
package `in`.onhand.dairy.delivery.modules.SellHistory.response

data class CalendarDateModel(
    val calendarDay: String,
    val calendarDate: String
)
