/*
 * Loads the user's profile through SettingsViewModel, fills the form with it, and on Update checks
 * the form and sends it back. onCreate has to create the binding and the view model first, because
 * initViews and the fetch both use them. Both requests work the same way: each shows the shared
 * progress dialog, closes it on the reply, and reads responseCode. Code 0 is success, 111 and 112
 * show the generic and the connection messages, and any other code shows the server's own message.
 * The date of birth moves as yyyy-MM-dd text in both directions through dobFormat.
 */
package `in`.onhand.dairy.delivery.modules.settings.ui

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.databinding.ActivityEditProfileBinding
import `in`.onhand.dairy.delivery.modules.settings.response.GetUserProfileDetailsResponse
import `in`.onhand.dairy.delivery.modules.settings.viewmodel.SettingsViewModel
import `in`.onhand.dairy.delivery.utils.ProgressLoader.LoadingProgressDialog
import `in`.onhand.dairy.delivery.utils.helpers.LanguageHelper
import `in`.onhand.dairy.delivery.utils.usablity.ConvertUtil
import `in`.onhand.dairy.delivery.utils.usablity.LanguageUtil
import `in`.onhand.dairy.delivery.utils.usablity.Utility
import `in`.onhand.dairy.delivery.utils.usablity.closeKeyboard
import `in`.onhand.dairy.delivery.utils.usablity.gone
import `in`.onhand.dairy.delivery.utils.usablity.invisible
import `in`.onhand.dairy.delivery.utils.usablity.setResultToActivity
import `in`.onhand.dairy.delivery.utils.usablity.showAlertDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Shows the user's profile and saves the name, e-mail, gender and date of birth; RESULT_OK when saved. */
class EditProfileActivity : AppCompatActivity(), View.OnClickListener {

