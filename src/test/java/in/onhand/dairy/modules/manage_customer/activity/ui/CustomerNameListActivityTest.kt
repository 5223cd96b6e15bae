/*
 * Opens the customer picker in search mode for customers and checks two things. First, it lists
 * every customer by name. Second, tapping a row ends with RESULT_OK and a result intent that
 * carries that customer's details as string extras.
 */
package `in`.onhand.dairy.modules.manage_customer.activity.ui

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import `in`.onhand.dairy.delivery.Backend
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.await
import `in`.onhand.dairy.delivery.launch
import `in`.onhand.dairy.delivery.texts
import `in`.onhand.dairy.delivery.utils.Constant
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// No screen starts this picker; it is opened here as a search the way the sale's picker is
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp") // every row on screen
class CustomerNameListActivityTest {
    @get:Rule val backend = Backend()

    @Test
    fun listsEveryCustomerAndReturnsTheOneTappedWithItsLitersAndMilkType() {
        backend.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), CustomerNameListActivity::class.java)
            .putExtra(Constant.SEARCH, true).putExtra("isFarmerOrCustomer", "CUSTOMER")
        val activity = launch(CustomerNameListActivity::class.java, intent)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview_customerList)
        // The wait only needs one row to appear. The assertion that follows still expects all
        // four, which relies on every row being laid out together.
        await { list.childCount > 0 }
        assertEquals(listOf("Anita Sharma", "Bala Murugan", "Chitra Devi", "Dinesh Rao"),
            list.children.map { it.findViewById<TextView>(R.id.txt_Name).text.toString() }.toList())

        list.children.first { "Bala Murugan" in texts(it) }.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        // Keys and expected values pair by position: name, id "2", mobile, buffalo liters "2.0",
        // cow liters "0.5", milk type "2". getStringExtra gives null for an extra that was put as
        // a non-String, so this also checks the types.
        assertEquals(listOf("Bala Murugan", "2", "9812345602", "2.0", "0.5", "2"),
            listOf(Constant.NAME, "id", Constant.MOBILE, Constant.PERSONAL_LITER_BUFFALO, Constant.PERSONAL_LITER_COW, "MilkType")
                .map { result.getStringExtra(it) })
    }
}
