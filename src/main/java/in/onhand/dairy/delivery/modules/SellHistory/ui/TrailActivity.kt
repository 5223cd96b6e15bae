/*
 * Shows the days of one calendar month, with next and previous buttons that shift the month by one
 * and rebuild the list. The shared Calendar cal holds the month on display. Each rebuild clones
 * it, walks day by day from the first of the month, refills the dates field, and hands a fresh
 * CalendarAdapter those dates wrapped as SellHistoryActivity.CalendarDateModel items.
 */
package `in`.onhand.dairy.delivery.modules.SellHistory.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import `in`.onhand.dairy.delivery.databinding.ActivityTrailBinding
import `in`.onhand.dairy.delivery.modules.SellHistory.adapter.CalendarAdapter
import `in`.onhand.dairy.delivery.modules.SellHistory.response.CalendarDateModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TrailActivity : AppCompatActivity() {
    private var calendarAdapter: CalendarAdapter? = null
    private val sdf = SimpleDateFormat("MMMM yyyy", Locale.ENGLISH)
    /**
     * Holds the month on display. Only the button handlers move it, and setUpCalendar reads it
     * without changing it.
     */
    private val cal: Calendar = Calendar.getInstance(Locale.ENGLISH)
    private lateinit var binding: ActivityTrailBinding
    private val currentDate = Calendar.getInstance(Locale.ENGLISH)
    private val dates = ArrayList<Date>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpCalendar()
        binding.ivCalendarNext.setOnClickListener {
            cal.add(Calendar.MONTH, 1)
            setUpCalendar()
        }
        binding.ivCalendarPrevious.setOnClickListener {
            cal.add(Calendar.MONTH, -1)
            setUpCalendar()
        }
    }
    private fun setUpCalendar() {
        val calendarDateModelArrayList = ArrayList<CalendarDateModel>()
        binding.tvDateMonth.text = sdf.format(cal.time)
        // Works on a clone so stepping through the days leaves cal on its month. Stepping cal
        // itself would push it into the next month on every rebuild.
        val monthCalendar = cal.clone() as Calendar
        // For example, February in a leap year gives 29, so the loop below runs 29 times.
        val maxDaysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Cleared first because the field is reused by every rebuild. Without this, a month change
        // would append to the previous month's days.
        dates.clear()
        monthCalendar[Calendar.DAY_OF_MONTH] = 1
        // Stops after one entry per day of the month, so the walk ends on the last day and does
        // not spill into the next month.
        while (calendarDateModelArrayList.size < maxDaysInMonth) {
            val date = monthCalendar.time
            val dayFormat = SimpleDateFormat("EEE", Locale.getDefault())
            val dateFormat = SimpleDateFormat("dd", Locale.getDefault())
            val day: String = dayFormat.format(date)
            val dayOfMonth: String = dateFormat.format(date)
            calendarDateModelArrayList.add(CalendarDateModel(day, dayOfMonth))
            dates.add(date)
            monthCalendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        // A new adapter with an empty click handler is created on each rebuild and replaces the
        // previous one on the RecyclerView.
        calendarAdapter = CalendarAdapter(this) {}
        binding.recyclerView.adapter = calendarAdapter
        calendarAdapter?.setData(dates.mapTo(ArrayList()) { SellHistoryActivity.CalendarDateModel(it) }, binding.recyclerView)
    }
}
