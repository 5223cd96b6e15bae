/*
 * Exercises the settings screen against the test backend: the profile header, the intent each menu
 * entry starts, the language change round trip and logout. openSettings signs in and waits for the
 * profile name. tapMenu finds a menu row by its visible text, clicks it and takes the intent that
 * the click started, so each call sees only its own intent. Results from screens launched
 * separately are passed back with receiveResult. The After method clears the static language flag
 * that the language test sets.
 */
package `in`.onhand.dairy.delivery.modules.settings.ui

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import `in`.onhand.dairy.delivery.Backend
import `in`.onhand.dairy.delivery.MainApplication
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.await
import `in`.onhand.dairy.delivery.launch
import `in`.onhand.dairy.delivery.modules.login.ui.LanguageActivity
import `in`.onhand.dairy.delivery.modules.login.ui.LoginwithpasswordActivity
import `in`.onhand.dairy.delivery.texts
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    @get:Rule val backend = Backend()
    private val app = RuntimeEnvironment.getApplication()

    private fun openSettings(): SettingsActivity {
        backend.signIn()
        val settings = launch(SettingsActivity::class.java)
        // The header is filled once the profile reply arrives; an empty name means it has not
        // loaded yet.
        await { settings.findViewById<TextView>(R.id.txt_Name).text.isNotEmpty() }
        return settings
    }

    @After fun forgetTheLanguageChange() { MainApplication.isFromLanguageChangedScreen = false }

    /** Taps the menu entry of that name and returns the screen it started. */
    private fun tapMenu(settings: SettingsActivity, name: String): Intent? {
        val menu = settings.findViewById<RecyclerView>(R.id.recycler_menuList)
        // Rows exist only when scrolled into view, so each position is scrolled to and awaited
        // before its texts are read; first throws if no row carries that name.
        val position = (0 until menu.adapter!!.itemCount).first {
            menu.scrollToPosition(it)
            await { menu.findViewHolderForAdapterPosition(it) != null }
            name in texts(menu.findViewHolderForAdapterPosition(it)!!.itemView)
        }
        menu.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // nextStartedActivity removes the intent it returns, so the next tap cannot see this one;
        // it is null when the tap started nothing, as with logout's dialog.
        return shadowOf(settings).nextStartedActivity
    }

    @Test
    fun settingsShowsTheProfileAndItsMenuStartsShareRateFeedbackHelpAndWhatsApp() {
        val settings = openSettings()
        assertEquals("Ravi Kumar", settings.findViewById<TextView>(R.id.txt_Name).text.toString())
        assertEquals("+919876543210", settings.findViewById<TextView>(R.id.txt_MobileNo).text.toString())

        val share = tapMenu(settings, app.getString(R.string.share))!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("onhand dairy"))
        // Rate us must open the store listing for this app's own package name.
        assertEquals("market://details?id=${app.packageName}", tapMenu(settings, app.getString(R.string.rate_us))!!.dataString)
        val feedback = tapMenu(settings, app.getString(R.string.feedback))!!
        // Feedback is wrapped in a chooser, so the mail intent itself is read from its
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, feedback.action)
        val mail = feedback.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        val help = tapMenu(settings, app.getString(R.string.help_videos))!!
        assertEquals(Intent.ACTION_VIEW, help.action)
        assertEquals("www.youtube.com", help.data!!.host)
        val whatsApp = tapMenu(settings, app.getString(R.string.whatapps))!!
        assertEquals(Intent.ACTION_VIEW, whatsApp.action)
        assertEquals("api.whatsapp.com", whatsApp.data!!.host)
    }

    @Test
    fun aLanguageChosenFromSettingsIsSavedAndSettingsRefreshesInIt() {
        val settings = openSettings()
        val request = tapMenu(settings, app.getString(R.string.language))!!
        val languages = launch(LanguageActivity::class.java, request)
        val list = languages.findViewById<RecyclerView>(R.id.recyclerView)
        var tamil: View? = null
        // Language rows load asynchronously; the lambda stores the first laid-out row whose texts
        // include Tamil and keeps waiting until such a row exists.
        await { tamil = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Tamil" in texts(it) }; tamil != null }
        tamil!!.findViewById<View>(R.id.cardView).performClick()
        languages.findViewById<View>(R.id.txt_continue).performClick()

        // Hands the language screen's result to settings as if it had come back from the intent
        // settings started.
        shadowOf(settings).receiveResult(request, shadowOf(languages).resultCode, shadowOf(languages).resultIntent)
        // Settings reacts by finishing and raising the flag, and a fresh settings screen is
        // started, which is read here from the application's record of started activities.
        assertTrue(settings.isFinishing)
        assertTrue(MainApplication.isFromLanguageChangedScreen)
        val refreshed = launch(SettingsActivity::class.java, shadowOf(app).nextStartedActivity)
        // The relaunched screen's configuration carries the chosen language's code.
        assertEquals("ta", refreshed.resources.configuration.locales[0].language)
    }

    @Test
    fun logoutClearsTheSavedLoginEndsTheSessionAndReturnsToSignIn() {
        val settings = openSettings()
        // Keeps the token from before logout, to show below that the server no longer honours it.
        val token = SharedPreferencesHelper.getToken(app)!!
        // Logout starts no activity at first; it asks for confirmation in a dialog.
        tapMenu(settings, app.getString(R.string.logout))
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.are_you_sure_want_to_logout),
            confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        var next: Intent? = null
        // Logout completes asynchronously, so the test polls until settings starts the next
        // screen.
        await { next = shadowOf(settings).nextStartedActivity; next != null }
        assertEquals(LoginwithpasswordActivity::class.java.name, next!!.component!!.className)
        assertFalse(SharedPreferencesHelper.getLogin(app)!!)
        assertEquals("", SharedPreferencesHelper.getToken(app))
        val profile = URL(backend.server.url() + "v1/Manage/Profile/").openConnection() as HttpURLConnection
        profile.setRequestProperty("hand-dp-gd-authorization", token)
        // A profile call with the old token in the hand-dp-gd-authorization header gets 401, so
        // logout also ended the session on the backend.
        assertEquals(401, profile.responseCode)
    }
}
