/*
 * Robolectric tests of the sync screen, starting from a saved login. Tapping confirm must download
 * master data into the DeliveryDatabase and then open home. A failed request must keep the confirm
 * row for another try and write nothing. The results are read straight from the phone's database,
 * not through the screen.
 */
package `in`.onhand.dairy.delivery.modules.home.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import `in`.onhand.dairy.delivery.Backend
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.alertMessage
import `in`.onhand.dairy.delivery.await
import `in`.onhand.dairy.delivery.launch
import `in`.onhand.dairy.delivery.utils.database.DeliveryDatabase
import `in`.onhand.dairy.utils.helpers.EnumType.TimeSlot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SyncActivityTest {
    @get:Rule val backend = Backend()
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun confirmDownloadsTheMasterDataIntoThePhoneThenOpensHome() {
        backend.signIn()
        val sync = launch(SyncActivity::class.java)
        sync.findViewById<View>(R.id.txtConfirmBTN).performClick()

        var next: Intent? = null
        await {
            // Each poll advances main-looper time by one second, so posts delayed on the main
            // thread run before the started intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            next = shadowOf(app).nextStartedActivity
            next != null
        }
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        // Opens the same database the sync wrote to, with a null second argument, so that the
        // stored products and rates can be compared with the backend's data.
        val db = DeliveryDatabase(app, null)
        assertEquals(listOf(1 to "Cow", 2 to "Buffalo"), db.getAllProduct().map { it.productId to it.productName })
        assertEquals(DeliveryDatabase.CustomerSellingRate(52.0, 1.5, true), db.getCustomerBuyingRateV2("3", "1", TimeSlot.Evening))
        assertEquals(DeliveryDatabase.CustomerSellingRate(60.0, 2.0, true), db.getCustomerBuyingRateV2("2", "2", TimeSlot.Morning))
    }

    @Test
    fun anUnreachableServerSaysSomethingWentWrongAndConfirmCanBeTriedAgain() {
        backend.signIn()
        // ServerSocket(0) takes a free local port and use closes it at once. The origin therefore
        // points at a port where nothing listens, and every request fails to connect.
        System.setProperty("dairy.api.origin", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        val sync = launch(SyncActivity::class.java)
        sync.findViewById<View>(R.id.txtConfirmBTN).performClick()

        assertEquals(app.getString(R.string.something_went_wrong), alertMessage())
        assertEquals(View.VISIBLE, sync.findViewById<View>(R.id.lin_Confirm).visibility)
        assertNull(shadowOf(app).nextStartedActivity)
        // After the failed sync the product table is still empty.
        assertEquals(emptyList<Any>(), DeliveryDatabase(app, null).getAllProduct())
    }
}
