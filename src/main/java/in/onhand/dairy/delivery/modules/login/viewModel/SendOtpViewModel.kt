package `in`.onhand.dairy.delivery.modules.login.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import `in`.onhand.dairy.delivery.modules.login.response.RegisterUserResponse
import `in`.onhand.dairy.delivery.repository.login.RegisterUserRepository

/**
 * <h1>SendOtpViewModel class</h1>
 * <p>
 * This class is used to send the OTP
 * */

class SendOtpViewModel
    (application: Application) : AndroidViewModel(application) {

    private val appContext: Application = application

    /**This is [registerUser] method is to send otp
     * @param language is used for Language Id
     * @param mobile is used for Mobile Number
     * @param countryCode is used for Country Code
     * @return returns [LiveData] **/
    fun registerUser(
        language: String?,
        mobile: String?,
        countryCode: Int?
    ): LiveData<RegisterUserResponse> {
        // This is identical to LoginViewModel.registerUser. Both build a RegisterUserRepository
        // per call and forward mobile and country code unchecked, so both see any change made in
        // the repository.
        return RegisterUserRepository(appContext).getRegisterUserData(
            appContext,
            language,
            mobile,
            countryCode
        )
    }


}
