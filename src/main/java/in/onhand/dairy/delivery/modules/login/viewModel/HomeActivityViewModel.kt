package `in`.onhand.dairy.delivery.modules.login.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import `in`.onhand.dairy.delivery.modules.home.response.MilkRateConfigurationResponseModel
import `in`.onhand.dairy.delivery.repository.home.GetMilkRateFormulaRepository

/**
 * <h1>HomeActivityViewModel class</h1>
 * <p>
 * This class is used to fetch the milk rate configuration
 * */

class HomeActivityViewModel(application: Application) : AndroidViewModel(application) {

    private val appContext: Application = application

    /** This is [syncList] method is to fetch the milk rate formula configuration details
     *  @param language used for Language Id
     *  @return returns [LiveData]
     * */
    fun syncList(
        language: String
    ): LiveData<MilkRateConfigurationResponseModel> {
        // Unlike the login view models, language is non-null here, so callers must resolve it
        // before syncing. A new repository is built on each call.
        return GetMilkRateFormulaRepository(appContext).getFatConfigurationDetailsData(appContext, language)
    }
}
