/*
 * Shows one of three text pages fetched as HTML through CommonPoliciesViewModel and renders it in
 * a WebView. onCreate builds the binding and ViewModel. initViews then reads the "FromWhere"
 * extra, sets up the WebView and starts the request. returnRespectiveLiveData maps that extra to
 * the matching ViewModel call. callingAPI observes the result and either fills the toolbar title
 * and WebView or shows an alert chosen by response code. whereFrom must be set before callingAPI
 * runs, because the choice of call reads it.
 */
package `in`.onhand.dairy.delivery.modules.login.ui

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.databinding.ActivityCommonPoliciesBinding
import `in`.onhand.dairy.delivery.modules.login.response.RegisterUserResponse
import `in`.onhand.dairy.delivery.modules.login.viewModel.CommonPoliciesViewModel
import `in`.onhand.dairy.delivery.utils.ProgressLoader.LoadingProgressDialog
import `in`.onhand.dairy.delivery.utils.helpers.LanguageHelper
import `in`.onhand.dairy.delivery.utils.usablity.LanguageUtil
import `in`.onhand.dairy.delivery.utils.usablity.showAlertDialog
import `in`.onhand.dairy.delivery.utils.usablity.visible

class CommonPoliciesActivity : AppCompatActivity() {

    /**
     * Page label taken from the launching intent; it stays empty until initViews reads it.
     */
    private var whereFrom: String = ""

    private lateinit var binding: ActivityCommonPoliciesBinding
    private lateinit var viewModel: CommonPoliciesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommonPoliciesBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(CommonPoliciesViewModel::class.java)
        setContentView(binding.root)

        initViews()
    }

    //<editor-fold desc="Base functions...">
    override fun attachBaseContext(newBase: Context) {
        // Passes the incoming context through LanguageHelper.onAttach, so the activity is built on
        // the context that call returns.
        super.attachBaseContext(LanguageHelper.onAttach(newBase))
    }
    //</editor-fold>

    private fun initViews() {

        binding.toolbar.toolbars.visible()
        // toString turns a missing extra into the text "null", which matches no case in
        // returnRespectiveLiveData.
        whereFrom = intent.getStringExtra("FromWhere").toString()

        settingWebView()

        callingAPI()

        binding.toolbar.toolbarBack.setOnClickListener { onBackPressed() }
    }

    //<editor-fold desc="API Section...">
    private fun settingWebView() {
        // DOM storage lets scripts in the loaded HTML use local storage; overview mode loads the
        // page zoomed out to fit its width.
        binding.webView.settings.apply {
            domStorageEnabled = true
            loadWithOverviewMode = true
        }
    }

    private fun returnRespectiveLiveData(): LiveData<RegisterUserResponse> {
        val data = MutableLiveData<RegisterUserResponse>()
        // The label must match exactly, including case, and each branch passes the code from
        // LanguageUtil. Any other label falls through to data, which never receives a value, so
        // the observer in callingAPI never runs.
        when (whereFrom) {
            "Term N Condition" -> {
                return viewModel.getTermNConditionData(LanguageUtil.getRespectiveLanguageCode(this))
            }
            "Privacy Policy" -> {
                return viewModel.getPrivacyPolicyData(LanguageUtil.getRespectiveLanguageCode(this))
            }
            "About Us" -> {
                return viewModel.getAboutUsData(LanguageUtil.getRespectiveLanguageCode(this))
            }
        }
        return data
    }

    private fun callingAPI() {
        // Shown before observing; the observer closes it on every emission, whatever the response
        // code.
        LoadingProgressDialog.showProgressDialog(context = this)
        returnRespectiveLiveData().observe(this, { response ->
            LoadingProgressDialog.closeProgressDialog()
            // Code 0 means success. Codes 111 and 112 map to local error strings, and any other
            // code shows the message sent in the response.
            when (response.responseCode) {
                0 -> {
                    binding.toolbar.tvTitle.text = response.title
                    // With a null base URL the page loads against about:blank, so relative links
                    // in content have nothing to resolve against.
                    binding.webView.loadDataWithBaseURL(null, response.content, "text/html", "UTF-8", null)
                }
                111 -> showAlertDialog(this, getString(R.string.something_went_wrong))
                112 -> showAlertDialog(this, getString(R.string.please_check_your_internet_connection))
                else -> showAlertDialog(this, response.message)
            }
        })
    }
    //</editor-fold>

}
