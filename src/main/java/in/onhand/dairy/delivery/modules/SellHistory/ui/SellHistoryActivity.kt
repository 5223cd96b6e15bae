/*
 * Shows a day-by-day sale history screen. A horizontal calendar for the month held in cal lets the
 * user pick a day, which becomes selectedDate and goes, through requestData, to the view model.
 * The list that the view model returns fills the history list and the totals for customers, amount
 * and liters. The next and previous buttons move cal by one month and rebuild the day strip. The
 * search box filters the current history adapter, and the history is fetched again on create, on
 * each day tap and on every resume.
 */
package `in`.onhand.dairy.delivery.modules.SellHistory.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.databinding.ActivitySellHistoryBinding
import `in`.onhand.dairy.delivery.modules.MilkSale.adapter.MilkSaleAdapter
import `in`.onhand.dairy.delivery.modules.SellHistory.adapter.CalendarAdapter
import `in`.onhand.dairy.delivery.modules.SellHistory.adapter.HistoryAdapter
import `in`.onhand.dairy.delivery.modules.SellHistory.response.ListSellHistoryResponse
import `in`.onhand.dairy.delivery.modules.SellHistory.viewmodel.SaleHistoryViewModel
import `in`.onhand.dairy.delivery.utils.Constant
import `in`.onhand.dairy.delivery.utils.ProgressLoader
import `in`.onhand.dairy.delivery.utils.helpers.AccessPermission
import `in`.onhand.dairy.delivery.utils.helpers.LanguageHelper
import `in`.onhand.dairy.delivery.utils.usablity.ConvertUtil
import `in`.onhand.dairy.delivery.utils.usablity.LanguageUtil
import `in`.onhand.dairy.delivery.utils.usablity.gone
import `in`.onhand.dairy.delivery.utils.usablity.visible
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import `in`.onhand.dairy.delivery.modules.login.response.ResponseItem

class SellHistoryActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySellHistoryBinding
    private lateinit var customerListAdapter: HistoryAdapter
    private lateinit var viewModel: SaleHistoryViewModel
    private val sdf = SimpleDateFormat("MMMM yyyy", Locale.ENGLISH)
    private val cal = Calendar.getInstance(Locale.ENGLISH)
    private val currentDate = Calendar.getInstance(Locale.ENGLISH)
    private val dates = ArrayList<Date>()
    /**
     * productId and timeSlot start empty, not "0", so requestData sends them as empty strings
     * rather than null.
     */
    private var productId = ""
    private var timeSlot = ""
    private var consumerId = ""
    lateinit var milkSaleAdapter: MilkSaleAdapter
    var selectedDate = ""
    private var arrayList = ArrayList<ResponseItem>()


    /**
     * Request code that onActivityResult checks before it reads the returned name and id.
     */
    var LAUNCH_SECOND_ACTIVITY = 100
    /**
     * Passes the base context through LanguageHelper.onAttach before the activity inflates
     * anything.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySellHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this).get(SaleHistoryViewModel::class.java)
        // selectedDate starts as today in "dd MMM, yyyy" with the device locale, so the first
        // fetch asks for today's entries.
        selectedDate = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(Date())

        setUpCalendar()
        binding.ivCalendarNext.setOnClickListener {
            // The day of month in cal carries over, but setUpCalendar resets its clone to day 1,
            // so only the month and year matter here.
            cal.add(Calendar.MONTH, 1)
            setUpCalendar()
        }
        binding.ivCalendarPrevious.setOnClickListener {
            cal.add(Calendar.MONTH, -1)
            setUpCalendar()
        }
        setupFilterOnTextChange()
        binding.toolbar.tvTitle.text = resources.getString(R.string.sell_history)
        binding.toolbar.toolbarBack.setOnClickListener { finish() }

        getSaleHistoryList()
    }


    private fun setUpCalendar() {
        val dayList = java.util.ArrayList<CalendarDateModel>()
        // The header is reset to today's date on each rebuild, even if another day was picked
        // before the month changed.
        binding.tvDateMonth.text = ConvertUtil.getCurrentDateAsPerLocale("dd MMM, yyyy", this)
        val monthCalendar = cal.clone() as Calendar
        // The loop adds one model per day, for example 30 for a 30-day month, starting from day 1
        // of the cloned calendar.
        val maxDaysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        dates.clear()
        monthCalendar[Calendar.DAY_OF_MONTH] = 1
        while (dayList.size < maxDaysInMonth) {
            dayList.add(CalendarDateModel(monthCalendar.time))
            monthCalendar.add(Calendar.DAY_OF_MONTH, 1)
        }


        // A tapped day is formatted with the device locale. requestData later converts it to
        // English "yyyy-MM-dd" for the request.
        val onClick: (CalendarDateModel) -> Unit = { dateModel ->
            val sdf = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())

            binding.tvDateMonth.text = sdf.format(dateModel.date)
            selectedDate = sdf.format(dateModel.date)
            getSaleHistoryList()


        }


        // A new adapter is created on every month change, so the old day strip is fully replaced.
        val calendarAdapter = CalendarAdapter(this, onClick)
        binding.recyclerView.adapter = calendarAdapter
        calendarAdapter.setData(dayList, binding.recyclerView)
    }

    data class CalendarDateModel(val date: Date)


    private fun setupFilterOnTextChange() {
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The adapter only exists once history data has been loaded
                if (::customerListAdapter.isInitialized) {
                    customerListAdapter.filter.filter(s)
                }
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == LAUNCH_SECOND_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK) {
                // Setting the search text fires the text watcher, which filters the loaded list by
                // the returned name.
                binding.edtSearch.setText(data!!.getStringExtra(Constant.NAME)!!)
                consumerId = data.getStringExtra("id")!!
            }
        }
    }

    private fun getSaleHistoryList() {
        viewModel.getListHistory(
            LanguageUtil.getRespectiveLanguageCode(this), requestData()

        ).observe(this) {
            // The progress dialog is closed on every emission, whether or not it returned data.
            ProgressLoader.LoadingProgressDialog.closeProgressDialog()
            // A non-empty list fills the views, and an empty one shows the no-data view. A null
            // value throws because of the !! operator.
            if (it!!.isNotEmpty()) {
                if (it.size != 0) {
                    hideDataNotFoundView()
                    setDataToView(it)
                } else {
                    showDataNotFoundView()
                }
            } else {
                showDataNotFoundView()
            }
        }
    }

    private fun showDataNotFoundView() {
        binding.recyclerviewList.gone()
        binding.layoutNoDataFound.relativeNoDataFound.visible()
        binding.layoutNoDataFound.loadingAnimationView.playAnimation()
        binding.linBalance.gone()
    }

    private fun hideDataNotFoundView() {
        binding.layoutNoDataFound.relativeNoDataFound.gone()
        binding.recyclerviewList.visible()
        binding.layoutNoDataFound.loadingAnimationView.cancelAnimation()
        binding.linBalance.visible()
    }

    /**
     * Builds the request body: the selected day as an English "yyyy-MM-dd" date, the optional slot
     * and product filters, and a customer id.
     */
    private fun requestData(): java.util.HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        map["entryDate"] =
            ConvertUtil.convertDateFormatWithLocaleToEnglish(
                "dd MMM, yyyy",
                "yyyy-MM-dd",
                selectedDate,
                this
            )

        // "0" is sent as null. Any other value, including the initial empty string, is sent as it
        // is.
        if (timeSlot != "0") {
            map["timeSlot"] = timeSlot
        } else {
            map["timeSlot"] = null
        }

        if (productId != "0") {
            map["productId"] = productId
        } else {
            map["productId"] = null
        }

        // customerUserId is always sent as an empty string.
        map["customerUserId"] = ""
        return map
    }

    private fun setDataToView(response: java.util.ArrayList<ListSellHistoryResponse>) {
        try {
            // The customer count is the number of top-level response entries, not the number of
            // sale rows inside them.
            binding.txtTotalcustomers.text = response.size.toString()

            if (AccessPermission.canAccessMilkSaleViewPrice(this)) {
                // Amounts from all nested lists are summed, and any that don't parse count as 0.0.
                // For example, "12.5", "abc" and "7" give 19.5.
                binding.txtTotalAmount.text =
                    response.flatMap { it.list }
                        .map { it.totalAmount.toDoubleOrNull() ?: 0.0 }
                        .sum().toString()
            } else {
                // Users without price access see a mask in place of the total.
                binding.txtTotalAmount.text = "***"

            }

            binding.txtTotalLiters.text =
                response.flatMap { it.list }.map { it.liter.toDoubleOrNull() ?: 0.0 }.sum()
                    .toString()

            // The adapter is replaced on each load, so the search filter always works on the
            // latest response.
            customerListAdapter = HistoryAdapter(this@SellHistoryActivity, response)
            binding.recyclerviewList.adapter = customerListAdapter

            binding.recyclerviewList.setHasFixedSize(true)
            binding.recyclerviewList.isNestedScrollingEnabled = false

            customerListAdapter.setUserMenuItemClickListener(NoOpHistoryItemClickListener())

            // The adapter reports whether filtering left any rows, and this switches between the
            // list and the no-data view.
            customerListAdapter.setIsDataFoundListener(object :
                HistoryAdapter.DataFoundOrNotListener {
                override fun isDataFound(isFound: Boolean) {
                    if (!isFound) {
                        showDataNotFoundView()
                    } else {
                        hideDataNotFoundView()
                    }
                }

            })
        } catch (e: Exception) {
            // An exception while binding is only printed, so any view not yet updated keeps its
            // earlier content.
            e.printStackTrace()
        }
    }

    override fun onResume() {
        // This runs after onCreate as well, so the first launch fetches the history twice, and
        // returning to the screen reloads it.
        getSaleHistoryList()
        super.onResume()
    }
}
