package `in`.onhand.dairy.delivery.modules.home.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import `in`.onhand.dairy.delivery.R
import dairybackend.DairyBackend
import `in`.onhand.dairy.delivery.ScriptedServer
import `in`.onhand.dairy.delivery.modules.login.response.RegisterUserResponse
import `in`.onhand.dairy.delivery.repository.login.LoginRepository
import `in`.onhand.dairy.delivery.utils.database.DeliveryDatabase
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.utils.helpers.EnumType.TimeSlot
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import android.os.Looper

/** SyncActivity is reached by name: the screen comes into the build with Home (until then these tests skip). */
@RunWith(RobolectricTestRunner::class)
class SyncActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val screen = runCatching {
        @Suppress("UNCHECKED_CAST")
        Class.forName("in.onhand.dairy.delivery.modules.home.ui.SyncActivity") as Class<out Activity>
    }.getOrNull()
    private lateinit var server: ScriptedServer

    @Before
    fun setUp() {
        assumeTrue("SyncActivity is not in the build yet", screen != null)
        server = ScriptedServer()
        SharedPreferencesHelper.saveToken(app, "token-7")
    }

    @After
    fun tearDown() {
        if (::server.isInitialized) server.close()
    }

    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    @Test
    fun confirmDownloadsTheMasterDataIntoTheDatabaseThenGoesHome() {
        server.replies["GET v1/Synchronization/Delivery/MasterDataToMobile"] = """{"message":"Master data","responseCode":0,
            "listProduct":[{"productId":1,"productName":"Cow Milk"},{"productId":2,"productName":"Buffalo Milk"}],
            "listCustomerInProduct":[{"productId":1,"customerId":7,"price":52.0,"morningQuantity":1.5,"eveningQuantity":0.5}],
            "listSetting":[{"key":"CenterName","value":"Main Centre"}]}"""
        val activity = Robolectric.buildActivity(screen!!).setup().get()
        assertEquals(View.GONE, activity.view<View>(R.id.llprogress).visibility)

        activity.view<View>(R.id.txtConfirmBTN).performClick()
        assertEquals(View.VISIBLE, activity.view<View>(R.id.llprogress).visibility)
        assertEquals(View.GONE, activity.view<View>(R.id.lin_Confirm).visibility)
        server.await { activity.view<View>(R.id.txtSuccess).visibility == View.VISIBLE }
        assertEquals("100%", activity.view<TextView>(R.id.txt_progress).text.toString())
        assertEquals("token-7", server.requestsTo("v1/Synchronization/Delivery/MasterDataToMobile").single().headers["hand-dp-gd-authorization"])

        val db = DeliveryDatabase(app, null)
        assertEquals(listOf("Cow Milk", "Buffalo Milk"), db.getAllProduct().map { it.productName })
        val rate = db.getCustomerBuyingRateV2("7", "1", TimeSlot.Morning)!!
        assertEquals(52.0, rate.sellingRate, 0.0)
        assertEquals(1.5, rate.liter, 0.0)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val home = shadowOf(activity).nextStartedActivity
        assertEquals("in.onhand.dairy.delivery.modules.home.ui.HomeActivity", home.component!!.className)
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun aRefusedSyncShowsTheMessageAndLetsConfirmTryAgain() {
        server.replies["GET v1/Synchronization/Delivery/MasterDataToMobile"] = """{"message":"No centre chosen","responseCode":-1}"""
        val activity = Robolectric.buildActivity(screen!!).setup().get()
        activity.view<View>(R.id.txtConfirmBTN).performClick()
        server.await { activity.view<View>(R.id.lin_Confirm).visibility == View.VISIBLE }

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("No centre chosen", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(View.GONE, activity.view<View>(R.id.llprogress).visibility)
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        activity.view<View>(R.id.txtConfirmBTN).performClick()
        server.await { server.requestsTo("v1/Synchronization/Delivery/MasterDataToMobile").size == 2 }
    }

    @Test
    fun afterALoginTheStandInsMasterDataFillsTheDatabase() {
        server.close()
        val backend = DairyBackend.start(0)
        try {
            System.setProperty("dairy.api.origin", backend.url())
            var login: RegisterUserResponse? = null
            LoginRepository(app).getLoginWithPasswordData(app, "1", mapOf(
                "username" to DairyBackend.SEED_USERNAME, "password" to DairyBackend.SEED_PASSWORD,
                "fcmToken" to "", "channelversion" to "1"
            )).observeForever { login = it }
            server.await { login != null }
            SharedPreferencesHelper.saveToken(app, login!!.token)

            val activity = Robolectric.buildActivity(screen!!).setup().get()
            activity.view<View>(R.id.txtConfirmBTN).performClick()
            server.await { activity.view<View>(R.id.txtSuccess).visibility == View.VISIBLE }
            val db = DeliveryDatabase(app, null)
            assertEquals(listOf("Cow", "Buffalo"), db.getAllProduct().map { it.productName })
            // C003 (id 3) takes 1.5 l of cow milk at 52 in the morning
            val rate = db.getCustomerBuyingRateV2("3", "1", TimeSlot.Morning)!!
            assertEquals(52.0, rate.sellingRate, 0.0)
            assertEquals(1.5, rate.liter, 0.0)
        } finally {
            backend.stop()
        }
    }
}
