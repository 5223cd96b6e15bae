/*
 * Runs the email-and-password sign-in screen: it inflates the layout, wires every tappable view to
 * one click handler, and builds two sentences with tappable, coloured and underlined phrases.
 * Sign-in validates the two fields, sends the credentials with the stored push token and a channel
 * value to the view model, and reacts to the response code it returns. On success, session values
 * go to shared preferences. A version marker in the local database then decides between the sync
 * screen and the home screen. The language picker is opened for a result and rebuilds the screen
 * when it returns OK, and the stored language is applied to the base context.
 */
package `in`.onhand.dairy.delivery.modules.login.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Patterns
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.messaging.FirebaseMessaging

import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.databinding.ActivityLoginWithEmailBinding
import `in`.onhand.dairy.delivery.modules.home.ui.HomeActivity
import `in`.onhand.dairy.delivery.modules.home.ui.SyncActivity
import `in`.onhand.dairy.delivery.modules.login.viewModel.LoginWithEmailViewModel
import `in`.onhand.dairy.delivery.utils.ProgressLoader
import `in`.onhand.dairy.delivery.utils.database.DeliveryDatabase
import `in`.onhand.dairy.delivery.utils.helpers.LanguageHelper
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.utils.usablity.LanguageUtil
import `in`.onhand.dairy.delivery.utils.usablity.Utility
import `in`.onhand.dairy.delivery.utils.usablity.redirectToNewActivity
import `in`.onhand.dairy.delivery.utils.usablity.refreshActivity
import `in`.onhand.dairy.delivery.utils.usablity.showAlertDialog
import `in`.onhand.dairy.delivery.utils.usablity.startNewActivity
import `in`.onhand.dairy.delivery.utils.usablity.startNewActivityWithClearStack
import `in`.onhand.dairy.delivery.utils.usablity.toast

import java.util.HashMap

/**
 * Acts as its own click listener, so every view registered in setupOnClickListener is routed
 * through the single onClick below.
 */
class LoginWithEmailActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityLoginWithEmailBinding
    private lateinit var viewModel: LoginWithEmailViewModel

    /**
     * Registered as a field initializer so the launcher exists before the activity starts. Only an
     * OK result from the language screen rebuilds this screen, which lets attachBaseContext pick
     * up the newly stored language.
     */
    private val languageResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                refreshActivity(this)
            }
        }

    /**
     * Local database handle. It is only consulted after a successful login, to check and record
     * the version marker that chooses the next screen.
     */
    val db = DeliveryDatabase(this, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first because it inflates binding, and both calls below read binding.
        initViews()
        setupOnClickListener()
        setSpanToTextView()
    }

    /**
     * Builds two spannable sentences from localized strings. Each one must contain its phrase; if
     * the phrase is missing, indexOf and lastIndexOf return -1 and setSpan gets an invalid range.
     */
    private fun setSpanToTextView() {
        val tosAndPp = resources.getString(R.string.by_proceeding_you_are_agreeing_to_milk_dairy_s)
        val ss = SpannableString(tosAndPp)

        val termAndCondition = object : ClickableSpan() {
            override fun onClick(widget: View) {
                redirectToNewActivity(
                    this@LoginWithEmailActivity,
                    CommonPoliciesActivity::class.java,
                    "Term N Condition"
                )
            }
        }

        val privacyPolicy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                redirectToNewActivity(
                    this@LoginWithEmailActivity,
                    CommonPoliciesActivity::class.java,
                    "Privacy Policy"
                )
            }
        }
        // The clickable range runs from the first occurrence of the phrase to the end of its last
        // occurrence. With a single occurrence at index 20 of a phrase 18 characters long, that
        // range is 20 to 38.
        ss.setSpan(
            termAndCondition,
            tosAndPp.indexOf(getString(R.string.term_amp_conditions)),
            tosAndPp.lastIndexOf(getString(R.string.term_amp_conditions)) + getString(R.string.term_amp_conditions).length,
            0
        )
        // Colour and underline cover only the last occurrence. The final 0 passes no span flags.
        ss.setSpan(
            ForegroundColorSpan(getColor(R.color.colorPrimary)),
            tosAndPp.lastIndexOf(getString(R.string.term_amp_conditions)),
            tosAndPp.lastIndexOf(getString(R.string.term_amp_conditions)) + getString(R.string.term_amp_conditions).length,
            0
        )
        ss.setSpan(
            UnderlineSpan(), tosAndPp.lastIndexOf(getString(R.string.term_amp_conditions)),
            tosAndPp.lastIndexOf(getString(R.string.term_amp_conditions)) + getString(R.string.term_amp_conditions).length,
            0
        )
        ss.setSpan(
            privacyPolicy,
            tosAndPp.indexOf(getString(R.string.privacy_policy)),
            tosAndPp.lastIndexOf(getString(R.string.privacy_policy)) + getString(R.string.privacy_policy).length,
            0
        )
        ss.setSpan(
            ForegroundColorSpan(getColor(R.color.colorPrimary)),
            tosAndPp.lastIndexOf(getString(R.string.privacy_policy)),
            tosAndPp.lastIndexOf(getString(R.string.privacy_policy)) + getString(R.string.privacy_policy).length,
            0
        )
        ss.setSpan(
            UnderlineSpan(), tosAndPp.lastIndexOf(getString(R.string.privacy_policy)),
            tosAndPp.lastIndexOf(getString(R.string.privacy_policy)) + getString(R.string.privacy_policy).length,
            0
        )
        // The second sentence gets the same three spans around its click-here phrase.
        val accCreater = resources.getString(R.string.if_you_dont_t_have_an_account_ask_your_milk_dairy_collection_center_owner_to_create_your_account)
        val ss1 = SpannableString(accCreater)

        // Tapping the phrase opens the same destination as a tap on the whole txtAccountCreate
        // view in onClick.
        val accRate = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Utility.redirectForRateUs(this@LoginWithEmailActivity)
            }
        }

        ss1.setSpan(accRate,accCreater.indexOf(getString(R.string.click_here)),accCreater.lastIndexOf(
            getString(R.string.click_here)) + getString(R.string.click_here).length,0
        )

        ss1.setSpan(ForegroundColorSpan(getColor(R.color.colorPrimary)),accCreater.lastIndexOf(
            getString(R.string.click_here)),accCreater.lastIndexOf(
            getString(R.string.click_here)) + getString(R.string.click_here).length,0
        )

        ss1.setSpan(
            UnderlineSpan(), accCreater.lastIndexOf(getString(R.string.click_here)),
            accCreater.lastIndexOf(getString(R.string.click_here)) + getString(R.string.click_here).length,
            0
        )

        // Without LinkMovementMethod, taps on the TextView are not passed to its ClickableSpans.
        binding.txtTermnCondition.movementMethod = LinkMovementMethod.getInstance()
        binding.txtTermnCondition.setText(ss, TextView.BufferType.SPANNABLE)
        binding.txtAccountCreate.movementMethod = LinkMovementMethod.getInstance()
        binding.txtAccountCreate.setText(ss1,TextView.BufferType.SPANNABLE)
    }

    /**
     * Maps the stored language code, defaulting to "en", to a label in that language's own script
     * for the toolbar. An unknown code gives an empty label.
     */
    private fun setLocaleOnView(): String {
        return when (LanguageHelper.getLangSharedPreference(this, "en")) {
            "en" -> "English"
            "hi" -> "\u0939\u093F\u0902\u0926\u0940"
            "kn" ->  "\u0C95\u0CA8\u0CCD\u0CA8\u0CA1"
            "ml" -> "\u0D2E\u0D32\u0D2F\u0D3E\u0D33\u0D02"
            "ta" -> "\u0BA4\u0BAE\u0BBF\u0BB4\u0BCD"
            "te" -> "\u0C24\u0C46\u0C32\u0C41\u0C17\u0C41"
            else -> ""
        }
    }

    private fun initViews() {
        binding = ActivityLoginWithEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view model comes from ViewModelProvider, so it is scoped to this activity's
        // ViewModelStore.
        viewModel = ViewModelProvider(this)[LoginWithEmailViewModel::class.java]
        binding.toolbar.tvTitle.text = getString(R.string.sign_in)
        binding.toolbar.txtlanguage.text = setLocaleOnView()

        // Fetches the push token asynchronously and stores it only when the task succeeds. The
        // listener is tied to this activity's lifecycle, so it is not called once the activity is
        // stopped.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(this) { instanceIdResult ->
            val newToken: String = instanceIdResult.takeIf { it.isSuccessful }?.result ?: return@addOnCompleteListener
            SharedPreferencesHelper.put(this, "FCM Token", newToken)
        }

    }

    private fun setupOnClickListener() {
        binding.toolbar.toolbarBack.setOnClickListener(this)
        binding.txtSignIn.setOnClickListener(this)
        binding.txtUseThisMobile.setOnClickListener(this)
        binding.toolbar.txtlanguage.setOnClickListener(this)
        binding.toolbar.ivlanguage.setOnClickListener(this)
        binding.toolbar.linlanguage.setOnClickListener(this)
        binding.txtAccountCreate.setOnClickListener(this)
    }

    /**
     * Compares the clicked view against the binding's views. The three language views share one
     * branch, and any view not listed does nothing.
     */
    override fun onClick(view: View) {
        when (view) {
            binding.txtAccountCreate ->{
                Utility.redirectForRateUs(this)
            }

            binding.txtSignIn -> {
                // The request is only sent when every field passes; isValidate also shows the
                // field errors.
                if (isValidate()) {
                    callingEmailAPI()
                }
            }

            binding.toolbar.toolbarBack -> {
                onBackPressed()
            }

            binding.toolbar.linlanguage,
            binding.toolbar.ivlanguage,
            binding.toolbar.txtlanguage -> {
                // Goes through the launcher so the result can trigger a rebuild in the new
                // language.
                languageResultLauncher.launch(Intent(this, LanguageActivity::class.java))
            }

            binding.txtUseThisMobile -> {
                startNewActivity(this, LoginwithpasswordActivity::class.java)
            }

        }
    }

    /**
     * Shows the progress dialog before the request, and the observer closes it on every response
     * before branching on the code.
     */
    private fun callingEmailAPI() {
        ProgressLoader.LoadingProgressDialog.showProgressDialog(this)
        val params: HashMap<String, String> = HashMap()

        params["username"] = binding.emailTextInputEditText.text.toString()
        params["password"] = binding.passwordTextInputEditText.text.toString()
        // Reads the token saved by the listener in initViews. If the token has not arrived yet,
        // the default given to get is sent instead.
        params["fcmToken"] = SharedPreferencesHelper.get(this@LoginWithEmailActivity, "FCM Token","").toString()
        params["channelversion"] = "1"

        // The language code travels as a separate argument alongside the form parameters, and the
        // returned LiveData is observed with this activity as the lifecycle owner.
        viewModel.loginEmail(
            LanguageUtil.getRespectiveLanguageCode(this),
            params
        ).observe(this) { response ->
             ProgressLoader.LoadingProgressDialog.closeProgressDialog()
                when (response.responseCode){
                    // Code 0 means success: it shows the server message and stores the session
                    // token, the login flag and the centre's settings before navigating.
                    0 ->{

                        toast(this, response.message, Toast.LENGTH_SHORT)

                        SharedPreferencesHelper.saveToken(this, response.token)
                        SharedPreferencesHelper.saveLogin(this, true)
                        SharedPreferencesHelper.put(this, "Force Center Update", response.forceCenterUpdate)
                        SharedPreferencesHelper.put(this, "CenterCountryId", response.centerCountryId)
                        SharedPreferencesHelper.put(this, "COUNTRY_MOBILE_CODE",response.centerPhoneCode)
                        SharedPreferencesHelper.put(this, "CenterId", response.centerId)
                        SharedPreferencesHelper.put(this,"centerCurrencySymbol",response.centerCurrencySymbol.toString())
                        SharedPreferencesHelper.put(this,"permissions",response.permissions)
                        // The first successful login without this marker records it and opens the
                        // sync screen with a cleared back stack. Later logins go straight to home
                        // and finish this screen.
                        if (!db.isVersionHistoryExist("1.0.5")) {
                            db.addVersionDetail("1.0.5")
                            startNewActivityWithClearStack(this, SyncActivity::class.java)
                        } else {
                            startNewActivity(this, HomeActivity::class.java)
                            finish()
                        }
                    }

                    // 101 shows the server's error list, 111 and 112 show fixed local messages,
                    // and any other code shows the server's message.
                    101 ->{
                        showAlertDialog(this, response.errorList.toString())
                    }

                    111 ->{
                        showAlertDialog(this, getString(R.string.something_went_wrong))
                    }

                    112 ->{
                        showAlertDialog(this, getString(R.string.please_check_your_internet_connection))
                    }
                    else ->{
                        showAlertDialog(this, response.message)
                    }
                }
        }
    }

    /**
     * Runs all three checks without stopping early, so every field error shows at once. For
     * example, an empty email with password "x" sets the email error, skips the format check and
     * clears the password error, returning false.
     */
    private fun isValidate(): Boolean {
        var valid = true
        if (binding.emailTextInputEditText.text.toString().isEmpty()) {
            binding.emailTextInputLayout.error = getString(R.string.please_enter_email_address)
            valid = false
        } else {
            binding.emailTextInputLayout.isErrorEnabled = false
            binding.emailTextInputEditText.clearFocus()
        }

        // The format check only runs on a non-empty email, so an empty field keeps the "please
        // enter" message rather than the "invalid" one.
        if (binding.emailTextInputEditText.text.toString().isNotEmpty()) {
            if (!Patterns.EMAIL_ADDRESS.matcher(binding.emailTextInputEditText.text.toString())
                    .matches()
            ) {
                binding.emailTextInputLayout.error = getString(R.string.invalid_email_address)
                valid = false
            } else {
                binding.emailTextInputLayout.isErrorEnabled = false
                binding.emailTextInputEditText.clearFocus()
            }
        }

        if (binding.passwordTextInputEditText.text.toString().isEmpty()) {
            binding.passwordTextInputLayout.error = getString(R.string.please_enter_password)
            valid = false
        } else {
            binding.passwordTextInputEditText.clearFocus()
            binding.passwordTextInputLayout.isErrorEnabled = false
        }
        return valid
    }

    //attach base context to change the language
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageHelper.onAttach(newBase))
    }

}
