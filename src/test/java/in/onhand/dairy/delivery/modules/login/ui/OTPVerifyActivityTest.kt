package `in`.onhand.dairy.delivery.modules.login.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.ScriptedServer
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.delivery.utils.helpers.smshelper.RetrievalEvent
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** OTPVerifyActivity is reached by name: the screen comes into the build with Home (until then these tests skip). */
@RunWith(RobolectricTestRunner::class)
class OTPVerifyActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val screen = runCatching {
        @Suppress("UNCHECKED_CAST")
        Class.forName("in.onhand.dairy.delivery.modules.login.ui.OTPVerifyActivity") as Class<out Activity>
    }.getOrNull()
    private lateinit var server: ScriptedServer
    private var controller: ActivityController<out Activity>? = null

    @Before
    fun setUp() {
        assumeTrue("OTPVerifyActivity is not in the build yet", screen != null)
        server = ScriptedServer()
        server.replies["POST v2/account/Register"] = """{"message":"OTP sent","responseCode":0,"errorList":[]}"""
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        if (::server.isInitialized) server.close()
    }

    private fun launch(): Activity {
        val intent = Intent(app, screen).putExtra("MobileNumber", "9876543210").putExtra("COUNTRY_MOBILE_CODE", "91")
        controller = Robolectric.buildActivity(screen!!, intent).setup()
        return controller!!.get()
    }

    private fun <T : View> Activity.view(id: Int): T = findViewById(id)
    private val Activity.pin get() = view<TextView>(R.id.pinView).text.toString()

    @Test
    fun sendsTheOtpTakesItFromTheSmsAndSignsInOnAValidPin() {
        SharedPreferencesHelper.put(app, "FCM Token", "fcm-1")
        server.replies["POST v2/account/RegisterValidotp"] = """{"message":"OTP verified","responseCode":0,"errorList":[],
            "token":"tok-9","3":3,"centerId":11,"centerCountryId":1,"centerPhoneCode":91,"centerCurrencySymbol":"₹",
            "permissions":"ACCESS_DELIVERY_APP","forceCenterUpdate":false}"""
        val activity = launch()
        assertEquals("+91 9876543210", activity.view<TextView>(R.id.mobileNumber).text.toString())
        server.await { server.requestsTo("v2/account/Register").isNotEmpty() }
        assertEquals("""{"mobileNumber":"9876543210","countryId":91}""", server.requestsTo("v2/account/Register").single().body)
        assertEquals(View.VISIBLE, activity.view<View>(R.id.linTime).visibility)
        assertEquals(View.GONE, activity.view<View>(R.id.linearResend).visibility)

        EventBus.getDefault().post(RetrievalEvent(false, "<#> Help: 9876543210. Your Dairy Delivery OTP is 482913 FA+9qCX9VSu"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("482913", activity.pin)

        activity.view<View>(R.id.txt_next).performClick()
        server.await { SharedPreferencesHelper.getToken(app) == "tok-9" }
        assertEquals(
            """{"mobileNumber":"9876543210","otp":"482913","fcmToken":"fcm-1","channelversion":"1"}""",
            server.requestsTo("v2/account/RegisterValidotp").single().body
        )
        assertEquals(true, SharedPreferencesHelper.getLogin(app))
        assertEquals("ACCESS_DELIVERY_APP", SharedPreferencesHelper.get(app, "permissions", ""))
        assertEquals("11", SharedPreferencesHelper.get(app, "CenterId", 0).toString())
        // a first run of this version: the master data is downloaded first
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("in.onhand.dairy.delivery.modules.home.ui.SyncActivity", next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun resendIsOfferedAfterThirtySecondsAndSendsAgain() {
        val activity = launch()
        server.await { server.requestsTo("v2/account/Register").size == 1 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(View.VISIBLE, activity.view<View>(R.id.linearResend).visibility)
        assertEquals(View.GONE, activity.view<View>(R.id.linTime).visibility)

        activity.view<View>(R.id.txtResend).performClick()
        server.await { server.requestsTo("v2/account/Register").size == 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, activity.view<View>(R.id.linearResend).visibility)
        assertEquals(View.VISIBLE, activity.view<View>(R.id.linTime).visibility)
    }

    @Test
    fun aShortPinIsNotSentAndAWrongOneIsRefusedAndCleared() {
        server.replies["POST v2/account/RegisterValidotp"] = """{"message":"Invalid OTP","responseCode":-1,"errorList":[]}"""
        val activity = launch()
        server.await { server.requestsTo("v2/account/Register").isNotEmpty() }

        activity.view<TextView>(R.id.pinView).text = "1234"
        activity.view<View>(R.id.txt_next).performClick()
        assertEquals("Please enter the OTP you received", (ShadowDialog.getLatestDialog() as AlertDialog)
            .findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(0, server.requestsTo("v2/account/RegisterValidotp").size)

        activity.view<TextView>(R.id.pinView).text = "123456"
        activity.view<View>(R.id.txt_next).performClick()
        server.await { activity.pin.isEmpty() }
        assertEquals("Invalid OTP", (ShadowDialog.getLatestDialog() as AlertDialog)
            .findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("", SharedPreferencesHelper.getToken(app))
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
