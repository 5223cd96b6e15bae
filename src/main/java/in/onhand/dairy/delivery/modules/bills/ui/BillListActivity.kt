/*
 * Shows the customer bills in a searchable list with litre and amount totals, and lets the user
 * export them as a PDF or spreadsheet. onCreate wires the search box and toolbar buttons, then
 * loads the list through GenrateBillModel. Each response either rebuilds the adapter or switches
 * to an empty-state view. Export actions set exportType before any permission request, because
 * handlePermissionsGranted reads it after the system dialog returns to pick PDF or spreadsheet. On
 * Android 11 and lower, storage permissions are requested first; on newer versions the export runs
 * at once. Coming back from a bill detail screen with RESULT_OK reloads the list.
 */
package `in`.onhand.dairy.delivery.modules.bills.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.databinding.ActivityBillListBinding
import `in`.onhand.dairy.delivery.modules.bills.adapter.BillListAdapter
import `in`.onhand.dairy.delivery.modules.bills.response.List
import `in`.onhand.dairy.delivery.modules.bills.viewmodel.GenrateBillModel
import `in`.onhand.dairy.delivery.modules.bills.viewmodel.ListCustomerBillPDFXLViewModel
import `in`.onhand.dairy.delivery.utils.Constant
import `in`.onhand.dairy.delivery.utils.PermissionHelper
import `in`.onhand.dairy.delivery.utils.ProgressLoader
import `in`.onhand.dairy.delivery.utils.dialog.AlertDialogListener
import `in`.onhand.dairy.delivery.utils.dialog.DialogUtils
import `in`.onhand.dairy.delivery.utils.usablity.LanguageUtil
import `in`.onhand.dairy.delivery.utils.usablity.Utility
import `in`.onhand.dairy.delivery.utils.usablity.gone
import `in`.onhand.dairy.delivery.utils.usablity.visible
import java.util.ArrayList

