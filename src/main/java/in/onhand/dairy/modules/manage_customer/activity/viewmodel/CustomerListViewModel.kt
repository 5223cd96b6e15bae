/*
 * Provides customer lists, the active list, deletion, and per-customer product and leave lists as
 * LiveData. Each method builds a new repository from the application context and forwards its
 * arguments. No results are kept between calls, so every call goes to a freshly built repository.
 */
package `in`.onhand.dairy.modules.manage_customer.activity.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import `in`.onhand.dairy.delivery.modules.customer.response.CommonResponse
import `in`.onhand.dairy.delivery.modules.customer.response.CustomerListResponseItem
import `in`.onhand.dairy.delivery.repository.customer.CustomerListByStatusRepository
import `in`.onhand.dairy.delivery.repository.customer.CustomerListRepository
import `in`.onhand.dairy.delivery.repository.customer.CustomerProductListRepository
import `in`.onhand.dairy.delivery.repository.customer.DeleteCustomerRepository
import `in`.onhand.dairy.delivery.repository.customer.GetCustomerLeavetListRepository
import `in`.onhand.dairy.modules.manage_customer.activity.model.CustomerLeaveListResponse
import `in`.onhand.dairy.modules.manage_customer.activity.model.CustomerProductListResponse

import java.util.ArrayList

/**
 * Extending AndroidViewModel makes the Application context available without keeping a reference
 * to an activity.
 */
class CustomerListViewModel(application: Application) : AndroidViewModel(application) {

    // Context
    private val appContext = application

    // Get Customer List
    fun getCustomerList(language: String?) : LiveData<ArrayList<CustomerListResponseItem>>
    {
        val customerListRepo = CustomerListRepository(appContext)
        return customerListRepo.getCustomerListData(appContext, language)
    }

    // Get Active Customer List
    fun getActiveCustomerList(language: String?) : LiveData<ArrayList<CustomerListResponseItem>>
    {
        val customerListRepo = CustomerListByStatusRepository(appContext)
        // This differs from getCustomerList only in the repository class it uses; no status
        // argument is passed from here.
        return customerListRepo.getCustomerListData(appContext, language)
    }

    // Delete Customer
    fun deleteCustomerFromList(language: String?, farmerId : String?) : LiveData<CommonResponse>
    {
        val deleteRepository = DeleteCustomerRepository(appContext)
        // farmerId and language may both be null and are forwarded without a check.
        return deleteRepository.deletingCustomerData(appContext, language, farmerId)
    }

    // getProduct From Customer
    fun getCustomerProductList(language: String?, customerId : String) : LiveData<ArrayList<CustomerProductListResponse>>
    {
        val customerProductListRepo = CustomerProductListRepository(appContext)
        // The product and leave lookups call methods named getCustomerListData on their own
        // repositories with an extra customerId, which cannot be null here.
        return customerProductListRepo.getCustomerListData(appContext, language, customerId)
    }

    // Get Customer Leave List
    fun getCustomerLeaveList(language: String?, customerId : String) : LiveData<ArrayList<CustomerLeaveListResponse>>
    {
        val customerLeaveListRepo = GetCustomerLeavetListRepository(appContext)
        // This returns LiveData of leave entries for one customer; language may be null.
        return customerLeaveListRepo.getCustomerListData(appContext, language, customerId)
    }

}
