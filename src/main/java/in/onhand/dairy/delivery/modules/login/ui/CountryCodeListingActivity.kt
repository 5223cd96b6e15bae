/*
 * Lets the user pick a country from a searchable list and returns the choice to the activity that
 * started this one. onCreate reads the "comingFrom" mode and wires the back button. It then builds
 * the adapter over countryList and fetches the data. For the "country" mode, the
 * CountryCodeListingViewModel LiveData fills countryList in place. Each keystroke in the search
 * field runs the adapter's filter, and the adapter reports through a listener whether to show the
 * empty-state view. Tapping a row puts the country's name, phone code and id into the result
 * intent and finishes the activity.
 */
package `in`.onhand.dairy.delivery.modules.login.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.databinding.ActivityCountryCodeListingBinding
import `in`.onhand.dairy.delivery.modules.login.adapter.CountryCodeListingAdapter
import `in`.onhand.dairy.delivery.modules.login.response.CountryCodeListingResponseItem
import `in`.onhand.dairy.delivery.modules.login.viewModel.CountryCodeListingViewModel
import `in`.onhand.dairy.delivery.utils.ProgressLoader.LoadingProgressDialog
import `in`.onhand.dairy.delivery.utils.helpers.LanguageHelper
import `in`.onhand.dairy.delivery.utils.usablity.LanguageUtil
import `in`.onhand.dairy.delivery.utils.usablity.closeKeyboard
import `in`.onhand.dairy.delivery.utils.usablity.gone
import `in`.onhand.dairy.delivery.utils.usablity.visible

class CountryCodeListingActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Screen mode from the "comingFrom" extra. It is also passed to the adapter, and only
     * "country" triggers a fetch.
     */
    private var comingFrom: String = ""

    private lateinit var binding: ActivityCountryCodeListingBinding
    private lateinit var countryListingAdapter: CountryCodeListingAdapter
    private lateinit var viewModel: CountryCodeListingViewModel
    /**
     * Shared with the adapter by reference. The API observer fills this same list in place and
     * then notifies the adapter, so swapping in a new list would leave the adapter on the old one.
     */
    private var countryList: ArrayList<CountryCodeListingResponseItem> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCountryCodeListingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this).get(CountryCodeListingViewModel::class.java)
        // The !! makes the extra a precondition: launching without "comingFrom" throws here.
        comingFrom = intent.getStringExtra("comingFrom")!!

        setupOnClickListener()
        // Must run before callAPIAsPerScreen, because the observer calls notifyDataSetChanged on
        // the lateinit adapter built here.
        buildRecyclerValues()
        callAPIAsPerScreen()
    }

    //<editor-fold desc="API Section...">
    //API as per the screen...
    private fun callAPIAsPerScreen() {
        // Any other mode keeps the layout's own hint and label and fetches nothing, so the list
        // stays empty.
        if (comingFrom == "country") {
            binding.edtSearch.hint = getString(R.string.search_by_country_name)
            binding.txtLabel.text = getString(R.string.select_your_country)

            callingCountriesAPI()
        }
    }
    //</editor-fold>

    private fun setupOnClickListener() {
        binding.toolbarBack.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if (view == binding.toolbarBack) { //When user clicks on back button...
            // Hides the keyboard attached to the search field before leaving the screen.
            closeKeyboard(this, binding.edtSearch)
            onBackPressed()
        }
    }

    //<editor-fold desc="API Section...">
    private fun callingCountriesAPI() {
        // Clearing first keeps a repeat call from appending a second copy of the countries.
        countryList.clear()

        //Calling ViewModel for the country codes listing...
        LoadingProgressDialog.showProgressDialog(context = this)
        viewModel.getAllCountryCode(LanguageUtil.getRespectiveLanguageCode(this))
            .observe(this) {
                LoadingProgressDialog.closeProgressDialog()
                // An empty result adds nothing and skips the notify, so the adapter keeps the list
                // as it was after the clear.
                if (it.isNotEmpty()) {
                    countryList.addAll(it)
                    countryListingAdapter.notifyDataSetChanged()
                }
            }
    }
    //</editor-fold>

    private fun buildRecyclerValues() {
        countryListingAdapter = CountryCodeListingAdapter(countryList, comingFrom)

        binding.recyclerView.apply {
            adapter = countryListingAdapter
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }
        setupFilterOnTextChange()

        countryListingAdapter.setCountryItemClickListener(object :
            CountryCodeListingAdapter.CountryItemClickListener {
            override fun onItemClick(item: CountryCodeListingResponseItem) {
                setResultToActivity(item)
            }

        })
        // The adapter decides when to call this: true hides the empty-state view and false shows
        // it.
        countryListingAdapter.setIsDataFoundListener(object : CountryCodeListingAdapter.DataFoundOrNotListener {
            override fun isDataFound(isFound: Boolean) {
                if (!isFound) {
                    showDataNotFoundView()
                } else {
                    hideDataNotFoundView()
                }
            }
        })
    }

    private fun showDataNotFoundView() {
        binding.layoutNoDataFound.relativeNoDataFound.visible()
        // Starting the animation only when it is not already playing keeps repeated not-found
        // callbacks from restarting it.
        if (!binding.layoutNoDataFound.loadingAnimationView.isAnimating) {
            binding.layoutNoDataFound.loadingAnimationView.playAnimation()
        }
    }

    private fun hideDataNotFoundView() {
        binding.layoutNoDataFound.relativeNoDataFound.gone()
        // Stops the animation while its view is hidden; showDataNotFoundView starts it again when
        // needed.
        binding.layoutNoDataFound.loadingAnimationView.cancelAnimation()
    }

    private fun setupFilterOnTextChange() {
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each edit reruns the adapter's filter with the field's whole current text, not
                // just the changed part.
                countryListingAdapter.filter.filter(s)
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })
    }

    private fun setResultToActivity(countryData: CountryCodeListingResponseItem) {
        val intent = Intent()
        // Keys the caller reads: the name under "ListingData", and the phone code and id converted
        // to strings.
        intent.putExtra("ListingData", countryData.name)
        intent.putExtra("COUNTRY_MOBILE_CODE", countryData.phoneCode.toString())
        intent.putExtra("CountryId", countryData.id.toString())
        // RESULT_OK followed by finish hands the intent back to the caller. Leaving through the
        // back button sets no result.
        setResult(RESULT_OK, intent)
        this.finish()
    }

    //<editor-fold desc="Base functions...">
    override fun attachBaseContext(newBase: Context) {
        // Builds the activity on the context returned by LanguageHelper.onAttach, the same way the
        // policies screen does.
        super.attachBaseContext(LanguageHelper.onAttach(newBase))
    }
    //</editor-fold>

}
