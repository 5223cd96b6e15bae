/*
 * Time slots Morning and Evening, carrying codes 1 and 2.
 */
package `in`.onhand.dairy.utils.helpers

class EnumType {
    enum class TimeSlot(val value: Int) {
        Morning(1),
        Evening(2)
    }
}
