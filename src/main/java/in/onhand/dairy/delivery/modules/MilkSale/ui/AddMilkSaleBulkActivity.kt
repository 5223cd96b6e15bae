/*
 * Lets a user record milk sales for many customers at once for one date, time slot and product,
 * showing one editable row per customer. After startup settings are applied, getMilkSaleBulkEntry
 * fetches rows through AddMilkViewModel using prepareBulkRequestData, and setData inflates one row
 * view per returned item into bulkEntryLinearLayout. Changing the date, the time slot or the
 * product chip fetches again and rebuilds every row. Each row can be saved alone through its
 * delivered button (addMilkSellEntry), or all rows can be checked by isValidate and sent together
 * through getBulkEntry. Row views, customerIdList and bulkArrayList share one index order, and
 * timeSlot, productId and the toolbar date text are read at request time. Without view-price
 * permission the rate field shows "***" while a hidden field keeps the real rate for totals and
 * requests.
 */
package `in`.onhand.dairy.delivery.modules.MilkSale.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson

import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.databinding.ActivityAddMilkSaleBulkBinding
import `in`.onhand.dairy.delivery.modules.MilkSale.adapter.MilkSaleAdapter
import `in`.onhand.dairy.delivery.modules.MilkSale.adapter.MilkSaleBulkAdapter
import `in`.onhand.dairy.delivery.modules.MilkSale.viewmodel.AddMilkViewModel
import `in`.onhand.dairy.delivery.modules.MilkSale.viewmodel.ProductViewModel
import `in`.onhand.dairy.delivery.utils.Constant
import `in`.onhand.dairy.delivery.utils.ProgressLoader
import `in`.onhand.dairy.delivery.utils.database.DeliveryDatabase
import `in`.onhand.dairy.delivery.utils.dialog.AlertDialogListener
import `in`.onhand.dairy.delivery.utils.dialog.DialogUtils
import `in`.onhand.dairy.delivery.utils.helpers.AccessPermission
import `in`.onhand.dairy.delivery.utils.helpers.LanguageHelper
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.utils.usablity.ConvertUtil
import `in`.onhand.dairy.delivery.utils.usablity.LanguageUtil
import `in`.onhand.dairy.delivery.utils.usablity.Utility
import `in`.onhand.dairy.delivery.utils.usablity.allowDecimalRegexOnly
import `in`.onhand.dairy.delivery.utils.usablity.convertDateToDefaultLocale
import `in`.onhand.dairy.delivery.utils.usablity.gone
import `in`.onhand.dairy.delivery.utils.usablity.setResultToActivity
import `in`.onhand.dairy.delivery.utils.usablity.showAlertDialog
import `in`.onhand.dairy.delivery.utils.usablity.toast
import `in`.onhand.dairy.delivery.utils.usablity.visible
import `in`.onhand.dairy.modules.milksale.activity.response.BulkMilkSaleResponse
import `in`.onhand.dairy.modules.milksale.activity.response.BulkResponse
import `in`.onhand.dairy.modules.milksale.activity.response.MilkSaleBulkRequestItem
import `in`.onhand.dairy.modules.milksale.activity.response.MilkSaleBulkResponseItem

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

import `in`.onhand.dairy.delivery.modules.login.response.ResponseItem

/**
 * Screen for bulk milk-sale entry; most of its state lives in the inflated row views rather than
 * in fields, so methods read rows back by child index.
 */
@Suppress("DEPRECATION")
class AddMilkSaleBulkActivity : AppCompatActivity() {
    /**
     * Assigned only in edit mode, parsed from the JSON string under Constant.DATA; being lateinit,
     * reading it in new mode throws.
     */
    lateinit var data: MilkSaleBulkRequestItem
    /**
     * Filled from the JSON temp data in shared preferences when an item of the bulk list adapter
     * is clicked.
     */
    lateinit var dataBulkList: BulkMilkSaleResponse
    val WHAPP = "com.whatsapp"
    val WHBUSAPP = "com.whatsapp.w4b"
    /**
     * Product chips shown in recyclerProduct; rebuilt from the local database on every getProduct
     * call, so selection flags are recreated each time.
     */
    var arrayList = ArrayList<ResponseItem>()
    /**
     * Latest rows from the server; cleared and refilled on each successful fetch, and the same
     * list instance backs MilkSaleBulkAdapter.
     */
    var bulkArrayList = ArrayList<MilkSaleBulkResponseItem>()
    private var isMultipleItem = false
    private var hasLiterBaseRateExist = false
    /**
     * Request code matched in onActivityResult to accept consumer details from the launched
     * screen.
     */
    private var LAUNCH_SECOND_ACTIVITY = 100
    var id = ""
    var consumerId = ""
    var consumerName = ""
    var consumerMobile = ""
    /**
     * Last liter value parsed by a row watcher or delivered click; shared by all rows, so it only
     * reflects the row touched last.
     */
    var liter = 0.0
    /**
     * Last rate parsed from a visible rate field; masked "***" values are never parsed into it.
     */
    var ratePerLiter = 0.0
    var fromWhere=""
    var gradeId = 0
    /**
     * Starts as "1", matching the product preselected by getProduct("1") in new mode; sent with
     * every fetch and save, and getBulkEntry converts it with toInt, so it must stay numeric.
     */
    var productId="1"
    /**
     * "1" for the morning button and "2" for the evening button; set by initViews and the radio
     * listener and sent with every fetch and save.
     */
    var timeSlot=""
    var entryDate=""
    lateinit var milkSaleAdapter: MilkSaleAdapter
    private lateinit var productViewModel: ProductViewModel
    var customerId=""
    var gradeSpinnerMap = HashMap<Int, String>()
    var listGradeName =ArrayList<String>()
    /**
     * Calendar fields are read once when the activity object is created, so the date picker always
     * opens on that day, not on the last picked date.
     */
    private val calendar = Calendar.getInstance()
    private val year = calendar[Calendar.YEAR]
    private val month = calendar[Calendar.MONTH]
    private val day = calendar[Calendar.DAY_OF_MONTH]
    private val hours = calendar[Calendar.HOUR]
    private val minuteOfHour = calendar[Calendar.MINUTE]
    /**
     * Sent as the paid amount with single-row saves; only ever set to 0.0 in this screen.
     */
    var paidAmount = 0.0
    var etLiter=0.0
    val gson = Gson()
    /**
     * Running totals written by the row watchers; each edit overwrites them, so they hold the
     * total of the most recently edited row.
     */
    var balance =0.0
    var totalRate=0.0
    lateinit var milkListAdapter: MilkSaleBulkAdapter
    /**
     * True when the launching intent carries the "edit" extra; hides the save buttons and stops
     * product changes.
     */
    private var isEdit = false
    /**
     * Compared with "UPDATE" to decide whether request ids carry the row id and whether a bulk
     * save returns a result.
     */
    private var isEditOrAdd=""
    /**
     * Parallel to the rows in bulkEntryLinearLayout: index i here is the customer or entry id of
     * row i; errorMessageForCustomer relies on this order.
     */
    var customerIdList = ArrayList<Int>()
    var idList = ArrayList<Int>()
    /**
     * Local database whose product table feeds the product chips in getProduct.
     */
    val db = DeliveryDatabase(this, null)
    var isSelected=false

