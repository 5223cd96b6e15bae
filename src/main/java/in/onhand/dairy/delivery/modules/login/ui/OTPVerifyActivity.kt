package `in`.onhand.dairy.delivery.modules.login.ui

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.databinding.ActivityOtpverifyBinding
import `in`.onhand.dairy.delivery.modules.home.ui.HomeActivity
import `in`.onhand.dairy.delivery.modules.home.ui.SyncActivity
import `in`.onhand.dairy.delivery.modules.login.viewModel.LoginViewModel
import `in`.onhand.dairy.delivery.utils.database.DeliveryDatabase
import `in`.onhand.dairy.delivery.utils.helpers.LanguageHelper
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.utils.helpers.smshelper.RetrievalEvent
import `in`.onhand.dairy.delivery.utils.ProgressLoader.LoadingProgressDialog
import `in`.onhand.dairy.delivery.utils.usablity.LanguageUtil
import `in`.onhand.dairy.delivery.utils.usablity.showAlertDialog
import `in`.onhand.dairy.delivery.utils.usablity.startNewActivityWithClearStack
import `in`.onhand.dairy.delivery.utils.usablity.toast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Signs in with a one-time PIN sent by SMS to a mobile number. Started with the extras [EXTRA_MOBILE] (the
 * number without its phone code) and [EXTRA_PHONE_CODE] (the phone code, e.g. "91"; 91 when absent). It sends
 * the OTP at once; Resend sends it again after the 30 s timer; the PIN is typed or read from the SMS
 * (MessageBroadcastReceiver's RetrievalEvent); Next checks it, and a valid PIN signs in as the login screens do.
 */
class OTPVerifyActivity : AppCompatActivity() {

    /**
     * Not private: OtpResendTimer and SendOtpResponseHandler reach the views through it.
     */
    lateinit var activityOtpverifyBinding: ActivityOtpverifyBinding
    private lateinit var viewModel: LoginViewModel
    private lateinit var resendTimer: OtpResendTimer
    private var mobile: String = ""
    private var phoneCode: Int = 91
    private val db by lazy { DeliveryDatabase(this, null) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityOtpverifyBinding = ActivityOtpverifyBinding.inflate(layoutInflater)
        setContentView(activityOtpverifyBinding.root)
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)

        mobile = intent.getStringExtra(EXTRA_MOBILE).orEmpty()
        // "+971" and "971" both give 971. An absent extra, or one that is not a whole number once
        // "+" is removed, falls back to 91.
        phoneCode = intent.getStringExtra(EXTRA_PHONE_CODE)?.replace("+", "")?.toIntOrNull() ?: 91
        activityOtpverifyBinding.mobileNumber.text = "+$phoneCode $mobile"

        activityOtpverifyBinding.toolbar.toolbarBack.setOnClickListener { finish() }
        activityOtpverifyBinding.txtEdit.setOnClickListener { finish() }
        activityOtpverifyBinding.txtResend.setOnClickListener { sendOtp() }
        activityOtpverifyBinding.txtNext.setOnClickListener { verifyOtp() }

        // Created before the first sendOtp, which starts it.
        resendTimer = OtpResendTimer(this)
        // Lets MessageBroadcastReceiver hear the OTP's SMS (needs Google Play services; without them, type it)
        try {
            SmsRetriever.getClient(this).startSmsRetriever()
        } catch (e: Exception) {
        }
        sendOtp()
    }

    override fun onStart() {
        super.onStart()
        // Registered only between start and stop, so a RetrievalEvent posted while the screen is
        // stopped never reaches it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroy() {
        // Stops ticks that would otherwise touch this screen's views after it is gone.
        resendTimer.cancel()
        super.onDestroy()
    }

    /** Sends (or resends) the OTP and starts the resend timer. */
    private fun sendOtp() {
        // Cancel then start restarts the full 30 s even mid-count, so Resend hides again.
        resendTimer.cancel()
        resendTimer.start()
        val reply = SendOtpResponseHandler(this)
        viewModel.registerUser(LanguageUtil.getRespectiveLanguageCode(this), mobile, phoneCode)
            .observe(this, Observer { reply.invoke(it) })
    }

    /** The OTP's SMS: its code (the run of as many digits as the PIN has, else its first number) fills the PIN. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOtpRetrieved(event: RetrievalEvent) {
        // A timed-out retrieval carries no message to read.
        if (event.timedOut) return
        val length = activityOtpverifyBinding.pinView.itemCount
        // With 4 boxes, "OTP 4821, ref 99" gives 4821. "code 123456" has no separate 4-digit run,
        // so it falls back to 123456, cut to 1234. A message with no digits leaves the PIN as it
        // is.
        val otp = (Regex("(?<!\\d)\\d{$length}(?!\\d)").find(event.message) ?: Regex("\\d+").find(event.message))?.value ?: return
        activityOtpverifyBinding.pinView.setText(otp.take(length))
    }

    private fun verifyOtp() {
        val otp = activityOtpverifyBinding.pinView.text.toString()
        // Only the length is checked here; the server decides whether the PIN is right.
        if (otp.length != activityOtpverifyBinding.pinView.itemCount) {
            showAlertDialog(getString(R.string.please_enter_valid_otp))
            return
        }
        val requestData = HashMap<String, String>()
        requestData["emailOrMobileNumber"] = mobile
        requestData["otp"] = otp
        requestData["fcmToken"] = SharedPreferencesHelper.get(this, "FCM Token", "").toString()

        // Closed on the first reply, whatever its code.
        LoadingProgressDialog.showProgressDialog(this)
        viewModel.validateOtp(LanguageUtil.getRespectiveLanguageCode(this), requestData).observe(this) { response ->
            LoadingProgressDialog.closeProgressDialog()
            when (response.responseCode) {
                0 -> {
                    // Signed in: keep the session as the login screens do, then sync on a first run, else Home
                    toast(response.message, Toast.LENGTH_SHORT)
                    SharedPreferencesHelper.saveToken(this, response.token)
                    SharedPreferencesHelper.saveString(this, "RoleId", response.roleId.toString())
                    SharedPreferencesHelper.saveLogin(this, true)
                    SharedPreferencesHelper.put(this, "Force Center Update", response.forceCenterUpdate)
                    SharedPreferencesHelper.put(this, "CenterCountryId", response.centerCountryId)
                    SharedPreferencesHelper.put(this, "COUNTRY_MOBILE_CODE", response.centerPhoneCode)
                    SharedPreferencesHelper.put(this, "CenterId", response.centerId)
                    SharedPreferencesHelper.put(this, "centerCurrencySymbol", response.centerCurrencySymbol.toString())
                    SharedPreferencesHelper.put(this, "permissions", response.permissions)
                    // Stops the countdown before this screen is replaced.
                    resendTimer.cancel()
                    // The version row is written before leaving, so a later sign-in goes straight
                    // to Home even if this sync is abandoned.
                    if (!db.isVersionHistoryExist("1.0.5")) {
                        db.addVersionDetail("1.0.5")
                        startNewActivityWithClearStack(this, SyncActivity::class.java)
                    } else {
                        startNewActivityWithClearStack(this, HomeActivity::class.java)
                    }
                }
                101 -> showAlertDialog(response.errorList.toString())
                111 -> showAlertDialog(getString(R.string.something_went_wrong))
                112 -> showAlertDialog(getString(R.string.please_check_your_internet_connection))
                else -> {
                    // Only these other failures clear the PIN for a fresh try; 101, 111 and 112
                    // keep what was typed.
                    showAlertDialog(response.message)
                    activityOtpverifyBinding.pinView.setText("")
                }
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageHelper.onAttach(newBase))
    }

    companion object {
        /** The mobile number to verify, without its phone code (the "MobileNumber" the app keeps). */
        const val EXTRA_MOBILE = "MobileNumber"
        /** Its phone code, e.g. "91" (the name the country list returns and the app keeps). */
        const val EXTRA_PHONE_CODE = "COUNTRY_MOBILE_CODE"
    }
}
