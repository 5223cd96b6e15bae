/*
 * Robolectric tests of the OTP screen. open launches it with a mobile number and the "91" country
 * code. receiveSms calls MessageBroadcastReceiver.onReceive directly with a successful
 * SMS-retrieved intent, in place of Google Play services delivering the SMS. The tests check that
 * an OTP is sent on opening and again on resend, that the SMS fills the pin and signs in, that
 * short or wrong pins are refused, and that an unknown number gets the backend's message.
 */
package `in`.onhand.dairy.delivery.modules.login.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import dairybackend.DairyBackend
import `in`.onhand.dairy.delivery.Backend
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.alertMessage
import `in`.onhand.dairy.delivery.await
import `in`.onhand.dairy.delivery.launch
import `in`.onhand.dairy.delivery.modules.home.ui.SyncActivity
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.utils.delivery.helpers.smshelper.MessageBroadcastReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OTPVerifyActivityTest {
    @get:Rule val backend = Backend()
    private val app = RuntimeEnvironment.getApplication()

    private fun open(mobile: String) = launch(OTPVerifyActivity::class.java,
        Intent(app, OTPVerifyActivity::class.java).putExtra("MobileNumber", mobile).putExtra("COUNTRY_MOBILE_CODE", "91"))

    private fun OTPVerifyActivity.pin() = findViewById<TextView>(R.id.pinView)

    /** The OTP's SMS as Google Play services hands it to the app's receiver. */
    private fun receiveSms(message: String) = MessageBroadcastReceiver().onReceive(app, Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
        .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
        .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message))

    @Test
    fun theOtpSentOnOpeningAndResentIsReadFromTheSmsAndSignsIn() {
        val otp = open(DairyBackend.SEED_MOBILE)
        assertEquals("+91 ${DairyBackend.SEED_MOBILE}", otp.findViewById<TextView>(R.id.mobileNumber).text.toString())
        // The first toast confirms the OTP sent on opening.
        await { ShadowToast.shownToastCount() == 1 }
        assertEquals("OTP sent to ${DairyBackend.SEED_MOBILE}", ShadowToast.getTextOfLatestToast())

        assertEquals(View.GONE, otp.findViewById<View>(R.id.linearResend).visibility)
        // The resend row is hidden at first. Advancing main-looper time by 31 seconds must make it
        // visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(View.VISIBLE, otp.findViewById<View>(R.id.linearResend).visibility)
        otp.findViewById<View>(R.id.txtResend).performClick()
        // A second toast confirms that the resend reached the server.
        await { ShadowToast.shownToastCount() == 2 }

        // The SMS carries the server's current OTP, read after the resend. The trailing text is
        // passed through as it stands.
        receiveSms("<#> Your Dairy Delivery OTP is ${backend.server.otpFor(DairyBackend.SEED_MOBILE)}. FA+9qCX9VSu")
        assertEquals(backend.server.otpFor(DairyBackend.SEED_MOBILE), otp.pin().text.toString())
        otp.findViewById<View>(R.id.txt_next).performClick()

        await { SharedPreferencesHelper.getLogin(app) == true }
        assertNotEquals("", SharedPreferencesHelper.getToken(app).orEmpty())
        assertEquals(SyncActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aShortOrWrongPinShowsItsMessageAndDoesNotSignIn() {
        val otp = open(DairyBackend.SEED_MOBILE)
        // Waits until the server has issued an OTP, so that otpFor is non-null when the wrong pin
        // is derived from it.
        await { backend.server.otpFor(DairyBackend.SEED_MOBILE) != null }
        // A three-digit pin is refused locally with the enter-OTP alert.
        otp.pin().text = "123"
        otp.findViewById<View>(R.id.txt_next).performClick()
        assertEquals("Please enter the OTP you received", alertMessage())
        ShadowDialog.getLatestDialog().dismiss()

        // Adds one to the real OTP, wrapping within six digits, so the pin is always wrong but
        // well-formed. For example, "123456" becomes "123457", and "999999" becomes 1_000_000 %
        // 1_000_000 = 0, giving "000000".
        val wrong = "%06d".format((backend.server.otpFor(DairyBackend.SEED_MOBILE)!!.toInt() + 1) % 1_000_000)
        otp.pin().text = wrong
        otp.findViewById<View>(R.id.txt_next).performClick()
        assertEquals("[Invalid OTP]", alertMessage())
        assertEquals(false, SharedPreferencesHelper.getLogin(app))
    }

    @Test
    fun aNumberNoCentreKnowsGetsNoOtpAndTheBackendsMessage() {
        // Opening with a number no centre has registered triggers the send, and the backend's
        // refusal is shown in brackets.
        open("9000000001")
        assertEquals("[This mobile number is not registered with any milk centre]", alertMessage())
    }
}
