/*
 * Exercises adding and editing customers against the test backend, plus the form's contact picker
 * and its validation. customerList opens the customer list and waits for rows. The add button or a
 * row's Edit menu entry starts AddCustomerActivity, which is launched from the captured intent.
 * saveAndReturn saves, checks RESULT_OK and delivers it to the list, whose reload the test then
 * awaits. Contacts come from FakeContacts, registered under the contacts authority, and the
 * validation tests open the form directly from addIntent.
 */
package `in`.onhand.dairy.modules.manage_customer.activity.ui

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import `in`.onhand.dairy.delivery.Backend
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.alertMessage
import `in`.onhand.dairy.delivery.await
import `in`.onhand.dairy.delivery.launch
import `in`.onhand.dairy.delivery.modules.customer.ui.PhoneContactActivity
import `in`.onhand.dairy.delivery.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp") // every customer row on screen
class AddCustomerActivityTest {
    @get:Rule val backend = Backend()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * field and type reach an EditText by id in the given activity, and names reads txt_Name from
     * the rows currently laid out, which the tall screen configuration makes every row.
     */
    private fun field(activity: Activity, id: Int) = activity.findViewById<EditText>(id)
    private fun type(activity: Activity, id: Int, text: String) = field(activity, id).setText(text)
    private fun names(list: RecyclerView) = list.children.map { it.findViewById<TextView>(R.id.txt_Name).text.toString() }.toList()

    private fun customerList(): Pair<CustomerListActivity, RecyclerView> {
        val activity = launch(CustomerListActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview_customerList)
        // The list fills from the backend asynchronously, so the test waits until at least one row
        // exists.
        await { list.childCount > 0 }
        return activity to list
    }

    /** Saves the form opened from the list and hands its result back to the list, which reloads. */
    private fun saveAndReturn(list: CustomerListActivity, request: Intent, form: AddCustomerActivity) {
        // Waits for the form to close before reading its result code.
        form.findViewById<View>(R.id.txt_save).performClick()
        await { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // The list and form were launched separately, so RESULT_OK is delivered to the list by
        // hand, with no data; the list is then expected to reload from the backend.
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, null)
    }

    @Test
    fun theListsAddButtonAddsACustomer() {
        backend.signIn()
        val (activity, list) = customerList()
        val add = activity.findViewById<View>(R.id.cardView_add)
        // The add button must actually be visible, not only present in the layout.
        assertTrue(add.isShown)
        add.performClick()
        // Kept so receiveResult can later match the form's result to the request the list made.
        val request = shadowOf(activity).nextStartedActivity
        val form = launch(AddCustomerActivity::class.java, request)
        type(form, R.id.displayName_TextInputEditText, "Esha Iyer")
        type(form, R.id.mobileNumber_TextInputEditText, "9876501234")
        type(form, R.id.pincode_TextInputEditText, "600041")
        saveAndReturn(activity, request, form)
        // The new customer appears once the list has reloaded.
        await { "Esha Iyer" in texts(list) }
    }

    @Test
    fun aRowsEditLoadsTheCustomerAndSavesTheChange() {
        backend.signIn()
        val (activity, list) = customerList()
        // Opens the overflow menu of the row found by its texts, not by its position.
        list.children.first { "Anita Sharma" in texts(it) }.findViewById<View>(R.id.ivMore).performClick()
        tapMenuItem("Edit")
        val request = shadowOf(activity).nextStartedActivity
        val form = launch(AddCustomerActivity::class.java, request)
        // The form loads the customer from the backend, so the test waits for the name before
        // checking the other fields.
        await { field(form, R.id.displayName_TextInputEditText).text.toString() == "Anita Sharma" }
        assertEquals("9812345601", field(form, R.id.mobileNumber_TextInputEditText).text.toString())
        assertEquals("600040", field(form, R.id.pincode_TextInputEditText).text.toString())
        type(form, R.id.displayName_TextInputEditText, "Anita S Sharma")
        saveAndReturn(activity, request, form)
        // After the reload, the edited customer is expected in the first row.
        await { names(list).first() == "Anita S Sharma" }
    }

