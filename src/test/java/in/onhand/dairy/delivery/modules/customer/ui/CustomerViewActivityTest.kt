/*
 * Tests the customer screens. Tapping a customer in the list opens the view screen, whose pages
 * are told apart by fragment type or by the "list" argument and read as on-screen texts. A
 * permission set without the view right keeps both customer lists empty, and a details page whose
 * view is rebuilt and then removed must leave the activity's lifecycle with its original observer
 * count.
 */
package `in`.onhand.dairy.delivery.modules.customer.ui

import android.content.Intent
import android.os.Looper
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import `in`.onhand.dairy.delivery.Backend
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.await
import `in`.onhand.dairy.delivery.launch
import `in`.onhand.dairy.delivery.texts
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import `in`.onhand.dairy.modules.manage_customer.activity.ui.CustomerListActivity
import `in`.onhand.dairy.modules.manage_customer.activity.ui.CustomerNameListActivity
import `in`.onhand.dairy.modules.manage_customer.activity.ui.Fragments.CustomerViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CustomerViewActivityTest {
    @get:Rule val backend = Backend()

    @Test
    fun aCustomerTappedInTheListShowsDetailsProductsAndLeaves() {
        backend.signIn()
        val customers = launch(CustomerListActivity::class.java)
        val list = customers.findViewById<RecyclerView>(R.id.recyclerview_customerList)
        await { list.childCount > 1 }
        list.children.first { "Bala Murugan" in texts(it) }.performClick()
        val activity = launch(CustomerViewActivity::class.java, shadowOf(customers).nextStartedActivity)

        val pages = activity.supportFragmentManager.fragments
        // Picks the first fragment that matches the predicate; requireView throws if that fragment
        // has no view yet.
        fun page(select: (Fragment) -> Boolean) = texts(pages.first(select).requireView())
        val details = { f: Fragment -> f is CustomerViewFragment }
        val products = { f: Fragment -> f.arguments?.getString("list") == "products" }
        val leaves = { f: Fragment -> f.arguments?.getString("list") == "leaves" }
        // The three pages load separately, so the wait holds until each one has its text.
        await { "C002" in page(details) && page(products).isNotEmpty() && page(leaves).isNotEmpty() }

        assertTrue(texts(activity.findViewById(R.id.linHeader)).containsAll(listOf("Bala Murugan", "+91 9812345602")))
        assertTrue(page(details).containsAll(listOf("C002", "+91 9812345602", "2 Lake Road, Chennai, Tamil Nadu, 600040")))
        // There are two products, Cow and then Buffalo, each followed by its three figures in the
        // order the page lays them out.
        assertEquals(listOf("Cow", "0.5", "0.0", "50.0", "Buffalo", "2.0", "1.0", "60.0"), page(products))
        // Dates here use the default locale's month names, so the expected text is built the same
        // way.
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.getDefault()))
        assertEquals(listOf("Buffalo", today, "Evening"), page(leaves))
    }

    @Test
    fun withoutTheViewRightNeitherCustomerListIsFetchedOrShown() {
        backend.signIn()
        // The stored permissions grant delivery access and customer creation but not viewing.
        SharedPreferencesHelper.put(RuntimeEnvironment.getApplication(), "permissions", "ACCESS_DELIVERY_APP,ACCESS_CUSTOMER_CREATE")
        for (screen in listOf(CustomerListActivity::class.java, CustomerNameListActivity::class.java)) {
            val list = launch(screen).findViewById<RecyclerView>(R.id.recyclerview_customerList)
            repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } // a reply would have come by now
            // The whole list must yield no text at all, so not a single row was bound.
            assertEquals(emptyList<String>(), texts(list))
        }
    }

    @Test
    fun theDetailsTabMadeAgainAndRemovedLeavesNoObserverOnTheScreen() {
        backend.signIn()
        val activity = launch(CustomerViewActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CustomerViewActivity::class.java).putExtra("id", "2"))
        val fragments = activity.supportFragmentManager
        val details = fragments.fragments.first { it is CustomerViewFragment }
        await { "C002" in texts(details.requireView()) }
        // The count is recorded once the details have loaded, as the baseline the screen must
        // return to.
        val observers = (activity.lifecycle as LifecycleRegistry).observerCount
        fragments.beginTransaction().detach(details).commitNow()
        fragments.beginTransaction().attach(details).commitNow() // a new view asks for the details again
        // The fragment is removed while its second request may still be pending; the count must
        // not grow when that reply arrives for a view that is gone.
        fragments.beginTransaction().remove(details).commitNow()
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } // the reply comes to no view
        assertEquals(observers, (activity.lifecycle as LifecycleRegistry).observerCount)
    }
}
