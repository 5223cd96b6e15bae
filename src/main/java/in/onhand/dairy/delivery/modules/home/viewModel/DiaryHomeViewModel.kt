/*
 * Gives the home screen one entry point for four data requests: the center list, switching to
 * another center, the home summary and the forced-update status. Each method builds a fresh
 * repository from the stored application and returns the LiveData that repository hands back. The
 * caller observes that result. The view model keeps no other state between calls.
 */
package `in`.onhand.dairy.delivery.modules.home.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import `in`.onhand.dairy.delivery.modules.customer.response.CommonResponse
import `in`.onhand.dairy.delivery.modules.home.response.HomeSummeryResponse
import `in`.onhand.dairy.delivery.modules.home.response.ListCentersResponse
import `in`.onhand.dairy.delivery.modules.login.response.RegisterUserResponse
import `in`.onhand.dairy.delivery.repository.Account.AndroidUpdateRepository
import `in`.onhand.dairy.delivery.repository.home.HomeSummeryRepository
import `in`.onhand.dairy.delivery.repository.home.ListMilkCenterRepository
import `in`.onhand.dairy.delivery.repository.home.SwitchMilkCenterRepository

class DiaryHomeViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Kept so each repository is created with the application context rather than an activity
     * context, which stays valid for the view model's whole lifetime.
     */
    private val appContext: Application = application
    fun getListCenter(language: String?): LiveData<ListCentersResponse>{
        return ListMilkCenterRepository(appContext).getCenterInformation(appContext,language )
    }
    fun switchMilkCenter(language: String?, centerId:String): LiveData<RegisterUserResponse>{
        // The centerId is passed through unchanged along with the language, and the reply is typed
        // as a RegisterUserResponse.
        return SwitchMilkCenterRepository(appContext).switchCenter(appContext, language, centerId)
    }
    fun getHomeSummery(language: String?): LiveData<HomeSummeryResponse>{
        return HomeSummeryRepository(appContext).getCenterInformation(appContext, language)
    }
    fun getForceUpdateStatus(language: String?, appVersion: String?) : LiveData<CommonResponse>{
        // The appVersion may be null here, as may the language.
        return AndroidUpdateRepository(appContext).getAndroidUpdateData(appContext, language, appVersion)
    }
}
