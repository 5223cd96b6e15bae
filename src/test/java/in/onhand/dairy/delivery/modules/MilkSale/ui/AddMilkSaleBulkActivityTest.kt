/*
 * Tests the bulk milk-sale screen against the Backend rule's server. morningCowEntry signs in,
 * syncs master data, opens the screen and picks the morning shift, and then each test edits rows
 * and saves. Each test reads the result from the latest toast, from whether the screen finishes,
 * and from the totals the sale history screen shows afterwards.
 */
package `in`.onhand.dairy.delivery.modules.MilkSale.ui

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.onhand.dairy.delivery.Backend
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.await
import `in`.onhand.dairy.delivery.launch
import `in`.onhand.dairy.delivery.modules.SellHistory.ui.SellHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddMilkSaleBulkActivityTest {
    @get:Rule val backend = Backend()

    /**
     * Returns the rows in child order, so index 0 is the first customer listed; a layout with no
     * children gives an empty list.
     */
    private fun AddMilkSaleBulkActivity.rows(): List<View> =
        findViewById<LinearLayout>(R.id.bulkEntry_linear_layout).let { l -> (0 until l.childCount).map { l.getChildAt(it) } }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Today's morning Cow entry (Cow is the product selected first): the customers not yet delivered to. */
    private fun morningCowEntry(): AddMilkSaleBulkActivity {
        backend.signIn()
        syncMasterData()
        val bulk = launch(AddMilkSaleBulkActivity::class.java)
        // The rows must load before Morning is tapped, and the names must then match exactly and
        // in this order.
        await { bulk.rows().isNotEmpty() }
        bulk.findViewById<View>(R.id.rbMorning).performClick()
        await { bulk.rows().map { it.text(R.id.txtnamehint) } == listOf("Anita Sharma (C001)", "Bala Murugan (C002)", "Chitra Devi (C003)") }
        return bulk
    }

    @Test
    fun theLitersEnteredForTheUndeliveredCustomersAreSavedTogether() {
        val bulk = morningCowEntry()
        // The rows start at 1.0, 0.5 and 1.5 liters. With row 0 set to 1.5 and row 2 set to 2, the
        // saved total is 1.5 + 0.5 + 2 = 4.0 across 3 customers.
        assertEquals(listOf("1.0", "0.5", "1.5"), bulk.rows().map { it.text(R.id.etLiter) })
        bulk.rows()[0].findViewById<EditText>(R.id.etLiter).setText("1.5")
        bulk.rows()[2].findViewById<EditText>(R.id.etLiter).setText("2")
        bulk.findViewById<View>(R.id.txtSaveAll).performClick()
        await { bulk.isFinishing }
        assertEquals("3 entries saved", ShadowToast.getTextOfLatestToast())

        val history = launch(SellHistoryActivity::class.java)
        await { history.findViewById<TextView>(R.id.txt_totalLiters).text.toString() == "4.0" }
        assertEquals("3", history.findViewById<TextView>(R.id.txt_totalcustomers).text.toString())
    }

    @Test
    fun aRowTheBackendRefusesShowsItsMessageOnThatRow() {
        val bulk = morningCowEntry()
        // Anita's row is saved alone first, so the backend already holds her sale and Save All is
        // refused for that row only.
        bulk.rows()[0].findViewById<View>(R.id.linDelivered).performClick()
        await { ShadowToast.getTextOfLatestToast() == "Milk sale saved" }

        bulk.findViewById<View>(R.id.txtSaveAll).performClick()
        await { ShadowToast.getTextOfLatestToast() == "1 of 3 entries have errors; none was saved" }
        // Only the refused row shows llNew with the backend's message, and the screen stays open
        // because none was saved.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), bulk.rows().map { it.findViewById<View>(R.id.llNew).visibility })
        assertEquals("A sale for Anita Sharma is already entered for this day, shift and product", bulk.rows()[0].text(R.id.txt_due))
        assertFalse(bulk.isFinishing)
    }

    @Test
    fun theListRowsTotalTheirOwnFiguresAndATapOnOneReachesTheScreensSave() {
        val bulk = morningCowEntry()
        val list = bulk.findViewById<RecyclerView>(R.id.milkSaleRecycler)
        list.rows()[0].findViewById<EditText>(R.id.etLiter).setText("2")
        list.rows()[1].findViewById<EditText>(R.id.etperLiter).setText("60")
        // A row's total is liters times rate: 2 liters gives 100, so the rate is 50 a liter, and
        // 0.5 liters at 60 gives 30.
        assertEquals(listOf("100", "30"), list.rows().take(2).map { it.text(R.id.txttotalRate) })
        list.rows()[2].performClick()
        await { bulk.isFinishing }
        assertEquals("3 entries saved", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSlotTheBackendCannotListClearsTheRowsAndShowsNoData() {
        val bulk = morningCowEntry()
        // With the server stopped, switching to Evening cannot list customers, so the morning rows
        // must be cleared rather than kept.
        backend.server.stop()
        bulk.findViewById<View>(R.id.rbEvening).performClick()
        await { bulk.findViewById<View>(R.id.layout_NoDataFound).visibility == View.VISIBLE }
        assertEquals(0, bulk.rows().size)
    }
}
