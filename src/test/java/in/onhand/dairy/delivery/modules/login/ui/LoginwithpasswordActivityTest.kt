/*
 * Robolectric tests of the mobile-and-password sign-in screen and its country-code list, run
 * against the Backend rule's server. The helpers type into fields, read TextInputLayout errors and
 * pick a country. Picking a country follows the same path as the app: tap the code field, open the
 * list with the intent it started, tap a row, and hand the result back with receiveResult. The
 * tests cover a good sign-in, local validation, wrong-password and offline alerts, push-token
 * failures, searching the list, and opening the list with the server down or no network.
 */
package `in`.onhand.dairy.delivery.modules.login.ui

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.Tasks
import com.google.android.material.textfield.TextInputLayout
import dairybackend.DairyBackend
import `in`.onhand.dairy.delivery.Backend
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.alertMessage
import `in`.onhand.dairy.delivery.await
import `in`.onhand.dairy.delivery.launch
import `in`.onhand.dairy.delivery.modules.home.ui.SyncActivity
import `in`.onhand.dairy.delivery.texts
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.withPushToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class LoginwithpasswordActivityTest {
    @get:Rule val backend = Backend()
    private val app = RuntimeEnvironment.getApplication()

    private fun LoginwithpasswordActivity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)
    private fun LoginwithpasswordActivity.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()
    /**
     * Fills mobile and password, then taps sign-in, and returns before any server reply, so
     * callers either await or read alerts shown at once.
     */
    private fun LoginwithpasswordActivity.signIn(mobile: String, password: String) {
        type(R.id.mobilenuber_TextInputEditText, mobile)
        type(R.id.password_TextInputEditText, password)
        findViewById<View>(R.id.txtSignIn).performClick()
    }

    /**
     * Uses the for-result record, because the code field starts the list for a result that must be
     * routed back to the same request.
     */
    private fun pickCountry(signIn: LoginwithpasswordActivity, name: String) {
        signIn.findViewById<View>(R.id.countryCode_TextInputEditText).performClick()
        val request = shadowOf(signIn).nextStartedActivityForResult
        val countries = launch(CountryCodeListingActivity::class.java, request.intent)
        val list = countries.findViewById<RecyclerView>(R.id.recyclerView)
        var row: View? = null
        // Polls until a row whose texts contain the country name is bound, then taps it so the
        // list sets its result.
        await { row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in texts(it) }; row != null }
        row!!.performClick()
        shadowOf(signIn).receiveResult(request.intent, shadowOf(countries).resultCode, shadowOf(countries).resultIntent)
    }

    @Test
    fun signingInWithAMobileNumberAndPasswordSavesTheLoginAndGoesToSync() {
        val signIn = launch(LoginwithpasswordActivity::class.java)
        // Picking Sri Lanka and then India shows that the field follows each pick, ending on +91
        // for the seeded mobile.
        pickCountry(signIn, "Sri Lanka")
        assertEquals("+94", signIn.findViewById<TextView>(R.id.countryCode_TextInputEditText).text.toString())
        pickCountry(signIn, "India")
        assertEquals("+91", signIn.findViewById<TextView>(R.id.countryCode_TextInputEditText).text.toString())

        signIn.signIn(DairyBackend.SEED_MOBILE, DairyBackend.SEED_PASSWORD)

        await { SharedPreferencesHelper.getLogin(app) == true }
        assertNotEquals("", SharedPreferencesHelper.getToken(app).orEmpty())
        // RoleId is read as a String and is expected to be "3" after the seeded sign-in.
        assertEquals("3", SharedPreferencesHelper.read(app, "RoleId", null))
        assertEquals(SyncActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theScreenOpensWhenThePushTokenFailsOrIsNull() {
        // Runs the body twice, once with a token task that failed and once with one that succeeded
        // with null. Neither may stop the screen or save a token.
        for (task in listOf(Tasks.forException(IOException("SERVICE_NOT_AVAILABLE")), Tasks.forResult<String>(null))) withPushToken(task) {
            assertFalse(launch(LoginwithpasswordActivity::class.java).isFinishing)
            assertFalse(SharedPreferencesHelper.contains(app, "FCM Token"))
        }
    }

    @Test
    fun searchingTheCountryListChangesItsRowsOnlyWhenTheListIsTold() {
        val countries = launch(CountryCodeListingActivity::class.java, Intent(app, CountryCodeListingActivity::class.java).putExtra("comingFrom", "country"))
        val list = countries.findViewById<RecyclerView>(R.id.recyclerView)
        // The list starts with four countries.
        await { list.adapter!!.itemCount == 4 }
        // Android runs a search's first half on a thread of its own and tells the list on the main thread (Robolectric runs both at once)
        Filter::class.java.getDeclaredMethod("performFiltering", CharSequence::class.java).apply { isAccessible = true }
            .invoke((list.adapter as Filterable).filter, "Sri")
        // Only the filtering half has run, so the adapter still reports all four rows, because it
        // changes only when the results are published.
        assertEquals(4, list.adapter!!.itemCount)
        // Typing into the search box runs the whole filter, and a single row remains.
        countries.findViewById<TextView>(R.id.edt_search).setText("Sri")
        await { list.childCount == 1 }
        // The remaining row shows the name, then the dial code.
        assertEquals(listOf("Sri Lanka", "+94"), texts(list.getChildAt(0)))
    }

    @Test
    fun theCountryListOpensWithTheServerDownOrOfflineAndItsLoaderCloses() {
        val signIn = launch(LoginwithpasswordActivity::class.java)
        signIn.findViewById<View>(R.id.countryCode_TextInputEditText).performClick()
        val request = shadowOf(signIn).nextStartedActivityForResult.intent
        // The server is stopped after the request intent has been taken, so only the list's own
        // loading hits the dead server.
        backend.server.stop()
        val down = launch(CountryCodeListingActivity::class.java, request)
        // Waits for the latest dialog, taken as the list's loader, to close, and the screen must
        // stay open.
        await { !ShadowDialog.getLatestDialog().isShowing }
        assertFalse(down.isFinishing)

        // The second launch reuses the same request with no active network.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val offline = launch(CountryCodeListingActivity::class.java, request)
        await { !ShadowDialog.getLatestDialog().isShowing }
        assertFalse(offline.isFinishing)
    }

    @Test
    fun emptyOrInvalidInputShowsTheScreensMessagesAndSendsNothing() {
        val signIn = launch(LoginwithpasswordActivity::class.java)
        signIn.signIn("", "")
        assertEquals("Please enter mobile number", signIn.error(R.id.txtmobilenuber_TextInputLayout))
        // A five-digit number and a ten-digit number starting with 5 both get the valid-number
        // error.
        for (mobile in listOf("98765", "5876543210")) {
            signIn.signIn(mobile, DairyBackend.SEED_PASSWORD)
            assertEquals("Please enter a valid mobile number", signIn.error(R.id.txtmobilenuber_TextInputLayout))
        }
        signIn.signIn(DairyBackend.SEED_MOBILE, "")
        assertEquals("Please enter password", signIn.error(R.id.password_TextInputLayout))
        // No dialog appeared during any of these attempts, which the test takes as proof that
        // nothing was sent.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aWrongPasswordShowsTheBackendsMessageAndOfflineTheInternetMessage() {
        val signIn = launch(LoginwithpasswordActivity::class.java)
        signIn.signIn(DairyBackend.SEED_MOBILE, "wrong")
        // The backend's message reaches the alert wrapped in square brackets, exactly as asserted.
        assertEquals("[Invalid username or password]", alertMessage())
        assertEquals(false, SharedPreferencesHelper.getLogin(app))
        // Dismisses the first alert before the offline try, so that the following alert check
        // reads the new message.
        ShadowDialog.getLatestDialog().dismiss()

        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        signIn.signIn(DairyBackend.SEED_MOBILE, DairyBackend.SEED_PASSWORD)
        assertEquals("Please check your internet connection", alertMessage())
    }
}
