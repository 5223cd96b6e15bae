/*
 * Gives a screen two generate-bill lists as LiveData, a general one and a customer one. Each call
 * builds a new GenerateBillRepository from the application context and passes the language through
 * unchanged, even when it is null. The context is the only state kept.
 */
package `in`.onhand.dairy.delivery.modules.bills.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import `in`.onhand.dairy.delivery.modules.bills.response.GenerateBillResponse
import `in`.onhand.dairy.delivery.repository.bill.GenerateBillRepository

class GenrateBillModel(application: Application) : AndroidViewModel(application) {

    private val appContext = application

    fun getGenrateBillList(
        language: String?
    ): LiveData<GenerateBillResponse> {
        val generateBillRepository = GenerateBillRepository(appContext)
        return generateBillRepository.getGenerateBillList(appContext, language)
    }

    fun getCustomerGenrateBillList(
        language: String?
    ): LiveData<GenerateBillResponse> {
        // This call uses the same kind of repository as the other list, but calls its customer
        // method.
        val generateBillRepository = GenerateBillRepository(appContext)
        return generateBillRepository.getCustomerGenerateBillList(appContext, language)
    }
}
