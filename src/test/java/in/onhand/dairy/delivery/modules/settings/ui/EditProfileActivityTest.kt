/*
 * Checks that a display name changed in the edit-profile screen reaches the settings screen.
 * Settings loads the profile, and its edit icon starts the editor. The editor saves and returns
 * RESULT_OK, and that result is handed back to settings by hand, because both screens are launched
 * on their own here.
 */
package `in`.onhand.dairy.delivery.modules.settings.ui

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import `in`.onhand.dairy.delivery.Backend
import `in`.onhand.dairy.delivery.MainApplication
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.await
import `in`.onhand.dairy.delivery.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditProfileActivityTest {
    @get:Rule val backend = Backend()

    /**
     * Resets the MainApplication flag tied to this screen, so a value left by this test does not
     * carry into later tests in the same process.
     */
    @After fun forgetTheEdit() { MainApplication.isFromEditProfileScreen = false }

    @Test
    fun aNewNameSavedInEditProfileIsTheOneSettingsShows() {
        backend.signIn()
        val settings = launch(SettingsActivity::class.java)
        val name = settings.findViewById<TextView>(R.id.txt_Name)
        // The profile arrives from the backend asynchronously, so the test waits for the seeded
        // name before tapping edit.
        await { name.text.toString() == "Ravi Kumar" }
        settings.findViewById<View>(R.id.iv_editProfile).performClick()
        val request = shadowOf(settings).nextStartedActivity

        val edit = launch(EditProfileActivity::class.java, request)
        val nameField = edit.findViewById<EditText>(R.id.displayName_TextInputEditText)
        // The editor fills its field from the backend too; waiting first means the change below is
        // made on top of the loaded profile.
        await { nameField.text.toString() == "Ravi Kumar" }
        nameField.setText("Ravi Shankar")
        edit.findViewById<View>(R.id.txt_update).performClick()
        await { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)

        // receiveResult delivers the editor's code and data to settings as if they came back from
        // the intent it started, and the reload is awaited next.
        shadowOf(settings).receiveResult(request, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        await { name.text.toString() == "Ravi Shankar" }
    }
}
