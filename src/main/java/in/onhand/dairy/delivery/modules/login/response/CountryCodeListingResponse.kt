/*
 * Declares a list of country code items as its own ArrayList subclass.
 */
package `in`.onhand.dairy.delivery.modules.login.response

class CountryCodeListingResponse : ArrayList<CountryCodeListingResponseItem>()
