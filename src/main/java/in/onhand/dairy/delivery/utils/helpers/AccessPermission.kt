/*
 * Answers yes-or-no permission questions for the signed-in user by reading one comma-separated
 * text value saved under the "permissions" preference key through SharedPreferencesHelper. No
 * method keeps state: each reads the preference again on every call, so a newly saved permission
 * list takes effect on the next check with no reset and no required call order. The methods above
 * the delivery-app section test whether a fixed ACCESS_ code occurs anywhere in that text using
 * indexOf. The delivery-app methods pass their code to hasAccess, which splits the text on commas
 * and needs an exact entry match. Both paths return false when the stored text is empty.
 */
package `in`.onhand.dairy.delivery.utils.helpers

import android.content.Context

/**
 * Has no fields, so it is a set of pure lookups, and callers need only a Context to reach the
 * preferences.
 */
object AccessPermission {
    /**
     * Returns true when ACCESS_MILK_COLLECTON_DELETE appears in the stored text. With
     * "ACCESS_MILK_COLLECTON_VIEW,ACCESS_MILK_COLLECTON_DELETE", indexOf finds the code at
     * position 27 (the 26-character VIEW entry plus the comma), so the result is true.
     */
    fun canDeleteMilkCollection(context: Context): Boolean {
        // The string template always produces a String, whatever get returns, so the String checks
        // below can run. A null value would become the text null, which passes the emptiness check
        // but contains no ACCESS_ code, so the result would still be false.
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        // Returns false early for an empty text. indexOf of a non-empty code in "" also gives -1,
        // so this guard does not change the outcome.
        if (permissions.isNotEmpty()) {
            // indexOf returns the first match position or -1, so > -1 means the code is contained
            // somewhere. The match is case-sensitive and is not limited to whole comma-separated
            // entries.
            return permissions
                .indexOf("ACCESS_MILK_COLLECTON_DELETE") > -1
        }

        // Reached only when the stored text is empty.
        return false

    }

    /**
     * Looks for the report export code ACCESS_REPORT_EXPORT_FARMER, which is separate from
     * ACCESS_FARMER_VIEW, so being able to view farmers does not by itself allow exporting them.
     */
    fun canExportFarmer(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_REPORT_EXPORT_FARMER") > -1
        }

