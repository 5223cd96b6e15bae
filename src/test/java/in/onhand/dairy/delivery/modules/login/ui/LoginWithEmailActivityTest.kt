/*
 * Robolectric tests of the email sign-in screen. The signIn extension fills both fields and taps
 * sign-in, and error reads a TextInputLayout's error text, or null when none is set. The tests
 * cover a good sign-in with the seeded backend account, reached through the sign-in screen's
 * use-email link. They also cover local validation that must stop before any request, and opening
 * the screen when no push token can be had.
 */
package `in`.onhand.dairy.delivery.modules.login.ui

import android.view.View
import android.widget.TextView
import com.google.android.gms.tasks.Tasks
import com.google.android.material.textfield.TextInputLayout
import dairybackend.DairyBackend
import `in`.onhand.dairy.delivery.Backend
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.await
import `in`.onhand.dairy.delivery.launch
import `in`.onhand.dairy.delivery.modules.home.ui.SyncActivity
import `in`.onhand.dairy.delivery.withPushToken
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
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
class LoginWithEmailActivityTest {
    @get:Rule val backend = Backend()
    private val app = RuntimeEnvironment.getApplication()

    private fun LoginWithEmailActivity.signIn(email: String, password: String) {
        findViewById<TextView>(R.id.email_TextInputEditText).setText(email)
        findViewById<TextView>(R.id.password_TextInputEditText).setText(password)
        findViewById<View>(R.id.txtSignIn).performClick()
    }

    private fun LoginWithEmailActivity.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()

    @Test
    fun signingInWithEmailFromTheSignInScreenSavesTheLoginAndGoesToSync() {
        val signIn = launch(LoginwithpasswordActivity::class.java)
        signIn.findViewById<View>(R.id.txtUseThisEmail).performClick()
        // The email screen is launched from the intent the link started, so it gets whatever
        // extras that link sets.
        val email = launch(LoginWithEmailActivity::class.java, shadowOf(app).nextStartedActivity)

        email.signIn(DairyBackend.SEED_EMAIL, DairyBackend.SEED_PASSWORD)

        // Sign-in completes on a server reply, so the test waits for the saved login flag.
        await { SharedPreferencesHelper.getLogin(app) == true }
        assertNotEquals("", SharedPreferencesHelper.getToken(app).orEmpty())
        assertEquals(SyncActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun anEmptyOrInvalidEmailShowsItsMessageAndSendsNothing() {
        val email = launch(LoginWithEmailActivity::class.java)
        email.signIn("", "")
        assertEquals("Please enter email address", email.error(R.id.email_TextInputLayout))
        assertEquals("Please enter password", email.error(R.id.password_TextInputLayout))
        // A malformed address with a valid password must get the invalid-address error.
        email.signIn("ravi@dairy", DairyBackend.SEED_PASSWORD)
        assertEquals("Invalid email address", email.error(R.id.email_TextInputLayout))
        // No dialog of any kind appeared, which the test takes to mean no request was sent.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun theScreenOpensWhenNoPushTokenCanBeHad() = withPushToken(Tasks.forException(IOException("SERVICE_NOT_AVAILABLE"))) {
        assertFalse(launch(LoginWithEmailActivity::class.java).isFinishing)
        assertFalse(SharedPreferencesHelper.contains(app, "FCM Token"))
    }
}