class BillListActivity : AppCompatActivity() {
    /**
     * Supplies the PDF and spreadsheet download LiveData that callingCustomerBillPDF and
     * callingCustomerBillXL observe.
     */
    lateinit var exportViewModel: ListCustomerBillPDFXLViewModel
    /**
     * Backing list handed to the adapter; a fresh instance is created on every load.
     */
    private lateinit var generateBillList: ArrayList<List>
    lateinit var viewModel: GenrateBillModel
    private lateinit var binding: ActivityBillListBinding
    private lateinit var adapter: BillListAdapter
    /**
     * 1 means PDF and 2 means spreadsheet. It is also passed as an argument to both export view
     * model calls, so it must be set before either call runs.
     */
    private var exportType = 1
    /**
     * This class only reads it, forwarding it unchanged to the detail screen as the "FromWhere"
     * extra.
     */
    var fromWhere = ""
    private lateinit var permissionHelper: PermissionHelper
    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * as the Activity Result API requires. Any result other than RESULT_OK leaves the list as it
     * is.
     */
    private val generateBillResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            callingCustomerBillList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBillListBinding.inflate(layoutInflater)
        // Both view models are scoped to this activity, so they survive configuration changes.
        viewModel = ViewModelProvider(this).get(GenrateBillModel::class.java)
        exportViewModel = ViewModelProvider(this).get(ListCustomerBillPDFXLViewModel::class.java)
        setContentView(binding.root)
        permissionHelper = PermissionHelper(this@BillListActivity)
        // The watcher is attached before any adapter exists; its isInitialized guard covers typing
        // before the first load finishes.
        setupFilterOnTextChange()
        callingCustomerBillList()
        binding.toolbar.tvTitle.text = getString(R.string.customer_bills)
        // The spreadsheet button sets exportType to 2. On API 30 and below it waits for storage
        // permissions, and the result comes back through onRequestPermissionsResult.
        binding.toolbar.linXlsheet?.setOnClickListener {
            exportType = 2
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                exportType = 2
                permissionHelper.checkAndRequestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    ExportPermissionGrantedCallback(this@BillListActivity),
                    ExportPermissionDeniedCallback(this@BillListActivity)
                )
            } else {
                callingCustomerBillXL()
            }
        }
        binding.toolbar.toolbarBack.setOnClickListener { finish() }
        // Mirrors the spreadsheet button, but with exportType 1 and the PDF export.
        binding.toolbar.linPdf?.setOnClickListener {
            exportType = 1
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                exportType = 1
                permissionHelper.checkAndRequestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    ExportPermissionGrantedCallback(this@BillListActivity),
                    ExportPermissionDeniedCallback(this@BillListActivity)
                )
            } else {
                callingCustomerBillPDF()
            }
        }
    }

    /**
     * Offers a format choice: the positive button exports a PDF (exportType 1) and the negative
     * button a spreadsheet (exportType 2), using the same permission branching as the toolbar
     * buttons.
     */
    fun showAlertDialog() {
        val utils = DialogUtils(this@BillListActivity)
        val aboutStr = resources.getString(R.string.which_formate_your_want_to_download)
        val pdfStr = resources.getString(R.string.export_pdf)
        val xlStr = getString(R.string.export_xl)
        utils.withCustomStyle("", aboutStr, pdfStr, xlStr, R.style.AlertDialogTheme)
        utils.setAlertDialogListener(object : AlertDialogListener {
            override fun onPositiveClickListener() {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                    exportType = 1
                    permissionHelper.checkAndRequestPermissions(
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        ExportPermissionGrantedCallback(this@BillListActivity),
                        ExportPermissionDeniedCallback(this@BillListActivity)
                    )
                } else {
                    exportType = 1
                    callingCustomerBillPDF()
                }
            }

            override fun onNegativeClickListener() {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                    exportType = 2
                    permissionHelper.checkAndRequestPermissions(
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        ExportPermissionGrantedCallback(this@BillListActivity),
                        ExportPermissionDeniedCallback(this@BillListActivity)
                    )
                } else {
                    exportType = 2
                    callingCustomerBillXL()
                }
            }
        })
    }

    private fun setupFilterOnTextChange() {
        binding.layoutSearch.edtSearchData.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Filtering runs inside the adapter, which reports whether anything matched
                // through DataFoundOrNotListener.
                if (::adapter.isInitialized) adapter.filter.filter(s)
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }
    /**
     * Single-button error dialog whose listener takes no action on dismiss.
     */
    private fun showAlertDialog(errorMsg: String) {
        val utils = DialogUtils(this@BillListActivity)
        utils.basicAlertWithSingleButton(errorMsg, getString(R.string.ok))
        utils.setAlertDialogListener(NoActionAlertDialogListener())
    }
    private fun callingCustomerBillList() {
        // A new list object on each load means the old adapter's data is not changed in place;
        // buildRecyclerValues builds a new adapter for it.
        generateBillList = arrayListOf<List>()
        generateBillList.clear()
        ProgressLoader.LoadingProgressDialog.showProgressDialog(this@BillListActivity)
        // Every call attaches a new observer to the LiveData that is returned, tied to this
        // activity's lifecycle.
        viewModel.getCustomerGenrateBillList(LanguageUtil.getRespectiveLanguageCode(this@BillListActivity)).observe(this) { response ->
            ProgressLoader.LoadingProgressDialog.closeProgressDialog()
            // 0: success, 111: server error, 112: no internet connection
            when (response.responseCode) {
                0 -> {
                    // A non-empty list refreshes the count, adapter and totals. An empty list
                    // shows the empty state and hides the result count.
                    if (response.list?.isNotEmpty()!!) {
                        generateBillList.clear()
                        generateBillList.addAll(response.list!!)
                        binding.txtResult.visibility = View.VISIBLE
                        // For example, 12 bills give "12 " followed by the result_found string.
                        binding.txtResult.text = generateBillList.size.toString() + " " + this@BillListActivity.getString(R.string.result_found)
                        buildRecyclerValues()
                        binding.txtLiters.text = response.totalLiter?.toString()
                        binding.txtAmount.text = "\u20B9 ${response.totalPrice}"
                    } else {
                        showDataNotFoundView()
                        binding.txtResult.visibility = View.GONE
                    }
                }
                // Server and connectivity failures only show a dialog; the previously shown list
                // and totals stay on screen.
                111 -> {
                    showAlertDialog(getString(R.string.something_went_wrong))
                }
                112 -> {
                    showAlertDialog(getString(R.string.please_check_your_internet_connection))
                }
            }
        }
    }
    /**
     * Hands the result to PermissionHelper, which calls one of the two lambdas depending on the
     * outcome.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper.handlePermissionsResult(
            requestCode, permissions, grantResults,
            { handlePermissionsGranted() },
            { handlePermissionsDenied() }
        )
    }

    /**
     * Runs only after the permission request, so it relies on exportType having been set by the
     * button that started the request.
     */
    internal fun handlePermissionsGranted() {
        if (exportType == 1) {
            callingCustomerBillPDF()
        } else {
            callingCustomerBillXL()
        }
    }

    /**
     * A denial leaves the screen unchanged with no message.
     */
    internal fun handlePermissionsDenied() { }
    private fun callingCustomerBillPDF() {
        ProgressLoader.LoadingProgressDialog.showProgressDialog(this@BillListActivity)
        exportViewModel.getListDownloadPendingBillPDF(
            LanguageUtil.getRespectiveLanguageCode(this@BillListActivity),exportType
        ).observe(this) { response ->
            ProgressLoader.LoadingProgressDialog.closeProgressDialog()
            if (response.responseCode == 0) {
                // On success, the decoded content is saved through Utility with the server file
                // name and the "SaveAsPDF" action. On failure, the server message is shown.
                Utility.savePDFWithRespectiveAction(this@BillListActivity, binding.recyclerviewClosedLoans, response.content, response.fileName, "SaveAsPDF")
            } else {
                showAlertDialog(response.message)
            }
        }
    }
    private fun callingCustomerBillXL() {
        ProgressLoader.LoadingProgressDialog.showProgressDialog(this@BillListActivity)
        exportViewModel.getListDownloadPendingBillXL(
            LanguageUtil.getRespectiveLanguageCode(this@BillListActivity),exportType
        ).observe(this) { response ->
            ProgressLoader.LoadingProgressDialog.closeProgressDialog()
            if (response.responseCode == 0) {
                // Same as the PDF flow but uses the spreadsheet save helper, which takes no action
                // argument.
                Utility.saveXLWithRespectiveAction(this@BillListActivity, binding.recyclerviewClosedLoans, response.content, response.fileName)
            } else {
                showAlertDialog(response.message)
            }
        }
    }
    private fun buildRecyclerValues() {
        // A new adapter is built on each successful load, so any earlier search filter is not
        // carried over to the new data.
        adapter = BillListAdapter(this, generateBillList)
        binding.recyclerviewClosedLoans.adapter = adapter
        binding.recyclerviewClosedLoans.setHasFixedSize(true)
        binding.recyclerviewClosedLoans.isNestedScrollingEnabled = false
        adapter.setBillItemClickListener(object : BillListAdapter.BillItemClickListener {
            override fun onBillClick(item: List) {
                val intent = Intent(this@BillListActivity, GenerateBillDetailsActivity::class.java)
                intent.putExtra(Constant.DATA, item)
                intent.putExtra("FromWhere", fromWhere)
                // Launched through the result launcher so that a RESULT_OK from the detail screen
                // triggers a reload.
                generateBillResultLauncher.launch(intent)
            }

            override fun onPaymentUpdateClick(item: List) {}
        })
        // Keeps the empty-state view in step with filter results, such as a search that matches no
        // bill.
        adapter.setIsDataFoundListener(object : BillListAdapter.DataFoundOrNotListener {
            override fun isDataFound(isFound: Boolean) {
                if (!isFound) {
                    showDataNotFoundView()
                } else {
                    hideDataNotFoundView()
                }
            }
        })
        // Sets the initial visibility before any filtering happens.
        if (generateBillList.size != 0) {
            hideDataNotFoundView()
        } else {
            showDataNotFoundView()
        }
    }
    /**
     * Also hides both export buttons, so nothing can be exported while no bills are shown. The
     * animation starts only if it is not already playing, which avoids restarting it on repeated
     * empty results.
     */
    private fun showDataNotFoundView() {
        binding.layoutNoDataFound.relativeNoDataFound.visible()
        binding.recyclerviewClosedLoans.gone()
        binding.linearHeader.gone()
        if (!binding.layoutNoDataFound.loadingAnimationView.isAnimating) {
            binding.layoutNoDataFound.loadingAnimationView.playAnimation()
        }
        binding.toolbar.linPdf.gone()
        binding.toolbar.linXlsheet.gone()
    }
    /**
     * Reverses showDataNotFoundView, including stopping the animation and restoring both export
     * buttons.
     */
    private fun hideDataNotFoundView() {
        binding.linearHeader.visible()
        binding.recyclerviewClosedLoans.visible()
        binding.layoutNoDataFound.relativeNoDataFound.gone()
        binding.layoutNoDataFound.loadingAnimationView.cancelAnimation()
        binding.toolbar.linPdf.visible()
        binding.toolbar.linXlsheet.visible()
    }
}
