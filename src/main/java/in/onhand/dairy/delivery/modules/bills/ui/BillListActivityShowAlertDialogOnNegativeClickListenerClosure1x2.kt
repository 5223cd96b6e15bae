package `in`.onhand.dairy.delivery.modules.bills.ui


internal class BillListActivityShowAlertDialogOnNegativeClickListenerClosure1x2(
    private val activity: BillListActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.handlePermissionsDenied()
    }
}
