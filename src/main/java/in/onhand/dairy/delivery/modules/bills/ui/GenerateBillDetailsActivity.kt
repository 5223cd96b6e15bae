/*
 * Shows one customer's bill for a date range received through the intent, fetches the computed
 * bill summary from the view model, and lets the user move the end date, confirm the bill or
 * export it as a PDF. onCreate sets up the binding and helpers, then initViews copies the intent
 * data into the date and user fields, and getPendingBillDetails requests the summary. Every
 * request body is built by prepareGenerateSummaryDetailsData from the shared fields
 * settlementEndDate and userId. Picking a new end date rewrites settlementEndDate and fetches
 * again. On Android R and older, an export first asks for storage permissions and stores the
 * chosen action in operation; handlePermissionsGranted then runs that action, while newer versions
 * export at once.
 */
package `in`.onhand.dairy.delivery.modules.bills.ui

import android.Manifest
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.format.DateFormat
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.databinding.ActivityGenerateBillDetailsBinding
import `in`.onhand.dairy.delivery.modules.bills.response.CollectionSummary
import `in`.onhand.dairy.delivery.modules.bills.response.CustomerGenerateBillDetailsResponse
import `in`.onhand.dairy.delivery.modules.bills.viewmodel.CustomerGenerateBillDetailsViewModel
import `in`.onhand.dairy.delivery.utils.Constant
import `in`.onhand.dairy.delivery.utils.PermissionHelper
import `in`.onhand.dairy.delivery.utils.ProgressLoader
import `in`.onhand.dairy.delivery.utils.dialog.DialogUtils
import `in`.onhand.dairy.delivery.utils.helpers.AccessPermission
import `in`.onhand.dairy.delivery.utils.helpers.LanguageHelper
import `in`.onhand.dairy.delivery.utils.usablity.ConvertUtil
import `in`.onhand.dairy.delivery.utils.usablity.LanguageUtil
import `in`.onhand.dairy.delivery.utils.usablity.Utility
import `in`.onhand.dairy.delivery.utils.usablity.closeKeyboard
import `in`.onhand.dairy.delivery.utils.usablity.convertDateToDefaultLocale
import `in`.onhand.dairy.delivery.utils.usablity.gone
import `in`.onhand.dairy.delivery.utils.usablity.rotateAnimationOnArrow
import `in`.onhand.dairy.delivery.utils.usablity.setResultToActivity
import `in`.onhand.dairy.delivery.utils.usablity.showAlertDialog
import `in`.onhand.dairy.delivery.utils.usablity.visible
import `in`.onhand.dairy.modules.common.model.reponse.CustomerAdvanceSummaryItem
import `in`.onhand.dairy.modules.customer_view_generated_bill_summary.activity.adapter.CustomerAdvanceGenerateBillAdapter
import `in`.onhand.dairy.modules.customer_view_generated_bill_summary.activity.adapter.CustomerBillSummaryCollectionsAdapter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class GenerateBillDetailsActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Raw start and end dates of the bill from the intent, in the "dd-MMM-yyyy" pattern that
     * convertDateFormat expects; they stay fixed and bound the date picker.
     */
    private var fromDate: String = ""
    private var toDate: String = ""
    /**
     * The only date sent to the server: it starts as the bill end date in the device locale, is
     * replaced by each picked date, and prepareGenerateSummaryDetailsData converts it back to
     * English "yyyy-MM-dd".
     */
    private var settlementEndDate: String = ""
    private var fromWhere: String = ""
    private var userId: String = ""
    /**
     * Holds the export action across the permission request, because the granted callback takes no
     * arguments and reads it from here.
     */
    var operation: String = ""

    /**
     * Assigned only when the fetched collection list is non-empty, which is why
     * buildRecyclerValues checks isInitialized before using it.
     */
    private lateinit var collectionSummary: CollectionSummary
    /**
     * The same list instance is handed to the advance adapter; each successful fetch clears and
     * refills it.
     */
    private var customerAdvanceSummary = ArrayList<CustomerAdvanceSummaryItem>()

    private lateinit var collectionsListAdapter: CustomerBillSummaryCollectionsAdapter
    private lateinit var customerAdvanceListAdapter: CustomerAdvanceGenerateBillAdapter

    lateinit var data: `in`.onhand.dairy.delivery.modules.bills.response.List

    /**
     * Snapshot taken when the activity is constructed: year, month and day seed the date picker
     * with today, and hours and minuteOfHour are copied onto the picked date.
     */
    private val calendar = Calendar.getInstance()
    private val year = calendar[Calendar.YEAR]
    private val month = calendar[Calendar.MONTH]
    private val day = calendar[Calendar.DAY_OF_MONTH]
    private val hours = calendar[Calendar.HOUR]
    private val minuteOfHour = calendar[Calendar.MINUTE]
    /**
     * Set to 1 before every PDF export and put into the map from prepareGetSummaryDetailsData.
     */
    private var exportType = 1

    private lateinit var binding: ActivityGenerateBillDetailsBinding
    private lateinit var viewModel: CustomerGenerateBillDetailsViewModel
    private lateinit var summaryModel: CustomerGenerateBillDetailsResponse
    private lateinit var permissionHelper: PermissionHelper

    /**
     * The order matters: the binding must exist before any view access, and initViews must fill
     * settlementEndDate and userId before getPendingBillDetails builds its request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGenerateBillDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        permissionHelper = PermissionHelper(this)
        viewModel = ViewModelProvider(this)[CustomerGenerateBillDetailsViewModel::class.java]
        initViews()
        setupOnClickListener()
        getPendingBillDetails()
    }

    private fun initViews() {
        binding.tvTitle.text = getString(R.string.customer_bill_detail)
        // Both extras are required: the !! and the non-null cast throw if the caller left them
        // out.
        fromWhere = intent.getStringExtra("FromWhere")!!
        data = intent.getSerializableExtra(Constant.DATA) as `in`.onhand.dairy.delivery.modules.bills.response.List
        // Both arrows start turned to 90 degrees to match the sections' expanded state;
        // isExpandOrCollapseCollections turns them back.
        rotateAnimationOnArrow(binding.ivCollectionArrow, 0.0f, 90f)
        rotateAnimationOnArrow(binding.ivCustomerAdvanceArrow, 0.0f, 90f)

        bindDataUserDataToView(data)
        visible(binding.linConfirm)
        // The confirm button stays visible only when the current user may create customer bills.
        if (AccessPermission.canCreateCustomerBill(this)) {
            visible(binding.linConfirm)
        } else {
            gone(binding.linConfirm)
        }
    }

    /**
     * Copies the bill row's dates, user id and name into fields and views, and wires the info
     * icons that explain which date each amount is measured at; startDate, endDate and
     * userDisplayName must be non-null.
     */
    private fun bindDataUserDataToView(tempData: `in`.onhand.dairy.delivery.modules.bills.response.List) {
        fromDate = tempData.startDate!!
        toDate = tempData.endDate!!
        settlementEndDate = tempData.endDate!!.convertDateToDefaultLocale("dd-MMM-yyyy", this)
        userId = tempData.userId.toString()
        binding.txtName.text = tempData.userDisplayName!!
        // Both ends are reformatted from "dd-MMM-yyyy" to "dd MMM, yyyy" and shown joined by a
        // hyphen.
        val startStringDate: String = convertDateFormat(tempData.startDate!!)
        val endStringDate: String = convertDateFormat(tempData.endDate!!)
        binding.txtBillDate.text = "$startStringDate-$endStringDate"
        Calendar.getInstance().time
        // The previous balance is shown as of the day before the bill start date
        val date = Date.parse(tempData.startDate)
        var simpleDateFormat = SimpleDateFormat("dd-MMM-yyyy")
        val st = simpleDateFormat.format(date)
        var dt: Date?
        try {
            dt = simpleDateFormat.parse(st)
        } catch (e: ParseException) {
            e.printStackTrace()
            dt = null
        }
        val dateStart = Calendar.getInstance()
        dateStart.time = dt
        dateStart.add(Calendar.DATE, -1)
        val updatedDate = simpleDateFormat.format(dateStart.time)
        // The amount-due and deposit lambdas read settlementEndDate when clicked, so they follow
        // later date picks, whereas updatedDate is fixed at bind time; the safe calls reflect that
        // these views are nullable in the binding.
        binding.ivAmountDueInfo?.setOnClickListener {
            showInfoDialog(binding.txtAmountDueModeLabel.text.toString(), "As Date Of " + settlementEndDate)
        }
        binding.ivPreviousInfo?.setOnClickListener {
            showInfoDialog(binding.txtPreviousBalanceModeLabel.text.toString(), "As Date Of " + updatedDate)
        }
        binding.ivInDepositInfo?.setOnClickListener {
            showInfoDialog(binding.txtBalanceInDepositLabel.text.toString(), "As Date Of " + settlementEndDate)
        }
    }


    /**
     * The title is coloured green through an HTML font tag, and the single button closes the
     * dialog without any further action.
     */
    fun showInfoDialog(title: String, msg: String) {
        AlertDialog.Builder(this)
            .setTitle(Html.fromHtml("<font color='#4CAF50'>$title</font>"))
            .setMessage(msg)
            .setCancelable(true)
            .setPositiveButton("ok", NoActionDialogClickListener())
            .show()

    }

    /**
     * Fills the amount rows from the summary response, hiding a row when its amount makes it
     * empty; it is called again after every successful fetch.
     */
    private fun bindAPIDataToView(model: CustomerGenerateBillDetailsResponse) {
        binding.txtMilkAmountMode.text = model.milkAmount.toString()
        // Only a negative milk amount hides the row; zero is still shown.
        if (model.milkAmount < 0) {
            gone(binding.milkAmountLinearLayout)
        } else {
            visible(binding.milkAmountLinearLayout)
        }
        val amount = model.milkAmount.toString()
        val length = amount.length
        if (length == 0) {
            gone(binding.txtMilkAmountMode)
            gone(binding.txtMilkAmountModeLabel)
        } else {
            visible(binding.txtMilkAmountMode)
            visible(binding.txtMilkAmountModeLabel)
            binding.txtMilkAmountMode.text = model.milkAmount.toString()
        }
        // The payment row is hidden only at exactly 0.0, and the amount is drawn in red with a
        // minus sign because it is subtracted from the bill.
        if (model.milkPaidAmount == 0.0) {
            gone(binding.paymentReceivedLinearLayout)
        } else {
            visible(binding.paymentReceivedLinearLayout)
        }
        binding.txtPaymentReceivedMode.text = model.milkPaidAmount.toString()
        binding.txtPaymentReceivedMode.setTextColor(ContextCompat.getColor(this, R.color.red_color))
        binding.txtPaymentReceivedMode.text = model.milkPaidAmount.toString()
        binding.ivPaymentReceivedSymbol.setText(R.string.minus)
        binding.ivPaymentReceivedSymbol.setTextColor(ContextCompat.getColor(this, R.color.red_color))
        // The sign is dropped from the text and shown only by colour: a previous balance of -250.0
        // displays as "250.0" in red.
        binding.txtPreviousBalanceMode.text = Math.abs(model.previousBalance).toString()
        if (model.previousBalance < 0) {
            binding.txtPreviousBalanceMode.setTextColor(ContextCompat.getColor(this, R.color.red_color))
        }

        if (model.previousBalance == 0.0) {
            gone(binding.previousAmountLinearLayout)
        } else {
            visible(binding.previousAmountLinearLayout)
        }
        // Amount due and balance in deposit are always shown, in the primary colour.
        visible(binding.amountDueLinearLayout)
        binding.txtAmountDueMode.text = model.amountInDue.toString()
        binding.txtAmountDueMode.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        binding.txtBalanceInDeposit.text = model.balanceInDeposit.toString()
        binding.txtBalanceInDeposit.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))

        // The advance received row follows the credit total and the advance paid row follows the
        // debit total; each is hidden at exactly 0.0.
        if (model.totalCashAdvanceCreditAmount == 0.0) {
            binding.customerAdvanceReceivedLinearLayout?.let {
                gone(it)
            }
        } else {
            binding.customerAdvanceReceivedLinearLayout?.let {
                visible(it)
            }
        }
        if (model.totalCashAdvanceDebitAmount == 0.0) {
            binding.customerAdvancePaidLinearLayout?.let {
                gone(it)
            }
        } else {
            binding.customerAdvancePaidLinearLayout?.let {
                visible(it)
            }
        }

        binding.txtCustomerAdvancePaidMode?.text = model.totalCashAdvanceDebitAmount.toString()
        binding.txtCustomerAdvanceReceivedMode?.text = model.totalCashAdvanceCreditAmount.toString()


        visible(binding.balanceInDepositLinearLayout)


    }

    /**
     * Every clickable view is routed to the single onClick below, which tells them apart by
     * identity.
     */
    private fun setupOnClickListener() {
        binding.toolbarBack.setOnClickListener(this)
        binding.ivToDateEdit.setOnClickListener(this)
        binding.linConfirm.setOnClickListener(this)
        binding.linearCollectionHistory.setOnClickListener(this)
        binding.linearCustomerAdvanceHistory.setOnClickListener(this)
        binding.linearWhatsapp.setOnClickListener(this)
        binding.linearShare.setOnClickListener(this)
        binding.linearSaveAsPDF.setOnClickListener(this)
        binding.linDownload.setOnClickListener(this)
        binding.ivDownload.setOnClickListener(this)

    }

    override fun onClick(view: View?) {
        when (view) {
            binding.toolbarBack -> {
                onBackPressed()
            }
            binding.ivToDateEdit -> {
                showDatePickerDialog(view)
            }
            binding.linConfirm -> {
                showAlertDialogWithAction(false)
            }

            binding.linearWhatsapp -> {
                // On API 30 and below the storage permissions come first, and the stored operation
                // is replayed after they are granted; newer versions skip the request.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                    operation = "ShareOnWhatsApp"
                    permissionHelper.checkAndRequestPermissions(
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ), this::handlePermissionsGranted, this::handlePermissionsDenied
                    )
                } else {
                    exportType = 1
                    callingGenerateInvoicePDF("ShareOnWhatsApp")
                }
            }
            binding.linearSaveAsPDF -> {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                    operation = "SaveAsPDF"
                    permissionHelper.checkAndRequestPermissions(
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ), this::handlePermissionsGranted, this::handlePermissionsDenied
                    )
                } else {
                    exportType = 1
                    callingGenerateInvoicePDF("SaveAsPDF")
                }
            }
            // Both download views do the same save as the Save as PDF row.
            binding.linDownload, binding.ivDownload -> {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                    operation = "SaveAsPDF"
                    permissionHelper.checkAndRequestPermissions(
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ), this::handlePermissionsGranted, this::handlePermissionsDenied
                    )
                } else {
                    exportType = 1
                    callingGenerateInvoicePDF("SaveAsPDF")
                }


            }
            binding.linearShare -> {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                    operation = "SharePDF"
                    permissionHelper.checkAndRequestPermissions(
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ), this::handlePermissionsGranted, this::handlePermissionsDenied
                    )
                } else {
                    exportType = 1
                    callingGenerateInvoicePDF("SharePDF")
                }
            }

            // Each header toggles its own section and rotates its arrow.
            binding.linearCustomerAdvanceHistory -> {
                isExpandOrCollapseCollections(binding.linearAdvance, binding.ivCustomerAdvanceArrow)
            }
            binding.linearCollectionHistory -> {
                isExpandOrCollapseCollections(binding.linearCollection, binding.ivCollectionArrow)
            }
        }
    }

    /**
     * Passes the result to PermissionHelper, which decides between the granted and denied
     * callbacks.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper.handlePermissionsResult(requestCode, permissions, grantResults, this::handlePermissionsGranted, this::handlePermissionsDenied
        )
    }

    /**
     * Runs the export stored in operation before the permission request.
     */
    private fun handlePermissionsGranted() {
        exportType = 1
        callingGenerateInvoicePDF(operation)

    }

    private fun handlePermissionsDenied() {
        // No action
    }

    /**
     * Shows the loader and observes the PDF request, closing the loader on any response. Codes 111
     * and 113 show a generic error and 112 a connectivity message. Code 0 passes the content and
     * file name to Utility together with the operation string ("ShareOnWhatsApp", "SaveAsPDF" or
     * "SharePDF"). Any other code shows the server message. Each call adds a new observer tied to
     * this activity's lifecycle.
     */
    private fun callingGenerateInvoicePDF(operation: String) {
        ProgressLoader.LoadingProgressDialog.showProgressDialog(this)
        viewModel.generateInvoicePDF(
            LanguageUtil.getRespectiveLanguageCode(this), prepareGenerateSummaryDetailsData()
        ).observe(this, Observer { response ->
            ProgressLoader.LoadingProgressDialog.closeProgressDialog()
            when (response.responseCode) {
                111, 113 -> {
                    showAlertDialog(this, getString(R.string.something_went_wrong))
                }
                112 -> {
                    showAlertDialog(this, getString(R.string.please_check_your_internet_connection))
                }
                0 -> {
                    Utility.savePDFWithRespectiveAction(
                        this, binding.relativeLayoutParent!!, response.content, response.fileName, operation
                    )
                }
                else -> {
                    showAlertDialog(this, response.message)
                }
            }
        })
    }

    /**
     * Internal so that code elsewhere in the module can start bill generation; on code 0 it hands
     * a result back through setResultToActivity. Unlike the PDF call, code 113 falls through to
     * the server message here.
     */
    internal fun generateBill() {
        ProgressLoader.LoadingProgressDialog.showProgressDialog(this)
        viewModel.generateBillSummary(
            LanguageUtil.getRespectiveLanguageCode(this), prepareGenerateSummaryDetailsData()
        ).observe(this) {
            ProgressLoader.LoadingProgressDialog.closeProgressDialog()
            when (it.responseCode) {
                111 -> showAlertDialog(this, getString(R.string.something_went_wrong))
                112 -> showAlertDialog(this, getString(R.string.please_check_your_internet_connection))
                0 -> setResultToActivity(this)
                else -> showAlertDialog(this, it.message)
            }
        }
    }

    /**
     * Runs once from onCreate and again after every date pick; on code 0 it keeps the response,
     * reveals the content and rebuilds both lists.
     */
    private fun getPendingBillDetails() {
        ProgressLoader.LoadingProgressDialog.showProgressDialog(this)
        viewModel.getFarmerGenerateBillSummary(
            LanguageUtil.getRespectiveLanguageCode(this), prepareGenerateSummaryDetailsData()
        ).observe(this) {
            ProgressLoader.LoadingProgressDialog.closeProgressDialog()
            when (it.responseCode) {
                111 -> showAlertDialog(this, getString(R.string.something_went_wrong))
                112 -> showAlertDialog(this, getString(R.string.please_check_your_internet_connection))
                0 -> {
                    summaryModel = it
                    visible(binding.linearContent)
                    bindAPIDataToView(summaryModel)

                    // The collection adapter is built only for a non-empty list.
                    if (it.collectionSummary.list.isNotEmpty()) {
                        collectionSummary = it.collectionSummary
                        buildRecyclerValues()
                    }
                    // A non-empty advance list shows its header and section and gets a fresh
                    // adapter; an empty one hides both.
                    if (it.listCustomerAdvance.isNotEmpty()) {

                        visible(binding.linearCustomerAdvanceHistory)
                        visible(binding.linHeader)
                        visible(binding.linearAdvance)

                        customerAdvanceSummary.clear()
                        customerAdvanceSummary.addAll(it.listCustomerAdvance)
                        buildRecyclerValuesForCustomer()
                    } else {
                        gone(binding.linearCustomerAdvanceHistory)
                        gone(binding.linearAdvance)
                    }

                }
                else -> showAlertDialog(this, it.message)
            }
        }
    }

    private fun buildRecyclerValues() {
        // Skips the setup when no non-empty collection list has arrived yet.
        if (this::collectionSummary.isInitialized) {
            collectionsListAdapter = CustomerBillSummaryCollectionsAdapter(this, collectionSummary, true)
            binding.recyclerviewCollectionSummary.adapter = collectionsListAdapter
            // Nested scrolling is turned off so the list scrolls with the surrounding layout
            // instead of on its own.
            binding.recyclerviewCollectionSummary.setHasFixedSize(true)
            binding.recyclerviewCollectionSummary.isNestedScrollingEnabled = false
        }
    }

    /**
     * Builds a new adapter on the shared customerAdvanceSummary list each time a non-empty advance
     * list arrives.
     */
    private fun buildRecyclerValuesForCustomer() {

        customerAdvanceListAdapter = CustomerAdvanceGenerateBillAdapter(this, customerAdvanceSummary)
        binding.recyclerviewCustomerAdvanceSummary.adapter = customerAdvanceListAdapter
        binding.recyclerviewCustomerAdvanceSummary.setHasFixedSize(true)
        binding.recyclerviewCustomerAdvanceSummary.isNestedScrollingEnabled = false

    }


    /**
     * Opens the end-date picker on today's date. The Calendar uses the stored language with
     * country "IN", so DateFormat writes month names in that language. A pick keeps fromDate,
     * rewrites the shown range and settlementEndDate, then fetches the summary again.
     */
    private fun showDatePickerDialog(view: View?) {
        var date = DatePickerDialog(
            this, R.style.datePickerTheme, DatePickerDialog.OnDateSetListener { datePicker, year1, monthOfYear, dayOfMonth ->
                val calendar = Calendar.getInstance(
                    Locale(
                        LanguageHelper.getLangSharedPreference(this, "en"),
                        "IN"
                    )
                )
                // Kotlin's indexed set calls Calendar.set(year, month, day, hourOfDay, minute);
                // the time of day does not affect the "dd-MMM-yyyy" text built from it.
                calendar[year1, monthOfYear, dayOfMonth, hours] = minuteOfHour
                binding.txtBillDate.text = "${convertDateFormat(fromDate)}-${DateFormat.format("dd-MMM-yyyy", calendar)}"
                settlementEndDate = "${DateFormat.format("dd-MMM-yyyy", calendar)}"
                getPendingBillDetails()
            }, year, month, day
        )
        // The selectable range comes from ConvertUtil, with the lower bound derived from fromDate
        // and the upper bound from toDate.
        date.datePicker.minDate = ConvertUtil.getMinDateBillGenerate(fromDate).timeInMillis
        date.datePicker.maxDate = ConvertUtil.getMaxDate(toDate).timeInMillis
        date.show()
        this.closeKeyboard(view)
    }

    /**
     * Turns "dd-MMM-yyyy" into "dd MMM, yyyy" in the current locale; the !! throws if ConvertUtil
     * returns null.
     */
    private fun convertDateFormat(date: String): String {
        return ConvertUtil.dateFormatWithCurrentLocale("dd-MMM-yyyy", "dd MMM, yyyy", date, this)!!
    }


    /**
     * A visible section is hidden with its arrow turned from 90 to 0 degrees, and a hidden one is
     * shown the other way; the delayed transition then animates the layout change on the root on
     * the next frame.
     */
    private fun isExpandOrCollapseCollections(view: View, arrowView: ImageView) {
        if (view.visibility == View.VISIBLE) {
            rotateAnimationOnArrow(arrowView, 90.0f, 0.0f)
            gone(view)
        } else {
            rotateAnimationOnArrow(arrowView, 0.0f, 90f)
            visible(view)
        }
        val autoTransition = AutoTransition()
        TransitionManager.beginDelayedTransition(binding.root, autoTransition)
    }

    /**
     * Builds a map of the raw range, the user id and exportType.
     */
    private fun prepareGetSummaryDetailsData(): HashMap<String, Any> {
        val displayData = HashMap<String, Any>()
        displayData["fromDate"] = fromDate
        displayData["toDate"] = toDate
        displayData["userId"] = userId
        displayData["exportType"] = exportType

        return displayData
    }

    /**
     * Wraps the base context through LanguageHelper before onCreate, so string resources follow
     * the chosen language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageHelper.onAttach(newBase))
    }

    /**
     * Every request in this activity (summary, bill generation and PDF) sends only the settlement
     * end date, converted from the localized "dd-MMM-yyyy" to English "yyyy-MM-dd", together with
     * the user id; fromDate is not sent.
     */
    private fun prepareGenerateSummaryDetailsData(): HashMap<String, Any> {
        val generateBill = HashMap<String, Any>()
        generateBill["settlementEndDate"] = ConvertUtil.convertDateFormatWithLocaleToEnglish("dd-MMM-yyyy", "yyyy-MM-dd", settlementEndDate, this)
        generateBill["userId"] = userId
        return generateBill
    }

    /**
     * Shows the ok/cancel confirmation with the delete or confirm message chosen by isDelete. The
     * confirm button passes false, and BillGenerateConfirmListener receives the flag and this
     * activity.
     */
    private fun showAlertDialogWithAction(isDelete: Boolean) {
        val dialogService = DialogUtils(this)
        val msg = getString(if (isDelete) R.string.are_you_sure_want_to_delete else R.string.are_you_sure_want_to_confirm)
        val positiveBtn = this.getString(R.string.ok)
        val negativeBtn = this.getString(R.string.cancel)
        dialogService.withCustomStyle("", msg, positiveBtn, negativeBtn, R.style.AlertDialogTheme)
        dialogService.setAlertDialogListener(BillGenerateConfirmListener(isDelete, this))
    }

}
