/*
 * Records a new milk sale to a customer, or edits an existing one, keeping liter, rate, total,
 * paid amount and balance in plain fields that are mirrored in the form. onCreate calls initLoad,
 * which reads the "edit" extra. In add mode, getSellingRate pulls a default rate from
 * DeliveryDatabase for the chosen product, date, grade, customer and time slot. In edit mode,
 * setData fills the form from a ListData entry passed as JSON and locks the date, customer and
 * slot. Text watchers keep totalRate and balance current, and AccessPermission checks decide which
 * boxes are editable and whether prices show or read "***". Save runs isValid and then sends an
 * add or an update through AddMilkViewModel, reacting to the response code of the returned
 * LiveData.
 */
package `in`.onhand.dairy.delivery.modules.MilkSale.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.databinding.ActivityAddMilkSaleBinding
import `in`.onhand.dairy.delivery.modules.MilkSale.adapter.MilkSaleAdapter
import `in`.onhand.dairy.delivery.modules.MilkSale.viewmodel.AddMilkViewModel
import `in`.onhand.dairy.delivery.modules.MilkSale.viewmodel.ProductViewModel
import `in`.onhand.dairy.delivery.modules.SellHistory.response.ListData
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
import `in`.onhand.dairy.modules.manage_customer.activity.ui.ActiveCustomerNameListActivity
import `in`.onhand.dairy.utils.helpers.EnumType.TimeSlot
import `in`.onhand.dairy.delivery.modules.login.response.ResponseItem
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

/**
 * Implements OnFocusChangeListener so the liter, rate and paid-amount fields share one focus
 * handler; setUpFocusListener registers it on all three.
 */
class AddMilkSaleActivity : AppCompatActivity(), View.OnFocusChangeListener{
    private lateinit var activityAddMilkSaleBinding: ActivityAddMilkSaleBinding
    lateinit var milkSaleAdapter: MilkSaleAdapter
    private lateinit var viewModel: AddMilkViewModel
    private lateinit var productViewModel: ProductViewModel
    /**
     * Set by initViews, setData or the radio listener. It is read by getSellingRate, isValid,
     * addMilkSellEntry and onActivityResult, and reading it before any of those has set it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var timeSlot: TimeSlot
    val WHAPP = "com.whatsapp"
    val WHBUSAPP = "com.whatsapp.w4b"
    /**
     * Assigned only in edit mode when the "FromWhere" extra is empty; setData and
     * updateMilkSellEntry read it.
     */
    lateinit var data: ListData
    /**
     * Product rows shown in recyclerProduct; getProduct rebuilds the list, and the isSelected flag
     * marks the chosen product.
     */
    var arrayList = ArrayList<ResponseItem>()
    /**
     * Nullable; filled from the "FromWhere" extra in edit mode. When it is non-empty, initLoad
     * loads no entry and updateMilkSellEntry sends entry id 0.
     */
    var fromwhere: String? = null
    /**
     * Request code for the customer picker; onActivityResult handles only results carrying this
     * code.
     */
    var LAUNCH_SECOND_ACTIVITY = 100
    var id = ""
    /**
     * An empty value means no customer is chosen, and isValid rejects that. getSellingRate treats
     * both "" and "0" as no customer.
     */
    var consumerId = ""
    var consumerName = ""
    var consumerMobile = ""
    var fromWhere = ""
    /**
     * liter, ratePerLiter and paidAmount are written by the text watchers or set directly.
     * totalRate and balance are derived from them by updateTotalValue and updateBalance.
     */
    var liter = 0.0
    var ratePerLiter = 0.0
    var totalRate = 0.0
    var balance = 0.0
    var paidAmount = 0.0
    /**
     * Starts as "1" to match the getProduct("1") preselection in add mode; a product click in the
     * adapter changes it.
     */
    var productId = "1"
    var gradeSpinnerMap = HashMap<Int, String>()
    var listGradeName = ArrayList<String>()
    /**
     * Passed to the local rate lookup and sent as text with every add or update.
     */
    var gradeId: Int = 0
    /**
     * Copied from hasPersonalRate of the looked-up rate detail; setData forces it to true for an
     * existing entry.
     */
    private var hasLiterBaseRateExist: Boolean=false
    /**
     * Read from the "edit" extra. It picks the button set and the permission pair (current versus
     * "Old" values), and decides whether slot or product changes refetch the rate.
     */
    private var isEdit: Boolean=false
    var personalLiterCow = 0.0
    var personalRateCow = 0.0
    var personalLiterBuffalo = 0.0
    var personalRateBuffalo = 0.0

