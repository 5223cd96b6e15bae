/*
 * Validates the two password fields and, when both pass, sends them to SettingsViewModel and
 * observes the reply. Success shows the server message and closes the screen. Failures show an
 * alert chosen by responseCode and keep the screen open.
 */
package `in`.onhand.dairy.delivery.modules.settings.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.databinding.ActivityChangePasswordBinding
import `in`.onhand.dairy.delivery.modules.settings.viewmodel.SettingsViewModel
import `in`.onhand.dairy.delivery.utils.ProgressLoader.LoadingProgressDialog
import `in`.onhand.dairy.delivery.utils.helpers.LanguageHelper
import `in`.onhand.dairy.delivery.utils.usablity.LanguageUtil
import `in`.onhand.dairy.delivery.utils.usablity.invisible
import `in`.onhand.dairy.delivery.utils.usablity.showAlertDialog
import `in`.onhand.dairy.delivery.utils.usablity.toast

/** Sets a new password: the new one and its confirmation must be given and equal. */
class ChangePasswordActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityChangePasswordBinding
    private lateinit var viewModel: SettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)

        binding.toolbar.tvTitle.text = getString(R.string.change_password)
        binding.toolbar.linAdd.invisible()
        binding.toolbar.toolbarBack.setOnClickListener(this)
        binding.txtChangePassword.setOnClickListener(this)
    }

    /**
     * A failed check shows field errors and sends nothing.
     */
    override fun onClick(view: View) {
        when (view) {
            binding.toolbar.toolbarBack -> onBackPressed()
            binding.txtChangePassword -> if (isValid()) callingChangePassword()
        }
    }

    /**
     * Both fields are checked on every tap, so all errors show at once. Setting isErrorEnabled
     * false clears a field's earlier message. A mismatch is reported only when the new password is
     * non-empty: new "" with confirm "x" flags only the new field and clears confirm, while new
     * "abc" with confirm "abd" flags only confirm.
     */
    private fun isValid(): Boolean {
        val newPassword = binding.newPasswordTextInputEditText.text.toString()
        val confirmPassword = binding.confirmPasswordTextInputEditText.text.toString()
        var valid = true
        if (newPassword.isEmpty()) {
            binding.newPasswordTextInputLayout.error = getString(R.string.please_enter_password)
            valid = false
        } else {
            binding.newPasswordTextInputLayout.isErrorEnabled = false
        }
        if (confirmPassword.isEmpty()) {
            binding.confirmPasswordTextInputLayout.error = getString(R.string.please_enter_password)
            valid = false
        } else if (newPassword.isNotEmpty() && confirmPassword != newPassword) {
            binding.confirmPasswordTextInputLayout.error = getString(R.string.passwords_do_not_match)
            valid = false
        } else {
            binding.confirmPasswordTextInputLayout.isErrorEnabled = false
        }
        return valid
    }

    private fun callingChangePassword() {
        // Both values are sent; the server gets the confirmation too.
        val requestData = HashMap<String, Any>()
        requestData["newPassword"] = binding.newPasswordTextInputEditText.text.toString()
        requestData["confirmPassword"] = binding.confirmPasswordTextInputEditText.text.toString()

        LoadingProgressDialog.showProgressDialog(this)
        viewModel.changePassword(LanguageUtil.getRespectiveLanguageCode(this), requestData).observe(this) {
            // The dialog closes for every reply before it is read, so it never stays up after a
            // response.
            LoadingProgressDialog.closeProgressDialog()
            when (it.responseCode) {
                // 0 means success, so the message is shown as a toast and the screen finishes. 111
                // and 112 show fixed texts, and any other code shows the server message.
                0 -> {
                    toast(it.message)
                    finish()
                }
                111 -> showAlertDialog(this, getString(R.string.something_went_wrong))
                112 -> showAlertDialog(this, getString(R.string.please_check_your_internet_connection))
                else -> showAlertDialog(this, it.message)
            }
        }
    }

    /**
     * Applies the saved language to this screen's resources before they are read.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageHelper.onAttach(newBase))
    }
}
