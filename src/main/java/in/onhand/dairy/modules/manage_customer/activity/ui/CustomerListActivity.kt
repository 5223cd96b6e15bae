/*
 * Shows the customer list fetched through CustomerListViewModel, lets the user filter it by
 * typing, and opens the add, edit and view screens or a delete confirmation from row actions. Each
 * fetch replaces customerList and builds a new FarmersListAdapter over it. The adapter's callbacks
 * send clicks to navigation or to the confirmation dialog, and its data-found callback switches
 * between the list and the empty-state layout. Screens opened through resultLauncher cause a
 * reload when they return RESULT_OK, and onResume also reloads. In search mode, tapping a row
 * returns its name, id and mobile to the caller.
 */
package `in`.onhand.dairy.modules.manage_customer.activity.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.databinding.ActivityCustomerListBinding
import `in`.onhand.dairy.delivery.modules.customer.adapter.FarmersListAdapter
import `in`.onhand.dairy.delivery.modules.customer.response.CustomerListResponseItem
import `in`.onhand.dairy.delivery.modules.customer.ui.CustomerViewActivity
import `in`.onhand.dairy.delivery.utils.Constant
import `in`.onhand.dairy.delivery.utils.ProgressLoader
import `in`.onhand.dairy.delivery.utils.dialog.DialogUtils
import `in`.onhand.dairy.delivery.utils.helpers.AccessPermission
import `in`.onhand.dairy.delivery.utils.helpers.LanguageHelper
import `in`.onhand.dairy.delivery.utils.usablity.LanguageUtil
import `in`.onhand.dairy.delivery.utils.usablity.gone
import `in`.onhand.dairy.delivery.utils.usablity.invisible
import `in`.onhand.dairy.delivery.utils.usablity.showAlertDialog
import `in`.onhand.dairy.delivery.utils.usablity.visible
import `in`.onhand.dairy.modules.manage_customer.activity.viewmodel.CustomerListViewModel

import java.util.ArrayList

class CustomerListActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding : ActivityCustomerListBinding
    /**
     * When true, a row tap returns that customer to the calling screen. When false, a row tap does
     * nothing.
     */
    private var isSearch = false
    private lateinit var viewModel: CustomerListViewModel
    /**
     * Replaced with a new list at the start of every fetch; the adapter built afterwards holds
     * that list.
     */
    private lateinit var customerList: ArrayList<CustomerListResponseItem>
    private lateinit var customerListAdapter: FarmersListAdapter
    /**
     * Passed on unchanged as the "isFarmerOrCustomer" extra to the add and view screens. It stays
     * empty if the launching intent lacks that extra.
     */
    private var isCustomerOrFarmer :String = ""

    /**
     * Registered as a field initializer so that it exists before the activity starts, as the
     * Activity Result API requires. Only RESULT_OK triggers a reload; a cancelled screen leaves
     * the list as it is.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ itemResponse->
            if (itemResponse.resultCode == RESULT_OK){
                callingGetCustomerList()
            }
        }

    override fun attachBaseContext(newBase: Context) {
        // Resources this activity loads come from the context that LanguageHelper.onAttach
        // returns.
        super.attachBaseContext(LanguageHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Scoped to this activity, so the same view model instance is reused across configuration
        // changes.
        viewModel = ViewModelProvider(this)[CustomerListViewModel::class.java]

        try {
            isSearch = intent.getBooleanExtra(Constant.SEARCH, false)
            // If the extra is missing, the !! throws and the catch below swallows it. isSearch is
            // read first, so it is still set in that case.
            isCustomerOrFarmer = intent.getStringExtra("isFarmerOrCustomer")!!
        }catch (e: Exception){
            e.printStackTrace()
        }

        binding.toolbar.tvTitle.text = resources.getString(R.string.customers)
        setupOnClickListener()

        binding.cardViewAdd.visible()
        callingGetCustomerList()

        binding.relativeSearch?.visible()

        // These permission checks run after the unconditional calls above, so the final visibility
        // of the add button and the search bar follows the permissions.
        if (AccessPermission.canCreateCustomer(this@CustomerListActivity)){
            binding.cardViewAdd.visible()
        }else {
            binding.cardViewAdd.gone()
        }

        if (AccessPermission.canViewCustomer(this@CustomerListActivity)) {
            callingGetCustomerList()
            binding.relativeSearch?.visible()
        } else {
            // Without view permission, callingGetCustomerList returns at once, so only the empty
            // state is shown.
            showDataNotFoundView()
            binding.relativeSearch?.gone()
        }
    }

    private fun setupOnClickListener(){
        binding.let {
            it.cardViewAdd.setOnClickListener(this)
            it.toolbar.toolbarBack.setOnClickListener(this)
        }
    }

    private fun setupFilterOnTextChange() {
        binding.edtSearchData.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // This watcher is attached only once an adapter exists, so the lateinit property
                // is set here. The property is read on each keystroke, so filtering always applies
                // to the newest adapter.
                customerListAdapter.filter.filter(s)
            }
            override fun afterTextChanged(editable: Editable) {}
        })
    }

    override fun onClick(view: View?) {
        // Matches the clicked view against the bound views by equality; clicks from any other view
        // are ignored.
        when(view){
            binding.cardViewAdd -> navigateToAddCustomerActivity("add", "")
            binding.toolbar.toolbarBack -> onBackPressed()
        }
    }

    private fun buildRecyclerValues(){
        // Checked before the assignment below, so only the first build adds a text watcher and
        // later reloads do not stack more of them.
        if (!this::customerListAdapter.isInitialized) setupFilterOnTextChange()
        customerListAdapter = FarmersListAdapter(this@CustomerListActivity, customerList, "CUSTOMER")
        binding.recyclerviewCustomerList.adapter = customerListAdapter
        binding.recyclerviewCustomerList.setHasFixedSize(true)
        binding.recyclerviewCustomerList.isNestedScrollingEnabled = false
        customerListAdapter.setFarmerMenuItemClickListener(object : FarmersListAdapter.FarmerListItemClickListener{
            override fun onEditClick(item: CustomerListResponseItem) {
                navigateToAddCustomerActivity("edit", item.id.toString())
            }

            override fun onDeleteClick(item: CustomerListResponseItem) {
                // Passing false selects the remove message in the dialog.
                showAlertDialogWithAction(false, item)
            }

            override fun onItemClick(item: CustomerListResponseItem) {
                // Outside search mode, opening a customer goes through onItemViewClick instead.
                if (isSearch){
                    val intent = Intent()
                    intent.putExtra(Constant.NAME, item.displayName)
                    intent.putExtra("id", item.id.toString())
                    intent.putExtra(Constant.MOBILE, item.mobile)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }

            override fun onItemViewClick(item: CustomerListResponseItem) {
                navigateToCustomerViewItemScreen("View", item.id.toString())
            }
        })

        customerListAdapter.setIsDataFoundListener(object : FarmersListAdapter.DataFoundOrNotListener{
            override fun isDataFound(isFound: Boolean) {
                // The adapter reports whether it has rows to show, and the list and the empty
                // state swap to match.
                if (!isFound){
                    showDataNotFoundView()
                }else{
                    hideDataNotFoundView()
                }
            }
        })
    }

    private fun navigateToCustomerViewItemScreen(isView: String, id: String) {
        // Launched through resultLauncher so that a RESULT_OK from the view screen refreshes this
        // list.
        resultLauncher.launch(Intent(this@CustomerListActivity, CustomerViewActivity::class.java).apply {
            putExtra("isFarmerOrCustomer", isCustomerOrFarmer)
            putExtra("View", isView)
            putExtra("id", id)
        })
    }

    private fun showDataNotFoundView(){
        // Invisible rather than gone, so the list keeps its layout space while the empty state
        // covers it.
        binding.recyclerviewCustomerList.invisible()
        binding.layoutNoDataFound.relativeNoDataFound.visible()
        binding.layoutNoDataFound.loadingAnimationView.playAnimation()
    }

    private fun hideDataNotFoundView(){
        binding.layoutNoDataFound.relativeNoDataFound.gone()
        binding.recyclerviewCustomerList.visible()
        binding.layoutNoDataFound.loadingAnimationView.cancelAnimation()
    }

    private fun showAlertDialogWithAction(isUpdate: Boolean, item: CustomerListResponseItem) {
        DialogUtils(this).apply {
            val message = if (isUpdate) getString(R.string.are_you_sure_want_to_update_customer_data) else getString(R.string.are_you_sure_want_to_remove_customer_data)
            // Uses an empty title; the message alone tells the user whether it is an update or a
            // removal.
            this.withCustomStyle("", message, getString(R.string.ok),  getString(R.string.cancel), R.style.AlertDialogTheme)
            // navigateToAddCustomerActivity and callingDeleteCustomerData are internal, so code
            // elsewhere in the module can call back into this activity.
            this.setAlertDialogListener(CustomerEditOrDeleteConfirmListener(isUpdate, this@CustomerListActivity, item))
        }
    }

    /**
     * Add passes an empty id; edit passes the row's id converted to a string.
     */
    internal fun navigateToAddCustomerActivity(isAddOrEdit: String, id:String) {
        resultLauncher.launch(Intent(this@CustomerListActivity, AddCustomerActivity::class.java).apply {
            putExtra("isFarmerOrCustomer", isCustomerOrFarmer)
            putExtra("isEditOrAdd", isAddOrEdit)
            putExtra("id", id)
        })
    }

    /**
     * The progress dialog opens before observing and closes on the first emission. Code 0 reloads
     * the list, 111 and 112 show fixed messages, and any other code shows the server's message.
     */
    internal fun callingDeleteCustomerData(farmerId: String) {
        ProgressLoader.LoadingProgressDialog.showProgressDialog(this@CustomerListActivity)
        viewModel.deleteCustomerFromList(LanguageUtil.getRespectiveLanguageCode(this@CustomerListActivity), farmerId).observe(this@CustomerListActivity) {
            ProgressLoader.LoadingProgressDialog.closeProgressDialog()
            when (it.responseCode) {
                0 -> {
                    callingGetCustomerList()
                }
                111 -> {
                    showAlertDialog(this@CustomerListActivity, getString(R.string.something_went_wrong))
                }
                112 -> {
                    showAlertDialog(this@CustomerListActivity, getString(R.string.please_check_your_internet_connection))
                }
                else -> {
                    showAlertDialog(this@CustomerListActivity, it.message)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate and again whenever the user returns from another screen, so each
        // return reloads the list.
        callingGetCustomerList()
    }

    private fun callingGetCustomerList() {
        // Returns before the progress dialog opens, so no spinner is left showing when permission
        // is missing.
        if (!AccessPermission.canViewCustomer(this@CustomerListActivity)) return
        customerList = ArrayList<CustomerListResponseItem>()
        ProgressLoader.LoadingProgressDialog.showProgressDialog(this@CustomerListActivity)
        viewModel.getCustomerList( LanguageUtil.getRespectiveLanguageCode(this@CustomerListActivity)).observe(this@CustomerListActivity){
            ProgressLoader.LoadingProgressDialog.closeProgressDialog()
            if (it.isNotEmpty()){
                // The status is read from the first item of the list. Codes other than 0, 111 and
                // 112 leave the current views as they are.
                when (it.get(0).responseCode) {
                    0 -> {
                        if (it.size != 0){
                            hideDataNotFoundView()
                            customerList.clear()
                            customerList.addAll(it)
                            buildRecyclerValues()
                        }else{
                            showDataNotFoundView()
                        }
                    }
                    111 -> {
                        showAlertDialog(this@CustomerListActivity, getString(R.string.something_went_wrong))
                    }
                    112 -> {
                        showAlertDialog(this@CustomerListActivity, getString(R.string.please_check_your_internet_connection))
                    }
                }
            }else{
                // An empty response is treated as "no customers" and shows the empty state instead
                // of an error.
                showDataNotFoundView()
            }
        }
    }
}
