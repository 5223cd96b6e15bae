/*
 * Tests the bill screen that opens from a pending-bill row. It covers the day-by-day collections
 * and money summary, moving the end date back with the date picker, sharing and saving the bill as
 * a PDF, and confirming it; the result then goes back to the list, and the pending entries shrink.
 * openFirstBill taps the first pending row, launches the bill with the captured Intent and returns
 * both, so that a test can later hand the bill's result to the list.
 */
package `in`.onhand.dairy.delivery.modules.bills.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import `in`.onhand.dairy.delivery.Backend
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.alertMessage
import `in`.onhand.dairy.delivery.await
import `in`.onhand.dairy.delivery.launch
import `in`.onhand.dairy.delivery.texts
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class GenerateBillDetailsActivityTest {
    @get:Rule val backend = Backend()
    /**
     * This is a getter, so each use asks Environment for the directory again after the storage
     * root is changed.
     */
    private val downloads get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

    private fun day(daysAgo: Long) = LocalDate.now().minusDays(daysAgo).format(DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH))

    /** The texts of each row of a list as laid out on screen, without the column titles above the first. */
    private fun rows(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        if (list.visibility != View.VISIBLE) return emptyList()
        // Only the first row carries the column titles, so removing that exact prefix leaves its
        // values; the other rows lack the prefix and stay whole.
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" | ").removePrefix("Day | CB | ME | Liter | Rate | Amount | ") }
    }

    private fun pendingList(bills: BillListActivity) = bills.findViewById<RecyclerView>(R.id.recyclerview_closedLoans)

    /** Taps the first pending customer of the bill list; returns the Intent it starts and the bill screen it opens. */
    private fun openFirstBill(bills: BillListActivity): Pair<Intent, GenerateBillDetailsActivity> {
        await { rows(pendingList(bills)).isNotEmpty() }
        pendingList(bills).getChildAt(0).findViewById<View>(R.id.linHeader).performClick()
        val intent = shadowOf(bills).nextStartedActivity
        val bill = launch(GenerateBillDetailsActivity::class.java, intent)
        await { rows(bill.findViewById(R.id.recyclerview_collectionSummary)).isNotEmpty() }
        return intent to bill
    }

    private fun confirm(bill: GenerateBillDetailsActivity) {
        bill.findViewById<View>(R.id.lin_Confirm).performClick()
        assertEquals("Are you sure you want to confirm this bill?", alertMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun shown(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun aCustomersBillIsShownForTheChosenEndDateSharedSavedAndGenerated() {
        backend.signIn()
        // on a device the Downloads directory lies under the external storage root that the FileProvider's external-path serves
        ShadowEnvironment.setExternalStorageDirectory(downloads.parentFile!!.toPath())
        val dow = { n: Long -> LocalDate.now().minusDays(n).dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.ENGLISH) }
        val bills = launch(BillListActivity::class.java)
        val (intent, bill) = openFirstBill(bills)
        val collections = bill.findViewById<RecyclerView>(R.id.recyclerview_collectionSummary)
        assertEquals("Anita Sharma", shown(bill, R.id.txt_name))
        // There is one row per day from 3 days ago to yesterday, each 1 liter at 50, which sums to
        // the 150.0 milk amount checked next.
        assertEquals((3L downTo 1).map { "${dow(it)} | C | M | 1 | 50 | 50" }, rows(collections))
        assertEquals(listOf("150.0", "200.0", "100.0", "150.0", "0.0"), listOf(R.id.txt_milkAmountMode, R.id.txt_previousBalanceMode,
            R.id.txt_customerAdvanceReceivedMode, R.id.txt_BalanceInDeposit, R.id.txt_amountDueMode).map { shown(bill, it) })

        bill.findViewById<View>(R.id.iv_toDateEdit).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val end = LocalDate.now().minusDays(2)
        // DatePickerDialog months are zero-based, while LocalDate's monthValue runs from 1 to 12.
        picker.updateDate(end.year, end.monthValue - 1, end.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Ending the bill 2 days ago leaves only the days 3 and 2 days back, so there are 2 rows
        // and a milk amount of 2 × 50 = 100.0.
        await { rows(collections).size == 2 }
        assertEquals("${day(3)}-${day(2)}", shown(bill, R.id.txt_billDate))
        assertEquals(listOf("100.0", "200.0"), listOf(R.id.txt_milkAmountMode, R.id.txt_BalanceInDeposit).map { shown(bill, it) })

        bill.findViewById<View>(R.id.linearShare).performClick()
        await { shadowOf(bill).peekNextStartedActivity() != null }
        // The started activity is a chooser, and its EXTRA_INTENT holds the send Intent that
        // carries the PDF's content URI.
        val share = shadowOf(bill).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val file = downloads.listFiles()!!.single()
        assertEquals(Intent.ACTION_SEND to "application/pdf", share.action to share.type)
        // The URI reaches the file under Download through the provider's external_files path,
        // which relies on the storage root set at the start of the test.
        assertEquals(Uri.parse("content://in.onhand.dairy.delivery.provider/external_files/Download/${file.name}"), share.getParcelableExtra(Intent.EXTRA_STREAM))
        // LocalDate prints as yyyy-MM-dd, so the name ends with the customer code and the chosen
        // end date.
        assertTrue(file.name.endsWith("Bill_C001_$end.pdf"))
        assertEquals("%PDF", file.readBytes().copyOf(4).decodeToString())
        bill.findViewById<View>(R.id.linearSaveAsPDF).performClick()
        // Save as PDF writes a second file beside the shared one rather than reusing it.
        await { downloads.listFiles()!!.size == 2 }
        assertTrue("PDF saved successfully" in texts(bill.window.decorView))
        assertEquals("%PDF", downloads.listFiles()!!.single { it != file }.readBytes().copyOf(4).decodeToString())

        confirm(bill)
        await { bill.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(bill).resultCode)
        // The two screens run as separate activities here, so the bill's result code and Intent
        // are handed to the list through receiveResult.
        shadowOf(bills).receiveResult(intent, shadowOf(bill).resultCode, shadowOf(bill).resultIntent)
        await { rows(pendingList(bills)).first().startsWith("Anita Sharma | ${day(1)} - ${day(1)}") }
        // Yesterday's sale was outside the bill that ended 2 days ago, so Anita stays pending with
        // 1.0 liter at 50.
        assertEquals("Anita Sharma | ${day(1)} - ${day(1)} | 1.0 | ₹ 50", rows(pendingList(bills)).first())
    }

    @Test
    fun generatingEveryPendingBillEmptiesTheListAndABillWithNothingPendingIsRefused() {
        backend.signIn()
        val bills = launch(BillListActivity::class.java)
        lateinit var last: Intent
        // Each pass bills the first pending customer, so the list shrinks from 3 to 2 to 1 to 0.
        // At the end, last holds the Intent for Chitra, the third row.
        for (left in 2 downTo 0) {
            val (intent, bill) = openFirstBill(bills)
            confirm(bill)
            await { bill.isFinishing }
            shadowOf(bills).receiveResult(intent, shadowOf(bill).resultCode, shadowOf(bill).resultIntent)
            await { rows(pendingList(bills)).size == left }
            last = intent
        }
        assertEquals(View.VISIBLE, bills.findViewById<View>(R.id.layout_NoDataFound).visibility)
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.lin_pdf, R.id.lin_xlsheet).map { bills.findViewById<View>(it).visibility })
        val none = launch(BillListActivity::class.java)
        await { none.findViewById<View>(R.id.layout_NoDataFound).visibility == View.VISIBLE }
        // Searching a list that has no pending bills must not close the screen.
        none.findViewById<EditText>(R.id.edt_searchData).setText("bala")
        assertFalse(none.isFinishing)

        // Reopening Chitra's bill after it was generated finds nothing to bill, and confirming it
        // repeats the same refusal without finishing.
        val stale = launch(GenerateBillDetailsActivity::class.java, last)
        assertEquals("No unbilled sales for Chitra Devi up to ${day(1)}", alertMessage())
        ShadowDialog.getLatestDialog().dismiss()
        confirm(stale)
        assertEquals("No unbilled sales for Chitra Devi up to ${day(1)}", alertMessage())
        assertFalse(stale.isFinishing)
    }

    @Test
    fun aRejectedTokenOnTheBillPdfShowsSomethingWentWrong() {
        backend.signIn()
        val (_, bill) = openFirstBill(launch(BillListActivity::class.java))
        // A rejected token on this call shows a generic error rather than Unauthorized, and no
        // file is written.
        SharedPreferencesHelper.saveToken(RuntimeEnvironment.getApplication(), "expired")
        bill.findViewById<View>(R.id.linearSaveAsPDF).performClick()
        assertEquals("Something went wrong", alertMessage())
        assertTrue(downloads.listFiles().orEmpty().isEmpty())
    }
}
