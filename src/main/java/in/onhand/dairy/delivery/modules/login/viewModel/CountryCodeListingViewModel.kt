package `in`.onhand.dairy.delivery.modules.login.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import `in`.onhand.dairy.delivery.modules.login.response.CountryCodeListingResponse
import `in`.onhand.dairy.delivery.repository.login.AllCountryCodeRepository

/**
 * <h1>CountryCodeListingViewModel class</h1>
 * <p>
 * This class is used to fetch the country code list
 * */

class CountryCodeListingViewModel(application: Application) : AndroidViewModel(application) {

    private val appContext: Application = application

    /** This is [getAllCountryCode] method is to fetch all country codes of all available countries
     *  @param language used for Language Id
     *  @return returns [LiveData]
     * */
    fun getAllCountryCode(
        language: String?
    ): LiveData<CountryCodeListingResponse> {
        // A null language is passed through unchanged, since this view model neither checks nor
        // defaults it. Each call builds a new repository and caches nothing.
        return AllCountryCodeRepository(appContext).getCountryCodeList(appContext, language)
    }
}
