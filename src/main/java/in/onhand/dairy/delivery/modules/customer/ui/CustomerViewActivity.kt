/*
 * Shows one customer's profile. onCreate reads the customer id from the "id" extra, hides the
 * sections the Details tab covers, builds three tabs that each get that id, and requests the
 * details once. The reply, observed on this activity, either fills the header and rate section
 * through bindDataToView or shows an alert. bindDataToView also stores mobileNumber. The call and
 * WhatsApp icons need it, so they do nothing until it arrives non-empty.
 */
package `in`.onhand.dairy.delivery.modules.customer.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.databinding.ActivityCustomerViewBinding
import `in`.onhand.dairy.delivery.modules.customer.response.GetCustomerDetailsResponse
import `in`.onhand.dairy.delivery.utils.ProgressLoader
import `in`.onhand.dairy.delivery.utils.helpers.LanguageHelper
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.utils.usablity.ConvertUtil
import `in`.onhand.dairy.delivery.utils.usablity.LanguageUtil
import `in`.onhand.dairy.delivery.utils.usablity.gone
import `in`.onhand.dairy.delivery.utils.usablity.showAlertDialog
import `in`.onhand.dairy.modules.manage_customer.activity.ui.AddCustomerActivity
import `in`.onhand.dairy.modules.manage_customer.activity.ui.Fragments.CustomerViewFragment
import `in`.onhand.dairy.modules.manage_customer.activity.ui.Fragments.CustomerViewListFragment
import `in`.onhand.dairy.modules.manage_customer.activity.viewmodel.AddCustomerViewModel

// One customer: name, mobile and balance on top (call, WhatsApp), tabs Details / Products / Leaves,
// then the milk type, personal liters and rates and the credit limit
class CustomerViewActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityCustomerViewBinding
    private lateinit var viewModel: AddCustomerViewModel
    /**
     * Stays "" when the extra is absent; the empty id is still passed to the tabs and the request.
     */
    private var customerId: String = ""
    private var mobileNumber: String = ""

    /**
     * Wraps the base context with the saved language before any resources are read, so strings
     * follow the app's language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[AddCustomerViewModel::class.java]
        customerId = intent.getStringExtra("id") ?: ""
        // the customer list reloads whenever it gets this screen's result back
        setResult(RESULT_OK)

        binding.toolbar.tvTitle.text = getString(R.string.customers)
        binding.toolbar.ivSetting.gone()
        // code, status, address, QR code and billing period are shown by the Details tab (CustomerViewFragment)
        for (view in listOf(binding.linBasic, binding.basiclist, binding.linAddress, binding.addresslist,
            binding.otherlist, binding.txtBillingPeriod.parent as View)) {
            view.gone()
        }

        setupTabs()
        setupOnClickListener()
        callingGetCustomerDetails()
    }

    private fun setupOnClickListener() {
        binding.toolbar.toolbarBack.setOnClickListener(this)
        binding.ivCall.setOnClickListener(this)
        binding.ivWhatsapp.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // when compares the clicked view against each bound view, so only these three views react.
        when (view) {
            binding.toolbar.toolbarBack -> onBackPressed()
            binding.ivCall -> if (mobileNumber.isNotEmpty()) {
                // The dial intent only opens the dialer with the number filled in; it does not
                // place the call.
                openIntent(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mobileNumber")))
            }
            binding.ivWhatsapp -> if (mobileNumber.isNotEmpty()) {
                // Builds the link from the saved country code and the bare number without a plus
                // sign. For example, code 91 and number 9876543210 give phone=919876543210.
                openIntent(Intent(Intent.ACTION_VIEW, Uri.parse(
                    "http://api.whatsapp.com/send?phone=" + SharedPreferencesHelper.getMobileCode(this) + mobileNumber)))
            }
        }
    }

    private fun openIntent(intent: Intent) {
        // startActivity throws ActivityNotFoundException when no app handles the intent. It is
        // caught here, so a tap without a dialer or browser just does nothing.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupTabs() {
        val titles = listOf(getString(R.string.details), getString(R.string.products), getString(R.string.leaves))
        binding.tabViewpager.adapter = object :
            FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = titles.size

            override fun getPageTitle(position: Int): CharSequence = titles[position]

            // Position 0 is Details, 1 is Products, and any other position, here 2, is Leaves.
            // Each gets the customer id under "id".
            override fun getItem(position: Int): Fragment = when (position) {
                0 -> CustomerViewFragment().apply { arguments = bundleOf("id" to customerId) }
                else -> CustomerViewListFragment().apply {
                    arguments = bundleOf("id" to customerId, CustomerViewListFragment.LIST to
                            if (position == 1) CustomerViewListFragment.PRODUCTS else CustomerViewListFragment.LEAVES)
                }
            }
        }
        // With three tabs the limit is 2, so all pages stay created and switching tabs does not
        // rebuild them.
        binding.tabViewpager.offscreenPageLimit = titles.size - 1
        binding.tabTablayout.setupWithViewPager(binding.tabViewpager)
    }

    private fun callingGetCustomerDetails() {
        // The dialog is closed in the observer, so it stays up until a reply of any responseCode
        // arrives.
        ProgressLoader.LoadingProgressDialog.showProgressDialog(this)
        viewModel.getCustomerDetails(LanguageUtil.getRespectiveLanguageCode(this), customerId).observe(this) {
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
        mobileNumber = data.mobileNumber ?: ""
        // Both null and "" show "--".
        binding.txtCustomerName.text = if (data.displayName.isNullOrEmpty()) "--" else data.displayName
        // The visible number has a plus, the country code and a space. For example, "+91
        // 9876543210"; an empty number shows "--".
        binding.txtMobile.text =
            if (mobileNumber.isNotEmpty()) "+" + SharedPreferencesHelper.getMobileCode(this) + " " + mobileNumber else "--"

        // A missing balance counts as 0.0, which is shown as a balance, not a due. A negative
        // value switches both the label and the colour: -50 shows the rounded amount with the due
        // label in red.
        val balance = data.totalBalance ?: 0.0
        binding.txtTotalBalanceHeader.text = ConvertUtil.convertDoubleToRoundedValue(balance) + " " +
                getString(if (balance >= 0.0) R.string.balance else R.string.due)
        binding.txtTotalBalanceHeader.setTextColor(
            ContextCompat.getColor(this, if (balance >= 0.0) R.color.colorPrimary else R.color.red_color))

        // milkType is 1-based: 1 picks MILK_TYPES[0]. A value of 0 or one past the end gives null,
        // and the view shows "--".
        val milkType = AddCustomerActivity.MILK_TYPES.getOrNull(data.milkType - 1)
        binding.txtMilkType.text = if (milkType != null) getString(milkType) else "--"
        binding.txtCowPersonalLiter.text = orDashes(data.personalLiterCow)
        binding.txtCowFixedRate.text = orDashes(data.personalSellingRateCow)
        binding.txtBuffalowPersonalLiter.text = orDashes(data.personalLiterBuffalo)
        binding.txtBuffalowFixedRate.text = orDashes(data.personalSellingRateBuffalo)
        // Only an explicit true shows yes; null and false both show no.
        binding.txtCreditLimitEnabled.text = getString(if (data.creditLimitEnabled == true) R.string.yes else R.string.no)
        binding.txtCreditLimit.text = orDashes(data.creditLimit)
    }

    /**
     * null shows "--"; any number, 0.0 included, goes through the shared rounding.
     */
    private fun orDashes(value: Double?): String = if (value == null) "--" else ConvertUtil.convertDoubleToRoundedValue(value)
}
