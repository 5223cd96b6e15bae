/*
 * Robolectric tests of choosing a language from the sign-in screen. openLanguages taps the
 * language label, takes the intent the sign-in screen started, and launches LanguageActivity with
 * it. The test then hands the language screen's result back to the sign-in screen through
 * receiveResult, in place of the system's result delivery. A confirmed choice is saved and
 * restarts the sign-in screen in that language, while backing out changes neither the language nor
 * the screen.
 */
package `in`.onhand.dairy.delivery.modules.login.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.onhand.dairy.delivery.Backend
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.await
import `in`.onhand.dairy.delivery.launch
import `in`.onhand.dairy.delivery.modules.login.adapter.LanguageAdapter
import `in`.onhand.dairy.delivery.texts
import `in`.onhand.dairy.delivery.utils.helpers.LanguageHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    @get:Rule val backend = Backend()
    private val app = RuntimeEnvironment.getApplication()

    /** Opens the language list from the sign-in screen's language label; returns the request and the list. */
    private fun openLanguages(signIn: LoginwithpasswordActivity): Pair<Intent, LanguageActivity> {
        signIn.findViewById<View>(R.id.txtlanguage).performClick()
        // The same request intent both opens the list and later carries its result back.
        val request = shadowOf(signIn).nextStartedActivity
        return request to launch(LanguageActivity::class.java, request)
    }

    @Test
    fun choosingALanguageSavesItAndTheSignInScreenRefreshesInIt() {
        val signIn = launch(LoginwithpasswordActivity::class.java)
        assertEquals("English", signIn.findViewById<TextView>(R.id.txtlanguage).text.toString())
        val (request, languages) = openLanguages(signIn)
        val list = languages.findViewById<RecyclerView>(R.id.recyclerView)
        var hindi: View? = null
        // Rows bind after layout, so the test polls until a row showing "Hindi" exists.
        await { hindi = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Hindi" in texts(it) }; hindi != null }
        // The adapter's data gives the full order, including rows not laid out on screen.
        assertEquals(listOf("English", "Tamil", "Telugu", "Hindi", "Malayalam", "Kannada"), (list.adapter as LanguageAdapter).dataList.map { it.name })
        hindi!!.findViewById<View>(R.id.cardView).performClick()
        languages.findViewById<View>(R.id.txt_continue).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(languages).resultCode)
        // The saved code is read with "en" as fallback, so getting "hi" proves the choice was
        // written.
        assertEquals("hi", LanguageHelper.getLangSharedPreference(app, "en"))
        shadowOf(signIn).receiveResult(request, shadowOf(languages).resultCode, shadowOf(languages).resultIntent)
        // An OK result finishes the sign-in screen. The intent it started is launched to check the
        // new label and locale.
        assertTrue(signIn.isFinishing)
        val refreshed = launch(LoginwithpasswordActivity::class.java, shadowOf(app).nextStartedActivity)
        assertEquals("हिंदी", refreshed.findViewById<TextView>(R.id.txtlanguage).text.toString())
        assertEquals("hi", refreshed.resources.configuration.locales[0].language)
    }

    @Test
    fun backingOutOfTheListKeepsTheLanguageAndTheScreen() {
        val signIn = launch(LoginwithpasswordActivity::class.java)
        val (request, languages) = openLanguages(signIn)
        languages.findViewById<View>(R.id.toolbarBack).performClick()

        // Backing out gives RESULT_CANCELED, and the sign-in screen must neither finish nor start
        // anything.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(languages).resultCode)
        shadowOf(signIn).receiveResult(request, shadowOf(languages).resultCode, shadowOf(languages).resultIntent)
        assertFalse(signIn.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("en", LanguageHelper.getLangSharedPreference(app, "en"))
    }
}
