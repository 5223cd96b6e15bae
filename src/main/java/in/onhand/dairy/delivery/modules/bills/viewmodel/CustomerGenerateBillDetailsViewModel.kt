/*
 * Offers a customer bill's three steps to a screen, each returned as LiveData: loading the
 * summary, generating the bill and generating an invoice PDF. Each method builds its own
 * repository from the application context. It passes the language and request map through
 * unchanged. The class keeps no state other than that context.
 */
package `in`.onhand.dairy.delivery.modules.bills.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import `in`.onhand.dairy.delivery.modules.bills.response.CustomerGenerateBillDetailsResponse
import `in`.onhand.dairy.delivery.modules.bills.response.GeneratePDFResponse
import `in`.onhand.dairy.delivery.modules.customer.response.CommonResponse
import `in`.onhand.dairy.repository.network.customer_generate_bill_summary.CustomerGenerateBillDetailsRepository
import `in`.onhand.dairy.repository.network.customer_generate_bill_summary.CustomerGenerateBillRepository
import `in`.onhand.dairy.repository.network.customer_generate_bill_summary.CustomerGeneratePDFRepository

import java.util.HashMap

class CustomerGenerateBillDetailsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Repositories get the Application rather than an Activity, so they hold no reference to a
     * screen.
     */
    private val appContext = application

    fun getFarmerGenerateBillSummary(
        language: String?,
        requestData: HashMap<String, Any>
    ): LiveData<CustomerGenerateBillDetailsResponse> {
        // A new repository is built on every call, and nothing here caches an earlier result.
        val customerGenerateBillDetailsRepository = CustomerGenerateBillDetailsRepository(appContext)
        return customerGenerateBillDetailsRepository.getSummaryDetails(appContext, language, requestData)
    }

    fun generateBillSummary(
        language: String?,
        requestData: HashMap<String, Any>
    ): LiveData<CommonResponse> {
        // The returned CommonResponse is whatever this repository produces; the view model doesn't
        // inspect it.
        val customerGenerateBill = CustomerGenerateBillRepository(appContext)
        return customerGenerateBill.generateSummaryDetails(appContext, language, requestData)
    }

    fun generateInvoicePDF(
        language: String?,
        requestData: HashMap<String, Any>
    ): LiveData<GeneratePDFResponse> {
        // The PDF request uses the same language and request map form as the other two methods.
        val generatePDF = CustomerGeneratePDFRepository(appContext)
        return generatePDF.getGeneratedPDF(appContext, language, requestData)
    }
}
