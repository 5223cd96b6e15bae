package `in`.onhand.dairy.delivery.utils

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import `in`.onhand.dairy.delivery.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    private fun tap(webView: WebView, url: String): Boolean =
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

    @Test
    fun showsTheSupportNumberWithCallAndWhatsAppLinks() {
        val activity = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
        assertEquals("Contact Us", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        val webView = activity.findViewById<WebView>(R.id.webView)
        val page = shadowOf(webView).lastLoadDataWithBaseURL.data
        assertTrue(page, page.contains("+91 9999999999"))
        assertTrue(page, page.contains("href=\"tel:+919999999999\""))
        assertTrue(page, page.contains("href=\"https://api.whatsapp.com/send?phone=919999999999\""))

        assertTrue(tap(webView, "tel:+919999999999"))
        with(shadowOf(activity).nextStartedActivity) {
            assertEquals(Intent.ACTION_DIAL, action)
            assertEquals("tel:+91 9999999999", Uri.decode(dataString))
        }
        assertTrue(tap(webView, "https://api.whatsapp.com/send?phone=919999999999"))
        with(shadowOf(activity).nextStartedActivity) {
            assertEquals(Intent.ACTION_VIEW, action)
            assertTrue(dataString!!.startsWith("http://api.whatsapp.com/send?phone="))
        }
    }
}
