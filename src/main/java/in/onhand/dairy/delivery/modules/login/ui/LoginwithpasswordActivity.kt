/*
 * Runs a sign-in screen that takes a mobile number and password, checks the number against
 * per-country rules, and sends the credentials through RegisterActivityViewModel. On success it
 * saves session values with SharedPreferencesHelper and moves to a sync screen or the home screen.
 * Country code and language are picked in separate activities, and their results come back through
 * the two result launchers. A language change recreates the activity so that attachBaseContext can
 * apply the saved locale. The text of countryCodeTextInputEditText is the state shared by the
 * country picker, isValidate and the login request.
 */
package `in`.onhand.dairy.delivery.modules.login.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.databinding.ActivityLogInWithPasswordBinding
import `in`.onhand.dairy.delivery.modules.home.ui.HomeActivity
import `in`.onhand.dairy.delivery.modules.home.ui.SyncActivity
import `in`.onhand.dairy.delivery.modules.login.viewModel.HomeActivityViewModel
import `in`.onhand.dairy.delivery.modules.login.viewModel.RegisterActivityViewModel
import `in`.onhand.dairy.delivery.utils.Constant
import `in`.onhand.dairy.delivery.utils.ProgressLoader
import `in`.onhand.dairy.delivery.utils.database.DeliveryDatabase
import `in`.onhand.dairy.delivery.utils.helpers.LanguageHelper
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.utils.usablity.LanguageUtil
import `in`.onhand.dairy.delivery.utils.usablity.Utility
import `in`.onhand.dairy.delivery.utils.usablity.refreshActivity
import `in`.onhand.dairy.delivery.utils.usablity.redirectToNewActivity
import `in`.onhand.dairy.delivery.utils.usablity.showAlertDialog
import `in`.onhand.dairy.delivery.utils.usablity.startNewActivity
import `in`.onhand.dairy.delivery.utils.usablity.startNewActivityWithClearStack
import `in`.onhand.dairy.delivery.utils.usablity.startNewActivityWithExtras
import `in`.onhand.dairy.delivery.utils.usablity.toast
import java.util.HashMap

/**
 * Handles every click registered in setupOnClickListener through a single onClick, telling the
 * views apart by reference.
 */
class LoginwithpasswordActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Assigned in initViews, which must run before any other code touches a view.
     */
    private lateinit var binding: ActivityLogInWithPasswordBinding
    private lateinit var homeViewModel: HomeActivityViewModel

    lateinit var viewModel: RegisterActivityViewModel

    /**
     * Set from the country picker result; callingLoginAPI reads the code from the text field, not
     * from these properties.
     */
    var countryId = "0"
    var countryCode = "98"

    /**
     * Built when the activity object is constructed, before onCreate, with the activity itself as
     * the context.
     */
    val db = DeliveryDatabase(this, null)

    /**
     * The order matters: initViews inflates the binding, which the later calls dereference.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        // initViews has already called setupOnClickListener and setSpanToTextView once, so both
        // run twice; each call replaces the listeners and spanned text set before.
        setupOnFocusChangeListener()
        setupOnClickListener()
        setSpanToTextView()
    }

    //Set On Focus Change Listener
    private fun setupOnFocusChangeListener() {
        // With focusable set to false the field does not take focus from touch either, so the
        // picker is normally opened from onClick; the focus listener covers focus that arrives
        // some other way.
        binding.countryCodeTextInputEditText.isFocusable = false
        binding.countryCodeTextInputEditText.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    val intent =
                        Intent(this@LoginwithpasswordActivity, CountryCodeListingActivity::class.java)
                    intent.putExtra("comingFrom", "country")
                    countryCodeResultLauncher.launch(intent)
                }
            }
    }

    //Span on TextView
    private fun setSpanToTextView() {
        // Each phrase string must occur inside the sentence for the current locale; otherwise
        // indexOf returns -1 and setSpan throws.
        val spannableString = SpannableString(resources.getString(R.string.by_proceeding_you_are_agreeing_to_milk_dairy_s))
        val clickableSpanForTerm: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                redirectToNewActivity(
                    this@LoginwithpasswordActivity,
                    CommonPoliciesActivity::class.java, "Term N Condition"
                )
            }
        }

        val clickableSpanForPrivacy: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                redirectToNewActivity(
                    this@LoginwithpasswordActivity,
                    CommonPoliciesActivity::class.java, "Privacy Policy"
                )
            }
        }

        // The clickable span runs from the first occurrence to the end of the last one, while
        // colour and underline cover only the last; with one occurrence at index 20 and length 18,
        // all three cover 20 to 38.
        spannableString.setSpan(
            clickableSpanForTerm,
            spannableString.indexOf(getString(R.string.term_amp_conditions)),
            spannableString.lastIndexOf(getString(R.string.term_amp_conditions)) + getString(R.string.term_amp_conditions).length, 0)
        spannableString.setSpan(
            ForegroundColorSpan(getColor(R.color.colorPrimary)),
            spannableString.lastIndexOf(getString(R.string.term_amp_conditions)),
            spannableString.lastIndexOf(getString(R.string.term_amp_conditions)) + getString(R.string.term_amp_conditions).length, 0)
        spannableString.setSpan(
            UnderlineSpan(),
            spannableString.lastIndexOf(getString(R.string.term_amp_conditions)),
            spannableString.lastIndexOf(getString(R.string.term_amp_conditions)) + getString(R.string.term_amp_conditions).length, 0)

        spannableString.setSpan(
            clickableSpanForPrivacy,
            spannableString.indexOf(getString(R.string.privacy_policy)),
            spannableString.lastIndexOf(getString(R.string.privacy_policy)) + getString(R.string.privacy_policy).length, 0)
        spannableString.setSpan(
            ForegroundColorSpan(getColor(R.color.colorPrimary)),
            spannableString.lastIndexOf(getString(R.string.privacy_policy)),
            spannableString.lastIndexOf(getString(R.string.privacy_policy)) + getString(R.string.privacy_policy).length, 0)
        spannableString.setSpan(
            UnderlineSpan(),
            spannableString.lastIndexOf(getString(R.string.privacy_policy)),
            spannableString.lastIndexOf(getString(R.string.privacy_policy)) + getString(R.string.privacy_policy).length, 0)

        // The "click here" span in this sentence leads to the same Utility.redirectForRateUs call
        // as the onClick branch for txtAccountCreate.
        val spannableString2 = SpannableString(resources.getString(R.string.if_you_dont_t_have_an_account_ask_your_milk_dairy_collection_center_owner_to_create_your_account))
        val clickableSpanForcreateCenter: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                Utility.redirectForRateUs(this@LoginwithpasswordActivity)
            }
        }

        spannableString2.setSpan(clickableSpanForcreateCenter, spannableString2.indexOf(getString(R.string.click_here)), spannableString2.lastIndexOf(getString(R.string.click_here))+ getString(R.string.click_here).length, 0)
        spannableString2.setSpan(ForegroundColorSpan(getColor(R.color.colorPrimary)), spannableString2.lastIndexOf(getString(R.string.click_here)), spannableString2.lastIndexOf( getString(R.string.click_here))+ getString(R.string.click_here).length, 0)
        spannableString2.setSpan(UnderlineSpan(), spannableString2.lastIndexOf(getString(R.string.click_here)), spannableString2.lastIndexOf( getString(R.string.click_here))+ getString(R.string.click_here).length, 0)

        // LinkMovementMethod is what passes touches on to the ClickableSpans; without it the spans
        // would be drawn but would not respond.
        binding.txtTermnCondition.movementMethod = LinkMovementMethod.getInstance()
        binding.txtTermnCondition.setText(spannableString, TextView.BufferType.SPANNABLE)

        binding.txtAccountCreate.movementMethod = LinkMovementMethod.getInstance()
        binding.txtAccountCreate.setText(spannableString2, TextView.BufferType.SPANNABLE)
    }

    /**
     * Registered as a property initializer, so it exists before the activity is started, as
     * registerForActivityResult requires.
     */
    private val countryCodeResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val mobileCode = result.data?.getStringExtra("COUNTRY_MOBILE_CODE")
            val selectedCountryId = result.data?.getStringExtra("CountryId")
            // Both extras must be present on RESULT_OK; a missing one makes the !! throw a
            // NullPointerException.
            countryCode = mobileCode!!
            countryId = selectedCountryId!!
            // The "+" prefix is added here and stripped again in callingLoginAPI; isValidate
            // compares against the prefixed text.
            binding.countryCodeTextInputEditText.setText("+" + countryCode)
            binding.countryCodeTextInputEditText.clearFocus()
            binding.countryCodeTextInputLayout.clearFocus()
        }
    }

    private val languageResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // Recreating the activity runs attachBaseContext again, so every string and the
            // toolbar language label reload in the new language.
            refreshActivity(this)
        }
    }

    /**
     * Turns the saved language code, "en" if none is saved, into the label shown in the toolbar;
     * any code outside the six listed gives an empty label.
     */
    private fun setLocaleOnView(): String {
        val languageCode: String = LanguageHelper.getLangSharedPreference(this, "en")

        return when (languageCode) {
            "en" -> "English"
            "hi" -> "हिंदी"
            "kn" -> "ಕನ್ನಡ"
            "ml" -> "മലയാളം"
            "ta" -> "தமிழ்"
            "te" -> "తెలుగు"
            else -> ""
        }
    }

    //Set Views
    private fun initViews() {
        binding = ActivityLogInWithPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only viewModel is used for login here; homeViewModel is fetched but not read in this
        // class.
        homeViewModel = ViewModelProvider(this).get(HomeActivityViewModel::class.java)
        viewModel = ViewModelProvider(this).get(RegisterActivityViewModel :: class.java)

        binding.toolbar.tvTitle.text = getString(R.string.sign_in)
        binding.toolbar.txtlanguage.text = setLocaleOnView()

        setupOnClickListener()
        setSpanToTextView()

        // Starts with "+91", so the ten-digit rules in isValidate apply until another country is
        // picked.
        binding.countryCodeTextInputEditText.setText("+91")
        // Moves the cursor to the end of any existing text; with an empty field this is position
        // 0.
        binding.mobilenuberTextInputEditText.setSelection(binding.mobilenuberTextInputEditText.text!!.length)

        addTextChangeListener()

        // Fetches the token asynchronously; a failed task stores nothing, and a sign-in before the
        // task completes sends whatever value was saved before, or an empty string.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(this) { task ->
            val token = task.takeIf { it.isSuccessful }?.result ?: return@addOnCompleteListener
            SharedPreferencesHelper.put(this@LoginwithpasswordActivity, "FCM Token", token)
        }
    }

    //Text Change Listener
    private fun addTextChangeListener() {
        binding.mobilenuberTextInputEditText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // TextUtils.isDigitsOnly returns true for an empty string, so clearing the field
            // removes the error.
            override fun afterTextChanged(s: Editable) {
                // Flags letters or symbols as they are typed, but it blocks nothing; isValidate
                // repeats this check before login.
                if (!TextUtils.isDigitsOnly(s.toString())){
                    binding.mobilenuberTextInputEditText.requestFocus()
                    binding.txtmobilenuberTextInputLayout.error =
                        getString(R.string.please_enter_valid_mobile_number)
                } else{
                    binding.txtmobilenuberTextInputLayout.isErrorEnabled = false
                }
            }
        })
    }

    //Set On Click Listener
    private fun setupOnClickListener() {
        // Three toolbar views (txtlanguage, ivlanguage, linlanguage) open the same language
        // screen, so a tap on any part of the language area works.
        binding.toolbar.toolbarBack.setOnClickListener(this)
        binding.txtSignIn.setOnClickListener(this)

        binding.txtUseThisEmail.setOnClickListener(this)
        binding.toolbar.txtlanguage.setOnClickListener(this)
        binding.toolbar.ivlanguage.setOnClickListener(this)
        binding.toolbar.linlanguage.setOnClickListener(this)
        binding.countryCodeTextInputEditText.setOnClickListener(this)
        binding.txtAccountCreate.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when {
            // Login runs only when isValidate passes every check; a failed check leaves its error
            // on the field.
            view === binding.txtSignIn -> {
                if (isValidate()) {
                    callingLoginAPI()
                }
            }
            view === binding.toolbar.toolbarBack -> onBackPressed()
            view === binding.txtAccountCreate -> Utility.redirectForRateUs(this@LoginwithpasswordActivity)
            view === binding.toolbar.linlanguage -> {
                languageResultLauncher.launch(
                    Intent(
                        this@LoginwithpasswordActivity,
                        LanguageActivity::class.java
                    )
                )
            }
            view === binding.toolbar.ivlanguage -> {
                languageResultLauncher.launch(
                    Intent(
                        this@LoginwithpasswordActivity,
                        LanguageActivity::class.java
                    )
                )
            }
            view === binding.toolbar.txtlanguage -> {
                languageResultLauncher.launch(
                    Intent(
                        this@LoginwithpasswordActivity,
                        LanguageActivity::class.java
                    )
                )
            }
            view === binding.txtUseThisEmail -> {
                startNewActivity(this@LoginwithpasswordActivity, LoginWithEmailActivity::class.java)
            }
            // Clears focus first so the focus listener does not also launch the picker for the
            // same tap.
            view === binding.countryCodeTextInputEditText -> {
                binding.countryCodeTextInputLayout.clearFocus()
                val intent =
                    Intent(this@LoginwithpasswordActivity, CountryCodeListingActivity::class.java)
                intent.putExtra("comingFrom","country")
                countryCodeResultLauncher.launch(intent)
            }
        }
    }

    //Call Login With Password
    private fun callingLoginAPI() {
        val context: Context = this@LoginwithpasswordActivity
        // Every response path, success or error, closes this dialog first thing in the observer.
        ProgressLoader.LoadingProgressDialog.showProgressDialog(context)
        val params: MutableMap<String, String> = HashMap()

        // With "+91" in the field and "9000000000" typed, the username becomes "919000000000".
        val countryCode = binding.countryCodeTextInputEditText.text.toString().replace("+", "")
        val phoneNumber = binding.mobilenuberTextInputEditText.text.toString()

        params["username"] = (countryCode+phoneNumber).replace("+", "")
        params["password"] = binding.passwordTextInputEditText.text.toString()
        params["fcmToken"] = SharedPreferencesHelper.get(context, "FCM Token", "").toString()
        // Sent as the string "1".
        params["channelversion"] = 1.toString()

        // The LiveData is observed with this activity as lifecycle owner, so updates stop once the
        // activity is destroyed; each sign-in tap adds a fresh observer.
        viewModel.loginUser(LanguageUtil.getRespectiveLanguageCode(context), params).observe(this){ registerUserResponse ->
            ProgressLoader.LoadingProgressDialog.closeProgressDialog()

            // The !! throws if the view model emits null.
            when (registerUserResponse!!.responseCode) {
                // A responseCode of 0 is treated as success; every other code only shows a dialog
                // and leaves the user on this screen.
                0 -> {

                    toast(this@LoginwithpasswordActivity, registerUserResponse.message, Toast.LENGTH_SHORT)
                    // The whole response is serialized to JSON and passed to HomeActivity under
                    // Constant.DATA.
                    val json = Gson().toJson(registerUserResponse)

                    val launcherDataBundle = HashMap<String, String>()
                    // The "EMAIL" entry holds the mobile number text from this screen, not an
                    // email address.
                    launcherDataBundle["EMAIL"] = binding.mobilenuberTextInputEditText.text.toString()
                    launcherDataBundle["PASSWORD"] = binding.passwordTextInputEditText.text.toString()
                    launcherDataBundle[Constant.DATA] = json

                    // These values must be saved before either next screen starts, since they are
                    // written only here in this screen.
                    SharedPreferencesHelper.saveToken(this@LoginwithpasswordActivity, registerUserResponse.token)
                    SharedPreferencesHelper.saveString(this@LoginwithpasswordActivity, "RoleId", registerUserResponse.roleId.toString())
                    SharedPreferencesHelper.saveLogin(this@LoginwithpasswordActivity, true)
                    SharedPreferencesHelper.put(this@LoginwithpasswordActivity, "Force Center Update", registerUserResponse.forceCenterUpdate)
                    SharedPreferencesHelper.put(this@LoginwithpasswordActivity, "CenterCountryId", registerUserResponse.centerCountryId)
                    SharedPreferencesHelper.put(this@LoginwithpasswordActivity, "COUNTRY_MOBILE_CODE", registerUserResponse.centerPhoneCode)
                    SharedPreferencesHelper.put(this@LoginwithpasswordActivity, "CenterId", registerUserResponse.centerId)
                    SharedPreferencesHelper.put(this@LoginwithpasswordActivity, "centerCurrencySymbol", registerUserResponse.centerCurrencySymbol.toString())
                    SharedPreferencesHelper.put(this@LoginwithpasswordActivity, "permissions", registerUserResponse.permissions)


                    // The first sign-in on this device for this version marker records it and
                    // opens SyncActivity with the back stack cleared; later sign-ins go straight
                    // to HomeActivity.
                    if (!db.isVersionHistoryExist("1.0.5")){
                        db.addVersionDetail("1.0.5")
                        startNewActivityWithClearStack(this@LoginwithpasswordActivity, SyncActivity::class.java)
                    }else{
                        // finish() removes this screen from the stack, so Back from HomeActivity
                        // does not return to login.
                        startNewActivityWithExtras(this@LoginwithpasswordActivity, HomeActivity::class.java, launcherDataBundle)
                        finish()
                    }

                }
                // Code 101 shows the server's error list, 111 and 112 show local strings, and any
                // other code shows the server message.
                101 -> showAlertDialog(context, registerUserResponse.errorList.toString())
                111 -> showAlertDialog(context, getString(R.string.something_went_wrong))
                112 -> showAlertDialog(context, getString(R.string.please_check_your_internet_connection))
                else -> showAlertDialog(context, registerUserResponse.message)
            }
        }
    }

    //Check Validation
    private fun isValidate(): Boolean {
        // Checks run in a fixed order and stop at the first failure, so only one field error is
        // shown at a time.
        val phonenumber = binding.mobilenuberTextInputEditText.text.toString()
        val phonecode = binding.countryCodeTextInputEditText.text.toString()
        if (phonenumber.isEmpty()){
            binding.mobilenuberTextInputEditText.requestFocus()
            binding.txtmobilenuberTextInputLayout.error = getString(R.string.please_enter_mobile_number)
            return false
        } else {
            binding.mobilenuberTextInputEditText.clearFocus()
            binding.txtmobilenuberTextInputLayout.isErrorEnabled = false
        }

        // Matches the exact text "+91"; any other code, including one with the same digits written
        // differently, takes the 8 to 15 digit branch.
        if (phonecode=="+91"){
            if (phonenumber.length != 10){
                binding.mobilenuberTextInputEditText.requestFocus()
                binding.txtmobilenuberTextInputLayout.error = getString(R.string.please_enter_valid_mobile_number)
                return false
            }else{
                binding.mobilenuberTextInputEditText.clearFocus()
                binding.txtmobilenuberTextInputLayout.isErrorEnabled = false
            }

            // Safe to take the first character because the length check above has just confirmed
            // ten characters; "5123456789" fails here, while "9123456789" passes.
            val firstChar = phonenumber.substring( 0,1)
            if (!firstChar.contains("9") && !firstChar.contains("6") && !firstChar.contains("7") && !firstChar.contains("8")) {
                binding.mobilenuberTextInputEditText.requestFocus()
                binding.txtmobilenuberTextInputLayout.error = getString(R.string.please_enter_valid_mobile_number)
                return false
            } else{
                binding.mobilenuberTextInputEditText.clearFocus()
                binding.txtmobilenuberTextInputLayout.isErrorEnabled = false
            }
        } else {
            // For other countries, "1234567" (7 characters) fails and "12345678" passes.
            if ((phonenumber.length < 8) || (phonenumber.length > 15)){
                binding.mobilenuberTextInputEditText.requestFocus()
                binding.txtmobilenuberTextInputLayout.error = getString(R.string.please_enter_valid_mobile_number)
                return false
            }else{
                binding.mobilenuberTextInputEditText.clearFocus()
                binding.txtmobilenuberTextInputLayout.isErrorEnabled = false
            }
        }

        // Runs after the length checks, so "98765abcde" with "+91" passes length and first digit
        // and fails only here.
        if (!TextUtils.isDigitsOnly(phonenumber)){
            binding.mobilenuberTextInputEditText.requestFocus()
            binding.txtmobilenuberTextInputLayout.error =
                getString(R.string.please_enter_valid_mobile_number)
            return false
        } else{
            binding.mobilenuberTextInputEditText.clearFocus()
            binding.txtmobilenuberTextInputLayout.isErrorEnabled = false
        }

        // Unlike the phone checks, a missing password sets the error without requesting focus on
        // the field.
        if (binding.passwordTextInputEditText.text.toString().isEmpty()){
            binding.passwordTextInputLayout.error = getString(R.string.please_enter_password)
            return false
        } else{
            binding.passwordTextInputEditText.clearFocus()
            binding.passwordTextInputLayout.isErrorEnabled = false
        }

        return true
    }

    /**
     * Wraps the base context with the saved language before onCreate, which is what makes
     * getString return the chosen language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageHelper.onAttach(newBase))
    }
}
