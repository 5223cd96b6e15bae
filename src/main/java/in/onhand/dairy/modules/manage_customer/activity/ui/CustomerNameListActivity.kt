/*
 * Shows the customer list with a search box and, when started in search mode, hands the tapped
 * customer back to its caller as a result. onCreate reads the launch extras, fetches the list
 * through CustomerListViewModel and builds the adapter. Each successful fetch refills customerList
 * and rebuilds the adapter, and the search text watcher filters whichever adapter is current. The
 * visibility of the list, the search bar and the no-data view depends on
 * AccessPermission.canViewCustomer and on what the fetch or the adapter reports.
 */
package `in`.onhand.dairy.modules.manage_customer.activity.ui

import android.app.Activity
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
import `in`.onhand.dairy.delivery.databinding.ActivityCustomerNameListBinding
import `in`.onhand.dairy.delivery.modules.customer.adapter.FarmerNameListAdapter
import `in`.onhand.dairy.delivery.modules.customer.response.CustomerListResponseItem
import `in`.onhand.dairy.delivery.utils.Constant
import `in`.onhand.dairy.delivery.utils.ProgressLoader
import `in`.onhand.dairy.delivery.utils.helpers.AccessPermission
import `in`.onhand.dairy.delivery.utils.helpers.LanguageHelper
import `in`.onhand.dairy.delivery.utils.usablity.LanguageUtil
import `in`.onhand.dairy.delivery.utils.usablity.gone
import `in`.onhand.dairy.delivery.utils.usablity.invisible
import `in`.onhand.dairy.delivery.utils.usablity.showAlertDialog
import `in`.onhand.dairy.delivery.utils.usablity.visible
import `in`.onhand.dairy.modules.manage_customer.activity.viewmodel.CustomerListViewModel

class CustomerNameListActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ActivityCustomerNameListBinding
    private lateinit var customerList: ArrayList<CustomerListResponseItem>
    private lateinit var customerListAdapter: FarmerNameListAdapter
    private var isSearch = false
    private lateinit var viewModel: CustomerListViewModel
    private var isCustomerOrFarmer: String = ""

    /**
     * Registered as a field so it exists before the activity starts, as the result API requires.
     * An OK result from the launched screen reloads the list from the server.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            callingGetCustomerList()
        }
    }

    /**
     * Routes the base context through LanguageHelper.onAttach, so the string lookups in onCreate
     * resolve against the context it returns.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageHelper.onAttach(newBase))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerNameListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[CustomerListViewModel::class.java]

        // The extras are read inside a try. A missing isFarmerOrCustomer extra makes the !! throw,
        // which is caught and leaves that field at its empty default, while isSearch keeps the
        // value already read.
        try {
            isSearch = intent.getBooleanExtra(Constant.SEARCH, false)
            isCustomerOrFarmer = intent.getStringExtra("isFarmerOrCustomer")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.toolbar.tvTitle.text = resources.getString(R.string.customers)
        binding.toolbar.txtAddCustomerBTN.text = resources.getString(R.string.add_customers)
        // Must run before buildRecyclerValues, because it assigns the lateinit customerList that
        // the adapter is built from. Without permission it leaves that list empty and sends no
        // request.
        callingGetCustomerList()

        setupOnClickListener()
        buildRecyclerValues()


        binding.relativeSearch?.visible()

        // Without view permission the no-data view is shown and the search bar is hidden,
        // overriding the visible call above.
        if (AccessPermission.canViewCustomer(this)) {
            buildRecyclerValues()
            binding.relativeSearch?.visible()
        } else {
            showDataNotFoundView()
            binding.relativeSearch?.gone()
        }

    }

    private fun setupOnClickListener() {
        binding.toolbar.linAdd.setOnClickListener(this)
        binding.toolbar.toolbarBack.setOnClickListener(this)
    }

    private fun setupFilterOnTextChange() {
        binding.edtSearchData.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                customerListAdapter.filter.filter(s)
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }


    override fun onClick(view: View?) {
        if (view == binding.toolbar.linAdd) {
        } else if (view == binding.toolbar.toolbarBack) {
            onBackPressed()
        }
    }


    private fun buildRecyclerValues() {
        // The watcher is attached only on the first build. It reads the customerListAdapter field
        // on each keystroke, so later rebuilds are filtered without adding more watchers.
        if (!this::customerListAdapter.isInitialized) setupFilterOnTextChange()
        customerListAdapter = FarmerNameListAdapter(this, customerList, "CUSTOMER")
        binding.recyclerviewCustomerList.adapter = customerListAdapter
        binding.recyclerviewCustomerList.setHasFixedSize(true)
        binding.recyclerviewCustomerList.isNestedScrollingEnabled = false
        customerListAdapter.setFarmerMenuItemClickListener(object :
            FarmerNameListAdapter.FarmerListItemClickListener {
            override fun onItemViewClick(item: CustomerListResponseItem) {
            }

            override fun onEditClick(item: CustomerListResponseItem) {
            }

            override fun onDeleteClick(item: CustomerListResponseItem) {
            }

            // Only in search mode does a tap return the customer. Name, id, mobile, both personal
            // litre values and milk type go back as extras, with numbers converted to strings, and
            // then the activity closes.
            override fun onItemClick(item: CustomerListResponseItem) {
                if (isSearch) {
                    val returnIntent = Intent()
                    returnIntent.putExtra(Constant.NAME, item.displayName)
                    returnIntent.putExtra("id", item.id.toString())
                    returnIntent.putExtra(Constant.MOBILE, item.mobile)
                    returnIntent.putExtra(Constant.PERSONAL_LITER_BUFFALO, item.personalLiterBuffalo.toString())
                    returnIntent.putExtra(Constant.PERSONAL_LITER_COW, item.personalLiterCow.toString())
                    returnIntent.putExtra("MilkType", item.milkType.toString())
                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                }
            }
        })

        // The adapter reports whether it has rows. False swaps the list for the no-data view, and
        // true brings the list back.
        customerListAdapter.setIsDataFoundListener(
            object : FarmerNameListAdapter.DataFoundOrNotListener {
                override fun isDataFound(isFound: Boolean) {
                    if (!isFound) {
                        showDataNotFoundView()
                    } else {
                        hideDataNotFoundView()
                    }
                }
            })
    }

    /**
     * The list is made invisible rather than gone, and the empty-state animation plays only while
     * this view is shown.
     */
    private fun showDataNotFoundView() {
        binding.recyclerviewCustomerList.invisible()
        binding.layoutNoDataFound.relativeNoDataFound.visible()
        binding.layoutNoDataFound.loadingAnimationView.playAnimation()
    }

    /**
     * Reverses showDataNotFoundView and stops the animation so it does not keep running behind the
     * list.
     */
    private fun hideDataNotFoundView() {
        binding.layoutNoDataFound.relativeNoDataFound.gone()
        binding.recyclerviewCustomerList.visible()
        binding.layoutNoDataFound.loadingAnimationView.cancelAnimation()
    }

    private fun callingGetCustomerList() {
        // A new list is created on each call, so a reload replaces the earlier entries instead of
        // appending to them.
        customerList = ArrayList()
        customerList.clear()
        if (!AccessPermission.canViewCustomer(this)) return
        // The loader opens before the request and closes on each response the observer receives,
        // whatever its code.
        ProgressLoader.LoadingProgressDialog.showProgressDialog(this)
        viewModel.getCustomerList(
            LanguageUtil.getRespectiveLanguageCode(this@CustomerNameListActivity)
        ).observe(this) { response ->
            ProgressLoader.LoadingProgressDialog.closeProgressDialog()
            if (response.isNotEmpty()) {
                // The outcome is read from the first element's responseCode. 0 fills the list and
                // rebuilds the adapter, 111 shows a generic error, 112 shows an
                // internet-connection message, and any other code changes nothing on screen.
                when (response[0].responseCode) {
                    0 -> {
                        if (response.size != 0) {
                            hideDataNotFoundView()
                            customerList.addAll(response)
                            buildRecyclerValues()
                        } else {
                            showDataNotFoundView()
                        }
                    }

                    111 -> {
                        showAlertDialog(this, this.getString(R.string.something_went_wrong))
                    }

                    112 -> {
                        showAlertDialog(this, this.getString(R.string.please_check_your_internet_connection))
                    }
                }
            } else {
                showDataNotFoundView()
            }


        }
    }
}
