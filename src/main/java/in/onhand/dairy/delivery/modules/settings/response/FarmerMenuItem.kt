/*
 * Pairs an image resource id with the name shown for one menu entry.
 */
package `in`.onhand.dairy.delivery.modules.settings.response

data class FarmerMenuItem(
    val imageResource: Int,
    val menuName: String
)
