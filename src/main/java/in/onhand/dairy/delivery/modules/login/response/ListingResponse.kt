/*
 * Declares a list of ResponseItem entries as its own ArrayList subclass.
 */
package `in`.onhand.dairy.delivery.modules.login.response

class ListingResponse : ArrayList<ResponseItem>()
