/*
 * Passes requests to create, fetch and update a customer on to three repositories. Each method
 * builds a new repository from the application context and returns that repository's LiveData, so
 * callers observe the result rather than get it directly. The view model keeps no state apart from
 * the context.
 */
package `in`.onhand.dairy.modules.manage_customer.activity.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import `in`.onhand.dairy.delivery.modules.customer.response.CommonResponse
import `in`.onhand.dairy.delivery.modules.customer.response.GetCustomerDetailsResponse
import `in`.onhand.dairy.delivery.repository.customer.AddCustomerRepository
import `in`.onhand.dairy.delivery.repository.customer.GetCustomerDetailsRepository
import `in`.onhand.dairy.delivery.repository.customer.UpdateCustomerRepository

import java.util.HashMap

/**
 * Extending AndroidViewModel gives access to the Application, which outlives any activity, so
 * keeping it in a field does not hold an activity in memory.
 */
class AddCustomerViewModel(application: Application) : AndroidViewModel(application) {

    // Context
    private val appContext = application

    // Add Customer
    fun addCustomerRecord(language : String, requestData : HashMap<String, Any>) : LiveData<CommonResponse>
    {
        val addCustomerRepo = AddCustomerRepository(appContext)
        // The same application context goes to both the constructor and the call, and requestData
        // is forwarded without its keys being checked or changed.
        return addCustomerRepo.addingCustomerData(appContext, language, requestData)
    }

    // Get Customer Details
    fun getCustomerDetails(language: String?, customerId: String) : LiveData<GetCustomerDetailsResponse>
    {
        val customerDetailsRepository = GetCustomerDetailsRepository(appContext)
        // Unlike the add and update methods, language may be null here; it is passed on as is.
        return customerDetailsRepository.getCustomerDetailsData(appContext, language, customerId)
    }

    // Edit Customer Record
    fun updateCustomerRecord(language: String, requestData : HashMap<String, Any>) : LiveData<CommonResponse>
    {
        val updateCustomerRepo = UpdateCustomerRepository(appContext)
        return updateCustomerRepo.updatingCustomerData(appContext, language, requestData)
    }
}
