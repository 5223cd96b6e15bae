package `in`.onhand.dairy.delivery.utils.helpers

import android.content.Context

object AccessPermission {
    fun CanDeleteMilkCollection(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_MILK_COLLECTON_DELETE") > -1
        }

        return false

    }

    fun CanExportFarmer(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_REPORT_EXPORT_FARMER") > -1
        }

        return false

    }

    fun CanExportCustomer(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_REPORT_EXPORT_CUSTOMER") > -1
        }

        return false

    }

    fun CanEditMilkCollection(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_MILK_COLLECTON_EDIT") > -1
        }

        return false

    }

    fun CanCreateMilkCollection(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_MILK_COLLECTON_CREATE") > -1
        }

        return false

    }

    fun CanViewMilkCollection(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_MILK_COLLECTON_VIEW") > -1
        }

        return false

    }

    fun CanDeleteMilkSale(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_MILK_SALE_DELETE") > -1
        }
        return false
    }

    fun CanEditMilkSale(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_MILK_SALE_EDIT") > -1
        }
        return false
    }

    fun CanCreateMilkSale(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_MILK_SALE_CREATE") > -1
        }

        return false

    }

    fun CanViewMilkSale(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_MILK_SALE_VIEW") > -1
        }

        return false

    }

    fun CanDeleteFarmer(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_FARMER_DELETE") > -1
        }
        return false
    }

    fun CanEditFarmer(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_FARMER_EDIT") > -1
        }
        return false
    }

    fun CanCreateFarmer(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_FARMER_CREATE") > -1
        }

        return false
    }

    fun CanViewFarmer(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_FARMER_VIEW") > -1
        }

        return false
    }


    fun CanDeleteNotice(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_NOTICE_DELETE") > -1
        }
        return false
    }

    fun CanEditNotice(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_NOTICE_EDIT") > -1
        }
        return false
    }

    fun CanCreateNotice(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_NOTICE_CREATE") > -1
        }

        return false

    }

    fun CanViewNotice(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_NOTICE_VIEW") > -1
        }

        return false

    }


    fun CanDeleteCustomer(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_CUSTOMER_DELETE") > -1
        }
        return false
    }

    fun CanEditCustomer(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_CUSTOMER_EDIT") > -1
        }
        return false
    }

    fun CanCreateCustomer(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_CUSTOMER_CREATE") > -1
        }

        return false

    }

    fun CanViewCustomer(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_CUSTOMER_VIEW") > -1
        }

        return false

    }

    fun CanDeleteFarmerBill(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_FARMER_BILL_DELETE") > -1
        }
        return false
    }

    fun CanEditFarmerBill(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_FARMER_BILL_EDIT") > -1
        }
        return false
    }

    fun CanCreateFarmerBill(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_FARMER_BILL_CREATE") > -1
        }

        return false

    }

    fun CanViewFarmerBill(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_FARMER_BILL_VIEW") > -1
        }
        return false
    }

    fun CanDeleteCustomerBill(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_CUSTOMER_BILL_DELETE") > -1
        }
        return false
    }

    fun CanEditCustomerBill(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_CUSTOMER_BILL_EDIT") > -1
        }
        return false
    }

    fun CanCreateCustomerBill(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_CUSTOMER_BILL_CREATE") > -1
        }

        return false
    }

    fun CanViewCustomerBill(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_CUSTOMER_BILL_VIEW") > -1
        }

        return false

    }


    fun CanDeleteCustomerAdvance(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_CUSTOMER_ADVANCE_DELETE") > -1
        }
        return false
    }

    fun CanEditCustomerAdvance(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_CUSTOMER_ADVANCE_EDIT") > -1
        }
        return false
    }

    fun CanCreateCustomerAdvance(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_CUSTOMER_ADVANCE_CREATE") > -1
        }

        return false
    }

    fun CanViewCustomerAdvance(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_CUSTOMER_ADVANCE_VIEW") > -1
        }

        return false

    }


    fun CanDeleteRateChart(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_RATE_CHART_DELETE") > -1
        }
        return false
    }

    fun CanEditRateChart(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_RATE_CHART_EDIT") > -1
        }

        return false

    }

    fun CanCreateRateChart(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_RATE_CHART_CREATE") > -1
        }

        return false

    }

    fun CanViewRateChart(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_RATE_CHART_VIEW") > -1
        }

        return false

    }

    fun CanDeleteExpenses(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_EXPENSES_DELETE") > -1
        }
        return false
    }

    fun CanEditExpenses(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_EXPENSES_EDIT") > -1
        }

        return false

    }

    fun CanCreateExpenses(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_EXPENSES_CREATE") > -1
        }

        return false

    }

    fun CanViewExpenses(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_EXPENSES_VIEW") > -1
        }

        return false

    }


    fun CanDeleteEmployee(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_EMPLOYEE_DELETE") > -1
        }
        return false
    }

    fun CanEditEmployee(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_EMPLOYEE_EDIT") > -1
        }

        return false

    }

    fun CanCreateEmployee(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_EMPLOYEE_CREATE") > -1
        }

        return false

    }

    fun CanViewEmployee(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_EMPLOYEE_VIEW") > -1
        }

        return false

    }

    fun CanEditBusiness(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_BUSINESS_EDIT") > -1
        }

        return false

    }

    fun CanCreateBusiness(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_BUSINESS_CREATE") > -1
        }

        return false

    }


    fun CanMilkCollectionSummary(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_MILK_COLLECTION_SUMMARY") > -1
        }

        return false

    }

    fun CanMilkSaleSummary(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_MILK_SALE_SUMMARY") > -1
        }

        return false

    }


    fun CanCreateLoan(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_LOAN_CREATE") > -1
        }

        return false

    }

    fun CanLoanTopUp(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_LOAN_TOPUP") > -1
        }

        return false

    }

    fun CanRepaymentLoan(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_LOAN_REPAYMENT") > -1
        }

        return false

    }

    fun CanLoanView(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_LOAN_VIEW") > -1
        }

        return false

    }

    fun CanAccessReportCollectionAllEntries(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_COLLECTION_ALL_ENTRIES") > -1
        }

        return false

    }

    fun CanAccessReportCollectionDatewiseSummary(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_COLLECTION_DATEWISE_SUMMARY") > -1
        }

        return false

    }

    fun CanAccessReportCollectionMilkShiftSummary(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_COLLECTION_MILKSHIFTWISE_SUMMARY") > -1
        }

        return false

    }

    fun CanAccessReportCollectionMilkTypeSummary(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_COLLECTION_MILKTYPEWISE_SUMMARY") > -1
        }

        return false

    }

    fun CanAccessReportMilksaleAllEntries(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_MILKSALE_ALL_ENTRIES") > -1
        }

        return false

    }

    fun CanAccessReportMilksaleDatewiseSummary(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_MILKSALE_DATEWISE_SUMMARY") > -1
        }

        return false

    }

    fun CanAccessReportMilksaleMilkShiftSummary(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_MILKSALE_MILKSHIFTWISE_SUMMARY") > -1
        }

        return false

    }

    fun CanAccessReportMilksaleMilkTypeSummary(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_MILKSALE_MILKTYPEWISE_SUMMARY") > -1
        }

        return false

    }


    fun CanAccessReportCenterwiseAccountSummary(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_CENTERWISE_ACCOUNT_SUMMARY") > -1
        }

        return false

    }

    fun CanAccessReportCenterwiseCollectionSummary(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_CENTERWISE_COLLECTION_SUMMARY") > -1
        }

        return false

    }

    fun CanAccessReportCenterwiseMilksaleSummary(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_CENTERWISE_MILKSALE_SUMMARY") > -1
        }

        return false

    }

    fun CanAccessReportDaywiseAccountSummary(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_DAYWISE_ACCOUNT_SUMMARY") > -1
        }

        return false

    }

    fun CanAccessReportCustomerAdvance(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_REPORT_CUSTOMER_ADVANCE") > -1
        }

        return false

    }

    fun CanAccessReportCustomerPaymentDue(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_CUSTOMER_PAYMENT_DUE") > -1
        }

        return false

    }

    fun CanAccessReportProfitLoss(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_PROFIT_LOSS") > -1
        }

        return false

    }

    fun CanAccessReportLoanTopUpReport(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_LOAN_TOPUP") > -1
        }

        return false

    }


    fun CanDashBoardView(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_DASHBOARD") > -1
        }

        return false

    }


    fun CanDeleteExpensesCategory(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_EXPENSES_CATEGORY_DELETE") > -1
        }
        return false
    }

    fun CanEditExpensesCategory(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_EXPENSES_CATEGORY_EDIT") > -1
        }

        return false

    }

    fun CanCreateExpensesCategory(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_EXPENSES_CATEGORY_CREATE") > -1
        }

        return false

    }

    fun CanViewExpensesCategory(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_EXPENSES_CATEGORY_VIEW") > -1
        }

        return false

    }


    /**
     * Report collection Adjustment and Milk Sale Adjustment
     */
    fun CanAccessReportCollectionAdjustment(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {

            return permissions
                .indexOf("ACCESS_REPORT_COLLECTION_ADJUSTMENT") > -1
        }

        return false

    }

    fun CanAccessReportMilkSaleAdjustment(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_REPORT_MILKSALE_ADJUSTMENT") > -1
        }

        return false

    }


    /**
     * Delivery app permissions
     */
    fun CanAccessDeliveryApp(context: Context): Boolean {
        return hasAccess(context, "ACCESS_DELIVERY_APP")
    }

    fun CanAccessMilkSaleAdd(context: Context): Boolean {
        return hasAccess(context, "ACCESS_DELIVERY_APP_MILK_SALE_ADD")
    }

    fun CanAccessMilkSaleEdit(context: Context): Boolean {
        return hasAccess(context, "ACCESS_DELIVERY_APP_MILK_SALE_EDIT")
    }

    fun CanAccessMilkSaleView(context: Context): Boolean {
        return hasAccess(context, "ACCESS_DELIVERY_APP_MILK_SALE_VIEW")
    }

    fun CanAccessMilkSaleLiterValue(context: Context): Boolean {
        return hasAccess(context, "ACCESS_DELIVERY_APP_MILK_SALE_CHANGE_LITER")
    }

    fun CanAccessMilkSalePriceValue(context: Context): Boolean {
        return hasAccess(context, "ACCESS_DELIVERY_APP_MILK_SALE_CHANGE_PRICE")
    }

    fun CanAccessMilkSaleOldLiterValue(context: Context): Boolean {
        return hasAccess(context, "ACCESS_DELIVERY_APP_MILK_SALE_CHANGE_LITER_PAST_DAY")
    }

    fun CanAccessMilkSaleOldPriceValue(context: Context): Boolean {
        return hasAccess(context, "ACCESS_DELIVERY_APP_MILK_SALE_CHANGE_PRICE_PAST_DAY")
    }

    fun CanAccessMilkSaleViewPrice(context: Context): Boolean {
        return hasAccess(context, "ACCESS_DELIVERY_APP_MILK_SALE_VIEW_PRICE")
    }

    fun CanAccessReceiveAdvance(context: Context): Boolean {
        return hasAccess(context, "ACCESS_DELIVERY_APP_RECEIVE_ADVANCE_MILK_SALE")
    }

    // Matches the permission against the comma separated entries exactly
    private fun hasAccess(context: Context, permission: String): Boolean {
        val permissions = "${
            SharedPreferencesHelper.get(
                context,
                "permissions",
                ""
            )
        }"
        if (permissions.isEmpty()) return false
        val userPermissions = "$permissions".split(",").toList()
        if (userPermissions.size == 0) return false

        val isValidPermission = userPermissions.stream().filter { it == permission }
            .findFirst()
            .orElse(
                null
            )

        return isValidPermission != null
    }
}
