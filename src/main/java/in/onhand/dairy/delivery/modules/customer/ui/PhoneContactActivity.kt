/*
 * Lets the user pick a device contact and returns it to the calling activity as a result. onCreate
 * gets a ContactsViewModel, subscribes to its contacts LiveData, then asks it to fetch. Each
 * non-empty list is flattened into PhoneContactResponse rows and bound to a filterable adapter.
 * Typing in the search field filters that adapter, which reports whether anything matched so the
 * empty-state view can be shown or hidden. Tapping a row returns that contact under the
 * "ContactData" extra with RESULT_OK and finishes the activity.
 */
package `in`.onhand.dairy.delivery.modules.customer.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import `in`.onhand.dairy.delivery.databinding.ActivityPhoneContactBinding
import `in`.onhand.dairy.delivery.modules.customer.adapter.PhoneContactAdapter
import `in`.onhand.dairy.delivery.modules.customer.response.PhoneContactResponse
import `in`.onhand.dairy.delivery.modules.customer.viewmodel.ContactsViewModel
import `in`.onhand.dairy.delivery.utils.usablity.closeKeyboard
import `in`.onhand.dairy.delivery.utils.usablity.gone
import `in`.onhand.dairy.delivery.utils.usablity.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class PhoneContactActivity : AppCompatActivity(),View.OnClickListener, CoroutineScope by MainScope() {
    lateinit var binding : ActivityPhoneContactBinding
    lateinit var contactsViewModel : ContactsViewModel
    private lateinit var phoneContactAdapter : PhoneContactAdapter
    /**
     * Created once in getContacts and handed to every adapter built in buildRecyclerValues.
     */
    private lateinit var contactList : ArrayList<PhoneContactResponse>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneContactBinding.inflate(layoutInflater)
        setContentView(binding.root)

        contactsViewModel = ViewModelProvider(this).get(ContactsViewModel::class.java)
        // The observer is registered before fetchContacts is called, and getContacts also creates
        // contactList, which buildRecyclerValues reads.
        getContacts()
        contactsViewModel.fetchContacts()
        setupOnClickListener()

    }

    private fun setupOnClickListener() {
        binding.toolbarBack.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.toolbarBack -> {
               // Hides the keyboard tied to the search field before leaving the screen.
               closeKeyboard(this,binding.edtSearchContact)
                onBackPressed()
            }
        }
    }

    private fun getContacts() {
        contactList = ArrayList()
        contactsViewModel.contactsLiveData.observe(this,{
            // An empty list is ignored, so the recycler gets no adapter and the no-data view stays
            // as it was.
            if (it.size != 0){
                for (data in it) {
                    // Only the first number and first email are kept, and a contact with none gets
                    // an empty string. The id passed below is always empty.
                    var  number = ""
                    var mail = ""
                    if (data.numbers.isNotEmpty()){
                        number = data.numbers[0]
                    }
                    if (data.emails.isNotEmpty()){
                        mail = data.emails[0]
                    }
                    contactList.add(PhoneContactResponse("",data.name,number,mail))
                }
                // Runs after the whole list has been appended, and creates a new adapter and new
                // listeners for each non-empty emission.
                buildRecyclerValues()
            }
        })
    }

    private fun buildRecyclerValues() {
        phoneContactAdapter = PhoneContactAdapter(contactList)
        binding.recyclerviewContactList.adapter = phoneContactAdapter
        binding.recyclerviewContactList.setHasFixedSize(true)
        binding.recyclerviewContactList.isNestedScrollingEnabled = false
        // The search watcher is attached only once the adapter exists, because onTextChanged
        // dereferences the lateinit adapter.
        setupFilterOnTextChange()
        phoneContactAdapter.setPhoneItemClickListener(
            object : PhoneContactAdapter.PhoneItemClickListener{
                override fun onItemClick(item: PhoneContactResponse) {
                    setResultToActivity(item,binding.edtSearchContact)
                }
            }
        )
        phoneContactAdapter.setIsDataFoundListener(object : PhoneContactAdapter.DataFoundOrNotListener{
            override fun isDataFound(isFound: Boolean) {
                // A false report shows the empty-state layout with its animation, and a true
                // report hides it and cancels the animation.
                if(!isFound){
                    showDataNotFoundView()
                } else {
                    hideDataNotFoundView()
                }
            }
        })
    }


    private fun showDataNotFoundView() {
        binding.layoutNoDataFound.relativeNoDataFound.visible()
        // Checking isAnimating keeps repeated calls from restarting an animation that is already
        // playing.
        if(!binding.layoutNoDataFound.loadingAnimationView.isAnimating){
            binding.layoutNoDataFound.loadingAnimationView.playAnimation()
        }
    }

    private fun hideDataNotFoundView() {
        binding.layoutNoDataFound.relativeNoDataFound.gone()
        binding.layoutNoDataFound.loadingAnimationView.cancelAnimation()
    }

    private fun setupFilterOnTextChange() {
        binding.edtSearchContact.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                phoneContactAdapter.filter.filter(s)

            }
            override fun afterTextChanged(editable: Editable) {

            }
        })
    }

    private fun setResultToActivity(data : PhoneContactResponse,view: View){
        val resultIntent = Intent()
        // The caller reads the contact back as a Parcelable under this key, so it depends on
        // PhoneContactResponse's parcel layout.
        resultIntent.putExtra("ContactData", data)
        setResult(Activity.RESULT_OK, resultIntent)
        closeKeyboard(this,view)
        finish()
    }
}
