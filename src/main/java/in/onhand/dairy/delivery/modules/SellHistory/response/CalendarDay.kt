/*
 * Holds a date string and a selection flag that defaults to false.
 */
package `in`.onhand.dairy.delivery.modules.SellHistory.response

data class CalendarDay(
    val date: String,
    val isSelected: Boolean = false
)
