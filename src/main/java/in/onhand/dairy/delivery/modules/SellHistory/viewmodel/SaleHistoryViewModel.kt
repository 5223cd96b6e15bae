/*
 * Gives the UI sale history and product lists as LiveData by passing each call straight to a
 * repository built with the application context. It keeps no state beyond that context, so every
 * call constructs a new repository.
 */
package `in`.onhand.dairy.delivery.modules.SellHistory.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import `in`.onhand.dairy.delivery.modules.SellHistory.response.ListSellHistoryResponse
import `in`.onhand.dairy.delivery.repository.MilkSell.ProductsRepository
import `in`.onhand.dairy.delivery.repository.SellHistory.ListSaleHistoryRepository
import `in`.onhand.dairy.delivery.modules.login.response.ResponseItem

class SaleHistoryViewModel(application: Application) : AndroidViewModel(application) {
    private val appContext: Application = application

    /**
     * requestData is passed through unchanged, and its keys are whatever the history repository
     * reads.
     */
    fun getListHistory(language: String, requestData: HashMap<String, Any?>): LiveData<ArrayList<ListSellHistoryResponse>> {
        return ListSaleHistoryRepository(appContext).getSaleHistoryList(appContext, language, requestData)
    }
    fun getProductList(language: String?):  LiveData<ArrayList<ResponseItem>> {
        return ProductsRepository(appContext).getProductList(appContext, language)
    }
}
