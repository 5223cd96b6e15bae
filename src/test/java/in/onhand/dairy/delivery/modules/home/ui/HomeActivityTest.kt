/*
 * Robolectric tests of the home screen against the Backend rule's server. Each test signs in
 * through backend.signIn(), may change saved preferences or server state, then opens HomeActivity
 * and checks what the screen shows, which tiles it lets the user open and where it navigates. The
 * setup has to come before opening because the screen reads that state while it loads. openHome
 * returns only after the screen has drawn its subscription state, so the assertions that follow
 * need no further waiting.
 */
package `in`.onhand.dairy.delivery.modules.home.ui

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import `in`.onhand.dairy.delivery.Backend
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.alertMessage
import `in`.onhand.dairy.delivery.await
import `in`.onhand.dairy.delivery.launch
import `in`.onhand.dairy.delivery.modules.SellHistory.ui.SellHistoryActivity
import `in`.onhand.dairy.delivery.modules.login.ui.LoginwithpasswordActivity
import `in`.onhand.dairy.delivery.texts
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @get:Rule val backend = Backend()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test, so every launch of the home screen finds the notification permission
     * already granted.
     */
    @Before fun allowNotifications() = shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    private fun openHome(): HomeActivity {
        val home = launch(HomeActivity::class.java)
        // The payment-status card turning visible is taken as the sign that loading has finished,
        // so callers may assert straight after.
        await { home.findViewById<View>(R.id.paymentStatus_CardView).visibility == View.VISIBLE }
        return home
    }

    /**
     * Reads a TextView's current text as a plain String for equality checks.
     */
    private fun text(home: HomeActivity, id: Int) = home.findViewById<TextView>(id).text.toString()

    @Test
    fun homeShowsTheCentreTheTilesAllowedAndRefusesThemWhileThePlanIsExpired() {
        backend.signIn()
        val permissions = SharedPreferencesHelper.get(app, "permissions", "").toString()
        // Drops the milk-sale-view permission from the saved list before the screen opens. The
        // replacement only matches an entry with a comma on each side, so
        // ",A,ACCESS_DELIVERY_APP_MILK_SALE_VIEW,B," becomes ",A,B,".
        SharedPreferencesHelper.put(app, "permissions", permissions.replace(",ACCESS_DELIVERY_APP_MILK_SALE_VIEW,", ","))
        val home = openHome()

        assertEquals("Green Valley Milk Centre", text(home, R.id.txt_centerName))
        assertEquals(app.getString(R.string.please_renew_your_plan), alertMessage())
        assertEquals(app.getString(R.string.plan_expired_msg), text(home, R.id.txt_subscription_header))
        assertEquals(app.getString(R.string.plan_expired), text(home, R.id.txt_subscription_message))
        // Without that permission the sell-history tile is gone, while the customer tile stays.
        assertEquals(View.GONE, home.findViewById<View>(R.id.card_sellhistory).visibility)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.card_customer).visibility)

        // With the plan expired, tapping a tile that is shown must give the expiry alert and start
        // no activity.
        home.findViewById<View>(R.id.card_customer).performClick()
        assertEquals(app.getString(R.string.subscription_expired_msg), alertMessage())
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun aPaidPlanOpensTheTilesAndWarnsInItsLastDays() {
        backend.signIn()
        // With five days left the message is plan_expiry formatted with "5", and a tile opens its
        // screen.
        backend.server.setSubscriptionDaysLeft(5)
        val home = openHome()

        assertEquals(String.format(app.getString(R.string.plan_expiry), "5"), text(home, R.id.txt_subscription_message))
        home.findViewById<View>(R.id.card_sellhistory).performClick()
        assertEquals(SellHistoryActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun theOtherCentrePickedInTheSheetBecomesTheCentreInUse() {
        backend.signIn()
        val oldToken = SharedPreferencesHelper.getToken(app)
        val home = openHome()
        // The change-centre link appears only once the centres are known, so the test waits for it
        // before tapping.
        await { home.findViewById<View>(R.id.txtChangeCenter).visibility == View.VISIBLE }
        home.findViewById<View>(R.id.txtChangeCenter).performClick()

        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val list = sheet.findViewById<RecyclerView>(R.id.bottom_sheet_listview)!!
        // Both centres must be bound as rows before Lakeview's row can be found.
        await { list.childCount == 2 }
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { "Lakeview Milk Centre" in texts(it) }.performClick()

        await { home.isFinishing }
        // Picking the other centre stores its id (2), replaces the saved token and finishes the
        // screen. The restart intent it left is launched to check the new name.
        assertEquals(2, SharedPreferencesHelper.get(app, "CenterId", 0))
        assertNotEquals(oldToken, SharedPreferencesHelper.getToken(app))
        val again = launch(HomeActivity::class.java, shadowOf(home).nextStartedActivity)
        await { text(again, R.id.txt_centerName) == "Lakeview Milk Centre" }
    }

    @Test
    fun aTokenTheServerNoLongerKnowsClearsTheLoginAndReturnsToSignIn() {
        backend.signIn()
        // Replaces the token with one the server does not know. Opening the screen must then clear
        // both login and token and start the sign-in screen.
        SharedPreferencesHelper.saveToken(app, "no-longer-known")
        launch(HomeActivity::class.java)

        var next: Intent? = null
        // The redirect follows a server reply, so the started intent is polled for rather than
        // read once.
        await { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(LoginwithpasswordActivity::class.java.name, next!!.component!!.className)
        assertFalse(SharedPreferencesHelper.getLogin(app)!!)
        assertTrue(SharedPreferencesHelper.getToken(app).isNullOrEmpty())
    }
}
