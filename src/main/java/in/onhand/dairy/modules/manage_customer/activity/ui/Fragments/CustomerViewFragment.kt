/*
 * Shows one customer's details read-only. When the view is created, the fragment takes the
 * customer id from its arguments and the dialing code from shared preferences, asks
 * AddCustomerViewModel for the details and fills the text views when the observed result arrives.
 * A progress dialog stays open from the request until the first emission. Empty fields show "--",
 * the address is built from its parts, and the status and invoice cycle become colored or
 * localized text.
 */
package `in`.onhand.dairy.modules.manage_customer.activity.ui.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.databinding.FragmentCustomerViewBinding
import `in`.onhand.dairy.delivery.modules.customer.response.GetCustomerDetailsResponse
import `in`.onhand.dairy.delivery.utils.ProgressLoader
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.utils.usablity.LanguageUtil
import `in`.onhand.dairy.delivery.utils.usablity.visible
import `in`.onhand.dairy.modules.manage_customer.activity.viewmodel.AddCustomerViewModel

class CustomerViewFragment : Fragment() {

    private lateinit var binding: FragmentCustomerViewBinding
    /**
     * Dialing code shown after a "+" in front of the mobile number; it is set in initViews before
     * any data is bound.
     */
    var contryMobCode = 0
    private var milkType: Int = 0

    private lateinit var viewModel: AddCustomerViewModel
    private var id: String = ""
    /**
     * Status code from the response, where 1 means active; it is overwritten on each bind.
     */
    private var status: Int = 1

    var _customerAddressField: String = ""
    var _customerCreditLimitField: String = ""
    var _customerQRCodeField: String = ""
    var _customerQRScanField: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentCustomerViewBinding.inflate(layoutInflater)
        // The ViewModel is scoped to this fragment, so it is created again with each new fragment
        // instance.
        viewModel = ViewModelProvider(this).get(AddCustomerViewModel::class.java)

        // initViews must run before the request because it sets id; otherwise the empty default
        // would be sent.
        initViews()
        callingGetFarmerDetailsAPI(id)

        return binding.root
    }

    private fun initViews() {
        binding.linAddress.visible()
        // The QR row is not present in every layout variant
        binding.llQr?.visible()
        // Kotlin's toString on null gives the text "null", so a missing argument is sent as that
        // string rather than as an empty id.
        id = arguments?.getString("id").toString()
        // Throws if no code is stored (the !!) or if the stored text is not an integer (toInt).
        contryMobCode =
            SharedPreferencesHelper.getMobileCode(requireContext())!!.toInt()
    }


    private fun callingGetFarmerDetailsAPI(farmerId: String) {
        ProgressLoader.LoadingProgressDialog.showProgressDialog(requireContext())
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.getCustomerDetails(
            LanguageUtil.getRespectiveLanguageCode(requireContext()),
            farmerId
        ).observe(viewLifecycleOwner) {
            // The dialog closes on every emission, including null, but only non-null data reaches
            // the views.
            ProgressLoader.LoadingProgressDialog.closeProgressDialog()
            it?.let {
                bindDataToView(it)
            }
        }
    }

    private fun bindDataToView(data: GetCustomerDetailsResponse) {
        if (!data.code.isNullOrEmpty()) {
            binding.txtCode.text = data.code
        } else {
            binding.txtCode.text = "--"
        }
        if (!data.mobileNumber.isNullOrEmpty()) {
            // For example, code 91 and number 5550100 give "+91 5550100".
            binding.txtMobile.text = "+" + contryMobCode + " " + data.mobileNumber
        } else {
            binding.txtMobile.text = "--"
        }
        if (data.qrCode.toString().isNotEmpty()) {
            binding.txtQr.text = data.qrCode
        } else {
            binding.txtQr.text = "--"
        }
        // getAddress returns an empty string when no part is filled in, which selects "--".
        if (getAddress(data).toString().isNotEmpty()) {
            binding.txtAddress.text = getAddress(data)
        } else {
            binding.txtAddress.text = "--"
        }

        milkType = data.milkType
        status = data.status

        // Status 1 is shown in the primary color, and any other value is shown in red.
        if (status == 1) {
            binding.txtStatus.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
        } else {
            binding.txtStatus.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.red_color
                )
            )
        }

        // The label follows the same rule: only 1 counts as active.
        if (status == 1) {
            binding.txtStatus.text = resources.getString(R.string.active)
        } else {
            binding.txtStatus.text = resources.getString(R.string.inactive)
        }

        binding.txtBillingPeriod.text = getValueForInvoice(data.invoiceCycle)
    }

    /**
     * Maps the invoice cycle code to a localized label. Codes 1 to 3 are day counts and 4 to 10
     * are weekdays from Monday to Sunday, so 3 gives the 30-day label and 5 gives the Tuesday
     * label. Zero and any code outside 0 to 10 fall back to "off".
     */
    fun getValueForInvoice(index: Int): String {
        when (index) {
            0 -> return resources.getString(R.string.off)
            1 -> return resources.getString(R.string._billing_10days)
            2 -> return resources.getString(R.string._billing_15days)
            3 -> return resources.getString(R.string._billing_30days)
            4 -> return resources.getString(R.string._billing_every_monday)
            5 -> return resources.getString(R.string._billing_every_tuesday)
            6 -> return resources.getString(R.string._billing_every_wednesday)
            7 -> return resources.getString(R.string._billing_every_thursday)
            8 -> return resources.getString(R.string._billing_every_friday)
            9 -> return resources.getString(R.string._billing_every_saturday)
            10 -> return resources.getString(R.string._billing_every_sunday)
            else -> return resources.getString(R.string.off)
        }
    }

    /**
     * Joins the non-empty parts in a fixed order with ", ". For example, address "A", city "B" and
     * pincode "C" give "A, B, C".
     */
    fun getAddress(data: GetCustomerDetailsResponse): String {
        val address = ArrayList<String?>()

        if (!data.address.isNullOrEmpty()) address.add(data.address)
        if (!data.locality.isNullOrEmpty()) address.add(data.locality)
        if (!data.landmark.isNullOrEmpty()) address.add(data.landmark)
        if (!data.city.isNullOrEmpty()) address.add(data.city)
        if (!data.state.isNullOrEmpty()) address.add(data.state)
        // A pincode is added only after at least one other part, so a pincode alone gives an empty
        // string.
        if (address.size > 0 && !data.pincode.isNullOrEmpty()) {
            address.add(data.pincode)
        }

        return address.joinToString(", ")
    }

}
