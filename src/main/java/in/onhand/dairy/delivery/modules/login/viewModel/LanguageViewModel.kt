package `in`.onhand.dairy.delivery.modules.login.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import `in`.onhand.dairy.delivery.modules.login.response.ListingResponse
import `in`.onhand.dairy.delivery.repository.login.LanguageRepository

class LanguageViewModel(
    application: Application
) : AndroidViewModel(application) {

    private val appContext: Application = application

    /**This is [getLanguageList] method is to fetch Language List
     * @param language used for Language Id
     * @return returns [LiveData]**/

    fun getLanguageList(
        language: String?
    ): LiveData<ListingResponse> {
        // The language id may be null and is forwarded unchanged. Each call builds a new
        // repository and keeps no result.
        return LanguageRepository(appContext).getLanguageList(appContext, language);
    }
}
