/*
 * Robolectric tests of the terms, privacy-policy and about-us page. tapLink follows a clickable
 * span in the sign-in screen's terms line to get the page's intent. page then launches
 * CommonPoliciesActivity with that intent, waits for its WebView to load, and returns the title
 * with the HTML. The checks compare that HTML with the content the Backend rule serves, while the
 * offline test expects the connection alert instead.
 */
package `in`.onhand.dairy.delivery.modules.login.ui

import android.content.Intent
import android.net.ConnectivityManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import `in`.onhand.dairy.delivery.Backend
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.alertMessage
import `in`.onhand.dairy.delivery.await
import `in`.onhand.dairy.delivery.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonPoliciesActivityTest {
    @get:Rule val backend = Backend()
    private val app = RuntimeEnvironment.getApplication()

    /** Taps the link with this text in the sign-in screen's terms line; returns the Intent it starts. */
    private fun LoginwithpasswordActivity.tapLink(link: Int): Intent {
        val line = findViewById<TextView>(R.id.txtTermnCondition)
        val text = line.text as Spanned
        // Picks the span whose covered text equals the link's string. first throws if no span
        // matches, so a link whose text changes fails here.
        text.getSpans(0, text.length, ClickableSpan::class.java)
            .first { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == getString(link) }.onClick(line)
        // The tapped span starts the page, and the test reads that intent back from the
        // application's record of started activities.
        return shadowOf(app).nextStartedActivity
    }

    /** The page's title and the HTML its WebView shows. */
    private fun page(intent: Intent): Pair<String, String> {
        val page = launch(CommonPoliciesActivity::class.java, intent)
        val webView = page.findViewById<WebView>(R.id.webView)
        // loadDataWithBaseURL is recorded only once content has been loaded, so the test waits for
        // it before reading the title and data.
        await { shadowOf(webView).lastLoadDataWithBaseURL != null }
        return page.findViewById<TextView>(R.id.tvTitle).text.toString() to shadowOf(webView).lastLoadDataWithBaseURL.data
    }

    @Test
    fun theTermsPrivacyPolicyAndAboutUsPagesShowTheBackendsContent() {
        val signIn = launch(LoginwithpasswordActivity::class.java)
        val (termsTitle, terms) = page(signIn.tapLink(R.string.term_amp_conditions))
        assertEquals("Terms and Conditions", termsTitle)
        assertTrue(terms, terms.contains("<p>Billed sales can't be changed.</p>"))

        val (privacyTitle, privacy) = page(signIn.tapLink(R.string.privacy_policy))
        assertEquals("Privacy Policy", privacyTitle)
        assertTrue(privacy, privacy.contains("<p>Your details and your customers' sales stay with the dairy.</p>"))

        // This intent is built by hand with the FromWhere extra instead of coming from a tapped
        // link.
        val (aboutTitle, about) = page(Intent(app, CommonPoliciesActivity::class.java).putExtra("FromWhere", "About Us"))
        assertEquals("About Us", aboutTitle)
        assertTrue(about, about.contains("<p>The milk-delivery app of Green Valley Milk Centre and Lakeview Milk Centre.</p>"))
    }

    @Test
    fun offlineThePageShowsTheInternetMessage() {
        // A null active network makes the app see no connection before the page opens.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        launch(CommonPoliciesActivity::class.java, Intent(app, CommonPoliciesActivity::class.java).putExtra("FromWhere", "Privacy Policy"))
        assertEquals("Please check your internet connection", alertMessage())
    }
}