    private lateinit var activityAddMilkSaleBulkBinding: ActivityAddMilkSaleBulkBinding
    private lateinit var viewModel: AddMilkViewModel
    lateinit var addBulkDataList: BulkResponse

    /**
     * Registered as a field because the Activity Result API needs registration before the activity
     * starts; a RESULT_OK return fetches the rows again.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                getMilkSaleBulkEntry()
            }
        }

    /**
     * Inflates the binding before initLoad because initLoad reads and changes views; initLoad sets
     * timeSlot and the date text first so the first fetch carries them.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityAddMilkSaleBulkBinding = ActivityAddMilkSaleBulkBinding.inflate(layoutInflater)
        setContentView(activityAddMilkSaleBulkBinding.root)
        viewModel = ViewModelProvider(this).get(AddMilkViewModel::class.java)
        productViewModel = ViewModelProvider(this).get(ProductViewModel::class.java)
        initLoad()
        getMilkSaleBulkEntry()
        activityAddMilkSaleBulkBinding.toolbar.toolbarBack.setOnClickListener {
            onBackPressed()
        }
        // Opens the delete confirmation dialog.
        activityAddMilkSaleBulkBinding.txtDelete.setOnClickListener {
            showAlertDialogWithAction()
        }
        // Clears only the consumer fields filled by onActivityResult; the rows on screen stay
        // unchanged.
        activityAddMilkSaleBulkBinding.txtReset.setOnClickListener {
            clearDetail()
        }
        activityAddMilkSaleBulkBinding.txtCancel.setOnClickListener {
            finish()
        }
        // Validates every row, then sends all rows in one request.
        activityAddMilkSaleBulkBinding.txtSaveAll.setOnClickListener {
            addMilkSellBulkEntry()
        }
    }

    /**
     * initViews runs before setupTimeSlotRadioButton, so checking the default radio button does
     * not yet trigger the radio listener and does not fetch twice.
     */
    private fun initLoad() {
        initViews()
        setupDateListener()
        setupTimeSlotRadioButton()
        // If parsing the extra fails, the stack trace is printed and isEdit keeps its value while
        // data stays unassigned.
        try {
            isEdit = intent.getBooleanExtra("edit",false)
            if (isEdit){
                data = Gson().fromJson(intent.getStringExtra(Constant.DATA),
                    MilkSaleBulkRequestItem::class.java)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        // Edit mode hides every save button; new mode loads product chips with id "1" preselected
        // and shows Save All only when the add permission is granted.
        if (isEdit) {
            with(activityAddMilkSaleBulkBinding) {
                txtCancel.visibility = View.VISIBLE
                txtReset.visibility = View.GONE
                txtSaveNew.visibility = View.GONE
                txtSaveAll.visibility = View.GONE
                txtSave.visibility = View.GONE
            }
        }else {
            getProduct("1")
            with(activityAddMilkSaleBulkBinding) {
                txtCancel.visibility = View.VISIBLE
                txtReset.visibility = View.GONE
                txtSaveNew.visibility = View.GONE
                txtSave.visibility = View.GONE
            }
            if (AccessPermission.canAccessMilkSaleAdd(this)){
                activityAddMilkSaleBulkBinding.txtSaveAll.visibility=View.VISIBLE
            }else{
                activityAddMilkSaleBulkBinding.txtSaveAll.visibility=View.GONE
            }
        }
    }

    /**
     * Resets the single-consumer fields; liter is reset too, but rate and totals are left as they
     * are.
     */
    private fun clearDetail() {
        liter=0.0
        consumerName=""
        consumerId=""
        consumerMobile=""
    }

    /**
     * Shows a confirmation built from DialogUtils with the AlertDialogTheme style.
     */
    private fun showAlertDialogWithAction() {
        val utils = DialogUtils(this)
        utils.withCustomStyle(
            "",
            getString(R.string.delete_milk_collection_confirmation),
            getString(R.string.ok),
            getString(R.string.cancel),
            R.style.AlertDialogTheme
        )
        utils.setAlertDialogListener(object : AlertDialogListener {

            override fun onPositiveClickListener() {

            }

            override fun onNegativeClickListener() {
            }
        })
    }

    /**
     * Maps every stored product to a ResponseItem chip, marks the one whose id equals
     * productIdParam (or the first when the param is blank), and binds it to recyclerProduct. For
     * example, products with ids 1 and 2 and param "1" select the first chip only. With an empty
     * product table nothing is bound and milkSaleAdapter stays unassigned.
     */
    private fun getProduct(productIdParam : String) {
        var productArray = db.getAllProduct()
        if (productArray.size > 0) {
            this.arrayList.clear()
            for (product in productArray) {
                val productItem = ResponseItem(0, "", "", 0, false)
                // The !! throws if a stored product has no id or name.
                productItem.id = product.productId!!
                productItem.name = product.productName!!

                this.arrayList.add(productItem)
            }
            if (this.arrayList.isNotEmpty()) {
                if(productIdParam.isNotBlank()){
                    for (i in this.arrayList.indices) {
                        Log.d(
                            "Product",
                            "The array Index Product Id: ${this.arrayList[i].id}, name:${this.arrayList[i].name}"
                        )
                        // Ids are compared as strings, so "1" matches id 1 but " 1" does not.
                        if (productIdParam == this.arrayList[i].id.toString()) {
                            this.arrayList[i].isSelected = true
                            Log.d("Product", "Edit Match Product Id : $productIdParam")
                        }
                    }
                }else{
                    // Blank param: only index 0 is selected.
                    for (i in this.arrayList.indices) {
                        if (i == 0) {
                            this.arrayList[0].isSelected = true
                            Log.d("Product", "New Match Product Id : $productIdParam")
                        }
                    }
                }
                milkSaleAdapter =
                    MilkSaleAdapter(this, this.arrayList)
                activityAddMilkSaleBulkBinding.recyclerProduct.adapter = milkSaleAdapter
                // Product clicks are ignored in edit mode; otherwise the clicked chip becomes the
                // only selected one, productId follows it, and the rows are fetched again for that
                // product.
                milkSaleAdapter.onItemClick = { data, _, _ ->
                    if(!isEdit){
                        this.productId = data.id.toString()
                        for (productItem in this.arrayList) {
                            if (data.id == productItem.id) {
                                data.isSelected = true
                            } else {
                                productItem.isSelected = false
                            }
                        }
                        milkSaleAdapter.notifyDataSetChanged()

                        // The fetch calls setData, which calls getProduct(productId) again, so the
                        // chip list is rebuilt with the new selection.
                        getMilkSaleBulkEntry()
                    }
                }
            }
        }
    }
    /**
     * Clears all rows, hides both lists and shows the no-data layout, starting its animation only
     * if it is not already playing.
     */
    @SuppressLint("SetTextI18n")
    private fun showNodata() {
        removeView()
        activityAddMilkSaleBulkBinding.bulkEntryLinearLayout.visibility = View.GONE
        activityAddMilkSaleBulkBinding.milkSaleRecycler.visibility = View.GONE
        visible(activityAddMilkSaleBulkBinding.layoutNoDataFound.relativeNoDataFound)
        if (!activityAddMilkSaleBulkBinding.layoutNoDataFound.loadingAnimationView.isAnimating) {
            activityAddMilkSaleBulkBinding.layoutNoDataFound.loadingAnimationView.playAnimation()
        }
    }

    @SuppressLint("LogNotTimber")
    private fun hideNodata() {
        activityAddMilkSaleBulkBinding.bulkEntryLinearLayout.visibility = View.VISIBLE
        activityAddMilkSaleBulkBinding.milkSaleRecycler.visibility = View.VISIBLE
        gone(activityAddMilkSaleBulkBinding.layoutNoDataFound.relativeNoDataFound)
    }

    /**
     * Returns 0.0 for an empty string and parses anything else, so "2.5" gives 2.5 while "***" or
     * "." throws NumberFormatException; the row watchers catch that.
     */
    internal fun ifEmptyValueReturnZero(value: String): Double {
        return when {
            value.isEmpty() -> 0.0
            else -> value.toDouble()
        }
    }

    /**
     * The toolbar date text, in "dd MMM, yyyy" and the current locale, is the only record of the
     * chosen date; every request parses it back to "yyyy-MM-dd", so the same pattern must be used
     * wherever it is written or read.
     */
    private fun setupDateListener() {
        activityAddMilkSaleBulkBinding.toolbar.txtdate.text = ConvertUtil.getCurrentDateAsPerLocale("dd MMM, yyyy",this)
        activityAddMilkSaleBulkBinding.toolbar.linAdd.setOnClickListener {
            val picker =
                DatePickerDialog(
                    this, R.style.datePickerTheme,
                    { _, year, monthOfYear, dayOfMonth ->
                        val calend = Calendar.getInstance()
                        // Year, month and day come from the picker, while hour and minute come
                        // from the values captured when the activity was created.
                        calend.set(year, monthOfYear, dayOfMonth, hours, minuteOfHour)
                        activityAddMilkSaleBulkBinding.toolbar.txtdate.text = convertDateToDefaultLocale(DateFormat.format(
                            "dd MMM, yyyy",
                            calend
                        ).toString(),"dd MMM, yyyy",this)
                        // Any picked date fetches the rows for that date.
                        getMilkSaleBulkEntry()
                    },
                    year,
                    month,
                    day
                )
            // Dates after the current day cannot be picked.
            picker.datePicker.maxDate =  ConvertUtil.getCurrentDateCalender().timeInMillis
            picker.show()
        }
    }

    /**
     * Does nothing for a null layout; otherwise paints it with bg_box_color.
     */
    private fun resetAndTintBgColor(linearLayout: LinearLayout?) {
        linearLayout?.setBackgroundColor(
            ContextCompat.getColor(this, R.color.bg_box_color)
        )
    }

    /**
     * Colors are resolved color ints and backgrounds are drawable resource ids; callers pass the
     * filled style for the checked button and the outlined style for the other.
     */
    private fun toggleRadioButton(
        eveningRBTxtColor: Int,
        eveningRbBg: Int,
        morningRBTxtColor: Int,
        morningRbBg: Int
    ) {
        activityAddMilkSaleBulkBinding.rbEvening.setBackgroundResource(eveningRbBg)
        activityAddMilkSaleBulkBinding.rbEvening.setTextColor(eveningRBTxtColor)
        activityAddMilkSaleBulkBinding.rbMorning.setBackgroundResource(morningRbBg)
        activityAddMilkSaleBulkBinding.rbMorning.setTextColor(morningRBTxtColor)
    }

    /**
     * Each change re-styles both buttons, sets timeSlot and fetches again; the isChecked check
     * skips the callback for a button that is not checked.
     */
    private fun setupTimeSlotRadioButton() {
        activityAddMilkSaleBulkBinding.rgTiming.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbEvening -> when {
                    activityAddMilkSaleBulkBinding.rbEvening.isChecked -> {
                        timeSlot = "2"
                        toggleRadioButton(
                            getColor(R.color.white),
                            R.drawable.rounded_green,
                            getColor(R.color.colorPrimary),
                            R.drawable.rounded_greencorner
                        )
                        getMilkSaleBulkEntry()
                    }
                }
                R.id.rbMorning -> when {
                    activityAddMilkSaleBulkBinding.rbMorning.isChecked -> {
                        timeSlot = "1"
                        toggleRadioButton(
                            getColor(R.color.colorPrimary),
                            R.drawable.rounded_greencorner, getColor(R.color.white),
                            R.drawable.rounded_green
                        )
                        getMilkSaleBulkEntry()
                    }
                }
            }
        }
    }

