/*
 * Exposes the product list as LiveData by passing the language code to a new ProductsRepository on
 * each call.
 */
package `in`.onhand.dairy.delivery.modules.MilkSale.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import `in`.onhand.dairy.delivery.modules.login.response.ResponseItem
import `in`.onhand.dairy.delivery.repository.MilkSell.ProductsRepository

class ProductViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The Application is kept so repositories never hold an activity.
     */
    private val appContext: Application = application

    fun getProductList(language: String?): LiveData<ArrayList<ResponseItem>> {
        return ProductsRepository(appContext).getProductList(appContext, language)
    }
}
