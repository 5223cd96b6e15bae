package `in`.onhand.dairy.delivery.modules.login.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import `in`.onhand.dairy.delivery.modules.login.response.RegisterUserResponse
import `in`.onhand.dairy.delivery.repository.login.LoginRepository

import java.util.HashMap

class RegisterActivityViewModel(application: Application) : AndroidViewModel(application) {

    private val appContext: Application = application

    /**This is [loginUser] method is to Login User using Password
     * @param language used for Language Id
     * @param requestData used for Request Data
     * @return returns [LiveData]**/
    fun loginUser(
        language: String?,
        requestData: Map<String, String>
    ): LiveData<RegisterUserResponse> {
        // A read-only Map is accepted, so callers can pass mapOf(...) directly. Entries are
        // forwarded unchecked, and a new repository is built on each call.
        return LoginRepository(appContext).getLoginWithPasswordData(
            appContext, language, requestData
        );
    }


}
