/*
 * Maps the responseCode of a RegisterUserResponse to feedback on the OTP activity. Code 0 shows a
 * short toast, and every other code shows an alert dialog. Implementing Function1 lets an instance
 * be passed anywhere a (RegisterUserResponse) -> Unit lambda is expected.
 */
package `in`.onhand.dairy.delivery.modules.login.ui

import android.widget.Toast
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.modules.login.response.RegisterUserResponse
import `in`.onhand.dairy.delivery.utils.usablity.showAlertDialog
import `in`.onhand.dairy.delivery.utils.usablity.toast

class SendOtpResponseHandler(private val activity: OTPVerifyActivity): Function1<RegisterUserResponse, Unit> {

    override fun invoke(response: RegisterUserResponse){
        when(response.responseCode) {
            0 -> {
                activity.toast(response.message, Toast.LENGTH_SHORT)
            }

            101 -> {
                // The dialog shows the list's toString form rather than a formatted message.
                activity.showAlertDialog(response.errorList.toString())
            }
            // Codes 112 and 111 ignore the server message and show fixed localized strings
            // instead.
            112 -> {
                activity.showAlertDialog(activity.getString(R.string.please_check_your_internet_connection))
            }
            111 -> {
                activity.showAlertDialog(activity.getString(R.string.something_went_wrong))
            }

            else -> {
                activity.showAlertDialog(response.message)
                // Only this fallback branch takes focus off the PIN entry; the branches above
                // leave it as it was.
                activity.activityOtpverifyBinding.pinView.clearFocus()
            }
        }
    }
}