    /**
     * Picks the default slot from the greeting: morning and afternoon give "1", evening and night
     * give "2". Any other greeting leaves timeSlot empty, and prepareBulkRequestData then sends ""
     * because only "0" becomes null.
     */
    private fun initViews() {
        when (Utility.getDayGreetings()) {
            "Good Morning", "Good Afternoon" -> {
                activityAddMilkSaleBulkBinding.rbMorning.isChecked = true
                timeSlot = "1"
                toggleRadioButton(
                    getColor(R.color.colorPrimary),
                    R.drawable.rounded_greencorner, getColor(R.color.white),
                    R.drawable.rounded_green
                )
            }
            "Good Evening", "Good Night" -> {
                activityAddMilkSaleBulkBinding.rbEvening.isChecked = true
                timeSlot = "2"
                toggleRadioButton(
                    getColor(R.color.white),
                    R.drawable.rounded_green,
                    getColor(R.color.colorPrimary),
                    R.drawable.rounded_greencorner
                )
            }
        }
    }

    /**
     * Builds one row view per item, in list order, and appends it to bulkEntryLinearLayout. That
     * order is what isValidate, getBulkEntry, errorMessageForCustomer and the delivered click rely
     * on when they read rows by index. Calling getProduct first refreshes the chip selection to
     * the current productId.
     */
    @SuppressLint("SetTextI18n")
    private fun setData(list: ArrayList<MilkSaleBulkResponseItem>) {

        getProduct(productId);

        for (index in 0 until list.size) {
            val inflater = baseContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            val addView = inflater.inflate(R.layout.item_row_bulk_entry_list, null)
            val etLiter = addView.findViewById<EditText>(R.id.etLiter)
            val etperLiter = addView.findViewById<EditText>(R.id.etperLiter)
            val linDelivered =  addView.findViewById<LinearLayout>(R.id.linDelivered)
            val txtLiter = addView.findViewById<TextView>(R.id.txtLiter)
            val etperLiterHidden = addView.findViewById<EditText>(R.id.etperLiterHidden)
            val linSearch = addView.findViewById<LinearLayout>(R.id.linSearch);
            val lineCancelSearch = addView.findViewById<LinearLayout>(R.id.lineCancelSearch);
            val linearLiter = addView.findViewById<LinearLayout>(R.id.linearLiter)
            val linearRatePerLiter = addView.findViewById<LinearLayout>(R.id.linearRatePerLiter)
            val txttotalRate = addView.findViewById<TextView>(R.id.txttotalRate)
            val txtnamehint = addView.findViewById<TextView>(R.id.txtnamehint)
            val txtphonehint = addView.findViewById<TextView>(R.id.txtphonehint)
            val txtRatePerLiter = addView.findViewById<TextView>(R.id.txtRatePerLiter)
            val txtcustomerId = addView.findViewById<TextView>(R.id.txtcustomerId)
            val txtId = addView.findViewById<TextView>(R.id.txtId)
            val txtdue = addView.findViewById<TextView>(R.id.txt_due)
            val relativeSearch = addView.findViewById<RelativeLayout>(R.id.relativeSearch)
            val llNew = addView.findViewById<LinearLayout>(R.id.llNew)
            var message=""
            allowDecimalRegexOnly(etLiter)
            allowDecimalRegexOnly(etperLiter)

            // Shows the display name with the customer code in parentheses.
            txtnamehint.text = list[index].customerDisplayName + " (" + list[index].customerCode + ")";
            txtphonehint.text = list[index].customerMobileNumber
            // The quantity Double is written as-is, so 2 liters shows as "2.0".
            etLiter.setText(list.get(index).quantity.toString())

            // Without view-price permission the visible rate is masked; the hidden field below
            // always keeps the real rate so totals and saves still work.
            if(AccessPermission.canAccessMilkSaleViewPrice(this)){
                etperLiter.setText(ConvertUtil.convertDoubleToRoundedValue(list[index].rate))
            }else{
                etperLiter.setText("***")
            }

            etperLiterHidden.setText(ConvertUtil.convertDoubleToRoundedValue(list[index].rate))
            // The customer id and entry id are kept as text in the row, and getBulkEntry and the
            // delivered click read them back from there.
            txtcustomerId.setText(list.get(index).customerId.toString())
            txtId.setText(list.get(index).id.toString())

            // Keeps the parallel lists in step with the row just built; the fetch clears them
            // before setData so they do not grow across fetches.
            customerIdList.add(list.get(index).customerId)
            idList.add(list.get(index).id)

            if(AccessPermission.canAccessMilkSaleAdd(this)){
                visible(linDelivered)
            }else{
                gone(linDelivered)
            }

            if(AccessPermission.canAccessMilkSaleViewPrice(this)){
                txttotalRate.text = ConvertUtil.convertDoubleToRoundedValue(list[index].totalAmount)
            }else{
                txttotalRate.text = "***"
            }

            // Recomputes the row total from the fields. For example, a rate of "40" and a liter of
            // "2.5" give 100.0. Commas are removed from the formatted text. When prices are
            // masked, the total is still computed from the hidden rate but only "***" is shown.
            if(AccessPermission.canAccessMilkSaleViewPrice(this)){
                if (etperLiter.text.toString().isNotEmpty()){
                    totalRate = etperLiter.text.toString().toDouble()*etLiter.text.toString().toDouble()
                    txttotalRate.text = ConvertUtil.convertDoubleToRoundedValue(totalRate)
                        .replace(",", "")
                    balance = totalRate
                }
            }else{
                totalRate = etperLiterHidden.text.toString().toDouble()*etLiter.text.toString().toDouble()
                txttotalRate.text = "***"
            }

            // Both inputs start disabled. Liter is enabled only with the liter-value permission,
            // and rate only with both the price-value and view-price permissions. A locked field
            // gets the header color at alpha 200 of 255.
            etLiter.isEnabled = false
            etperLiter.isEnabled = false

            if(AccessPermission.canAccessMilkSaleLiterValue(this)){
                etLiter.isEnabled = true
            }else{
                linearLiter.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.bg_header_color
                    )
                )
                linearLiter.background.alpha = 200
            }

