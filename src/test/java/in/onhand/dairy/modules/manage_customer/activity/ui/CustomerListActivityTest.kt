/*
 * Checks the customer list screen against a signed-in backend: it lists the centre's four
 * customers with their codes and balance or due labels, filters them by a search, and deletes one.
 * Rows are read through names(), which sees only rows the RecyclerView has laid out, so each check
 * waits for the expected rows before asserting. The delete path opens a row's popup menu, picks
 * "Delete" through tapMenuItem and confirms the dialog.
 */
package `in`.onhand.dairy.modules.manage_customer.activity.ui

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import `in`.onhand.dairy.delivery.Backend
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.alertMessage
import `in`.onhand.dairy.delivery.await
import `in`.onhand.dairy.delivery.launch
import `in`.onhand.dairy.delivery.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp") // every row on screen
class CustomerListActivityTest {
    @get:Rule val backend = Backend()

    /**
     * Reads txt_Name from each attached row in layout order, not from the adapter's full data.
     */
    private fun names(list: RecyclerView) = list.children.map { it.findViewById<TextView>(R.id.txt_Name).text.toString() }.toList()

    @Test
    fun listsTheCentresCustomersWithBalanceOrDueSearchesAndDeletesOne() {
        backend.signIn()
        val activity = launch(CustomerListActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview_customerList)
        await { names(list).size == 4 }
        assertEquals(listOf("Anita Sharma", "Bala Murugan", "Chitra Devi", "Dinesh Rao"), names(list))
        // containsAll ignores order and any other texts, so it only proves each label appears
        // somewhere in the list.
        assertTrue(texts(list).containsAll(listOf("C001", "150 Balance", "-485 Due", "-234 Due", "0 Balance")))

        val search = activity.findViewById<EditText>(R.id.edt_searchData)
        search.setText("bala")
        // The lowercase query "bala" still matches "Bala Murugan", so the search ignores case.
        await { names(list) == listOf("Bala Murugan") }
        search.setText("")
        await { names(list).size == 4 }

        list.children.first { "Anita Sharma" in texts(it) }.findViewById<View>(R.id.ivMore).performClick()
        tapMenuItem("Delete")
        assertEquals(activity.getString(R.string.are_you_sure_want_to_remove_customer_data), alertMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { names(list) == listOf("Bala Murugan", "Chitra Devi", "Dinesh Rao") }
    }

    /**
     * Robolectric records the latest popup window; its content is a ListView, and the item whose
     * toString() equals title is clicked. first() throws NoSuchElementException if no item has
     * that title.
     */
    private fun tapMenuItem(title: String) {
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        val position = (0 until menu.adapter.count).first { menu.adapter.getItem(it).toString() == title }
        menu.performItemClick(null, position, menu.adapter.getItemId(position))
    }
}
