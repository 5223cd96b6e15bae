/*
 * Gives the bill list screen's granted-permission handler to callers as a no-argument function.
 */
package `in`.onhand.dairy.delivery.modules.bills.ui


internal class ExportPermissionGrantedCallback(
    private val activity: BillListActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.handlePermissionsGranted()
    }
}
