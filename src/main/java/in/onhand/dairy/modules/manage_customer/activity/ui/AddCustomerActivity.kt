/*
 * Runs a customer form in add or edit mode and sends the filled fields to AddCustomerViewModel. In
 * edit mode, onCreate first fetches the customer's details and fills the form with them.
 * saveCustomer validates the form, builds a request map and calls the add or update method, then
 * observes the reply in onSaved. Save-and-new sets isSaveNew, which onSaved reads to decide
 * between clearing the form and finishing. The mobile field's end icon goes through the contacts
 * permission to PhoneContactActivity, whose result fills the name and number.
 */
package `in`.onhand.dairy.modules.manage_customer.activity.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.databinding.ActivityAddCustomerBinding
import `in`.onhand.dairy.delivery.modules.customer.response.CommonResponse
import `in`.onhand.dairy.delivery.modules.customer.response.GetCustomerDetailsResponse
import `in`.onhand.dairy.delivery.modules.customer.response.PhoneContactResponse
import `in`.onhand.dairy.delivery.modules.customer.ui.PhoneContactActivity
import `in`.onhand.dairy.delivery.utils.ProgressLoader
import `in`.onhand.dairy.delivery.utils.helpers.LanguageHelper
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.utils.usablity.LanguageUtil
import `in`.onhand.dairy.delivery.utils.usablity.allow10DigitMobileNoRegexOnly
import `in`.onhand.dairy.delivery.utils.usablity.allowAmountRegexOnly
import `in`.onhand.dairy.delivery.utils.usablity.allowDecimalRegexOnly
import `in`.onhand.dairy.delivery.utils.usablity.allowPinCodeRegexOnly
import `in`.onhand.dairy.delivery.utils.usablity.checkPermissionForRCRC
import `in`.onhand.dairy.delivery.utils.usablity.gone
import `in`.onhand.dairy.delivery.utils.usablity.showAlertDialog
import `in`.onhand.dairy.delivery.utils.usablity.toast
import `in`.onhand.dairy.delivery.utils.usablity.visible
import `in`.onhand.dairy.modules.manage_customer.activity.viewmodel.AddCustomerViewModel
import java.math.BigDecimal

// Adds ("isEditOrAdd" = "add") or edits ("edit", "id") one customer
class AddCustomerActivity : AppCompatActivity(), View.OnClickListener {

    companion object {
        // the milk type choices; a customer's milkType code is the index + 1 (1 cow, 2 buffalo, 3 both)
        val MILK_TYPES = intArrayOf(R.string.cow, R.string.buffalo, R.string.both)
    }

    private lateinit var binding: ActivityAddCustomerBinding
    private lateinit var viewModel: AddCustomerViewModel
    /**
     * Set once in onCreate: only the extra "edit" turns it on, and a missing or other value means
     * add mode.
     */
    private var isEdit = false
    /**
     * Empty when the extra is absent; only edit mode reads it, for the details fetch and the
     * update request.
     */
    private var id: String = ""
    /**
     * Set by onClick just before saveCustomer; onSaved reads it when the reply arrives to decide
     * between clearing the form and finishing.
     */
    private var isSaveNew = false

