/*
 * Builds the request bodies for milk sale entries and hands them to a new repository on each call.
 * Each method returns that repository's LiveData straight back, so the caller observes the result.
 * Add and update share one repository method and differ only in endpoint path and map contents.
 * The bulk list and bulk save go through their own repositories.
 */
package `in`.onhand.dairy.delivery.modules.MilkSale.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import `in`.onhand.dairy.delivery.modules.customer.response.CommonResponse
import `in`.onhand.dairy.delivery.repository.MilkSell.AddOrUpdateBulkMilkSaleRepository
import `in`.onhand.dairy.delivery.repository.MilkSell.ListMilkSaleBulkRepository
import `in`.onhand.dairy.delivery.repository.MilkSell.MilkSaleEntryRepository
import `in`.onhand.dairy.modules.milksale.activity.response.BulkResponse
import `in`.onhand.dairy.modules.milksale.activity.response.MilkSaleBulkRequestItem
import `in`.onhand.dairy.modules.milksale.activity.response.MilkSaleBulkResponseItem

class AddMilkViewModel(application: Application) : AndroidViewModel(application) {

    // Context
    private val appContext = application

    // Add one sale entry (the repositories read the token themselves; the token argument is the same saved token)
    fun addMilkSellEntry(
        language: String, entryDate: String, timeSlot: String, productId: String, customerId: String,
        liter: Double, rate: Double, paidAmount: Double, gradeId: String, token: String?
    ): LiveData<CommonResponse> {
        // Ids come in as strings, and toIntOrNull converts each one: "12" becomes 12, while "" or
        // "abc" becomes null, and that null is put in the map.
        val requestData = HashMap<String, Any?>()
        requestData["entryDate"] = entryDate
        requestData["timeSlot"] = timeSlot
        requestData["productId"] = productId.toIntOrNull()
        requestData["customerUserId"] = customerId.toIntOrNull()
        requestData["liter"] = liter
        requestData["rate"] = rate
        requestData["paidAmount"] = paidAmount
        requestData["gradeId"] = gradeId.toIntOrNull()
        // Relative endpoint path; the repository owns the base address and the request itself.
        return MilkSaleEntryRepository(appContext).saveMilkSellEntry(appContext, language, "v1/CustomerMilk/Add", requestData)
    }

    // Update one sale entry
    fun updateMilkSellEntry(
        language: String, id: Int, liter: Double, rate: Double, paidAmount: Double, gradeId: String, token: String?
    ): LiveData<CommonResponse> {
        // An update carries only the entry id and the changed amounts and grade; date, slot,
        // product and customer are not sent.
        val requestData = HashMap<String, Any?>()
        requestData["id"] = id
        requestData["liter"] = liter
        requestData["rate"] = rate
        requestData["paidAmount"] = paidAmount
        requestData["gradeId"] = gradeId.toIntOrNull()
        return MilkSaleEntryRepository(appContext).saveMilkSellEntry(appContext, language, "v1/CustomerMilk/Update", requestData)
    }

    // Customers with their undelivered entries for a date, time slot and product
    fun getConsumerMilkListBulk(language: String, requestData: HashMap<String, Any?>): LiveData<ArrayList<MilkSaleBulkResponseItem>> {
        // The caller builds the filter map; it goes to the repository unchanged.
        return ListMilkSaleBulkRepository(appContext).getMilkSellListBulk(appContext, language, requestData)
    }

    // Save many entries at once (id 0 adds, else updates)
    fun addOrUpdateBulkMilkSaleEntry(language: String, list: ArrayList<MilkSaleBulkRequestItem>): LiveData<BulkResponse> {
        return AddOrUpdateBulkMilkSaleRepository(appContext).addOrUpdateBulkMilkSaleEntry(appContext, language, list)
    }
}
