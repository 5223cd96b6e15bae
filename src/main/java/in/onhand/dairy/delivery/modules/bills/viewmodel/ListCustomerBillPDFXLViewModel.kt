/*
 * Loads the pending-bill list for download, either as a PDF or as a spreadsheet, and returns it as
 * LiveData of ListPdfXlResponse. Each format has its own repository, built new on every call from
 * the application context. Language and exportType go through unchanged, null included, and this
 * class does not check them.
 */
package `in`.onhand.dairy.delivery.modules.bills.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import `in`.onhand.dairy.delivery.modules.bills.response.ListPdfXlResponse
import `in`.onhand.dairy.repository.network.customer_generate_bill_summary.DownloadPendingBillList.ListDownloadPendingBillPDFRepository
import `in`.onhand.dairy.repository.network.customer_generate_bill_summary.DownloadPendingBillList.ListDownloadPendingBillXLRepository

class ListCustomerBillPDFXLViewModel(application: Application) : AndroidViewModel(application) {

    private val appContext = application

    fun getListDownloadPendingBillPDF(
        language: String?,
        exportType: Int?
    ): LiveData<ListPdfXlResponse> {
        // This class does not check exportType or limit its range before the call.
        val downloadPDFRepository = ListDownloadPendingBillPDFRepository(appContext)
        return downloadPDFRepository.getListDownloadPendingBillPDF(appContext, language, exportType)
    }

    fun getListDownloadPendingBillXL(
        language: String?,
        exportType: Int?
    ): LiveData<ListPdfXlResponse> {
        val downloadPDFRepository = ListDownloadPendingBillXLRepository(appContext)
        return downloadPDFRepository.getListDownloadPendingBillXL(appContext, language, exportType)
    }
}