            if(AccessPermission.canAccessMilkSalePriceValue(this)){
                if(AccessPermission.canAccessMilkSaleViewPrice(this)){
                    etperLiter.isEnabled = true
                }else{
                    linearRatePerLiter.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.bg_header_color
                        )
                    )
                    linearRatePerLiter.background.alpha = 200
                }
            }else{
                linearRatePerLiter.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.bg_header_color
                    )
                )
                linearRatePerLiter.background.alpha = 200
            }

            // Clears the row's search value, liter and rate, puts the label colors back, and swaps
            // the cancel control for the search control; clearing the fields also fires the row
            // watchers.
            lineCancelSearch.setOnClickListener{
                addView.findViewById<TextView>(R.id.txtvalue).text = "";
                if(addView.findViewById<EditText>(R.id.etLiter).text.toString().isNotEmpty()){
                    addView.findViewById<EditText>(R.id.etLiter).setText("")
                }
                if (addView.findViewById<EditText>(R.id.etperLiter).text.toString().isNotEmpty()){
                    addView.findViewById<EditText>(R.id.etperLiter).setText("")
                }
                addView.findViewById<EditText>(R.id.etperLiter).setText("")
                addView.findViewById<TextView>(R.id.txtLiter).setTextColor(Color.parseColor("#8A8D8F"))
                addView.findViewById<TextView>(R.id.txtRatePerLiter).setTextColor(Color.parseColor("#8A8D8F"))
                addView.findViewById<LinearLayout>(R.id.lineCancelSearch).visibility = View.GONE
                addView.findViewById<LinearLayout>(R.id.linSearch).visibility = View.VISIBLE
                addView.findViewById<EditText>(R.id.etLiter).setBackgroundResource(R.drawable.search_bg)
            }

            // Saves this row alone. It walks up two parents from the button and picks the child
            // whose index equals this row's index. This assumes the button's parent is the row
            // root and its grandparent is bulkEntryLinearLayout.
            linDelivered.setOnClickListener {
                // Reset so errors from an earlier click on this row are not carried over.
                message=""
                var clickedRow = it.parent
                var rowContainer = clickedRow.parent
                for ((rowIndex, row) in (rowContainer as ViewGroup).children.withIndex()) {
                    if (index == rowIndex) {
                        var etLiter = row.findViewById<EditText>(R.id.etLiter)
                        var etperLiter = row.findViewById<EditText>(R.id.etperLiter)
                        val llNew = row.findViewById<LinearLayout>(R.id.llNew)
                        var etperLiterHidden = row.findViewById<EditText>(R.id.etperLiterHidden)
                        var txtLiter = row.findViewById<TextView>(R.id.txtLiter)
                        var txtRatePerLiter = row.findViewById<TextView>(R.id.txtRatePerLiter)

                        if(etperLiter.text.toString().isNotEmpty() && etperLiter.text.toString() != "***"){ratePerLiter = etperLiter.text.toString().toDouble()}
                        if(etLiter.text.toString().isNotEmpty()){liter = etLiter.text.toString().toDouble()}

                        // Rate check: masked rows check the hidden rate, visible rows check for
                        // empty and then for a value of zero or less. Failures color the label
                        // with the failure color and add a line to message; the contains checks
                        // stop the same rule being listed twice.
                        if (etperLiter.text.toString() == "***") {
                            if (etperLiterHidden.text.toString().toDouble() <= 0) {
                                txtRatePerLiter.setTextColor(Color.parseColor("#FF0000"))
                                message = if (message.isEmpty()) {
                                    "" + getString(R.string.rateperliter_should_be_greater_than_zero)
                                } else {
                                    if (!message.contains(getString(R.string.please_enter_rate_per_liter)) && !message.contains(
                                            getString(R.string.rateperliter_should_be_greater_than_zero)
                                        )
                                    ) {
                                        message + "\n" + getString(R.string.rateperliter_should_be_greater_than_zero)
                                    } else {
                                        message
                                    }
                                }
                            } else {
                                txtRatePerLiter.setTextColor(Color.parseColor("#8A8D8F"))
                                gone(llNew)
                            }
                        } else {
                            if (etperLiter.text.toString().isEmpty()) {
                                txtRatePerLiter.setTextColor(Color.parseColor("#FF0000"))
                                message =
                                    if (message.isEmpty()) {
                                        "" + getString(R.string.please_enter_rate_per_liter)
                                    } else {
                                        message + "\n" + getString(R.string.please_enter_rate_per_liter)
                                    }
                            } else if (etperLiter.text.toString().toDouble() <= 0) {
                                txtRatePerLiter.setTextColor(Color.parseColor("#FF0000"))
                                message = if (message.isEmpty()) {
                                    "" + getString(R.string.rateperliter_should_be_greater_than_zero)
                                } else {
                                    if (!message.contains(getString(R.string.please_enter_rate_per_liter)) && !message.contains(
                                            getString(R.string.rateperliter_should_be_greater_than_zero)
                                        )
                                    ) {
                                        message + "\n" + getString(R.string.rateperliter_should_be_greater_than_zero)
                                    } else {
                                        message
                                    }
                                }
                            } else {
                                txtRatePerLiter.setTextColor(Color.parseColor("#8A8D8F"))
                                gone(llNew)
                            }
                        }

                        // Liter check: empty or exactly 0.0 gives the "please enter liter" text,
                        // and a negative value gives "greater than zero". For example, empty rate
                        // and empty liter give two lines.
                        if (etLiter.text.toString().isEmpty() || etLiter.text.toString().toDouble() == 0.0) {
                            txtLiter.setTextColor(Color.parseColor("#FF0000"))
                            message =
                                if (message.isEmpty()) {
                                    "" + getString(R.string.please_enter_liter)
                                } else {
                                    message + "\n" + getString(R.string.please_enter_liter)
                                }
                        }
                        else if (etLiter.text.toString().toDouble() <= 0) {
                            txtLiter.setTextColor(Color.parseColor("#FF0000"))
                            message = if (message.isEmpty()) {
                                "" + getString(R.string.liter_should_be_greater_than_zero)
                            } else {
                                if (!message.contains(getString(R.string.please_enter_liter)) && !message.contains(
                                        getString(R.string.liter_should_be_greater_than_zero)
                                    )
                                ) {
                                    message + "\n" + getString(R.string.liter_should_be_greater_than_zero)
                                } else {
                                    message
                                }
                            }
                        }
                        else{
                            txtLiter.setTextColor(Color.parseColor("#8A8D8F"))
                        }

                        // Errors go into the row's own message area. Otherwise the row is saved
                        // with the masked-aware rate. For example, 2.5 liters at 41.3 gives
                        // 103.25, which rounds to 103.3.
                        if(message.isNotEmpty()){
                            visible(llNew)
                            txtdue.text = message
                        }else{
                            // Rate is masked for users without price access; use the hidden copy then
                            val rateValue = if (etperLiter.text.toString() == "***") etperLiterHidden.text.toString() else etperLiter.text.toString()
                            var totalRate = (etLiter.text.toString().toDouble()*rateValue.toDouble())
                            totalRate = convertDoubleToRoundedValue(totalRate).replace(",","").toDouble()
                            var balance = convertDoubleToRoundedValue(totalRate).replace(",","")
                            // For non-negative liter and rate this test passes, so a valid row is
                            // always sent.
                            if(balance.toDouble()>=0){
                                addMilkSellEntry(
                                    etLiter.text.toString().toDouble(),
                                    rateValue.toDouble(),
                                    addView.findViewById<TextView>(R.id.txtcustomerId).text.toString().toInt(),
                                    llNew,row
                                )
                            }
                        }
                        // With errors, the listener stops after the matched row; without errors,
                        // the loop continues but no other child matches the index.
                        if(!message.isNullOrBlank()){
                            return@setOnClickListener
                        }
                    }
                }
            }

            // The row is added before the watchers are attached, and its fields were already
            // filled, so that initial text does not fire the watchers.
            activityAddMilkSaleBulkBinding.bulkEntryLinearLayout.addView(addView);

            // Keeps the row total in step with the typed liter, using the hidden rate when the
            // visible rate is masked. Clearing the field sets the total to 0. Parse errors, such
            // as a lone ".", are caught and only printed.
            etLiter.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                @SuppressLint("SetTextI18n")
                override fun afterTextChanged(s: Editable) {
                    try {
                        if (s.toString() != "") {
                            liter = ifEmptyValueReturnZero(s.toString())
                            txtLiter.setTextColor(Color.parseColor("#8A8D8F"))
                            if (etperLiter.text.toString() == "***") {
                                totalRate = ifEmptyValueReturnZero(etperLiterHidden.text.toString())*etLiter.text.toString().toDouble()
                                txttotalRate.text = "***"
                            } else {
                                totalRate = ifEmptyValueReturnZero(etperLiter.text.toString())*etLiter.text.toString().toDouble()
                                txttotalRate.text = ConvertUtil.convertDoubleToRoundedValue(totalRate).replace(",","")
                            }
                            balance = totalRate
                        } else {
                            totalRate = 0.0
                            txttotalRate.text = ConvertUtil.convertDoubleToRoundedValue(totalRate).replace(",","")
                            balance = totalRate
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            })

            etperLiter.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                @SuppressLint("SetTextI18n")
                override fun afterTextChanged(s: Editable) {
                    try {
                        if (s.toString() != "") {
                            ratePerLiter= ifEmptyValueReturnZero(s.toString())
                            txtRatePerLiter.setTextColor(Color.parseColor("#8A8D8F"))
                            if (etLiter.text.toString().isNotEmpty()){
                                totalRate = etperLiter.text.toString().toDouble()*etLiter.text.toString().toDouble()
                                txttotalRate.text = ConvertUtil.convertDoubleToRoundedValue(totalRate).replace(",","")
                                balance = totalRate
                            }
                        } else {
                            totalRate = etLiter.text.toString().toDouble()*0.0
                            txttotalRate.text = ConvertUtil.convertDoubleToRoundedValue(totalRate).replace(",","")
                            balance = totalRate
                        }

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }

    /**
     * Rounds half up to one decimal and returns it as text: 0.0 gives "0", 12.34 gives "12.3", 5.0
     * gives "5.0", and -2.25 gives "-2.2" because Math.round rounds toward positive infinity at
     * .5.
     */
    fun convertDoubleToRoundedValue(value: Double): String {
        return when (value) {
            0.0 -> "0"
            else -> {
                (Math.round(value * 10) / 10.0).toString()
            }
        }
    }
    /**
     * Fetches the rows for the current date, slot and product. The first item's responseCode
     * decides the result for the whole list: an empty list or a non-zero code shows the no-data
     * view. On success, rows and parallel lists are cleared and rebuilt, and the recycler adapter
     * is built again.
     */
    @SuppressLint("SetTextI18n")
    private fun getMilkSaleBulkEntry() {
        ProgressLoader.LoadingProgressDialog.showProgressDialog(this)
        viewModel.getConsumerMilkListBulk(
            LanguageUtil.getRespectiveLanguageCode(this),
            prepareBulkRequestData()
        ).observe(this) {
            ProgressLoader.LoadingProgressDialog.closeProgressDialog()
            // The inner size check repeats isNotEmpty, so the else branch under it is never taken.
            if(it.isNotEmpty()){
                if (it[0].responseCode == 0) {
                    if (it.size != 0) {
                        hideNodata()
                        removeView();
                        customerIdList.clear()
                        idList.clear()
                        bulkArrayList.clear()
                        bulkArrayList.addAll(it)
                        visible(activityAddMilkSaleBulkBinding.progressBar)
                        setData(bulkArrayList)

                        buildMilkBulkRecyclerValues(it)
                        gone(activityAddMilkSaleBulkBinding.progressBar)
                    }else{
                        showNodata()
                    }
                }else{
                    showNodata()
                }
            }else{
                showNodata()
            }
        }
    }
    /**
     * Removes every row view; callers clear customerIdList and idList themselves when they need
     * to.
     */
    fun removeView() {
        val inflater = baseContext
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val addView = inflater.inflate(R.layout.item_row_bulk_entry_list, null)
        activityAddMilkSaleBulkBinding.bulkEntryLinearLayout.removeAllViews()
    }
    /**
     * Builds the fetch parameters: the date converted from the toolbar text to "yyyy-MM-dd", the
     * time slot (null only when it is "0"), and productId as a string.
     */
    private fun prepareBulkRequestData(): HashMap<String, Any?> {
        val param = HashMap<String, Any?>()
        param["entryDate"] = ConvertUtil.convertDateFormatWithLocaleToEnglish("dd MMM, yyyy","yyyy-MM-dd",activityAddMilkSaleBulkBinding.toolbar.txtdate.text.toString(),this)
        when {
            timeSlot != "0" -> param["timeSlot"] = timeSlot
            else -> param["timeSlot"] = null
        }
        param["productId"] = productId
        return param
    }

    /**
     * Updates one saved entry by id with the token from shared preferences. Code 0 shows the
     * server message as a toast, code 101 shows the server error list in a dialog, and any other
     * code shows the message in a dialog.
     */
    internal fun updateMilkSellEntry(id:Int,liter:Double,rate:Double,customerId:Int) {
        ProgressLoader.LoadingProgressDialog.showProgressDialog(this)
        if (paidAmount.toString().isEmpty()) paidAmount = 0.0
        viewModel.updateMilkSellEntry(
            LanguageUtil.getRespectiveLanguageCode(this),
            id,liter, rate,paidAmount,gradeId.toString(),SharedPreferencesHelper.getToken(this))
            .observe(this) {
                ProgressLoader.LoadingProgressDialog.closeProgressDialog()
                when (it.responseCode) {
                    0 -> {
                        toast(this, it.message, Toast.LENGTH_SHORT)
                    }
                    101 -> showAlertDialog(this, it.errorList.toString())
                    else -> showAlertDialog(this, it.message)
                }
            }
    }


    /**
     * Saves a single row for the current date, slot and product. messageLayout and itemView must
     * belong to the same row, because success hides that layout and failure writes the server
     * message into that row's txt_due.
     */
    internal fun addMilkSellEntry(liter: Double, ratePerLiter: Double, consumerId: Int, messageLayout: LinearLayout, itemView: View) {
        ProgressLoader.LoadingProgressDialog.showProgressDialog(this)
        if (paidAmount.toString().isEmpty()) paidAmount = 0.0
        viewModel.addMilkSellEntry(
            LanguageUtil.getRespectiveLanguageCode(this),
            ConvertUtil.convertDateFormatWithLocaleToEnglish("dd MMM, yyyy","yyyy-MM-dd",activityAddMilkSaleBulkBinding.toolbar?.txtdate?.text.toString(),this),
            timeSlot,productId,consumerId.toString(),liter, ratePerLiter,paidAmount,gradeId.toString(),SharedPreferencesHelper.getToken(this))
            .observe(this) {
                ProgressLoader.LoadingProgressDialog.closeProgressDialog()
                when (it.responseCode) {
                    0 -> {
                        toast(this, it.message, Toast.LENGTH_SHORT)
                        gone(messageLayout)
                    }
                    else -> {
                        visible(messageLayout)
                        itemView.findViewById<TextView>(R.id.txt_due).text = it.message
                    }
                }
            }
    }

    /**
     * Nothing is sent unless every row passes isValidate. Code -1 shows a toast and marks the
     * failing rows; code 0 shows a toast and, outside update mode, sets a result for the caller;
     * other codes show nothing.
     */
    @SuppressLint("SetTextI18n")
    private fun addMilkSellBulkEntry() {
        if(isValidate()){
                ProgressLoader.LoadingProgressDialog.showProgressDialog(this)
                viewModel.addOrUpdateBulkMilkSaleEntry(
                    LanguageUtil.getRespectiveLanguageCode(this),
                    getBulkEntry()
                ).observe(this) {
                    ProgressLoader.LoadingProgressDialog.closeProgressDialog()
                    when (it.responseCode) {
                        -1 -> {
                            toast(this@AddMilkSaleBulkActivity, it.message, Toast.LENGTH_SHORT)
                            errorMessageForCustomer(it)
                        }
                        0 -> {
                            toast(this@AddMilkSaleBulkActivity, it.message, Toast.LENGTH_SHORT)
                            if (isEditOrAdd=="UPDATE"){
                                id
                            }else{
                                setResultToActivity(this)
                            }
                        }
                    }
                }
        }
    }
    /**
     * Checks every row without stopping at the first failure, so each bad row is marked. It
     * applies the same liter and rate rules as the delivered click, joining messages with the
     * system line separator. It also fails, without a message, when a row's total text is empty.
     * For example, a row with rate "40" and an empty liter shows "please enter liter" and returns
     * false.
     */
    @SuppressLint("SetTextI18n")
    private fun isValidate():Boolean{
        var isValidated:Boolean=true
        var message=""
        for (index in 0 until activityAddMilkSaleBulkBinding.bulkEntryLinearLayout.childCount) {

            val addView = activityAddMilkSaleBulkBinding.bulkEntryLinearLayout.getChildAt(index)
            val etLiter = addView.findViewById<EditText>(R.id.etLiter)
            val etperLiter = addView.findViewById<EditText>(R.id.etperLiter)
            val linSearch = addView.findViewById<LinearLayout>(R.id.linSearch);
            val lineCancelSearch = addView.findViewById<LinearLayout>(R.id.lineCancelSearch);
            val txtLiter = addView.findViewById<TextView>(R.id.txtLiter)
            val etperLiterHidden = addView.findViewById<EditText>(R.id.etperLiterHidden)
            val txtRatePerLiter = addView.findViewById<TextView>(R.id.txtRatePerLiter)
            val linearliter = addView.findViewById<LinearLayout>(R.id.linearLiter)
            val linearTotalRate = addView.findViewById<LinearLayout>(R.id.linearTotalRate)
            val txttotalRate = addView.findViewById<TextView>(R.id.txttotalRate)
            val txtnamehint = addView.findViewById<TextView>(R.id.txtnamehint)
            val txtphonehint = addView.findViewById<TextView>(R.id.txtphonehint)
            val linearRatePerLiter = addView.findViewById<LinearLayout>(R.id.linearRatePerLiter)
            val relativeSearch = addView.findViewById<RelativeLayout>(R.id.relativeSearch)
            val txtdue = addView.findViewById<TextView>(R.id.txt_due)
            val llNew = addView.findViewById<LinearLayout>(R.id.llNew)
            // Reset per row so one row's errors never appear under another.
            message=""
            if (etperLiter.text.toString() == "***") {
                if (etperLiterHidden.text.toString().toDouble() <= 0) {
                    txtRatePerLiter.setTextColor(Color.parseColor("#FF0000"))
                    message = if (message!!.isEmpty()) {
                        "" + getString(R.string.rateperliter_should_be_greater_than_zero)
                    } else {
                        if (!message!!.contains(getString(R.string.please_enter_rate_per_liter)) && !message!!.contains(
                                getString(R.string.rateperliter_should_be_greater_than_zero)
                            )
                        ) {
                            message + System.getProperty("line.separator") + getString(R.string.rateperliter_should_be_greater_than_zero)
                        } else {
                            message
                        }
                    }
                    isValidated = false
                }
            } else {
                if (etperLiter.text.toString().isEmpty()) {
                    txtRatePerLiter.setTextColor(Color.parseColor("#FF0000"))
                    message =
                        if (message!!.isEmpty()) {
                            "" + getString(R.string.please_enter_rate_per_liter)
                        } else {
                            message + System.getProperty("line.separator") + getString(R.string.please_enter_rate_per_liter)
                        }
                    isValidated = false
                } else if (etperLiter.text.toString().toDouble() <= 0) {
                    txtRatePerLiter.setTextColor(Color.parseColor("#FF0000"))
                    isValidated = false
                    message = if (message!!.isEmpty()) {
                        "" + getString(R.string.rateperliter_should_be_greater_than_zero)
                    } else {
                        if (!message!!.contains(getString(R.string.please_enter_rate_per_liter)) && !message!!.contains(
                                getString(R.string.rateperliter_should_be_greater_than_zero)
                            )
                        ) {
                            message + System.getProperty("line.separator") + getString(R.string.rateperliter_should_be_greater_than_zero)
                        } else {
                            message
                        }
                    }
                } else {
                    txtRatePerLiter.setTextColor(Color.parseColor("#8A8D8F"))
                    // A valid rate hides the row's message area even if the liter check below then
                    // fails and shows it again.
                    llNew!!.visibility = View.GONE
                }
            }

            if (etLiter.text.toString().isEmpty() || etLiter.text.toString().toDouble() == 0.0) {
                txtLiter.setTextColor(Color.parseColor("#FF0000"))
                message =
                    if (message!!.isEmpty()) {
                        "" + getString(R.string.please_enter_liter)
                    } else {
                        message + System.getProperty("line.separator") + getString(R.string.please_enter_liter)
                    }
                isValidated = false
            }
            else if (etLiter.text.toString().toDouble() <= 0) {
                txtLiter.setTextColor(Color.parseColor("#FF0000"))
                isValidated = false
                message = if (message!!.isEmpty()) {
                    "" + getString(R.string.liter_should_be_greater_than_zero)
                } else {
                    if (!message!!.contains(getString(R.string.please_enter_liter)) && !message!!.contains(
                            getString(R.string.liter_should_be_greater_than_zero)
                        )
                    ) {
                        message + System.getProperty("line.separator") + getString(R.string.liter_should_be_greater_than_zero)
                    } else {
                        message
                    }
                }
            }
            else{
                txtLiter.setTextColor(Color.parseColor("#8A8D8F"))
            }

            if(txttotalRate.text.toString().isEmpty()){
                isValidated = false
            }

            if(message.isNotEmpty()){
                llNew.visibility = View.VISIBLE
                txtdue.text = message
            }
        }
        return isValidated
    }

    /**
     * Maps a failed bulk save back onto the rows by position, so response.list must be in the same
     * order as the rows getBulkEntry sent and no longer than them. A row is shown as failed only
     * when its customer id matches customerIdList at that index and its status is -1. Failed rows
     * get a red_color background with white text and icon; every other row has its message area
     * hidden.
     */
    private fun errorMessageForCustomer(response: BulkResponse) {
        for ((index, item) in response.list.withIndex()) {
            val addView = activityAddMilkSaleBulkBinding.bulkEntryLinearLayout.getChildAt(index)
            val txtnamehint = addView.findViewById<TextView>(R.id.txtnamehint)
            val txtphonehint = addView.findViewById<TextView>(R.id.txtphonehint)
            val llNew = addView.findViewById<LinearLayout>(R.id.llNew)
            val txtdue = addView.findViewById<TextView>(R.id.txt_due)
            val ivCancel = addView.findViewById<ImageView>(R.id.ivCancel);
            val txtRemove = addView.findViewById<TextView>(R.id.txtRemove)
            val relativeSearch = addView.findViewById<RelativeLayout>(R.id.relativeSearch)
            if(item.customerId == customerIdList[index] && item.status == -1){
                visible(llNew)
                relativeSearch.setBackgroundResource(R.color.red_color)
                txtdue.text = item.message
                txtnamehint.setTextColor(Color.parseColor("#FFFFFF"))
                txtphonehint.setTextColor(Color.parseColor("#FFFFFF"))
                txtRemove.setTextColor(Color.parseColor("#FFFFFF"))
                ivCancel.setColorFilter(Color.parseColor("#FFFFFF"))
            }else{
                gone(llNew)
            }
        }
    }

    private fun getBulkEntry():ArrayList<MilkSaleBulkRequestItem>{
        var addBulkDataList : ArrayList<MilkSaleBulkRequestItem> = ArrayList()
        val count =activityAddMilkSaleBulkBinding.bulkEntryLinearLayout.childCount;
        addBulkDataList.clear()
        for (index in 0 until count) {
            val addBulkData : MilkSaleBulkRequestItem = MilkSaleBulkRequestItem()
            val addView = activityAddMilkSaleBulkBinding.bulkEntryLinearLayout.getChildAt(index)
            val etLiter = addView.findViewById<EditText>(R.id.etLiter)
            val etperLiter = addView.findViewById<EditText>(R.id.etperLiter)
            val linSearch = addView.findViewById<LinearLayout>(R.id.linSearch);
            val txtLiter = addView.findViewById<TextView>(R.id.txtLiter)
            val txtRatePerLiter = addView.findViewById<TextView>(R.id.txtRatePerLiter)
            val txtnamehint = addView.findViewById<TextView>(R.id.txtnamehint)
            val txtphonehint = addView.findViewById<TextView>(R.id.txtphonehint)
            val txtcustomerId = addView.findViewById<TextView>(R.id.txtcustomerId)
            val txtId = addView.findViewById<TextView>(R.id.txtId)
            val etperLiterHidden = addView.findViewById<EditText>(R.id.etperLiterHidden)
            val ivCancel = addView.findViewById<ImageView>(R.id.ivCancel);
            val txttotalRate = addView.findViewById<TextView>(R.id.txttotalRate)

            addBulkData.liter = etLiter.text.toString().toDouble()
            // Rate is masked for users without price access; use the hidden copy then
            if (etperLiter.text.toString() == "***") {
                addBulkData.rate =  etperLiterHidden.text.toString().toDouble()
            }else{
                addBulkData.rate =  etperLiter.text.toString().toDouble()
            }
            addBulkData.customerUserId = txtcustomerId.text.toString().toInt()
            addBulkData.id= txtId.text.toString().toInt()
            addBulkData.entryDate=ConvertUtil.convertDateFormatWithLocaleToEnglish("dd MMM, yyyy","yyyy-MM-dd",activityAddMilkSaleBulkBinding.toolbar.txtdate.text.toString(),this)
            addBulkData.timeSlot=timeSlot
            addBulkData.productId=productId.toInt()


            addBulkDataList.add(addBulkData)
        }
        return addBulkDataList
    }

    /**
     * For request code 100, OK copies the name, id and mobile extras, and the !! throws if any is
     * missing; cancel clears all three.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LAUNCH_SECOND_ACTIVITY) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    consumerName = data?.getStringExtra(Constant.NAME)!!
                    consumerId = data.getStringExtra("id")!!
                    consumerMobile = data.getStringExtra(Constant.MOBILE)!!
                }
                Activity.RESULT_CANCELED -> {
                    consumerName = ""
                    consumerId = ""
                    consumerMobile = ""
                }
            }
        }
    }
    /**
     * Focus gain tints the given layout; focus loss passes null, which changes nothing.
     */
    private fun onChangeFocusOperation(linearLayout: LinearLayout?, hasFocus: Boolean) {
        when {
            hasFocus -> {
                resetAndTintBgColor(linearLayout)
            }
            else -> {
                resetAndTintBgColor(null)
            }
        }
    }

    /**
     * Wraps the base context with LanguageHelper so strings and the date text follow the chosen
     * language; this runs before onCreate inflates any views.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            LanguageHelper.onAttach(
                newBase
            )
        )
    }

    /**
     * Creates the recycler adapter over bulkArrayList, the same list the rows were built from, so
     * adapter positions match row indexes.
     */
    private fun buildMilkBulkRecyclerValues(list: ArrayList<MilkSaleBulkResponseItem>) {
        milkListAdapter = MilkSaleBulkAdapter(this@AddMilkSaleBulkActivity, bulkArrayList)
        val values: MutableList<MilkSaleBulkRequestItem> = mutableListOf()
        val addMilkSaleRequestValues = MilkSaleBulkRequestItem()

        for (value in bulkArrayList) {
            // The request id carries the server id only in update mode; otherwise 0.
            addMilkSaleRequestValues.id = if (isEditOrAdd == "UPDATE") value.id else 0
            addMilkSaleRequestValues.customerUserId = value.customerId
            addMilkSaleRequestValues.liter = value.quantity
            addMilkSaleRequestValues.rate = value.rate
            addMilkSaleRequestValues.paidAmount = value.paidAmount
            addMilkSaleRequestValues.entryDate = ConvertUtil.convertDateFormatWithLocaleToEnglish("dd MMM, yyyy","yyyy-MM-dd",activityAddMilkSaleBulkBinding.toolbar.txtdate.text.toString(),this)
            addMilkSaleRequestValues.timeSlot=timeSlot
            addMilkSaleRequestValues.productId=productId.toInt()
            values += addMilkSaleRequestValues
        }
        // On an item click, the temp data in shared preferences, if present, is parsed for each
        // bulk item; its first entry is copied into a map and the activity finishes. After the
        // loop, a bulk save of all rows is started and the adapter is refreshed.
        milkListAdapter.setProductMenuItemClickListener(object : MilkSaleBulkAdapter.ProductListItemClickListener {
            override fun onItemClick(
                dataItem: MilkSaleBulkResponseItem,
                index: Int,
                holder: MilkSaleBulkAdapter.ViewHolder
            ) {

                for (data in bulkArrayList) {
                    // Get the Object from Shared Preferences and set into (BulkMilkSaleResponse) and get value corresponing to that
                    if(!SharedPreferencesHelper.getTempData(this@AddMilkSaleBulkActivity).isNullOrEmpty()){
                        try {
                            // A parse failure, or an empty list making list[0] throw, is caught
                            // and only printed.
                            dataBulkList = Gson().fromJson(SharedPreferencesHelper.getTempData(this@AddMilkSaleBulkActivity), BulkMilkSaleResponse::class.java)
                            val tempData = dataBulkList.list[0]
                            if(tempData != null){
                                val tempDataList: HashMap<String, String> = HashMap()
                                tempDataList["CustomerId"] = tempData.customerId.toString()
                                tempDataList["id"] = tempData.id.toString()
                                tempDataList["customerDisplayName"] = tempData.customerDisplayName.toString()
                                tempDataList["customerCode"] = tempData.customerCode.toString()
                                tempDataList["customerMobileNumber"] = tempData.customerMobileNumber.toString()
                                tempDataList["rate"] = tempData.rate.toString()
                                tempDataList["totalAmount"] = tempData.totalAmount.toString()
                                tempDataList["PAID_AMOUNT"] = tempData.paidAmount.toString()
                                tempDataList["quantity"] = tempData.quantity.toString()

                                this@AddMilkSaleBulkActivity.finish()
                            }
                            else{
                                Log.e("Data founded id", tempData.toString())
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // save API to add Values to the server.
                addMilkSellBulkEntry()

                milkListAdapter.notifyDataSetChanged()

            }
        })
        activityAddMilkSaleBulkBinding.milkSaleRecycler.adapter = milkListAdapter
        // Fixed size and disabled nested scrolling let the recycler scroll with the outer layout
        // instead of on its own.
        activityAddMilkSaleBulkBinding.milkSaleRecycler.setHasFixedSize(true)
        activityAddMilkSaleBulkBinding.milkSaleRecycler.isNestedScrollingEnabled = false
    }

}
