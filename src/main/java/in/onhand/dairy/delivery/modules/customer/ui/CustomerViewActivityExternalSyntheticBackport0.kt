/*
 * Declares an empty class with no members, state or behavior.
 */
package `in`.onhand.dairy.delivery.modules.customer.ui

class CustomerViewActivityExternalSyntheticBackport0 {

}
