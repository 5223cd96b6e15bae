package `in`.onhand.dairy.delivery.modules.SellHistory.ui

import android.view.View
import android.widget.TextView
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
        val month = { delta: Int -> SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(Calendar.getInstance().apply { add(Calendar.MONTH, delta) }.time) }
        val shown = { trail.findViewById<TextView>(R.id.tv_date_month).text.toString() }
        assertEquals(month(0), shown())
        trail.findViewById<View>(R.id.iv_calendar_next).performClick()
        assertEquals(month(1), shown())
        trail.findViewById<View>(R.id.iv_calendar_previous).performClick()
        trail.findViewById<View>(R.id.iv_calendar_previous).performClick()
        assertEquals(month(-1), shown())
    }
}
