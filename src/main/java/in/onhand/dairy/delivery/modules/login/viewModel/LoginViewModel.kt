package `in`.onhand.dairy.delivery.modules.login.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import `in`.onhand.dairy.delivery.modules.login.response.RegisterUserResponse
import `in`.onhand.dairy.delivery.repository.login.RegisterUserRepository
import `in`.onhand.dairy.delivery.repository.login.RegisterValidateRepository

import java.util.HashMap

/**
 * <h1>LoginViewModel class</h1>
 * <p>
 * This class is used to send and validate the login OTP
 * */

class LoginViewModel(application: Application) : AndroidViewModel(application) {

    private val appContext: Application = application

    /**This is [registerUser] method is to send OTP using Mobile number
     * @param language used for Language Id
     * @param mobile used for Mobile Number
     * @param countryCode used for Country Code
     * @return returns [LiveData]**/
    fun registerUser(
        language: String?,
        mobile: String?,
        countryCode: Int?
    ): LiveData<RegisterUserResponse> {
        // This makes the same repository call as SendOtpViewModel.registerUser. Mobile and country
        // code are nullable and are forwarded without any check, so empty or missing values reach
        // the repository.
        return RegisterUserRepository(appContext).getRegisterUserData(
            appContext,
            language,
            mobile,
            countryCode
        )
    }

    /**This is [validateOtp] method is to validate OTP
     * @param language used for Language Id
     * @param requestData used for Request Data
     * @return returns [LiveData]**/

    fun validateOtp(
        language: String?,
        requestData: HashMap<String, String>
    ): LiveData<RegisterUserResponse> {
        // The map is passed on without checking its keys or values, so the caller decides which
        // fields the validation request carries.
        return RegisterValidateRepository(appContext).getRegisterValidateUserData(
            appContext,
            language,
            requestData
        )
    }
}