    /**
     * The binding and both ViewModels must exist before initLoad runs. The text watchers are
     * attached only after initLoad, so text set during initLoad does not reach them; that is why
     * getSellingRate and setData also assign liter and ratePerLiter directly.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityAddMilkSaleBinding = ActivityAddMilkSaleBinding.inflate(layoutInflater)
        setContentView(activityAddMilkSaleBinding.root)
        viewModel = ViewModelProvider(this)[AddMilkViewModel::class.java]
        productViewModel=ViewModelProvider(this).get(ProductViewModel::class.java)

        initLoad()

        //Back Listener
        activityAddMilkSaleBinding.toolbar?.toolbarBack?.setOnClickListener { onBackPressed() }

        activityAddMilkSaleBinding.txtDelete.setOnClickListener { }
        // Clears the entered values and the selected customer through clearDetail.
        activityAddMilkSaleBinding.txtReset.setOnClickListener {
            clearDetail()
        }
        activityAddMilkSaleBinding.txtCancel.setOnClickListener { onBackPressed() }
        // Opens the customer list in search mode limited to customers; the chosen name, id and
        // mobile come back in onActivityResult.
        activityAddMilkSaleBinding.relativeSearch.setOnClickListener {
            val intent = Intent(this, ActiveCustomerNameListActivity::class.java)
            intent.putExtra(Constant.SEARCH, true)
            intent.putExtra("isFarmerOrCustomer", "CUSTOMER")
            startActivityForResult(intent,LAUNCH_SECOND_ACTIVITY)
        }

        //Save MilkSell Entry
        activityAddMilkSaleBinding.txtSave.setOnClickListener {
            // On success an add closes the screen with a result, while an update always closes it.
            if(isValid()){
                if(!isEdit){
                    addMilkSellEntry(false)
                }else{
                    updateMilkSellEntry()
                }
            }
        }
        // In add mode a successful save clears the form for the next entry instead of closing. In
        // edit mode it behaves like Save, although initLoad hides this button there.
        activityAddMilkSaleBinding.txtSaveNew.setOnClickListener {
            if(isValid()){
                if(!isEdit){
                    addMilkSellEntry(true)
                }else{
                    updateMilkSellEntry()
                }
            }
        }
        //Add TextWatcher
        activityAddMilkSaleBinding.etLiter.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable) {
                try {
                    // An empty box counts as 0, so clearing the field gives liter 0.0 and a total
                    // of 0. Text that cannot be parsed throws and is caught below, leaving liter
                    // at its last value.
                    liter = s.toString().ifEmptyValueReturnZero()
                    updateTotalValue()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
        })
        //Add TextWatcher
        activityAddMilkSaleBinding.etperLiter.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable) {
                try {
                    // When prices are hidden the field holds "***". Parsing that throws, so
                    // ratePerLiter keeps the value that getSellingRate or onActivityResult
                    // assigned directly.
                    ratePerLiter = s.toString().ifEmptyValueReturnZero()
                    updateTotalValue()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
        })
        //Add TextWatcher
        activityAddMilkSaleBinding.etpaidAmount.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable) {
                try {
                    // The paid amount changes only the balance; totalRate is left as it is.
                    paidAmount = s.toString().ifEmptyValueReturnZero()
                    updateBalance()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
        })
    }

    /**
     * Order matters. initViews picks the default slot, and setupDateListener writes today's date
     * into the toolbar, which getSellingRate then reads. The whole body sits in a try block, so a
     * missing extra hit by a !! throws, is printed, and leaves the screen partly set up.
     */
    fun initLoad(){
        initViews()
        setupDateListener()
        setupTimeSlotRadioButton()

        try{
            // A missing "edit" extra gives false, which means add mode.
            isEdit= intent?.getBooleanExtra("edit",false)!!
            if (!isEdit){
                // Preselects the product whose id is "1", matching the default productId.
                getProduct("1")
                getSellingRate()

                // Add mode shows Save and Save & New and hides Cancel and Reset; the permission
                // check below may still hide both save buttons.
                activityAddMilkSaleBinding.txtCancel.visibility =View.GONE
                activityAddMilkSaleBinding.txtReset.visibility =View.GONE
                activityAddMilkSaleBinding.txtSaveNew.visibility =View.VISIBLE

                // Save/SaveNew Button Visible Permission
                if(AccessPermission.canAccessMilkSaleAdd(this@AddMilkSaleActivity)){
                    visible(activityAddMilkSaleBinding.txtSave)
                    visible(activityAddMilkSaleBinding.txtSaveNew)
                }else{
                    gone(activityAddMilkSaleBinding.txtSave)
                    gone(activityAddMilkSaleBinding.txtSaveNew)
                }

                //MilkLiter Value
                activityAddMilkSaleBinding.etLiter.isEnabled = false
                activityAddMilkSaleBinding.etperLiter.isEnabled=false
                if(AccessPermission.canAccessMilkSaleLiterValue(this@AddMilkSaleActivity)){
                    activityAddMilkSaleBinding.etLiter.isEnabled = true
                }else{
                    activityAddMilkSaleBinding.linearLiters.setBackgroundColor(
                        ContextCompat.getColor(this@AddMilkSaleActivity, R.color.bg_header_color))
                    activityAddMilkSaleBinding.linearLiters.background.alpha=200
                }

                // Rate Value
                if(AccessPermission.canAccessMilkSaleViewPrice(this@AddMilkSaleActivity)) {
                    if (AccessPermission.canAccessMilkSalePriceValue(this@AddMilkSaleActivity)) {
                        activityAddMilkSaleBinding.etperLiter.isEnabled = true
                    } else {
                        activityAddMilkSaleBinding.linearRatePerLiter.setBackgroundColor(
                            ContextCompat.getColor(this@AddMilkSaleActivity, R.color.bg_header_color)
                        )
                        activityAddMilkSaleBinding.linearRatePerLiter.background.alpha = 200
                    }
                } else {
                    activityAddMilkSaleBinding.linearRatePerLiter.setBackgroundColor(
                        ContextCompat.getColor(this@AddMilkSaleActivity, R.color.bg_header_color))
                    activityAddMilkSaleBinding.linearRatePerLiter.background.alpha=200
                }

            }else{

                // Edit mode offers Cancel beside Save and drops Save & New.
                activityAddMilkSaleBinding.txtCancel.visibility =View.VISIBLE
                activityAddMilkSaleBinding.txtReset.visibility =View.GONE
                activityAddMilkSaleBinding.txtSaveNew.visibility =View.GONE

            }
            //get Data from MilkSell to Edit
            if(isEdit){
                // When this extra is non-empty, the branch below loads no entry data.
                fromwhere = intent?.getStringExtra("FromWhere")!!
                if(!fromwhere.isNullOrEmpty()){
                    var gson = Gson()
                }else{
                    // The customer fields must be assigned before setData, because setData
                    // displays them; each !! throws when its extra is absent.
                    data = Gson().fromJson(intent.getStringExtra(Constant.DATA), ListData::class.java)
                    val consumerId=intent?.getStringExtra("id")!!
                    val consumerName=intent?.getStringExtra(Constant.NAME)!!
                    val consumerMobile=intent?.getStringExtra(Constant.MOBILE)!!
                    this.consumerMobile = consumerMobile
                    this.consumerId = consumerId
                    this.consumerName = consumerName
                    setData()

                    //MilkLiter Edit Permission
                    activityAddMilkSaleBinding.etLiter.isEnabled = false
                    activityAddMilkSaleBinding.etperLiter.isEnabled=false
                    if(AccessPermission.canAccessMilkSaleOldLiterValue(this@AddMilkSaleActivity)){
                        activityAddMilkSaleBinding.etLiter.isEnabled = true
                    }else{
                        activityAddMilkSaleBinding.linearLiters.setBackgroundColor(
                            ContextCompat.getColor(this@AddMilkSaleActivity, R.color.bg_header_color))
                        activityAddMilkSaleBinding.linearLiters.background.alpha=200
                    }

                    //Rate Value
                    if(AccessPermission.canAccessMilkSaleViewPrice(this@AddMilkSaleActivity)) {
                        if (AccessPermission.canAccessMilkSaleOldPriceValue(this@AddMilkSaleActivity)) {
                            activityAddMilkSaleBinding.etperLiter.isEnabled = true

                        } else {
                            activityAddMilkSaleBinding.linearRatePerLiter.setBackgroundColor(
                                ContextCompat.getColor(this@AddMilkSaleActivity, R.color.bg_header_color)
                            )
                            activityAddMilkSaleBinding.linearRatePerLiter.background.alpha = 200
                        }
                    } else {
                        activityAddMilkSaleBinding.linearRatePerLiter.setBackgroundColor(
                            ContextCompat.getColor(this@AddMilkSaleActivity, R.color.bg_header_color))
                        activityAddMilkSaleBinding.linearRatePerLiter.background.alpha=200
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //Asign Customer Selling Rate from Db
    fun getSellingRate(){
        var customerId :Int?=null
        if(consumerId.isNotEmpty() && consumerId != "0"){
            customerId=consumerId.toInt()
        }else{
            customerId=null
        }


        val currentDate=activityAddMilkSaleBinding.toolbar?.txtdate?.text.toString()
        val currentFormattedDate = ConvertUtil.convertDateFormatWithLocaleToEnglish(
            "dd MMM, yyyy",
            "yyyy-MM-dd",
            currentDate,
            this
        )
        // A new DeliveryDatabase is opened for this lookup rather than reusing the db field. Both
        // productId and timeSlot must already be valid.
        val customerRateDetail= DeliveryDatabase(this, null).getCustomerSellingRateDetail(productId.toInt(),currentFormattedDate, gradeId,customerId,timeSlot)
       if(AccessPermission.canAccessMilkSaleViewPrice(this@AddMilkSaleActivity)){
           activityAddMilkSaleBinding.etperLiter.setText(customerRateDetail.sellingRate.toString())
       }else{
           activityAddMilkSaleBinding.etperLiter.setText("***")
       }

       // Set after setText so the real rate wins even when the box shows "***" and the watcher
       // failed to parse it.
       ratePerLiter=customerRateDetail.sellingRate
       activityAddMilkSaleBinding.etLiter.setText(customerRateDetail.liter.toString())
        liter=customerRateDetail.liter
        hasLiterBaseRateExist=customerRateDetail.hasPersonalRate

    }
    /**
     * Clearing the liter, rate and paid boxes resets those fields to 0 through the watchers once
     * they are attached. The customer is cleared too, so isValid requires picking one again.
     * productId and timeSlot stay as they were.
     */
    fun clearDetail(){
        activityAddMilkSaleBinding.etLiter.setText("")
        activityAddMilkSaleBinding.etperLiter.setText("")
        activityAddMilkSaleBinding.txttotalRate.setText("")
        activityAddMilkSaleBinding.etpaidAmount.setText("")
        activityAddMilkSaleBinding.txtbalance.setText("")
        activityAddMilkSaleBinding.gradeAutocompleteTextView.setText("")
        activityAddMilkSaleBinding.gradeTextInputLayout.clearFocus()
        liter = 0.0
        consumerName = ""
        consumerId = ""
        consumerMobile=""
        activityAddMilkSaleBinding.linearSearch.visibility=View.GONE
        activityAddMilkSaleBinding.txtnamehint.visibility=View.VISIBLE
        activityAddMilkSaleBinding.txtname.text = consumerName
        activityAddMilkSaleBinding.txtnumber.text = Utility.maskMobileNumber(consumerMobile)
    }
    private fun showAlertDialogWithAction() {
        val dialogUtil = DialogUtils(this)

        dialogUtil.withCustomStyle(
            "",
            getString(R.string.delete_milk_collection_confirmation),
            getString(R.string.ok),
            getString(R.string.cancel),
            R.style.AlertDialogTheme
        )
        dialogUtil.setAlertDialogListener(object : AlertDialogListener {
            override fun onPositiveClickListener() {
            }

            override fun onNegativeClickListener() {
            }
        })
    }



    private fun String.ifEmptyValueReturnZero():Double{
        return if (this.isEmpty()) {
            0.0
        } else {
            this.toDouble()
        }
    }

    /**
     * Puts today's date in the toolbar and opens a picker capped at today, so no future date can
     * be chosen. The picker starts on the year, month and day captured when the activity object
     * was built. A picked date is reformatted into the default locale and the rate is fetched
     * again. In edit mode setData disables linAdd, so the picker cannot open there.
     */
    private  fun setupDateListener() {
        activityAddMilkSaleBinding.toolbar?.txtdate?.text =
            ConvertUtil.getCurrentDateAsPerLocale("dd MMM, yyyy", this)

        activityAddMilkSaleBinding.toolbar?.linAdd?.setOnClickListener {
            val dpd = DatePickerDialog(
                this,
                R.style.datePickerTheme,
                DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->

                    val calendar = Calendar.getInstance()
                    // The hour comes from Calendar.HOUR (12-hour clock) at construction time; only
                    // the date part is formatted afterward.
                    calendar.set(year, monthOfYear, dayOfMonth, hours, minuteOfHour)

                    activityAddMilkSaleBinding.toolbar?.txtdate?.text = convertDateToDefaultLocale(
                        DateFormat.format("dd MMM, yyyy", calendar).toString(), "dd MMM, yyyy", this
                    )
                    getSellingRate()
                },
                year,
                month,
                day
            )
            dpd.datePicker.maxDate = ConvertUtil.getCurrentDateCalender().timeInMillis
            dpd.show()
        }
    }
    /**
     * These are evaluated once when the activity object is constructed, before onCreate, and are
     * never refreshed.
     */
    private val calendar: Calendar = Calendar.getInstance()
    private val year: Int = calendar.get(Calendar.YEAR)
    private val month: Int = calendar.get(Calendar.MONTH)
    private val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
    private val hours: Int = calendar.get(Calendar.HOUR)
    private val minuteOfHour: Int = calendar.get(Calendar.MINUTE)


    /**
     * The focused field's box is tinted; losing focus on any of the three restores the default
     * look of every box.
     */
    override fun onFocusChange(view: View?, isFocus: Boolean) {
        if (view == activityAddMilkSaleBinding.etLiter) onChangeFocusOperation(
            activityAddMilkSaleBinding.linearLiters,
            isFocus
        )
        else if (view == activityAddMilkSaleBinding.etperLiter) {
            onChangeFocusOperation(activityAddMilkSaleBinding.linearRatePerLiter, isFocus)
        }
        else if (view == activityAddMilkSaleBinding.etpaidAmount) onChangeFocusOperation(
            activityAddMilkSaleBinding.linearPaidAmount,
            isFocus
        )
    }

    /**
     * A null argument means "tint nothing", so only the reset and lock colors are applied.
     */
    private fun onChangeFocusOperation(linearLayout: LinearLayout, isFocus: Boolean) {
        if (isFocus) {
            resetAndTintBgColor(linearLayout)
        } else {
            resetAndTintBgColor(null)
        }
    }


    private fun setUpFocusListener() {
        activityAddMilkSaleBinding.etLiter.onFocusChangeListener = this
        activityAddMilkSaleBinding.etperLiter.onFocusChangeListener = this
        activityAddMilkSaleBinding.etpaidAmount.onFocusChangeListener = this
    }

    /**
     * First paints the liter, rate and total boxes white. Then it repeats initLoad's permission
     * logic to re-dim the boxes the user may not edit, using the "Old" permissions in edit mode.
     * The passed box is tinted last so its color wins. This keeps focus changes from wiping out
     * the locked look.
     */
    private fun resetAndTintBgColor(linearLayout: LinearLayout?) {
        activityAddMilkSaleBinding.linearLiters.setBackgroundColor(
            ContextCompat.getColor(this, R.color.white)
        )
        activityAddMilkSaleBinding.linearRatePerLiter.setBackgroundColor(
            ContextCompat.getColor(this, R.color.white)
        )
        activityAddMilkSaleBinding.linearTotalRate.setBackgroundColor(
            ContextCompat.getColor(this, R.color.white)
        )



        if(isEdit) {
            if (AccessPermission.canAccessMilkSaleOldLiterValue(this@AddMilkSaleActivity)) {
                activityAddMilkSaleBinding.etLiter.isEnabled = true
            } else {
                activityAddMilkSaleBinding.linearLiters.setBackgroundColor(
                    ContextCompat.getColor(this@AddMilkSaleActivity, R.color.bg_header_color)
                )
                activityAddMilkSaleBinding.linearLiters.background.alpha = 200
            }

            // Rate Value
            if(AccessPermission.canAccessMilkSaleViewPrice(this@AddMilkSaleActivity)){
                if (AccessPermission.canAccessMilkSaleOldPriceValue(this@AddMilkSaleActivity)) {
                    activityAddMilkSaleBinding.etperLiter.isEnabled = true
                } else {
                    activityAddMilkSaleBinding.linearRatePerLiter.setBackgroundColor(
                        ContextCompat.getColor(this@AddMilkSaleActivity, R.color.bg_header_color)
                    )
                    activityAddMilkSaleBinding.linearRatePerLiter.background.alpha = 200
                }
            }else{
                activityAddMilkSaleBinding.linearRatePerLiter.setBackgroundColor(
                    ContextCompat.getColor(this@AddMilkSaleActivity, R.color.bg_header_color)
                )
                activityAddMilkSaleBinding.linearRatePerLiter.background.alpha = 200
            }
        }else{
            //MilkLiter Value
            if(AccessPermission.canAccessMilkSaleLiterValue(this@AddMilkSaleActivity)){
                activityAddMilkSaleBinding.etLiter.isEnabled = true
            }else{
                activityAddMilkSaleBinding.linearLiters.setBackgroundColor(
                    ContextCompat.getColor(this@AddMilkSaleActivity, R.color.bg_header_color))
                activityAddMilkSaleBinding.linearLiters.background.alpha=200
            }

            // Rate Value
            if(AccessPermission.canAccessMilkSaleViewPrice(this@AddMilkSaleActivity)) {
                if (AccessPermission.canAccessMilkSalePriceValue(this@AddMilkSaleActivity)) {
                    activityAddMilkSaleBinding.etperLiter.isEnabled = true
                } else {
                    activityAddMilkSaleBinding.linearRatePerLiter.setBackgroundColor(
                        ContextCompat.getColor(this@AddMilkSaleActivity, R.color.bg_header_color)
                    )
                    activityAddMilkSaleBinding.linearRatePerLiter.background.alpha = 200
                }
            } else {
                activityAddMilkSaleBinding.linearRatePerLiter.setBackgroundColor(
                    ContextCompat.getColor(this@AddMilkSaleActivity, R.color.bg_header_color))
                activityAddMilkSaleBinding.linearRatePerLiter.background.alpha=200
            }
        }
        linearLayout?.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.bg_box_color
            )
        )
    }


    /**
     * Only a button that is actually checked updates timeSlot and the styling. In add mode the
     * rate is refetched for the new slot; in edit mode setData disables both buttons.
     */
    private fun setupTimeSlotRadioButton() {
        activityAddMilkSaleBinding.rgTiming.setOnCheckedChangeListener(
            RadioGroup.OnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rbEvening -> {
                        if (activityAddMilkSaleBinding.rbEvening.isChecked) {
                            timeSlot = TimeSlot.Evening
                            toggleRadioButton(
                                getColor(R.color.white),
                                R.drawable.rounded_green,
                                getColor(R.color.colorPrimary),
                                R.drawable.rounded_greencorner,
                            )
                            if(!isEdit){
                                getSellingRate()
                            }

                        }
                    }
                    R.id.rbMorning -> {
                        if (activityAddMilkSaleBinding.rbMorning.isChecked) {
                            timeSlot = TimeSlot.Morning
                            toggleRadioButton(
                                getColor(R.color.colorPrimary),
                                R.drawable.rounded_greencorner,
                                getColor(R.color.white),
                                R.drawable.rounded_green,
                            )
                            if(!isEdit){
                                getSellingRate()
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Restricts the three numeric boxes to decimal input. It then picks the default slot from the
     * time-of-day greeting: Morning for "Good Morning" or "Good Afternoon", Evening for "Good
     * Evening" or "Good Night". Any other greeting leaves timeSlot unset. The listener in
     * setupTimeSlotRadioButton is not attached yet, so setting isChecked here fires nothing, and
     * timeSlot and the styling are set by hand.
     */
    private fun initViews() {
        allowDecimalRegexOnly(activityAddMilkSaleBinding.etLiter)
        allowDecimalRegexOnly(activityAddMilkSaleBinding.etperLiter)
        activityAddMilkSaleBinding.etpaidAmount?.let { allowDecimalRegexOnly(it) }

        when (Utility.getDayGreetings()) {
            "Good Morning", "Good Afternoon" -> {
                activityAddMilkSaleBinding.rbMorning.isChecked = true
                timeSlot = TimeSlot.Morning
                toggleRadioButton(
                    getColor(R.color.colorPrimary),
                    R.drawable.rounded_greencorner,
                    getColor(R.color.white),
                    R.drawable.rounded_green,
                )
                setUpFocusListener()
            }
            "Good Evening", "Good Night" -> {
                activityAddMilkSaleBinding.rbEvening.isChecked = true
                timeSlot = TimeSlot.Evening
                toggleRadioButton(
                    getColor(R.color.white),
                    R.drawable.rounded_green,
                    getColor(R.color.colorPrimary),
                    R.drawable.rounded_greencorner,
                )
                setUpFocusListener()
            }
            else -> {
                setUpFocusListener()
                return
            }
        }
    }

    /**
     * The selected slot gets white text on rounded_green, and the other gets colorPrimary text on
     * rounded_greencorner.
     */
    private fun toggleRadioButton(
        eveningRBColor: Int,
        eveningRBBG: Int,
        morningRBColor: Int,
        morningRBBg: Int,
    ) {
        activityAddMilkSaleBinding.rbEvening.setBackgroundResource(eveningRBBG)
        activityAddMilkSaleBinding.rbEvening.setTextColor(eveningRBColor)
        activityAddMilkSaleBinding.rbMorning.setBackgroundResource(morningRBBg)
        activityAddMilkSaleBinding.rbMorning.setTextColor(morningRBColor)
    }

    //set data on Edit Mode
    @SuppressLint("SetTextI18n")
    private fun setData() {
        id = data.id.toString()
        getProduct(data.productId.toString())
        consumerMobile= Utility.maskMobileNumber(consumerMobile)
        activityAddMilkSaleBinding.toolbar?.tvTitle?.text = getString(R.string.edit_milk_sale)

        //hide rate value if not permitted
         if(AccessPermission.canAccessMilkSaleViewPrice(this@AddMilkSaleActivity)){
             activityAddMilkSaleBinding.etperLiter.setText(
                 ConvertUtil.convertDoubleToRoundedValue(data.perLiterPrice).replace(",", "")
             )
         }else{
             activityAddMilkSaleBinding.etperLiter.setText("***")
         }


        activityAddMilkSaleBinding.etLiter.setText(
            data.liter?.let { ConvertUtil.convertDoubleToRoundedValue(it.toDouble()).replace(",","") }
        )

        activityAddMilkSaleBinding.toolbar?.linAdd?.isEnabled = false
        activityAddMilkSaleBinding.relativeSearch.isEnabled = false

        hasLiterBaseRateExist=true
        // Throws when data.liter is null; initLoad's try block catches it.
        liter = data.liter!!.toDouble()
        ratePerLiter = data.perLiterPrice
        productId = data.productId.toString()

        updateTotalValue()

        activityAddMilkSaleBinding.toolbar?.txtdate?.text = data.entryDate?.let {
            ConvertUtil.dateFormatWithCurrentLocale(
                "dd-MMM-yyyy",
                "yyyy-MM-dd",
                it,
                this@AddMilkSaleActivity
            )
        }

        activityAddMilkSaleBinding.txtname.text = consumerName
        activityAddMilkSaleBinding.txtnumber.text =Utility.maskMobileNumber(consumerMobile)
        activityAddMilkSaleBinding.linearSearch.visibility=View.VISIBLE
        activityAddMilkSaleBinding.txtnamehint.visibility=View.GONE
        if(data.timeSlot.equals("2")){
            activityAddMilkSaleBinding.rbEvening.isChecked = true
            timeSlot = TimeSlot.Evening
            toggleRadioButton(
                getColor(R.color.white),
                R.drawable.rounded_green,
                getColor(R.color.colorPrimary),
                R.drawable.rounded_greencorner,
            )
        }else{
            activityAddMilkSaleBinding.rbMorning.isChecked=true
            timeSlot= TimeSlot.Morning
            toggleRadioButton(
                getColor(R.color.colorPrimary),
                R.drawable.rounded_greencorner,
                getColor(R.color.white),
                R.drawable.rounded_green,
            )
        }
        activityAddMilkSaleBinding.rbEvening.isEnabled = false
        activityAddMilkSaleBinding.rbMorning.isEnabled = false

        // Save is always relabeled Update; without edit permission it is also hidden, so the entry
        // cannot be changed.
        if(AccessPermission.canAccessMilkSaleEdit(this@AddMilkSaleActivity)){
            activityAddMilkSaleBinding.txtSave.setText(getString(R.string.update))
            visible(activityAddMilkSaleBinding.txtSave)
        }else{
            activityAddMilkSaleBinding.txtSave.setText(getString(R.string.update))
            gone(activityAddMilkSaleBinding.txtSave)
        }
    }

    /**
     * Total = rate × liter; for example 48.0 × 2.5 = 120.0, shown as "120.0". txtbalance is
     * written here and then recomputed by updateBalance from the paid amount. Without view-price
     * permission the total reads "***" while totalRate still holds the real value.
     */
    fun updateTotalValue(){
        totalRate = (ratePerLiter) * (liter)
        activityAddMilkSaleBinding.txttotalRate.setText(convertDoubleToRoundedValue(totalRate).replace(",",""))
        activityAddMilkSaleBinding.txtbalance.setText(convertDoubleToRoundedValue(totalRate).replace(",",""))
        if(AccessPermission.canAccessMilkSaleViewPrice(this@AddMilkSaleActivity)){
            activityAddMilkSaleBinding.txttotalRate.setText(convertDoubleToRoundedValue(totalRate).replace(",", ""))
        }else{
            activityAddMilkSaleBinding.txttotalRate.setText("***")
        }
        updateBalance()
    }
    /**
     * The paid amount is subtracted only when it is positive: total 120.0 and paid 50.0 give 70.0.
     * The balance goes negative if paid exceeds the total, and isValid refuses to save that case.
     */
    fun updateBalance(){
        balance = totalRate
        if (paidAmount > 0.0)balance -= paidAmount
        activityAddMilkSaleBinding.txtbalance.setText(convertDoubleToRoundedValue(balance).replace(",",""))
    }
    /**
     * Rounds to one decimal with Math.round, which rounds halves up. For example 12.36 × 10 =
     * 123.6, which rounds to 124 and gives 12.4, while 12.34 gives 12.3. A whole number keeps
     * ".0", so 12.0 gives "12.0", and an exact zero gives "0".
     */
    fun convertDoubleToRoundedValue(value: Double): String {
        return if (value == 0.0) {
            "0"
        } else (Math.round(value * 10.0) / 10.0).toString()
    }

    /**
     * Checks run in order and stop at the first failure with an alert: customer, product, slot,
     * liter present and non-zero, rate present and non-zero, then paid against total. Example: a
     * total of 120.0 with 130.0 paid gives totalAmount -10.0 and is rejected.
     */
    private fun isValid(): Boolean {
        var totalAmount=totalRate-paidAmount
        if (consumerId == "") {
            showAlertDialog(this@AddMilkSaleActivity, getString(R.string.please_select_consumer))
            return false
        } else if (productId == "") {
            showAlertDialog(this@AddMilkSaleActivity, getString(R.string.please_select_product))
            return false
        } else if (timeSlot == null) {
            showAlertDialog(this@AddMilkSaleActivity, getString(R.string.please_select_timeslot))
            return false
        }else if (TextUtils.isEmpty(activityAddMilkSaleBinding.etLiter.text.toString())) {
            activityAddMilkSaleBinding.etLiter.requestFocus()
            showAlertDialog(this@AddMilkSaleActivity, getString(R.string.please_enter_liter))
            return false
        }else if (activityAddMilkSaleBinding.etLiter.text.toString()
                .ifEmptyValueReturnZero() == 0.0
        ) {
            activityAddMilkSaleBinding.etLiter.requestFocus()
            showAlertDialog(this@AddMilkSaleActivity, getString(R.string.please_enter_liter))
            return false
        }else if (TextUtils.isEmpty(activityAddMilkSaleBinding.etperLiter.text.toString())) {
            activityAddMilkSaleBinding.etperLiter.requestFocus()
            showAlertDialog(this@AddMilkSaleActivity, getString(R.string.please_enter_rate_per_liter))
            return false
        }
        else if (activityAddMilkSaleBinding.etperLiter.text.toString() != "***") {
            if (activityAddMilkSaleBinding.etperLiter.text.toString().ifEmptyValueReturnZero() == 0.0) {
                activityAddMilkSaleBinding.etperLiter.requestFocus()
                showAlertDialog(this@AddMilkSaleActivity, getString(R.string.please_enter_rate_per_liter))
                return false
            }
        }
        // Only applies when something was typed as paid and the total is positive; an overpayment
        // on a zero total passes.
        if (activityAddMilkSaleBinding.etpaidAmount.text.toString().isNotEmpty()
            && totalRate > 0.0
            && totalAmount < 0.0) {
            activityAddMilkSaleBinding.etpaidAmount.requestFocus()
            showAlertDialog(this@AddMilkSaleActivity, getString(R.string.paid_amount_should_be_less_than_of_total_Amount))
            return false
        }

        return true
    }

    /**
     * Created with the activity as its context when the object is constructed; getProduct and
     * onActivityResult use this instance.
     */
    val db : DeliveryDatabase= DeliveryDatabase(this, null)
    /**
     * Builds one ResponseItem per stored product and marks every row whose id matches id, or the
     * first row when id is blank. It then binds a new adapter. If the product table is empty,
     * nothing is bound and no click handler is set.
     */
    private fun getProduct(id: String) {
        val productArray = db.getAllProduct()
        if (productArray.size > 0) {
            arrayList.clear()
            for (product in productArray) {
                val productItem = ResponseItem(0, "", "", 0, false)
                productItem.id=(product.productId!!)
                productItem.name=(product.productName!!)
                arrayList.add(productItem)
            }
            if(arrayList.isNotEmpty()){
                if(!id.isNullOrBlank()){
                    for (i in arrayList.indices) {
                        Log.d("Product", "The array Index Product Id: " + arrayList.get(i).id + ", name:" + arrayList.get(i).name)
                        if (id == arrayList.get(i).id.toString()) {
                            arrayList.get(i).isSelected = true
                            Log.d("Product", "Edit Match Product Id : " + id)
                        }
                    }
                }else{
                    for (i in arrayList.indices) {
                        if(i==0){
                            arrayList.get(0).isSelected = true
                            Log.d("Product", "New Match Product Id : " + id)
                        }
                    }
                }
                milkSaleAdapter = MilkSaleAdapter(this, arrayList)
                activityAddMilkSaleBinding.recyclerProduct.adapter = milkSaleAdapter
                // Product changes are honored only in add mode. The rate is refetched for the new
                // product, the grade text is cleared, and selection is made single by clearing
                // every other row's flag.
                milkSaleAdapter.onItemClick = { data, _, _ ->
                    if (!isEdit){
                        productId = data.id.toString()
                        getSellingRate()
                        activityAddMilkSaleBinding.gradeAutocompleteTextView.setText("")
                        activityAddMilkSaleBinding.gradeTextInputLayout.clearFocus()
                        for (i in arrayList.indices) {
                            val productItem = arrayList[i]
                            if(data.id == productItem.id){
                                // This data is the tapped list item, not the activity's data
                                // field.
                                data.isSelected=true

                            }else{
                                productItem.isSelected=false
                            }
                        }
                        milkSaleAdapter.notifyDataSetChanged()
                    }

                }
            }

        }
    }

    /**
     * The toolbar date is converted to English "yyyy-MM-dd" before sending, together with the
     * language code, slot value, ids, amounts, grade and saved token. Whatever the result, the
     * loader is closed. Code 0 shows the server message and either clears the form (Save & New) or
     * returns a result. Code 101 shows the error list, and any other code shows the message.
     */
    private fun addMilkSellEntry(isSaveNew: Boolean) {
        ProgressLoader.LoadingProgressDialog.showProgressDialog(this@AddMilkSaleActivity)
        if(paidAmount.toString().isEmpty()){
            paidAmount=0.0
        }

        val language = LanguageUtil.getRespectiveLanguageCode(this)
        val currentDate=activityAddMilkSaleBinding.toolbar?.txtdate?.text.toString();
        var currentFormattedDate = ConvertUtil.convertDateFormatWithLocaleToEnglish(
            "dd MMM, yyyy",
            "yyyy-MM-dd",
            currentDate,
            this
        )
        val addMilkSellEntry = viewModel.addMilkSellEntry(language,
            currentFormattedDate,
            timeSlot.value.toString(),
            productId, consumerId, liter, ratePerLiter, paidAmount, gradeId.toString(), SharedPreferencesHelper.getToken(this))

        addMilkSellEntry.observe(this) {
            ProgressLoader.LoadingProgressDialog.closeProgressDialog()
            when (it.responseCode) {
                0 -> {
                    toast(this, it.message, Toast.LENGTH_SHORT)
                    if (isSaveNew) clearDetail() else {
                        setResultToActivity(this@AddMilkSaleActivity)
                    }
                }
                101 -> {
                    showAlertDialog(this@AddMilkSaleActivity, it.errorList.toString())
                }
                else -> showAlertDialog(this@AddMilkSaleActivity, it.message)
            }
        }
    }

    //Update Selected MilkSellEntry
    private fun updateMilkSellEntry() {
        ProgressLoader.LoadingProgressDialog.showProgressDialog(this@AddMilkSaleActivity)
        if(paidAmount.toString().isEmpty()){
            paidAmount=0.0
        }
        var entryId:Int? =0
        if (fromwhere.isNullOrEmpty()) {
            entryId = data.id
        }
        val updateMilkSellEntry = viewModel.updateMilkSellEntry(
            LanguageUtil.getRespectiveLanguageCode(this),
            entryId!!,
            liter,
            ratePerLiter,
            paidAmount,
            gradeId.toString(),
            SharedPreferencesHelper.getToken(this)
        )
        updateMilkSellEntry.observe(this) {
            ProgressLoader.LoadingProgressDialog.closeProgressDialog()
            when (it.responseCode) {
                0 -> {
                     toast(this, it.message, Toast.LENGTH_SHORT)

                    setResultToActivity(this@AddMilkSaleActivity)
                }
                101 -> {
                    showAlertDialog(this, it.errorList.toString())
                }
                else -> showAlertDialog(this, it.message)
            }
        }
    }

    /**
     * A successful pick copies the customer's name, id and mobile, where each !! throws if the
     * extra is absent, and shows them. It then looks up that customer's rate for the current
     * product and slot. Setting the liter box fires its watcher, which updates liter and the
     * total. The rate is shown, or masked as "***", and also stored directly. A cancelled pick
     * clears the customer.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LAUNCH_SECOND_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK) {
                consumerName = data?.getStringExtra(Constant.NAME)!!
                consumerId = data.getStringExtra("id")!!
                consumerMobile=data.getStringExtra(Constant.MOBILE)!!

                activityAddMilkSaleBinding.txtname.text = consumerName
                activityAddMilkSaleBinding.txtnumber.text = Utility.maskMobileNumber(consumerMobile)
                visible(activityAddMilkSaleBinding.linearSearch)
                gone(activityAddMilkSaleBinding.txtnamehint)
                val customerBuyingRateV2 = db.getCustomerBuyingRateV2(consumerId, productId, timeSlot)
                if (customerBuyingRateV2 != null) {
                    activityAddMilkSaleBinding.etLiter.setText(customerBuyingRateV2.liter.toString())
                    if (customerBuyingRateV2.sellingRate.toString().isNotEmpty()) {
                        if (AccessPermission.canAccessMilkSaleViewPrice(this@AddMilkSaleActivity)) {
                            activityAddMilkSaleBinding.etperLiter.setText(customerBuyingRateV2.sellingRate.toString())
                        } else {
                            activityAddMilkSaleBinding.etperLiter.setText("***")
                        }
                        ratePerLiter = customerBuyingRateV2.sellingRate
                        return
                    }
                    updateTotalValue()
                }
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                consumerName = ""
                consumerId = ""
                consumerMobile=""
                gone(activityAddMilkSaleBinding.linearSearch)
                visible(activityAddMilkSaleBinding.txtnamehint)
                activityAddMilkSaleBinding.txtname.text = consumerName
                activityAddMilkSaleBinding.txtnumber.text = Utility.maskMobileNumber(consumerMobile)
            }
        }
    }

    /**
     * Wraps the base context through LanguageHelper.onAttach before the activity uses it, so
     * resources follow the app's chosen language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageHelper.onAttach(newBase))
    }


}
