package `in`.onhand.dairy.delivery.modules.settings.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import `in`.onhand.dairy.delivery.modules.customer.response.CommonResponse
import `in`.onhand.dairy.delivery.modules.settings.response.GetUserProfileDetailsResponse
import `in`.onhand.dairy.delivery.repository.settings.ChangePasswordRepository
import `in`.onhand.dairy.delivery.repository.settings.EditProfileRepository
import `in`.onhand.dairy.delivery.repository.settings.GetProfileDetailsRepository
import `in`.onhand.dairy.delivery.repository.settings.SignOutRepository

/**
 * <h1>SettingsViewModel class</h1>
 * <p>
 * This class is used for the Settings, Edit Profile and Change Password screens
 * */
class SettingsViewModel(application: Application) : AndroidViewModel(application) {

    private val appContext: Application = application

    /** Fetches the user's profile */
    fun getUserProfileDetails(language: String?): LiveData<GetUserProfileDetailsResponse> {
        return GetProfileDetailsRepository(appContext).getUserProfile(appContext, language)
    }

    /** Signs the user out on the server (the token stops working) */
    fun signOutUser(language: String?): LiveData<CommonResponse> {
        return SignOutRepository(appContext).signOutUser(appContext, language)
    }

    /** Saves the profile: keys displayName, email, gender, dob */
    fun updateUserProfile(language: String?, requestData: HashMap<String, Any>): LiveData<CommonResponse> {
        return EditProfileRepository(appContext).getUpdatedProfile(appContext, language, requestData)
    }

    /** Changes the password: keys newPassword, confirmPassword */
    fun changePassword(language: String?, requestData: HashMap<String, Any>): LiveData<CommonResponse> {
        return ChangePasswordRepository(appContext).changePasswordData(appContext, language, requestData)
    }
}
