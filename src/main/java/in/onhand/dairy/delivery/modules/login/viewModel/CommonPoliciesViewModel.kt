package `in`.onhand.dairy.delivery.modules.login.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import `in`.onhand.dairy.delivery.modules.login.response.RegisterUserResponse
import `in`.onhand.dairy.delivery.repository.login.AboutUsRepository
import `in`.onhand.dairy.delivery.repository.login.PrivacyPolicyRepository
import `in`.onhand.dairy.delivery.repository.login.TermNConditionRepository

/**
 * <h1>CommonPoliciesViewModel class</h1>
 * <p>
 * This class is used to fetch the Terms and Conditions, Privacy Policy and About Us data
 * */

class CommonPoliciesViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The Application context lives as long as the process, so keeping it here does not hold on to
     * an activity after it is destroyed.
     */
    private val appContext: Application = application

    /** This is [getTermNConditionData] method is to fetch Term and Conditions Data
     *  @param language used for Language Id
     *  @return returns [LiveData]
     * */
    fun getTermNConditionData(
        language: String?
    ): LiveData<RegisterUserResponse> {
        // A new repository is built on every call and nothing is kept here, so each call goes back
        // to the repository. The same context is given both to the constructor and to the call.
        return TermNConditionRepository(appContext).getTermNConditionData(appContext, language)
    }

    /** This is [getPrivacyPolicyData] method is to fetch Privacy Policy Data
     *  @param language used for Language Id
     *  @return returns [LiveData]
     * */
    fun getPrivacyPolicyData(
        language: String?
    ): LiveData<RegisterUserResponse> {
        return PrivacyPolicyRepository(appContext).getPrivacyPolicyData(appContext, language)
    }

    /** This is [getAboutUsData] method is to fetch About Us Data
     *  @param language used for Language Id
     *  @return returns [LiveData]
     * */
    fun getAboutUsData(
        language: String?
    ): LiveData<RegisterUserResponse> {
        return AboutUsRepository(appContext).getAboutUsData(appContext, language)
    }
}
