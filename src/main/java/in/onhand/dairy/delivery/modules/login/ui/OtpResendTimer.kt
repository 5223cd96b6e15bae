/*
 * Shows a 30-second countdown in one-second ticks on the OTP screen's binding. While the timer
 * runs, the resend row is hidden and the time row is shown; when it finishes, the two rows swap
 * back.
 */
package `in`.onhand.dairy.delivery.modules.login.ui

import android.os.CountDownTimer
import `in`.onhand.dairy.delivery.utils.usablity.gone
import `in`.onhand.dairy.delivery.utils.usablity.visible

class OtpResendTimer(private val activity: OTPVerifyActivity) : CountDownTimer(30000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Seconds come from integer division and are not zero-padded, so 9,500 ms remaining shows
        // as "00:9".
        activity.activityOtpverifyBinding.txtTimer.setText("00:" + millisUntilFinished / 1000)
        gone(activity.activityOtpverifyBinding.linearResend)
        visible(activity.activityOtpverifyBinding.linTime)
    }

    override fun onFinish() {
        visible(activity.activityOtpverifyBinding.linearResend)
        gone(activity.activityOtpverifyBinding.linTime)
        activity.activityOtpverifyBinding.txtTimer.setText("done!")
    }

}