        return false

    }

    /**
     * Works the same way for customers, using ACCESS_REPORT_EXPORT_CUSTOMER, which is independent
     * of every ACCESS_CUSTOMER_ code.
     */
    fun canExportCustomer(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_REPORT_EXPORT_CUSTOMER") > -1
        }

        return false

    }

    /**
     * Each milk collection action has its own code. "ACCESS_MILK_COLLECTON_EDIT" does not contain
     * "ACCESS_MILK_COLLECTON_VIEW", so holding only the edit entry leaves canViewMilkCollection
     * false.
     */
    fun canEditMilkCollection(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_MILK_COLLECTON_EDIT") > -1
        }

        return false

    }

    /**
     * Grants creating milk collections only through ACCESS_MILK_COLLECTON_CREATE; the edit or view
     * codes do not count.
     */
    fun canCreateMilkCollection(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_MILK_COLLECTON_CREATE") > -1
        }

        return false

    }

    /**
     * This view check is separate from the collection report checks further down, which look for
     * ACCESS_REPORT_ codes.
     */
    fun canViewMilkCollection(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_MILK_COLLECTON_VIEW") > -1
        }

        return false

    }

    /**
     * The milk sale group works the same way as the collection group, with ACCESS_MILK_SALE_ codes
     * in place of the collection ones.
     */
    fun canDeleteMilkSale(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_MILK_SALE_DELETE") > -1
        }
        return false
    }

    /**
     * Holding delete or create does not imply edit, because none of those stored codes contains
     * ACCESS_MILK_SALE_EDIT.
     */
    fun canEditMilkSale(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_MILK_SALE_EDIT") > -1
        }
        return false
    }

    fun canCreateMilkSale(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_MILK_SALE_CREATE") > -1
        }

        return false

    }

    /**
     * ACCESS_MILK_SALE_VIEW is not found inside ACCESS_DELIVERY_APP_MILK_SALE_VIEW, because APP_
     * rather than ACCESS_ comes before MILK there. So this check and canAccessMilkSaleView are
     * granted independently.
     */
    fun canViewMilkSale(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_MILK_SALE_VIEW") > -1
        }

        return false

    }

    /**
     * The farmer group uses ACCESS_FARMER_ codes. The farmer bill group further down uses
     * ACCESS_FARMER_BILL_ codes, which do not contain these.
     */
    fun canDeleteFarmer(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_FARMER_DELETE") > -1
        }
        return false
    }

    fun canEditFarmer(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_FARMER_EDIT") > -1
        }
        return false
    }

    fun canCreateFarmer(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_FARMER_CREATE") > -1
        }

        return false
    }

    /**
     * If the stored text is only "ACCESS_FARMER_BILL_VIEW", indexOf("ACCESS_FARMER_VIEW") is -1,
     * because BILL_ sits between FARMER_ and VIEW, so farmer bill rights do not grant farmer
     * viewing.
     */
    fun canViewFarmer(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_FARMER_VIEW") > -1
        }

        return false
    }


    /**
     * The notice group follows the same four-action pattern with ACCESS_NOTICE_ codes.
     */
    fun canDeleteNotice(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_NOTICE_DELETE") > -1
        }
        return false
    }

    fun canEditNotice(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_NOTICE_EDIT") > -1
        }
        return false
    }

    fun canCreateNotice(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_NOTICE_CREATE") > -1
        }

        return false

    }

    fun canViewNotice(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_NOTICE_VIEW") > -1
        }

        return false

    }


    /**
     * ACCESS_CUSTOMER_DELETE is not a substring of ACCESS_CUSTOMER_BILL_DELETE or
     * ACCESS_CUSTOMER_ADVANCE_DELETE, so the customer, customer bill and customer advance groups
     * stay separate.
     */
    fun canDeleteCustomer(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_CUSTOMER_DELETE") > -1
        }
        return false
    }

    fun canEditCustomer(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_CUSTOMER_EDIT") > -1
        }
        return false
    }

    fun canCreateCustomer(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_CUSTOMER_CREATE") > -1
        }

        return false

    }

    /**
     * With "ACCESS_CUSTOMER_BILL_VIEW,ACCESS_CUSTOMER_ADVANCE_VIEW", this returns false because
     * neither entry contains ACCESS_CUSTOMER_VIEW.
     */
    fun canViewCustomer(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_CUSTOMER_VIEW") > -1
        }

        return false

    }

    /**
     * The farmer bill group mirrors the farmer group, one code per action.
     */
    fun canDeleteFarmerBill(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_FARMER_BILL_DELETE") > -1
        }
        return false
    }

    fun canEditFarmerBill(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_FARMER_BILL_EDIT") > -1
        }
        return false
    }

    fun canCreateFarmerBill(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_FARMER_BILL_CREATE") > -1
        }

        return false

    }

    /**
     * Returns true only for ACCESS_FARMER_BILL_VIEW; holding ACCESS_FARMER_VIEW alone gives false
     * here, the reverse of the case in canViewFarmer.
     */
    fun canViewFarmerBill(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_FARMER_BILL_VIEW") > -1
        }
        return false
    }

    /**
     * The customer bill group mirrors the farmer bill group with ACCESS_CUSTOMER_BILL_ codes.
     */
    fun canDeleteCustomerBill(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_CUSTOMER_BILL_DELETE") > -1
        }
        return false
    }

    fun canEditCustomerBill(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_CUSTOMER_BILL_EDIT") > -1
        }
        return false
    }

    fun canCreateCustomerBill(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_CUSTOMER_BILL_CREATE") > -1
        }

        return false
    }

    fun canViewCustomerBill(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_CUSTOMER_BILL_VIEW") > -1
        }

        return false

    }


    /**
     * The customer advance group uses ACCESS_CUSTOMER_ADVANCE_ codes, which are distinct from the
     * report code checked by canAccessReportCustomerAdvance.
     */
    fun canDeleteCustomerAdvance(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_CUSTOMER_ADVANCE_DELETE") > -1
        }
        return false
    }

    fun canEditCustomerAdvance(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_CUSTOMER_ADVANCE_EDIT") > -1
        }
        return false
    }

    fun canCreateCustomerAdvance(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_CUSTOMER_ADVANCE_CREATE") > -1
        }

        return false
    }

    /**
     * ACCESS_REPORT_CUSTOMER_ADVANCE does not contain ACCESS_CUSTOMER_ADVANCE_VIEW, so access to
     * the advance report does not make this true.
     */
    fun canViewCustomerAdvance(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_CUSTOMER_ADVANCE_VIEW") > -1
        }

        return false

    }


    /**
     * Each rate chart check reads the preference separately, so a screen that asks all four rate
     * chart questions reads the stored text four times.
     */
    fun canDeleteRateChart(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_RATE_CHART_DELETE") > -1
        }
        return false
    }

    fun canEditRateChart(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_RATE_CHART_EDIT") > -1
        }

        return false

    }

    fun canCreateRateChart(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_RATE_CHART_CREATE") > -1
        }

        return false

    }

    fun canViewRateChart(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_RATE_CHART_VIEW") > -1
        }

        return false

    }

    /**
     * The expenses group uses ACCESS_EXPENSES_ codes. The expense category codes further down add
     * CATEGORY_ before the action, so they are not matched here.
     */
    fun canDeleteExpenses(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_EXPENSES_DELETE") > -1
        }
        return false
    }

    /**
     * With only "ACCESS_EXPENSES_CATEGORY_EDIT" stored, this returns false, because CATEGORY_ sits
     * between EXPENSES_ and EDIT.
     */
    fun canEditExpenses(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_EXPENSES_EDIT") > -1
        }

        return false

    }

    fun canCreateExpenses(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_EXPENSES_CREATE") > -1
        }

        return false

    }

    fun canViewExpenses(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_EXPENSES_VIEW") > -1
        }

        return false

    }


    /**
     * The employee group follows the same four-action pattern with ACCESS_EMPLOYEE_ codes.
     */
    fun canDeleteEmployee(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_EMPLOYEE_DELETE") > -1
        }
        return false
    }

    fun canEditEmployee(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_EMPLOYEE_EDIT") > -1
        }

        return false

    }

    fun canCreateEmployee(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_EMPLOYEE_CREATE") > -1
        }

        return false

    }

    fun canViewEmployee(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_EMPLOYEE_VIEW") > -1
        }

        return false

    }

    /**
     * The business checks cover only edit and create; this object has no view or delete check for
     * businesses.
     */
    fun canEditBusiness(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_BUSINESS_EDIT") > -1
        }

        return false

    }

    fun canCreateBusiness(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_BUSINESS_CREATE") > -1
        }

        return false

    }


    /**
     * Looks for ACCESS_REPORT_MILK_COLLECTION_SUMMARY, which differs from the
     * ACCESS_REPORT_COLLECTION_ codes used by the collection report checks below.
     */
    fun canMilkCollectionSummary(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_MILK_COLLECTION_SUMMARY") > -1
        }

        return false

    }

    /**
     * Looks for ACCESS_REPORT_MILK_SALE_SUMMARY, which is separate from the
     * ACCESS_REPORT_MILKSALE_ report codes further down.
     */
    fun canMilkSaleSummary(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_MILK_SALE_SUMMARY") > -1
        }

        return false

    }


    /**
     * The loan checks each look for one ACCESS_LOAN_ code, so creating a loan, topping it up,
     * recording a repayment and viewing it are granted one by one.
     */
    fun canCreateLoan(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_LOAN_CREATE") > -1
        }

        return false

    }

    /**
     * ACCESS_REPORT_LOAN_TOPUP does not contain ACCESS_LOAN_TOPUP, because REPORT_ follows ACCESS_
     * there. So this check and canAccessReportLoanTopUpReport are independent.
     */
    fun canLoanTopUp(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_LOAN_TOPUP") > -1
        }

        return false

    }

    /**
     * Returns true only for ACCESS_LOAN_REPAYMENT; the view or create codes do not allow
     * repayment.
     */
    fun canRepaymentLoan(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_LOAN_REPAYMENT") > -1
        }

        return false

    }

    /**
     * Checks ACCESS_LOAN_VIEW, which no other shown code contains.
     */
    fun canLoanView(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_LOAN_VIEW") > -1
        }

        return false

    }

    /**
     * The collection report codes below and the milk sale report codes after them differ in the
     * word after ACCESS_REPORT_, so neither set matches the other.
     */
    fun canAccessReportCollectionAllEntries(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_COLLECTION_ALL_ENTRIES") > -1
        }

        return false

    }

    fun canAccessReportCollectionDatewiseSummary(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_COLLECTION_DATEWISE_SUMMARY") > -1
        }

        return false

    }

    /**
     * The code searched for is ACCESS_REPORT_COLLECTION_MILKSHIFTWISE_SUMMARY; the containment
     * test compares that literal, not the method name.
     */
    fun canAccessReportCollectionMilkShiftSummary(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_COLLECTION_MILKSHIFTWISE_SUMMARY") > -1
        }

        return false

    }

    /**
     * Checks ACCESS_REPORT_COLLECTION_MILKTYPEWISE_SUMMARY in the same way.
     */
    fun canAccessReportCollectionMilkTypeSummary(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_COLLECTION_MILKTYPEWISE_SUMMARY") > -1
        }

        return false

    }

    /**
     * The milk sale report codes use MILKSALE as one word, unlike the ACCESS_MILK_SALE_ codes of
     * the sale actions, so the sale action codes do not match these report checks.
     */
    fun canAccessReportMilksaleAllEntries(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_MILKSALE_ALL_ENTRIES") > -1
        }

        return false

    }

    fun canAccessReportMilksaleDatewiseSummary(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_MILKSALE_DATEWISE_SUMMARY") > -1
        }

        return false

    }

    fun canAccessReportMilksaleMilkShiftSummary(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_MILKSALE_MILKSHIFTWISE_SUMMARY") > -1
        }

        return false

    }

    fun canAccessReportMilksaleMilkTypeSummary(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_MILKSALE_MILKTYPEWISE_SUMMARY") > -1
        }

        return false

    }


    /**
     * The center-wise reports each have their own ACCESS_REPORT_CENTERWISE_ code for the account,
     * collection and milk sale summaries.
     */
    fun canAccessReportCenterwiseAccountSummary(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_CENTERWISE_ACCOUNT_SUMMARY") > -1
        }

        return false

    }

    fun canAccessReportCenterwiseCollectionSummary(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_CENTERWISE_COLLECTION_SUMMARY") > -1
        }

        return false

    }

    fun canAccessReportCenterwiseMilksaleSummary(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_CENTERWISE_MILKSALE_SUMMARY") > -1
        }

        return false

    }

    /**
     * Checks ACCESS_REPORT_DAYWISE_ACCOUNT_SUMMARY, which is unrelated to the center-wise account
     * summary code.
     */
    fun canAccessReportDaywiseAccountSummary(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_DAYWISE_ACCOUNT_SUMMARY") > -1
        }

        return false

    }

    fun canAccessReportCustomerAdvance(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_REPORT_CUSTOMER_ADVANCE") > -1
        }

        return false

    }

    /**
     * Checks ACCESS_REPORT_CUSTOMER_PAYMENT_DUE, which is independent of the customer bill codes.
     */
    fun canAccessReportCustomerPaymentDue(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_CUSTOMER_PAYMENT_DUE") > -1
        }

        return false

    }

    /**
     * Returns true only when ACCESS_REPORT_PROFIT_LOSS is present.
     */
    fun canAccessReportProfitLoss(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_PROFIT_LOSS") > -1
        }

        return false

    }

    /**
     * Looks for the report code ACCESS_REPORT_LOAN_TOPUP, not the ACCESS_LOAN_TOPUP action code.
     */
    fun canAccessReportLoanTopUpReport(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_REPORT_LOAN_TOPUP") > -1
        }

        return false

    }


    /**
     * Because this is a substring test, any stored entry that begins with ACCESS_DASHBOARD also
     * makes this true.
     */
    fun canDashBoardView(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions
                .indexOf("ACCESS_DASHBOARD") > -1
        }

        return false

    }


    /**
     * The expense category group follows the four-action pattern with ACCESS_EXPENSES_CATEGORY_
     * codes, and holding a plain expenses code does not satisfy it.
     */
    fun canDeleteExpensesCategory(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_EXPENSES_CATEGORY_DELETE") > -1
        }
        return false
    }

    fun canEditExpensesCategory(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_EXPENSES_CATEGORY_EDIT") > -1
        }

        return false

    }

    fun canCreateExpensesCategory(context: Context): Boolean {
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {
            return permissions.indexOf("ACCESS_EXPENSES_CATEGORY_CREATE") > -1
        }

        return false

    }

    /**
     * With only "ACCESS_EXPENSES_VIEW" stored, this is false, because the stored entry is shorter
     * than the code and lacks CATEGORY_.
     */
    fun canViewExpensesCategory(context: Context): Boolean {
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
    fun canAccessReportCollectionAdjustment(context: Context): Boolean {
        // Checks ACCESS_REPORT_COLLECTION_ADJUSTMENT with the same containment test as the other
        // reports.
        var permissions =
            "${SharedPreferencesHelper.get(context, "permissions", "")}"
        if (permissions.isNotEmpty()) {

            return permissions
                .indexOf("ACCESS_REPORT_COLLECTION_ADJUSTMENT") > -1
        }

        return false

    }

    /**
     * Checks ACCESS_REPORT_MILKSALE_ADJUSTMENT, which the collection adjustment code does not
     * match.
     */
    fun canAccessReportMilkSaleAdjustment(context: Context): Boolean {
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
    fun canAccessDeliveryApp(context: Context): Boolean {
        // The exact match is needed here because ACCESS_DELIVERY_APP is a prefix of every other
        // delivery code. With only "ACCESS_DELIVERY_APP_MILK_SALE_ADD" stored, this returns false;
        // a substring test would have returned true.
        return hasAccess(context, "ACCESS_DELIVERY_APP")
    }

    /**
     * Each delivery-app action has its own exact entry, so adding, editing and viewing sales are
     * granted separately.
     */
    fun canAccessMilkSaleAdd(context: Context): Boolean {
        return hasAccess(context, "ACCESS_DELIVERY_APP_MILK_SALE_ADD")
    }

    fun canAccessMilkSaleEdit(context: Context): Boolean {
        return hasAccess(context, "ACCESS_DELIVERY_APP_MILK_SALE_EDIT")
    }

    /**
     * An entry of ACCESS_DELIVERY_APP_MILK_SALE_VIEW_PRICE does not equal this code, so the right
     * to view prices does not grant viewing sales.
     */
    fun canAccessMilkSaleView(context: Context): Boolean {
        return hasAccess(context, "ACCESS_DELIVERY_APP_MILK_SALE_VIEW")
    }

    /**
     * Changing the litre value today and on a past day use different codes. With only the
     * _PAST_DAY entry stored, this returns false, and canAccessMilkSaleOldLiterValue returns true.
     */
    fun canAccessMilkSaleLiterValue(context: Context): Boolean {
        return hasAccess(context, "ACCESS_DELIVERY_APP_MILK_SALE_CHANGE_LITER")
    }

    /**
     * The price change check works like the litre one: the same-day and past-day price rights are
     * separate entries.
     */
    fun canAccessMilkSalePriceValue(context: Context): Boolean {
        return hasAccess(context, "ACCESS_DELIVERY_APP_MILK_SALE_CHANGE_PRICE")
    }

    /**
     * Returns true only for the exact _PAST_DAY litre entry; the same-day litre code does not
     * satisfy it.
     */
    fun canAccessMilkSaleOldLiterValue(context: Context): Boolean {
        return hasAccess(context, "ACCESS_DELIVERY_APP_MILK_SALE_CHANGE_LITER_PAST_DAY")
    }

    fun canAccessMilkSaleOldPriceValue(context: Context): Boolean {
        return hasAccess(context, "ACCESS_DELIVERY_APP_MILK_SALE_CHANGE_PRICE_PAST_DAY")
    }

    /**
     * Returns true only when the view-price entry is stored exactly as written.
     */
    fun canAccessMilkSaleViewPrice(context: Context): Boolean {
        return hasAccess(context, "ACCESS_DELIVERY_APP_MILK_SALE_VIEW_PRICE")
    }

    /**
     * Checks the delivery-app right to receive an advance, which is separate from the back-office
     * customer advance codes.
     */
    fun canAccessReceiveAdvance(context: Context): Boolean {
        return hasAccess(context, "ACCESS_DELIVERY_APP_RECEIVE_ADVANCE_MILK_SALE")
    }

    // Matches the permission against the comma separated entries exactly
    private fun hasAccess(context: Context, permission: String): Boolean {
        // Reads the same key with the same empty default as the substring checks, so both paths
        // judge the same stored text.
        val permissions = "${
            SharedPreferencesHelper.get(
                context,
                "permissions",
                ""
            )
        }"
        // Returns false before splitting. "".split(",") would yield one empty entry, which no code
        // equals, so the result would be false either way.
        if (permissions.isEmpty()) return false
        // The split does not trim, so "ACCESS_DELIVERY_APP, ACCESS_DELIVERY_APP_MILK_SALE_ADD"
        // gives a second entry with a leading space that equals neither code. A trailing comma
        // adds an empty entry that never matches.
        val userPermissions = "$permissions".split(",").toList()
        if (userPermissions.size == 0) return false

        // The filter keeps entries equal to the code, and findFirst with orElse(null) gives the
        // first one or null, so a duplicated entry still counts once. java.util.stream needs
        // Android API level 24 or later.
        val isValidPermission = userPermissions.stream().filter { it == permission }
            .findFirst()
            .orElse(
                null
            )

        // True exactly when at least one comma-separated entry equals the requested code character
        // for character.
        return isValidPermission != null
    }
}
