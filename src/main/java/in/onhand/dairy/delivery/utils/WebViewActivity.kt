package `in`.onhand.dairy.delivery.utils

import android.content.Context
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.databinding.ActivityCommonPoliciesBinding
import `in`.onhand.dairy.delivery.utils.helpers.LanguageHelper
import `in`.onhand.dairy.delivery.utils.usablity.Utility
import `in`.onhand.dairy.delivery.utils.usablity.visible

/**
 * Home's "Contact us" and "WhatsApp": the dairy's support number as a small page, with a link to call it
 * and one to write to it on WhatsApp. The links go to the app's own dialer and WhatsApp intents; nothing is
 * fetched from the network.
 */
class WebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCommonPoliciesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommonPoliciesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.toolbars.visible()
        binding.toolbar.tvTitle.text = getString(R.string.contact_us)
        binding.toolbar.toolbarBack.setOnClickListener { finish() }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                when {
                    url.startsWith("tel:") -> Utility.dialPhoneNumberIntent(this@WebViewActivity)
                    url.contains("whatsapp") -> Utility.openWhatsApp(this@WebViewActivity)
                }
                return true
            }
        }
        binding.webView.loadDataWithBaseURL(null, contactPage(), "text/html", "UTF-8", null)
    }

    /** The number is the one that Utility.dialPhoneNumberIntent and Utility.openWhatsApp use. */
    private fun contactPage(): String {
        val digits = SUPPORT_NUMBER.filter { it.isDigit() }
        return "<html><body style=\"font-family:sans-serif;padding:16px\">" +
                "<h3>${getString(R.string.app_name)}</h3>" +
                "<p>$SUPPORT_NUMBER</p>" +
                "<p><a href=\"tel:+$digits\">${getString(R.string.call_us)}</a></p>" +
                "<p><a href=\"https://api.whatsapp.com/send?phone=$digits\">${getString(R.string.whatapps)}</a></p>" +
                "</body></html>"
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageHelper.onAttach(newBase))
    }

    companion object {
        const val SUPPORT_NUMBER = "+91 9999999999"
    }
}