    /**
     * Result launchers are registered as field initializers because registration has to happen
     * before the activity is started.
     */
    private val contactResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.getParcelableExtra<PhoneContactResponse>("ContactData")?.let {
                    binding.displayNameTextInputEditText.setText(it.name)
                    // the 10-digit filter counts the old text too: empty the field first
                    binding.mobileNumberTextInputEditText.setText("")
                    // Only the last ten digits are kept, e.g. "+00 12345-67890" gives
                    // "001234567890", which gives "1234567890".
                    binding.mobileNumberTextInputEditText.setText(it.phoneNumber.filter { c -> c.isDigit() }.takeLast(10))
                }
            }
        }

    /**
     * A denied permission does nothing, so the form stays as it is.
     */
    private val contactPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) openPhoneContacts()
        }

    override fun attachBaseContext(newBase: Context) {
        // getString in this activity resolves against the context that LanguageHelper.onAttach
        // returns, which sets the language of the titles, dropdown choices and messages.
        super.attachBaseContext(LanguageHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddCustomerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[AddCustomerViewModel::class.java]
        isEdit = intent.getStringExtra("isEditOrAdd") == "edit"
        id = intent.getStringExtra("id") ?: ""

        // Order matters: the dropdowns get their adapters before clearForm sets their text, and
        // clearForm's defaults come before the fetch so the fetched data overwrites them.
        initViews()
        setupOnClickListener()
        clearForm()
        if (isEdit) callingGetCustomerDetails()
    }

    private fun initViews() {
        binding.toolbar.tvTitle.text = getString(if (isEdit) R.string.edit_customer else R.string.add_customers)
        binding.toolbar.ivSetting.gone()
        // Only add mode offers save-and-new.
        if (isEdit) binding.txtSaveNew.gone()

        // The prefix is display-only: it is not part of the mobileNumber that saveCustomer sends.
        binding.countryCodeTextInputEditText.setText("+" + SharedPreferencesHelper.getMobileCode(this))
        binding.countryCodeTextInputEditText.isEnabled = false

        binding.mobileNumberTextInputEditText.allow10DigitMobileNoRegexOnly()
        binding.pincodeTextInputEditText.allowPinCodeRegexOnly()
        binding.cowRateTextInputEditText.allowAmountRegexOnly()
        binding.buffaloRateTextInputEditText.allowAmountRegexOnly()
        binding.creditlimitTextInputEditText.allowAmountRegexOnly()
        binding.cowLiterTextInputEditText.allowDecimalRegexOnly()
        binding.buffaloLiterTextInputEditText.allowDecimalRegexOnly()

        setDropDown(binding.milkTypeTextInputLayout, binding.milkTypeAutoCompleteTextView, MILK_TYPES.map { getString(it) })
        setDropDown(binding.statusTextInputLayout, binding.statusAutoCompleteTextView,
            listOf(getString(R.string.active), getString(R.string.inactive)))

        // Both the user and bindDataToView's isChecked assignment reach this listener when the
        // state changes.
        binding.switchCreditEnable.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) binding.credit.visible() else binding.credit.gone()
        }

        // the mobile number's end icon picks a phone contact
        binding.mobileNumberTextInputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
        binding.mobileNumberTextInputLayout.setEndIconDrawable(android.R.drawable.ic_menu_call)
        binding.mobileNumberTextInputLayout.setEndIconOnClickListener {
            // openPhoneContacts is reached either through this lambda or through
            // contactPermissionLauncher's callback after READ_CONTACTS is granted.
            checkPermissionForRCRC(Manifest.permission.READ_CONTACTS, contactPermissionLauncher) { openPhoneContacts() }
        }
    }

    private fun setDropDown(layout: TextInputLayout, view: AutoCompleteTextView, choices: List<String>) {
        // This icon opens the adapter's list; callers set the text with filtering off so that the
        // list still shows every choice.
        layout.endIconMode = TextInputLayout.END_ICON_DROPDOWN_MENU
        view.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, choices))
    }

    private fun setupOnClickListener() {
        binding.toolbar.toolbarBack.setOnClickListener(this)
        binding.txtSave.setOnClickListener(this)
        binding.txtSaveNew.setOnClickListener(this)
        binding.txtCancel.setOnClickListener(this)
    }

    /**
     * The tapped view is matched by identity against the binding's views; any other view is
     * ignored.
     */
    override fun onClick(view: View?) {
        when (view) {
            binding.toolbar.toolbarBack -> onBackPressed()
            binding.txtCancel -> finish()
            binding.txtSave -> {
                isSaveNew = false
                saveCustomer()
            }
            binding.txtSaveNew -> {
                isSaveNew = true
                saveCustomer()
            }
        }
    }

    private fun openPhoneContacts() {
        contactResultLauncher.launch(Intent(this, PhoneContactActivity::class.java))
    }

    // An empty form: milk type cow, status active, no credit limit
    private fun clearForm() {
        // The country code field is not in this list, so it keeps its prefix.
        for (editText in listOf(binding.displayNameTextInputEditText, binding.customerCodeTextInputEditText,
            binding.mobileNumberTextInputEditText, binding.addressTextInputEditText, binding.landmarkTextInputEditText,
            binding.localityTextInputEditText, binding.cityTextInputEditText, binding.stateTextInputEditText,
            binding.pincodeTextInputEditText, binding.creditlimitTextInputEditText, binding.cowLiterTextInputEditText,
            binding.cowRateTextInputEditText, binding.buffaloLiterTextInputEditText, binding.buffaloRateTextInputEditText,
            binding.qrCodeTextInputEditText)) {
            editText.setText("")
        }
        // Passing false sets the text without filtering, so the dropdown later still offers all
        // three milk types.
        binding.milkTypeAutoCompleteTextView.setText(getString(MILK_TYPES[0]), false)
        binding.statusAutoCompleteTextView.setText(getString(R.string.active), false)
        binding.switchCreditEnable.isChecked = false
        // Setting an already unchecked switch to false fires no change listener, so the credit
        // block is hidden directly.
        binding.credit.gone()
        binding.displayNameTextInputEditText.requestFocus()
    }

    /**
     * The checks run in order and && stops at the first failure, so only that field gets focus and
     * an error. For example, mobile "12345" passes the empty check, fails the length check, and
     * the pincode is not checked. An empty pincode is allowed, but "56001" is rejected.
     */
    private fun isValid(): Boolean {
        val mobileNumber = textOf(binding.mobileNumberTextInputEditText)
        val pincode = textOf(binding.pincodeTextInputEditText)
        return check(binding.nameTextInputLayout, binding.displayNameTextInputEditText,
                textOf(binding.displayNameTextInputEditText).isEmpty(), R.string.please_enter_name)
                && check(binding.mobileNumberTextInputLayout, binding.mobileNumberTextInputEditText,
                mobileNumber.isEmpty(), R.string.please_enter_mobile_number)
                && check(binding.mobileNumberTextInputLayout, binding.mobileNumberTextInputEditText,
                mobileNumber.length != 10, R.string.please_enter_valid_mobile_number)
                && check(binding.pincodeTextInputLayout, binding.pincodeTextInputEditText,
                pincode.isNotEmpty() && pincode.length != 6, R.string.please_enter_valid_pincode)
    }

    /**
     * Returns true when the field is fine; a fine field has its error display turned off.
     */
    private fun check(layout: TextInputLayout, editText: TextInputEditText, isWrong: Boolean, message: Int): Boolean {
        if (isWrong) {
            editText.requestFocus()
            layout.error = getString(message)
        } else {
            layout.isErrorEnabled = false
        }
        return !isWrong
    }

    private fun textOf(editText: TextInputEditText): String = editText.text.toString().trim()

    /**
     * Text that does not parse, such as "" or ".", gives 0.0; "12.50" gives 12.5.
     */
    private fun numberOf(editText: TextInputEditText): Double = textOf(editText).toDoubleOrNull() ?: 0.0

    private fun saveCustomer() {
        if (!isValid()) return

        val requestData = HashMap<String, Any>()
        requestData["code"] = textOf(binding.customerCodeTextInputEditText)
        requestData["displayName"] = textOf(binding.displayNameTextInputEditText)
        requestData["mobileNumber"] = textOf(binding.mobileNumberTextInputEditText)
        // The shown text is matched against the localized choices. "Buffalo" at index 1 gives code
        // 2, and text that matches nothing gives -1, which is raised to 0 and becomes code 1.
        requestData["milkType"] =
            MILK_TYPES.indexOfFirst { getString(it) == binding.milkTypeAutoCompleteTextView.text.toString() }.coerceAtLeast(0) + 1
        requestData["address"] = textOf(binding.addressTextInputEditText)
        requestData["locality"] = textOf(binding.localityTextInputEditText)
        requestData["landmark"] = textOf(binding.landmarkTextInputEditText)
        requestData["pincode"] = textOf(binding.pincodeTextInputEditText)
        requestData["city"] = textOf(binding.cityTextInputEditText)
        requestData["state"] = textOf(binding.stateTextInputEditText)
        requestData["personalSellingRateCow"] = numberOf(binding.cowRateTextInputEditText)
        requestData["personalSellingRateBuffalo"] = numberOf(binding.buffaloRateTextInputEditText)
        requestData["personalLiterCow"] = numberOf(binding.cowLiterTextInputEditText)
        requestData["personalLiterBuffalo"] = numberOf(binding.buffaloLiterTextInputEditText)
        // Any text other than the localized "active" string gives 0.
        requestData["status"] = if (binding.statusAutoCompleteTextView.text.toString() == getString(R.string.active)) 1 else 0
        requestData["creditLimitEnabled"] = binding.switchCreditEnable.isChecked
        // Sent even when the switch is off; the hidden field keeps whatever it holds.
        requestData["creditLimit"] = numberOf(binding.creditlimitTextInputEditText)
        requestData["qrCode"] = textOf(binding.qrCodeTextInputEditText)

        // onSaved closes this dialog when the reply arrives.
        ProgressLoader.LoadingProgressDialog.showProgressDialog(this)
        val language = LanguageUtil.getRespectiveLanguageCode(this)
        val reply = if (isEdit) {
            // A numeric id goes out as an Int ("42" gives 42); anything else is sent as the raw
            // string.
            requestData["id"] = id.toIntOrNull() ?: id
            viewModel.updateCustomerRecord(language, requestData)
        } else {
            viewModel.addCustomerRecord(language, requestData)
        }
        // Every tap makes a new request and observer, tied to this activity's lifecycle.
        reply.observe(this) { onSaved(it) }
    }

    /**
     * Code 0 is success. Code 101 lists the server's errors, one per line. Codes 111 and 112 show
     * fixed messages, and any other code shows the server's message.
     */
    private fun onSaved(response: CommonResponse) {
        ProgressLoader.LoadingProgressDialog.closeProgressDialog()
        when (response.responseCode) {
            0 -> {
                toast(this, response.message)
                // the customer list reloads on this result, also when the screen is left later by cancel
                setResult(RESULT_OK)
                // After save-and-new the form resets for the next customer, and the screen stays
                // open.
                if (isSaveNew) clearForm() else finish()
            }
            101 -> showAlertDialog(this, response.errorList.joinToString("\n"))
            111 -> showAlertDialog(this, getString(R.string.something_went_wrong))
            112 -> showAlertDialog(this, getString(R.string.please_check_your_internet_connection))
            else -> showAlertDialog(this, response.message)
        }
    }

    private fun callingGetCustomerDetails() {
        ProgressLoader.LoadingProgressDialog.showProgressDialog(this)
        // The dialog closes on any reply; the form is filled only on code 0, and on an error the
        // defaults from clearForm stay.
        viewModel.getCustomerDetails(LanguageUtil.getRespectiveLanguageCode(this), id).observe(this) {
            ProgressLoader.LoadingProgressDialog.closeProgressDialog()
            when (it.responseCode) {
                0 -> bindDataToView(it)
                111 -> showAlertDialog(this, getString(R.string.something_went_wrong))
                112 -> showAlertDialog(this, getString(R.string.please_check_your_internet_connection))
                else -> showAlertDialog(this, it.message)
            }
        }
    }

    private fun bindDataToView(data: GetCustomerDetailsResponse) {
        binding.displayNameTextInputEditText.setText(data.displayName)
        binding.customerCodeTextInputEditText.setText(data.code)
        binding.mobileNumberTextInputEditText.setText(data.mobileNumber)
        binding.addressTextInputEditText.setText(data.address)
        binding.localityTextInputEditText.setText(data.locality)
        binding.landmarkTextInputEditText.setText(data.landmark)
        binding.cityTextInputEditText.setText(data.city)
        binding.stateTextInputEditText.setText(data.state)
        binding.pincodeTextInputEditText.setText(data.pincode)
        binding.qrCodeTextInputEditText.setText(data.qrCode)
        // Codes outside 1..3 give null, so the dropdown keeps clearForm's cow default; 0 maps to
        // index -1.
        MILK_TYPES.getOrNull(data.milkType - 1)?.let { binding.milkTypeAutoCompleteTextView.setText(getString(it), false) }
        // Any status other than 1 shows as inactive.
        binding.statusAutoCompleteTextView.setText(getString(if (data.status == 1) R.string.active else R.string.inactive), false)
        binding.cowRateTextInputEditText.setText(plainNumber(data.personalSellingRateCow))
        binding.buffaloRateTextInputEditText.setText(plainNumber(data.personalSellingRateBuffalo))
        binding.cowLiterTextInputEditText.setText(plainNumber(data.personalLiterCow))
        binding.buffaloLiterTextInputEditText.setText(plainNumber(data.personalLiterBuffalo))
        // A null flag counts as off; turning the switch on also reveals the credit block through
        // its listener.
        binding.switchCreditEnable.isChecked = data.creditLimitEnabled == true
        binding.creditlimitTextInputEditText.setText(plainNumber(data.creditLimit))
    }

    /**
     * Converting through toString keeps the double's short decimal form rather than its exact
     * binary value. For example, 12.0 gives "12", 12.50 gives "12.5", 1.0E7 gives "10000000", and
     * null gives an empty field.
     */
    private fun plainNumber(value: Double?): String =
        if (value == null) "" else BigDecimal(value.toString()).stripTrailingZeros().toPlainString()
}
