package `in`.onhand.dairy.delivery.modules.login.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import `in`.onhand.dairy.delivery.modules.login.response.RegisterUserResponse
import `in`.onhand.dairy.delivery.repository.login.LoginWithEmailRepository

import java.util.HashMap

/**
 * <h1>LoginWithEmailViewModel class</h1>
 * <p>
 * This class is used to log in with email
 * */

class LoginWithEmailViewModel(application: Application) : AndroidViewModel(application) {

    private val appContext: Application = application

    /** This is [loginEmail] method is to call Email Api
     *  @param language used for Language Id
     *  @param requestData used for Request Data
     *  @return returns [LiveData]
     * */
    fun loginEmail(
        language: String?,
        requestData: HashMap<String, String>
    ): LiveData<RegisterUserResponse> {
        // This takes a HashMap where RegisterActivityViewModel takes any Map. The entries go to
        // the repository without any check, so the caller must build the full email login request.
        return LoginWithEmailRepository(appContext).getLoginWithEmailData(
            appContext,
            language,
            requestData
        )
    }
}
