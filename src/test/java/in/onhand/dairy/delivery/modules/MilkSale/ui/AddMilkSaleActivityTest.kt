package `in`.onhand.dairy.delivery.modules.MilkSale.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import `in`.onhand.dairy.delivery.Backend
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.alertMessage
import `in`.onhand.dairy.delivery.await
import `in`.onhand.dairy.delivery.launch
import `in`.onhand.dairy.delivery.modules.SellHistory.response.ListData
import `in`.onhand.dairy.delivery.modules.SellHistory.ui.SellHistoryActivity
import `in`.onhand.dairy.delivery.modules.home.ui.SyncActivity
import `in`.onhand.dairy.delivery.texts
import `in`.onhand.dairy.delivery.utils.Constant
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.modules.manage_customer.activity.ui.ActiveCustomerNameListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** What the app does on first run: SyncActivity downloads the master data (products, customers' rates) to the phone. */
internal fun syncMasterData() {
    // Confirming on the sync screen starts the download. The helper returns only once the success
    // view is visible, so the rates are in the local database.
    val sync = launch(SyncActivity::class.java)
    sync.findViewById<View>(R.id.txtConfirmBTN).performClick()
    await { sync.findViewById<View>(R.id.txtSuccess).visibility == View.VISIBLE }
}

/** The rows of a RecyclerView, laid out as the screen would. */
internal fun RecyclerView.rows(): List<View> {
    shadowOf(Looper.getMainLooper()).idle()
    // A fixed 1080-pixel width with unspecified height lets the RecyclerView lay out all its rows
    // at once, not just those that would fit on a screen. The idle beforehand runs the adapter
    // updates posted to the main looper.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    layout(0, 0, measuredWidth, measuredHeight)
    return (0 until childCount).map { getChildAt(it) }
}

/**
 * Matches a row by a substring of any text in it. first throws when no row contains the text.
 */
internal fun RecyclerView.row(text: String): View = rows().first { row -> texts(row).any { text in it } }

@RunWith(RobolectricTestRunner::class)
class AddMilkSaleActivityTest {
    @get:Rule val backend = Backend()

    private fun AddMilkSaleActivity.liters() = findViewById<EditText>(R.id.etLiter)
    private fun AddMilkSaleActivity.rate() = findViewById<EditText>(R.id.etperLiter)

    /** The name row opens the customer picker for a result; the picked row's result comes back as Android returns it. */
    private fun AddMilkSaleActivity.pickCustomer(name: String) {
        findViewById<View>(R.id.relativeSearch).performClick()
        // The click must have started the picker for a result. Otherwise
        // nextStartedActivityForResult is null and the next line fails.
        val request = shadowOf(this).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ActiveCustomerNameListActivity::class.java, request.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.recyclerview_customerList)
        await { list.adapter!!.itemCount > 0 }
        list.row(name).findViewById<View>(R.id.content_relativeLayout).performClick()
        // Delivers the picker's result code and intent to this activity as Android would when the
        // picker finishes.
        shadowOf(this).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    private fun newSale(): AddMilkSaleActivity {
        // The order matters: the token from sign-in is needed for the sync, and the sync fills the
        // local rates that the sale screen reads.
        backend.signIn()
        syncMasterData()
        return launch(AddMilkSaleActivity::class.java)
    }

    @Test
    fun aSaleForThePickedCustomerProductAndSlotIsRecordedWithTheRatesOnThePhone() {
        val sale = newSale()
        sale.findViewById<RecyclerView>(R.id.recyclerProduct).row("Buffalo").findViewById<View>(R.id.linear).performClick()
        sale.findViewById<View>(R.id.rbMorning).performClick()
        sale.pickCustomer("Bala Murugan")
        assertEquals("Bala Murugan", sale.findViewById<TextView>(R.id.txtname).text.toString())
        // Litres and rate come from the customer's stored morning values for that product: 2.0
        // litres at 60.0 gives the total of 120.0 checked next.
        assertEquals("2.0" to "60.0", sale.liters().text.toString() to sale.rate().text.toString())
        assertEquals("120.0", sale.findViewById<TextView>(R.id.txttotalRate).text.toString())

        sale.findViewById<View>(R.id.txtSave).performClick()
        // Saving goes through the backend, so the test waits for the screen to finish instead of
        // checking right after the click.
        await { sale.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(sale).resultCode)

        val history = launch(SellHistoryActivity::class.java)
        // The history total is awaited because it arrives from a backend reply.
        await { history.findViewById<TextView>(R.id.txt_totalAmount).text.toString() == "120.0" }
        val shown = texts(history.findViewById(R.id.recyclerviewList))
        assertTrue(shown.toString(), "Bala Murugan (C002)" in shown && "2.0 L" in shown && "Buffalo" in shown)
    }

    @Test
    fun savingWithoutACustomerOrLitersOrRateSaysWhatIsMissing() {
        val sale = newSale()
        sale.findViewById<View>(R.id.txtSave).performClick()
        assertEquals("Please select a customer", alertMessage())

        sale.pickCustomer("Anita Sharma")
        // Both an empty litres field and "0" must give the litres message. An empty rate is
        // checked only after the litres pass.
        for ((liters, rate, message) in listOf(Triple("", "50", "Please enter liter"), Triple("0", "50", "Please enter liter"),
                Triple("1", "", "Please enter rate per liter"))) {
            sale.liters().setText(liters)
            sale.rate().setText(rate)
            // Clearing the dialogs makes alertMessage wait for the dialog from this click instead
            // of returning the previous one.
            ShadowDialog.reset()
            sale.findViewById<View>(R.id.txtSave).performClick()
            assertEquals(message, alertMessage())
        }
        // With 1 litre at 50 the total is 50, so a paid amount of 60 exceeds it and triggers the
        // paid amount message.
        sale.rate().setText("50")
        sale.findViewById<EditText>(R.id.etpaidAmount).setText("60")
        ShadowDialog.reset()
        sale.findViewById<View>(R.id.txtSave).performClick()
        assertEquals("Paid amount should be less than the total amount", alertMessage())
    }

    @Test
    fun withoutThePastDayLiterRightTheLitersOfAnEditedSaleStayLocked() {
        backend.signIn()
        syncMasterData()
        val app = RuntimeEnvironment.getApplication()
        val permissions = SharedPreferencesHelper.get(app, "permissions", "").toString()
        // The permission is matched with a comma on each side, so this removes it only when it
        // sits between other entries in the comma-separated list.
        SharedPreferencesHelper.put(app, "permissions", permissions.replace(",ACCESS_DELIVERY_APP_MILK_SALE_CHANGE_LITER_PAST_DAY,", ","))
        val sale = ListData(3, 1, "Cow", "1", "1.5", 52.0, "78.0", "2024-01-01", "", true)
        val edit = launch(AddMilkSaleActivity::class.java, Intent(app, AddMilkSaleActivity::class.java).putExtra("edit", true)
            .putExtra("FromWhere", "").putExtra(Constant.NAME, "Chitra Devi").putExtra(Constant.MOBILE, "9812345603")
            .putExtra("id", "3").putExtra(Constant.DATA, Gson().toJson(sale)))
        assertFalse(edit.liters().isEnabled)
        // Focus moving to the rate field must not re-enable the litres field, so the check is
        // repeated after the focus change.
        assertTrue(edit.rate().requestFocus())
        assertFalse(edit.liters().isEnabled)
    }

    @Test
    fun aSecondSaleForTheSameCustomerDaySlotAndProductIsRefusedWithTheBackendsMessage() {
        val sale = newSale()
        sale.findViewById<View>(R.id.lin_add).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        picker.updateDate(yesterday[Calendar.YEAR], yesterday[Calendar.MONTH], yesterday[Calendar.DAY_OF_MONTH])
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        sale.findViewById<View>(R.id.rbMorning).performClick()
        sale.pickCustomer("Anita Sharma")

        ShadowDialog.reset()
        sale.findViewById<View>(R.id.txtSave).performClick()
        assertTrue(alertMessage().contains("A sale for Anita Sharma is already entered for this day, shift and product"))
        // The screen stays open after the refusal, so the entry can be corrected.
        assertFalse(sale.isFinishing)
    }
}