    @Test
    fun aPhoneContactPickedFillsNameAndMobile() {
        backend.signIn()
        // Grants contact access in advance so the picker can read contacts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Routes queries on the contacts authority to FakeContacts for this test.
        Robolectric.setupContentProvider(FakeContacts::class.java, ContactsContract.AUTHORITY)
        val form = launch(AddCustomerActivity::class.java, addIntent())
        form.findViewById<TextInputLayout>(R.id.mobileNumber_TextInputLayout)
            .findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        val request = shadowOf(form).nextStartedActivity
        assertEquals(PhoneContactActivity::class.java.name, request.component!!.className)

        val contacts = launch(PhoneContactActivity::class.java, request)
        val list = contacts.findViewById<RecyclerView>(R.id.recyclerview_contactList)
        // One row per contact, two in all.
        await { list.childCount == 2 }
        // Each row shows a section letter, then the name and the number as stored.
        assertEquals(listOf("E", "Esha Iyer", "+91 98765-43219", "G", "Gopal Nair", "9123456780"), texts(list))
        list.getChildAt(0).performClick()
        assertTrue(contacts.isFinishing)
        // The picker's result is handed back to the form as if it came back from the intent the
        // form started.
        shadowOf(form).receiveResult(request, shadowOf(contacts).resultCode, shadowOf(contacts).resultIntent)
        assertEquals("Esha Iyer", field(form, R.id.displayName_TextInputEditText).text.toString())
        // The country prefix, space and hyphen are stripped, leaving the ten digits of the number.
        assertEquals("9876543219", field(form, R.id.mobileNumber_TextInputEditText).text.toString())
    }

    @Test
    fun theFormRefusesAnEmptyNameAShortMobileAndABadPincode() {
        backend.signIn()
        val form = launch(AddCustomerActivity::class.java, addIntent())
        // Taps save and reads the error shown on one field's layout; each step below fixes the
        // previous field's problem and then checks the next field.
        fun errorAfterSave(layout: Int): String {
            form.findViewById<View>(R.id.txt_save).performClick()
            return form.findViewById<TextInputLayout>(layout).error.toString()
        }
        assertEquals(form.getString(R.string.please_enter_name), errorAfterSave(R.id.name_TextInputLayout))
        type(form, R.id.displayName_TextInputEditText, "Esha Iyer")
        // Five digits are too short for a mobile number.
        type(form, R.id.mobileNumber_TextInputEditText, "98765")
        assertEquals(form.getString(R.string.please_enter_valid_mobile_number), errorAfterSave(R.id.mobileNumber_TextInputLayout))
        type(form, R.id.mobileNumber_TextInputEditText, "9876501234")
        // Four digits are not a valid pincode.
        type(form, R.id.pincode_TextInputEditText, "6000")
        assertEquals(form.getString(R.string.please_enter_valid_pincode), errorAfterSave(R.id.pincode_TextInputLayout))
        // None of the refused saves closes the form.
        assertFalse(form.isFinishing)
    }

    @Test
    fun aCodeAlreadyInUseIsRefusedWithTheBackendsMessage() {
        backend.signIn()
        val form = launch(AddCustomerActivity::class.java, addIntent())
        type(form, R.id.displayName_TextInputEditText, "Esha Iyer")
        // C001 is a code the seeded backend already uses, so this save is rejected.
        type(form, R.id.customerCode_TextInputEditText, "C001")
        type(form, R.id.mobileNumber_TextInputEditText, "9876501234")
        form.findViewById<View>(R.id.txt_save).performClick()
        // The alert shows the backend's own message text.
        assertEquals("Customer code C001 is already in use", alertMessage())
        assertFalse(form.isFinishing)
    }

    /**
     * Builds the intent that opens the form in add mode without going through the list.
     */
    private fun addIntent() = Intent(app, AddCustomerActivity::class.java)
        .putExtra("isFarmerOrCustomer", "").putExtra("isEditOrAdd", "add").putExtra("id", "")

    private fun tapMenuItem(title: String) {
        // The row menu shows as a popup whose content is a ListView; the entry is found by its
        // title and clicked, and first throws if no entry has that title.
        val menu = shadowOf(app).latestPopupWindow.contentView as ListView
        val position = (0 until menu.adapter.count).first { menu.adapter.getItem(it).toString() == title }
        menu.performItemClick(null, position, menu.adapter.getItemId(position))
    }
}

/** The phone's contacts: two people, one with a formatted number. */
private class FakeContacts : ContentProvider() {
    /**
     * Accepts creation so the provider can be set up.
     */
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        MatrixCursor(projection).apply {
            when (uri) {
                // Contacts rows give an id and a display name; any other URI returns an empty
                // cursor.
                ContactsContract.Contacts.CONTENT_URI -> { addRow(arrayOf(1L, "Esha Iyer")); addRow(arrayOf(2L, "Gopal Nair")) }
                // Phone rows reuse ids 1 and 2, which pairs each number with its contact.
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI -> { addRow(arrayOf(1L, "+91 98765-43219")); addRow(arrayOf(2L, "9123456780")) }
            }
        }
    /**
     * The provider serves reads only: type lookups, inserts, deletes and updates change nothing.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
