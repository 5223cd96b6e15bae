/*
 * Holds keys shared between screens, such as the SEARCH, NAME and MOBILE intent extras that the
 * customer picker reads and returns.
 */
package `in`.onhand.dairy.delivery.utils

object Constant {
    const val DATA = "data"
    const val NAME = "name"
    const val MOBILE = "mobile"
    const val SEARCH = "search"
    const val PERSONAL_LITER_BUFFALO = "personalLiterBuffalo"
    const val PERSONAL_LITER_COW = "personalLiterCow"
    const val TEMP_CART = "TempCart"
}
