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
        val downloadPDFRepository = ListDownloadPendingBillPDFRepository(appContext)
        val response = downloadPDFRepository.getListDownloadPendingBillPDF(appContext, language, exportType)
        return response
    }

    fun getListDownloadPendingBillXL(
        language: String?,
        exportType: Int?
    ): LiveData<ListPdfXlResponse> {
        val downloadPDFRepository = ListDownloadPendingBillXLRepository(appContext)
        val response = downloadPDFRepository.getListDownloadPendingBillXL(appContext, language, exportType)
        return response
    }
}
