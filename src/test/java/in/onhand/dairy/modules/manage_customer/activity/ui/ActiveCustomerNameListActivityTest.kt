/*
 * Checks the customer picker opened in search mode for customers. It lists the backend's active
 * customers and narrows the list as a code is typed into the search field. When a row is tapped,
 * it sets RESULT_OK with the customer's name, id and mobile as extras.
 */
package `in`.onhand.dairy.modules.manage_customer.activity.ui

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import `in`.onhand.dairy.delivery.Backend
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.await
import `in`.onhand.dairy.delivery.launch
import `in`.onhand.dairy.delivery.utils.Constant
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp") // every row on screen
class ActiveCustomerNameListActivityTest {
    @get:Rule val backend = Backend()

    /**
     * Reads only the rows currently attached to the RecyclerView, which is why the screen is
     * configured tall enough to lay out every row.
     */
    private fun names(list: RecyclerView) = list.children.map { it.findViewById<TextView>(R.id.txt_Name).text.toString() }.toList()

    @Test
    fun theSalesCustomerPickerListsActiveCustomersSearchesAndReturnsTheOneTapped() {
        backend.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), ActiveCustomerNameListActivity::class.java)
            .putExtra(Constant.SEARCH, true).putExtra("isFarmerOrCustomer", "CUSTOMER")
        val activity = launch(ActiveCustomerNameListActivity::class.java, intent)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview_customerList)
        // Rows appear only after the backend reply, so the test waits for the first child.
        await { list.childCount > 0 }
        assertEquals(listOf("Anita Sharma", "Bala Murugan", "Chitra Devi"), names(list))

        activity.findViewById<EditText>(R.id.edt_searchData).setText("C003")
        // Filtering may run after the text change, so the test waits until typing the customer
        // code has narrowed the list to a single row.
        await { names(list) == listOf("Chitra Devi") }
        list.getChildAt(0).performClick()

        // The picker returns its choice as an activity result, which is read directly from the
        // shadow.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertEquals(listOf("Chitra Devi", "3", "9812345603"),
            listOf(result.getStringExtra(Constant.NAME), result.getStringExtra("id"), result.getStringExtra(Constant.MOBILE)))
    }
}