    /** The date of birth as the server takes and gives it */
    private val dobFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    private lateinit var binding: ActivityEditProfileBinding
    private lateinit var viewModel: SettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // onCreate runs again whenever the activity is re-created, so the profile is fetched again
        // each time.
        viewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)

        initViews()
        callingGetUserProfileDetails()
    }

    private fun initViews() {
        binding.toolbar.tvTitle.text = getString(R.string.edit_profile)
        binding.toolbar.linAdd.invisible()
        // No request in the app uploads or removes a profile photo
        binding.ivProfile.gone()
        binding.txtChange.gone()
        binding.txtDelete.gone()
        // The mobile number is shown only; the date of birth is picked
        binding.mobileNumberTextInputEditText.isEnabled = false
        // Because the field is not focusable, a tap reaches onClick and opens the picker instead
        // of the keyboard.
        binding.dobTextInputEditText.isFocusable = false
        binding.toolbar.toolbarBack.setOnClickListener(this)
        binding.dobTextInputEditText.setOnClickListener(this)
        binding.txtUpdate.setOnClickListener(this)
    }

    /**
     * Each clicked view is matched against the bound views, and Update sends the form only when
     * isValid passes.
     */
    override fun onClick(view: View) {
        when (view) {
            binding.toolbar.toolbarBack -> onBackPressed()
            binding.dobTextInputEditText -> showDatePickerDialog(view)
            binding.txtUpdate -> if (isValid()) callingUpdateProfile()
        }
    }

    private fun callingGetUserProfileDetails() {
        LoadingProgressDialog.showProgressDialog(this)
        // The observer uses this activity as its lifecycle owner, so a reply that arrives while
        // the screen is stopped is delivered once the screen is started again.
        viewModel.getUserProfileDetails(LanguageUtil.getRespectiveLanguageCode(this)).observe(this) {
            LoadingProgressDialog.closeProgressDialog()
            when (it.responseCode) {
                0 -> bindDataToViews(it)
                111 -> showAlertDialog(this, getString(R.string.something_went_wrong))
                112 -> showAlertDialog(this, getString(R.string.please_check_your_internet_connection))
                else -> showAlertDialog(this, it.message)
            }
        }
    }

    private fun bindDataToViews(data: GetUserProfileDetailsResponse) {
        binding.displayNameTextInputEditText.setText(data.name)
        binding.mobileNumberTextInputEditText.setText("+" + data.mobileNumber)
        binding.emailTextInputEditText.setText(data.email.orEmpty())
        binding.dobTextInputEditText.setText(data.dob.orEmpty())
        // gender comes as its code (1 male, 2 female, 3 others) or as its name
        if (!data.gender.isNullOrBlank()) {
            // toIntOrNull turns "2" into 2. A gender name gives null, so Utility.getGenderCode
            // converts the name instead.
            Utility.setGenderOrStatusCode(
                data.gender.toIntOrNull() ?: Utility.getGenderCode(this, data.gender), binding.genderRadioGroup
            )
        }
    }

    private fun showDatePickerDialog(view: View) {
        // maxDate is the latest date the picker allows. The picker also opens on it when no usable
        // date is stored.
        val maxDate = ConvertUtil.getMinus15YearFromCurrentDateCalender()
        val calendar = Calendar.getInstance()
        // SimpleDateFormat.parse throws on empty or malformed text, which becomes null here. It is
        // lenient, so "2001-13-01" parses as 2002-01-01.
        val dob = try {
            dobFormat.parse(binding.dobTextInputEditText.text.toString())
        } catch (e: Exception) {
            null
        }
        // The picker opens on the stored date only if that date is not after maxDate. A later or
        // unreadable date makes it open on maxDate.
        calendar.time = if (dob != null && dob.time <= maxDate.timeInMillis) dob else maxDate.time
        val dialog = DatePickerDialog(
            this, R.style.datePickerTheme, { _, year, monthOfYear, dayOfMonth ->
                calendar.set(year, monthOfYear, dayOfMonth)
                binding.dobTextInputEditText.setText(dobFormat.format(calendar.time))
            }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]
        )
        // This keeps any date after maxDate from being chosen.
        dialog.datePicker.maxDate = maxDate.timeInMillis
        dialog.show()
        closeKeyboard(this, view)
    }

    /**
     * Every field is checked before returning, so all errors show at once. A field that passes has
     * its earlier error cleared.
     */
    private fun isValid(): Boolean {
        var valid = true
        if (binding.displayNameTextInputEditText.text.toString().trim().isEmpty()) {
            binding.displayNameTextInputLayout.error = getString(R.string.please_enter_name)
            valid = false
        } else {
            binding.displayNameTextInputLayout.isErrorEnabled = false
        }
        val email = binding.emailTextInputEditText.text.toString().trim()
        // The e-mail is optional: empty text passes, and any other text must pass
        // Utility.validEmail.
        if (email.isNotEmpty() && !Utility.validEmail(email)) {
            binding.emailTextInputLayout.error = getString(R.string.invalid_email_address)
            valid = false
        } else {
            binding.emailTextInputLayout.isErrorEnabled = false
        }
        return valid
    }

    private fun callingUpdateProfile() {
        // displayName and email are always sent, and email may be empty text. gender and dob are
        // sent only when they are set.
        val requestData = HashMap<String, Any>()
        requestData["displayName"] = binding.displayNameTextInputEditText.text.toString().trim()
        requestData["email"] = binding.emailTextInputEditText.text.toString().trim()
        // When nothing is checked, checkedRadioButtonId is -1 (View.NO_ID), findViewById returns
        // null and no gender is sent.
        val checked = binding.genderRadioGroup.findViewById<RadioButton>(binding.genderRadioGroup.checkedRadioButtonId)
        // The gender code is derived from the checked button's label text.
        if (checked != null) requestData["gender"] = Utility.getGenderCode(this, checked.text.toString())
        val dob = binding.dobTextInputEditText.text.toString()
        if (dob.isNotEmpty()) requestData["dob"] = dob

        LoadingProgressDialog.showProgressDialog(this)
        viewModel.updateUserProfile(LanguageUtil.getRespectiveLanguageCode(this), requestData).observe(this) {
            LoadingProgressDialog.closeProgressDialog()
            when (it.responseCode) {
                0 -> setResultToActivity(this)
                111 -> showAlertDialog(this, getString(R.string.something_went_wrong))
                112 -> showAlertDialog(this, getString(R.string.please_check_your_internet_connection))
                else -> showAlertDialog(this, it.message)
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // attachBaseContext runs before onCreate, so wrapping the base context here makes every
        // resource of this screen load in the language that LanguageHelper picks.
        super.attachBaseContext(LanguageHelper.onAttach(newBase))
    }
}
