/*
 * Drives the change-password screen against the test backend, then checks by signing in directly
 * over HTTP which password the server now accepts. First the test types two different passwords
 * and expects the screen to refuse them and stay open. Then it corrects the confirmation and waits
 * for the screen to close before probing the server. signInReply talks to the backend's logonM
 * endpoint without going through the app, so its answer reflects only what the server has stored.
 */
package `in`.onhand.dairy.delivery.modules.settings.ui

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import dairybackend.DairyBackend
import `in`.onhand.dairy.delivery.Backend
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.await
import `in`.onhand.dairy.delivery.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ChangePasswordActivityTest {
    @get:Rule val backend = Backend()
    private val app = RuntimeEnvironment.getApplication()

    /** The stand-in's responseCode to the seeded user's sign-in with that password. */
    private fun signInReply(password: String): Int {
        // Posts to the same server the Backend rule runs, so it sees whatever the app's
        // change-password call stored there.
        val connection = URL(backend.server.url() + "v1/delivery/account/logonM").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        // The password is placed into the JSON text unescaped, so this only works for values
        // without quotes or backslashes, like the ones used here.
        connection.outputStream.use { it.write("""{"username":"${DairyBackend.SEED_USERNAME}","password":"$password"}""".toByteArray()) }
        // Reads the whole reply and returns only its responseCode field; a reply without that
        // field would throw here.
        return Gson().fromJson(connection.inputStream.reader().readText(), JsonObject::class.java)["responseCode"].asInt
    }

    @Test
    fun aMismatchIsRefusedAndAMatchingNewPasswordIsTheOneTheServerAccepts() {
        backend.signIn()
        val screen = launch(ChangePasswordActivity::class.java)
        screen.findViewById<EditText>(R.id.newPassword_TextInputEditText).setText("Fresh@456")
        screen.findViewById<EditText>(R.id.confirmPassword_TextInputEditText).setText("Fresh@457")
        screen.findViewById<View>(R.id.txtChangePassword).performClick()
        assertEquals(app.getString(R.string.passwords_do_not_match),
            screen.findViewById<TextInputLayout>(R.id.confirmPassword_TextInputLayout).error.toString())
        // A refused pair must leave the screen open so the user can correct the confirmation.
        assertFalse(screen.isFinishing)

        screen.findViewById<EditText>(R.id.confirmPassword_TextInputEditText).setText("Fresh@456")
        screen.findViewById<View>(R.id.txtChangePassword).performClick()
        // The screen closes only after a matching pair, and the server checks below depend on that
        // having happened.
        await { screen.isFinishing }
        // The test counts 0 as the accepted sign-in; the seeded password then gets a different
        // code, 101, so it is no longer the accepted one.
        assertEquals(0, signInReply("Fresh@456"))
        assertEquals(101, signInReply(DairyBackend.SEED_PASSWORD))
    }
}
