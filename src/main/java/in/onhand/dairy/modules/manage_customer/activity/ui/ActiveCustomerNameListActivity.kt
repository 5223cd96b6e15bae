/*
 * Lists the active customers fetched through CustomerListViewModel, with a search box that filters
 * the adapter as the user types. When the screen is started with the SEARCH extra set to true,
 * tapping a customer returns that customer's name, id and mobile with RESULT_OK and closes the
 * screen. Otherwise, taps do nothing. onCreate builds the adapter before it adds the text watcher
 * and starts the fetch, because both use customerListAdapter. The first item's responseCode in the
 * reply list gives the outcome, and an empty list shows the no-data view.
 */
package `in`.onhand.dairy.modules.manage_customer.activity.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.databinding.ActivityActiveCustomerNameListBinding
import `in`.onhand.dairy.delivery.modules.customer.adapter.FarmerNameListAdapter
import `in`.onhand.dairy.delivery.modules.customer.response.CustomerListResponseItem
import `in`.onhand.dairy.delivery.utils.Constant
import `in`.onhand.dairy.delivery.utils.ProgressLoader
import `in`.onhand.dairy.delivery.utils.helpers.LanguageHelper
import `in`.onhand.dairy.delivery.utils.usablity.LanguageUtil
import `in`.onhand.dairy.delivery.utils.usablity.gone
import `in`.onhand.dairy.delivery.utils.usablity.invisible
import `in`.onhand.dairy.delivery.utils.usablity.showAlertDialog
import `in`.onhand.dairy.delivery.utils.usablity.visible
import `in`.onhand.dairy.modules.manage_customer.activity.viewmodel.CustomerListViewModel

// The customer picker of the milk sale: CustomerNameListActivity's shape over the active customers only
class ActiveCustomerNameListActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ActivityActiveCustomerNameListBinding
    /**
     * The same list object backs every adapter built here, and a successful fetch refills it in
     * place.
     */
    private var customerList = ArrayList<CustomerListResponseItem>()
    private lateinit var customerListAdapter: FarmerNameListAdapter
    /**
     * Decides whether tapping an item returns a result. It is read once in onCreate and is false
     * by default.
     */
    private var isSearch = false
    private lateinit var viewModel: CustomerListViewModel

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityActiveCustomerNameListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[CustomerListViewModel::class.java]

        isSearch = intent.getBooleanExtra(Constant.SEARCH, false)
        binding.toolbar.tvTitle.text = resources.getString(R.string.customers)
        // gone, unlike invisible, leaves no space for the add button.
        binding.toolbar.linAdd.gone()
        binding.toolbar.toolbarBack.setOnClickListener(this)

        buildRecyclerValues()
        setupFilterOnTextChange()
        binding.relativeSearch.visible()
        callingGetActiveCustomerList()
    }

    override fun onClick(view: View?) {
        if (view == binding.toolbar.toolbarBack) {
            onBackPressed()
        }
    }

    private fun setupFilterOnTextChange() {
        binding.edtSearchData.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // customerListAdapter is read on every change, so after a rebuild the watcher
                // filters the newest adapter.
                customerListAdapter.filter.filter(s)
            }
            override fun afterTextChanged(editable: Editable) {}
        })
    }

    private fun buildRecyclerValues() {
        // Builds a new adapter over customerList and registers both of its listeners. It runs once
        // in onCreate and again after each successful fetch.
        customerListAdapter = FarmerNameListAdapter(this, customerList, "CUSTOMER")
        binding.recyclerviewCustomerList.adapter = customerListAdapter
        binding.recyclerviewCustomerList.setHasFixedSize(true)
        binding.recyclerviewCustomerList.isNestedScrollingEnabled = false
        customerListAdapter.setFarmerMenuItemClickListener(object :
            FarmerNameListAdapter.FarmerListItemClickListener {
            // The picker has no view, edit or delete actions, so these taps are ignored.
            override fun onItemViewClick(data: CustomerListResponseItem) {}

            override fun onEditClick(data: CustomerListResponseItem) {}

            override fun onDeleteClick(data: CustomerListResponseItem) {}

            override fun onItemClick(data: CustomerListResponseItem) {
                if (isSearch) {
                    val returnIntent = Intent()
                    returnIntent.putExtra(Constant.NAME, data.displayName)
                    // The id goes back as a string under the literal key "id", not under a
                    // Constant key.
                    returnIntent.putExtra("id", data.id.toString())
                    returnIntent.putExtra(Constant.MOBILE, data.mobile)
                    // The result is set before finish so that the calling screen receives it.
                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                }
            }
        })

        // The adapter's filter reports whether any row matched, which switches between the list
        // and the no-data view.
        customerListAdapter.setIsDataFoundListener(object : FarmerNameListAdapter.DataFoundOrNotListener {
            override fun isDataFound(isFound: Boolean) {
                if (!isFound) showDataNotFoundView() else hideDataNotFoundView()
            }
        })
    }

    private fun showDataNotFoundView() {
        binding.recyclerviewCustomerList.invisible()
        binding.layoutNoDataFound.relativeNoDataFound.visible()
        // The animation plays only while the no-data view is shown and is cancelled when that view
        // hides.
        binding.layoutNoDataFound.loadingAnimationView.playAnimation()
    }

    private fun hideDataNotFoundView() {
        binding.layoutNoDataFound.relativeNoDataFound.gone()
        binding.recyclerviewCustomerList.visible()
        binding.layoutNoDataFound.loadingAnimationView.cancelAnimation()
    }

    private fun callingGetActiveCustomerList() {
        ProgressLoader.LoadingProgressDialog.showProgressDialog(this)
        viewModel.getActiveCustomerList(LanguageUtil.getRespectiveLanguageCode(this)).observe(this) { response ->
            ProgressLoader.LoadingProgressDialog.closeProgressDialog()
            // An empty reply skips the code check and shows the no-data view without a dialog.
            if (response.isNotEmpty()) {
                when (response[0].responseCode) {
                    0 -> {
                        hideDataNotFoundView()
                        // The existing list is cleared and refilled, then the adapter is rebuilt
                        // over it with both listeners registered again.
                        customerList.clear()
                        customerList.addAll(response)
                        buildRecyclerValues()
                    }
                    // 111 and 112 show the generic and the connection messages, as the profile
                    // screen does.
                    111 -> showAlertDialog(this, getString(R.string.something_went_wrong))
                    112 -> showAlertDialog(this, getString(R.string.please_check_your_internet_connection))
                }
            } else {
                showDataNotFoundView()
            }
        }
    }
}
