package `in`.onhand.dairy.delivery.modules.bills.ui

import kotlin.jvm.functions.Function0

internal class BillListActivityOnCreateClosure3x1(
    private val activity: BillListActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.handlePermissionsGranted()
    }
}
