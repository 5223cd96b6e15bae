/*
 * Loads the device's contacts into LiveData that screens observe. fetchContacts starts a
 * background thread, and readContacts runs three ContentResolver queries on it: phone numbers,
 * emails, then the contacts sorted by name. The first two are grouped by contact id and joined
 * onto each contact. postValue hands the finished list to the main thread.
 */
package `in`.onhand.dairy.delivery.modules.customer.viewmodel

import android.app.Application
import android.provider.ContactsContract

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlin.concurrent.thread

class ContactsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * numbers and emails are empty lists, not null, when a contact has none.
     */
    data class Contact(val name: String, val numbers: List<String>, val emails: List<String>)

    // Context
    private val appContext = application

    private val contacts = MutableLiveData<List<Contact>>()
    val contactsLiveData: LiveData<List<Contact>> = contacts

    // Reads the phone's contacts (name, numbers, emails) off the main thread and posts them
    fun fetchContacts() {
        // Each call starts a new thread; only the latest posted list stays in contactsLiveData.
        thread {
            // postValue is used because setValue may only be called on the main thread.
            contacts.postValue(
                try {
                    readContacts()
                } catch (e: SecurityException) { // READ_CONTACTS not granted
                    e.printStackTrace()
                    // A missing READ_CONTACTS permission makes observers see an empty list rather
                    // than no value.
                    emptyList()
                }
            )
        }
    }

    private fun readContacts(): List<Contact> {
        val resolver = appContext.contentResolver

        // contact id -> values of one data column (phone numbers or email addresses)
        fun readData(uri: android.net.Uri, idColumn: String, valueColumn: String): Map<Long, List<String>> {
            val values = HashMap<Long, MutableList<String>>()
            // Column indexes follow the projection order: 0 is the contact id and 1 is the value.
            // use closes the cursor even if reading throws.
            resolver.query(uri, arrayOf(idColumn, valueColumn), null, null, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val value = cursor.getString(1)
                    // Null or blank values are dropped. A contact id only gets a list on its first
                    // non-blank value, so contacts with no usable values have no map entry.
                    if (!value.isNullOrBlank()) values.getOrPut(cursor.getLong(0)) { ArrayList() }.add(value)
                }
            }
            return values
        }

        // Both data maps are read before the contacts query, so the join below is plain map
        // lookups.
        val numbers = readData(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )
        val emails = readData(
            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            ContactsContract.CommonDataKinds.Email.CONTACT_ID,
            ContactsContract.CommonDataKinds.Email.ADDRESS
        )

        val list = ArrayList<Contact>()
        resolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME),
            null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                // A null display name becomes "". An id with no map entry gets emptyList(), so a
                // contact with only emails has no numbers.
                list.add(Contact(cursor.getString(1) ?: "", numbers[id] ?: emptyList(), emails[id] ?: emptyList()))
            }
        }
        return list
    }
}
