/*
 * Checks the month strip screen. Its header shows the month name and year, and the strip holds one
 * item per day of that month, both for this month and for the next; tapping previous twice from
 * the next month lands on last month.
 */
package `in`.onhand.dairy.delivery.modules.SellHistory.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TrailActivityTest {
    @Test
    fun theStripScreenShowsTheMonthAndStepsBetweenMonths() {
        val trail = launch(TrailActivity::class.java)
        // Calendar.add clamps the day, so one month on from 31 January is the last day of
        // February. getActualMaximum then gives that month's day count, 28 or 29.
        val month = { delta: Int -> SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(Calendar.getInstance().apply { add(Calendar.MONTH, delta) }.time) }
        val shown = { trail.findViewById<TextView>(R.id.tv_date_month).text.toString() }
        val days = { delta: Int -> Calendar.getInstance().apply { add(Calendar.MONTH, delta) }.getActualMaximum(Calendar.DAY_OF_MONTH) }
        val strip = { trail.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount }
        assertEquals(month(0) to days(0), shown() to strip())
        trail.findViewById<View>(R.id.iv_calendar_next).performClick()
        assertEquals(month(1) to days(1), shown() to strip())
        trail.findViewById<View>(R.id.iv_calendar_previous).performClick()
        trail.findViewById<View>(R.id.iv_calendar_previous).performClick()
        assertEquals(month(-1), shown())
    }
}
