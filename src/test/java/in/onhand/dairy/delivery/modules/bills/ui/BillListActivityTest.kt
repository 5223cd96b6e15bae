/*
 * Tests the pending bill list against the Backend rule's server. It covers the 3 customers with
 * their billing period and totals, a search that narrows the list, and PDF and Excel downloads
 * into Downloads. It also covers a rejected token, which makes both downloads show Unauthorized
 * and sends a fresh list back to sign-in, and the alerts for a stopped server and for no network.
 */
package `in`.onhand.dairy.delivery.modules.bills.ui

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Environment
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import `in`.onhand.dairy.delivery.Backend
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.alertMessage
import `in`.onhand.dairy.delivery.await
import `in`.onhand.dairy.delivery.launch
import `in`.onhand.dairy.delivery.modules.login.ui.LoginwithpasswordActivity
import `in`.onhand.dairy.delivery.texts
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class BillListActivityTest {
    @get:Rule val backend = Backend()

    /** The texts of each row of the pending list, as laid out on screen. */
    private fun rows(activity: BillListActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview_closedLoans)
        // Measuring and laying out at a fixed 1080 by 4000 makes the list create its rows before
        // they are read; a hidden list reads as empty even if it still holds children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return if (list.visibility == View.VISIBLE) (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" | ") } else emptyList()
    }

    private fun downloaded(extension: String): File? =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles().orEmpty().singleOrNull { it.name.endsWith(extension) }

    @Test
    fun thePendingBillsAreListedSearchedAndDownloadedAsPdfAndExcel() {
        backend.signIn()
        val day = { n: Long -> LocalDate.now().minusDays(n).format(DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH)) }
        // The period runs from 3 days ago to yesterday, in dd-MMM-yyyy with English month names.
        val period = "${day(3)} - ${day(1)}"
        val activity = launch(BillListActivity::class.java)
        await { rows(activity).isNotEmpty() }
        assertEquals(listOf("Anita Sharma | $period | 3.0 | ₹ 150", "Bala Murugan | $period | 7.5 | ₹ 435", "Chitra Devi | $period | 4.5 | ₹ 234"), rows(activity))
        // The totals are the row sums: 3.0 + 7.5 + 4.5 = 15.0 liters and 150 + 435 + 234 = 819.
        assertTrue(texts(activity.window.decorView).containsAll(listOf("3 results found", "15.0", "₹ 819.0")))

        activity.findViewById<EditText>(R.id.edt_searchData).setText("bala")
        await { rows(activity).size == 1 }
        assertEquals("Bala Murugan | $period | 7.5 | ₹ 435", rows(activity).single())

        activity.findViewById<View>(R.id.lin_pdf).performClick()
        await { downloaded(".pdf") != null }
        // A PDF file starts with %PDF. An .xlsx file is a ZIP archive, so the Excel download
        // starts with PK.
        assertEquals("%PDF", downloaded(".pdf")!!.readBytes().copyOf(4).decodeToString())
        assertTrue("PDF saved successfully" in texts(activity.window.decorView))
        activity.findViewById<View>(R.id.lin_xlsheet).performClick()
        await { downloaded(".xlsx") != null }
        assertEquals("PK", downloaded(".xlsx")!!.readBytes().copyOf(2).decodeToString())
        assertTrue("Excel saved successfully" in texts(activity.window.decorView))
    }

    @Test
    fun aRejectedTokenShowsUnauthorizedOnTheDownloadsAndSendsTheListBackToSignIn() {
        backend.signIn()
        val app = RuntimeEnvironment.getApplication()
        val activity = launch(BillListActivity::class.java)
        await { rows(activity).isNotEmpty() }
        // The token is replaced after the list has loaded, so only the later download calls carry
        // it.
        SharedPreferencesHelper.saveToken(app, "expired")

        activity.findViewById<View>(R.id.lin_pdf).performClick()
        assertEquals("Unauthorized", alertMessage())
        ShadowDialog.getLatestDialog().dismiss()
        activity.findViewById<View>(R.id.lin_xlsheet).performClick()
        assertEquals("Unauthorized", alertMessage())

        // A fresh list opened with the rejected token must start the password sign-in screen and
        // clear the stored login flag.
        launch(BillListActivity::class.java)
        var next: Intent? = null
        await { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(LoginwithpasswordActivity::class.java.name, next!!.component!!.className)
        assertEquals(false, SharedPreferencesHelper.getLogin(app))
    }

    @Test
    fun theListSaysSoWhenTheServerIsDownOrThePhoneIsOffline() {
        backend.signIn()
        backend.server.stop()
        launch(BillListActivity::class.java)
        assertEquals("Something went wrong", alertMessage())
        ShadowDialog.getLatestDialog().dismiss()

        // Removing the active network comes after the stopped-server case, so this launch expects
        // the offline message instead.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        launch(BillListActivity::class.java)
        assertEquals("Please check your internet connection", alertMessage())
    }
}
