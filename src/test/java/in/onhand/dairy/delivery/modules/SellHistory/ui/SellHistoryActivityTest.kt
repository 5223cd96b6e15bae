/*
 * Tests the sale history screen. It opens on today with no data, and pickDay moves it to yesterday
 * through the calendar strip; the tests then check the totals, the customer list and the search.
 * One test points the API origin at a local server that answers 500 and expects the shown sales to
 * clear. Another edits a sale from the history, then pauses and resumes the same activity and
 * expects the new liters.
 */
package `in`.onhand.dairy.delivery.modules.SellHistory.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import `in`.onhand.dairy.delivery.Backend
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.await
import `in`.onhand.dairy.delivery.launch
import `in`.onhand.dairy.delivery.modules.MilkSale.ui.AddMilkSaleActivity
import `in`.onhand.dairy.delivery.modules.MilkSale.ui.row
import `in`.onhand.dairy.delivery.modules.MilkSale.ui.rows
import `in`.onhand.dairy.delivery.modules.MilkSale.ui.syncMasterData
import `in`.onhand.dairy.delivery.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SellHistoryActivityTest {
    @get:Rule val backend = Backend()
    /**
     * This is taken once, when the test class is built. On the 1st of a month it falls in the
     * previous month, which pickDay handles by stepping the strip back.
     */
    private val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }

    private fun SellHistoryActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun SellHistoryActivity.customersShown() =
        findViewById<RecyclerView>(R.id.recyclerviewList).rows().map { it.findViewById<TextView>(R.id.txtUserName).text.toString() }

    /** Taps the day in the calendar strip (the previous month's strip first when the day is in it). */
    private fun SellHistoryActivity.pickDay(day: Calendar) {
        // Only the month field is compared, so the strip steps back once whenever the day lies in
        // another month than today.
        if (day[Calendar.MONTH] != Calendar.getInstance()[Calendar.MONTH]) findViewById<View>(R.id.iv_calendar_previous).performClick()
        val strip = findViewById<RecyclerView>(R.id.recyclerView)
        // The strip is zero-based from day 1, so the 15th is position 14.
        val position = day[Calendar.DAY_OF_MONTH] - 1
        strip.scrollToPosition(position)
        // This is called for its effect on the list, and its result is unused.
        // findViewHolderForAdapterPosition returns null for a position that has no laid-out
        // holder, and the !! would turn that into a failure.
        strip.rows()
        strip.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.linCalendarDate).performClick()
    }

    @Test
    fun aDaysSalesWithTotalsAnotherDayPickedInTheStripAndASearchByCustomer() {
        backend.signIn()
        val history = launch(SellHistoryActivity::class.java)
        await { history.findViewById<View>(R.id.layout_NoDataFound).visibility == View.VISIBLE }
        assertEquals(View.GONE, history.findViewById<View>(R.id.linBalance).visibility)

        history.pickDay(yesterday)
        await { history.text(R.id.txt_totalcustomers) == "3" }
        assertEquals(SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(yesterday.time), history.text(R.id.tv_date_month))
        // Yesterday's 3 customers total 5.0 liters and 273.0 in amount.
        assertEquals("5.0" to "273.0", history.text(R.id.txt_totalLiters) to history.text(R.id.txt_totalAmount))
        assertEquals(listOf("Anita Sharma (C001)", "Bala Murugan (C002)", "Chitra Devi (C003)"), history.customersShown())

        history.findViewById<EditText>(R.id.edtSearch).setText("chit")
        await { history.customersShown() == listOf("Chitra Devi (C003)") }
    }

    @Test
    fun aServerErrorForTheDayPickedClearsTheSalesShown() {
        backend.signIn()
        val history = launch(SellHistoryActivity::class.java)
        history.pickDay(yesterday)
        await { history.text(R.id.txt_totalcustomers) == "3" }
        // Port 0 lets the system choose a free port. Every path answers 500, and -1 tells
        // HttpServer that no response body follows.
        val failing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
            start()
        }
        // After this property points at the failing server, picking the same day again must clear
        // the sales already shown.
        System.setProperty("dairy.api.origin", "http://127.0.0.1:${failing.address.port}/")
        history.pickDay(yesterday)
        await { history.findViewById<View>(R.id.layout_NoDataFound).visibility == View.VISIBLE }
        failing.stop(0)
    }

    @Test
    fun aSaleEditedFromTheHistoryShowsItsNewLitersWhenTheHistoryComesBack() {
        backend.signIn()
        syncMasterData()
        // The activity is built through a controller so that the same history instance can be
        // paused and resumed after the edit.
        val controller = Robolectric.buildActivity(SellHistoryActivity::class.java).setup()
        val history = controller.get()
        await { history.findViewById<View>(R.id.layout_NoDataFound).visibility == View.VISIBLE }
        history.pickDay(yesterday)
        await { history.text(R.id.txt_totalLiters) == "5.0" }
        val chitra = history.findViewById<RecyclerView>(R.id.recyclerviewList).row("Chitra Devi (C003)")
        chitra.findViewById<RecyclerView>(R.id.recyclerviewHistoryList).rows().single().findViewById<View>(R.id.imgEdit).performClick()

        val edit = launch(AddMilkSaleActivity::class.java, shadowOf(history).nextStartedActivity)
        assertEquals(listOf("Edit Milk Sale", "Chitra Devi", "1.5", "Update"),
            listOf(R.id.tvTitle, R.id.txtname, R.id.etLiter, R.id.txtSave).map { edit.findViewById<TextView>(it).text.toString() })
        edit.findViewById<EditText>(R.id.etLiter).setText("2")
        edit.findViewById<View>(R.id.txtSave).performClick()
        await { edit.isFinishing }

        // Resuming must bring in the edit. Chitra's 1.5 liters became 2, so the day's total goes
        // from 5.0 to 5.5, and her amount of 104.0 means 52 a liter.
        controller.pause().resume()
        await { history.text(R.id.txt_totalLiters) == "5.5" }
        val shown = texts(history.findViewById<RecyclerView>(R.id.recyclerviewList).row("Chitra Devi (C003)"))
        assertTrue(shown.toString(), "2.0 L" in shown && "₹ 104.0" in shown)
    }
}
