/*
 * Shows a searchable list of country entries in a RecyclerView. Rows are drawn from filteredList,
 * while countryList keeps the full set used as the source for every search. getFilter narrows the
 * rows by name prefix off the UI thread, then swaps filteredList and redraws the list. It also
 * tells an optional listener whether any rows remain. A second listener receives the tapped item,
 * and the comingFrom value decides whether each row also shows a phone code.
 */
package `in`.onhand.dairy.delivery.modules.login.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.databinding.ItemSearchAllCountryCodeAdapterBinding
import `in`.onhand.dairy.delivery.modules.login.response.CountryCodeListingResponseItem
import java.util.Locale

/**
 * comingFrom is compared against "country" in each ViewHolder to choose the row's sub-text.
 */
class CountryCodeListingAdapter(
    countryList: ArrayList<CountryCodeListingResponseItem>,
    comingFrom: String
) :
    RecyclerView.Adapter<CountryCodeListingAdapter.ViewHolder>(), Filterable {
    class ViewHolder(
        private val binding: ItemSearchAllCountryCodeAdapterBinding,
        private val context: Context,
        private val whereFrom: String
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun initialize(
            item: CountryCodeListingResponseItem,
            countryItemClickListener: CountryItemClickListener?
        ) {
            binding.spinnerTextView.setText(item.name.toString())
            // Only the value "country" shows the code, so a phoneCode of 91 is displayed as "+91".
            // Any other source gets an empty sub-text, which also clears text left over in a
            // recycled row.
            if (whereFrom.equals("country")) {
                binding.spinnerSubTextView.setText("+" + item.phoneCode)
            } else {
                binding.spinnerSubTextView.setText("")

            }
            // The listener is captured when the row is bound, so a listener set later reaches only
            // rows bound after that.
            binding.linearHeader.setOnClickListener {
                if (countryItemClickListener != null) {
                    countryItemClickListener.onItemClick(item)
                }
            }
        }
    }

    /**
     * Until a non-empty search runs, this holds the same list object as countryList, assigned in
     * init, not a copy.
     */
    private var filteredList: ArrayList<CountryCodeListingResponseItem> = java.util.ArrayList()
    private val countryList: ArrayList<CountryCodeListingResponseItem> = countryList
    private var countryItemClickListener: CountryItemClickListener? = null
    private var dataFoundListener: DataFoundOrNotListener? = null
    private var whereFrom = "country"

    init {
        this.filteredList = countryList
        this.whereFrom = comingFrom
    }

    fun setCountryItemClickListener(listener: CountryItemClickListener?) {
        countryItemClickListener = listener
    }

    fun setIsDataFoundListener(listener: DataFoundOrNotListener?) {
        dataFoundListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemSearchAllCountryCodeAdapterBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_search_all_country_code_adapter,
            parent,
            false
        )
        return ViewHolder(binding, parent.context, whereFrom)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes the filtered rows, not the full list, so it shifts whenever a
        // search changes the rows.
        val item: CountryCodeListingResponseItem = filteredList.get(position)
        holder.initialize(item, countryItemClickListener)
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android runs this on a worker thread, so it only reads countryList and builds a new
             * result without touching adapter state.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults
            {
                val charString: String = charSequence.toString()
                val filtered: ArrayList<CountryCodeListingResponseItem>
                // An empty query restores the full list itself, which is the same object again, so
                // clearing the search shows every country.
                if (charString.isEmpty()) {
                    filtered = countryList
                } else {
                    val results: ArrayList<CountryCodeListingResponseItem> =
                        ArrayList<CountryCodeListingResponseItem>()
                    for (s1 in countryList) {
                        // Matches are case-insensitive prefixes, so "in" keeps "India" and
                        // "Indonesia" but not "Bahrain". Every name must be non-null, because a
                        // null name throws here.
                        if (s1.name!!.lowercase(Locale.ROOT)
                                .startsWith(charString.lowercase(Locale.ROOT))
                        ) {
                            results.add(s1)
                        }
                    }
                    filtered = results
                }
                val filterResults: FilterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(
                constraint: CharSequence,
                results: FilterResults
            ) // callback method to get filtered data in UI thread
            {
                // This runs on the UI thread, so replacing the rows and calling
                // notifyDataSetChanged happen together. The full redraw is used because the
                // filtered set can differ arbitrarily from the previous one.
                filteredList = results.values as ArrayList<CountryCodeListingResponseItem>
                notifyDataSetChanged()
                if (dataFoundListener != null) {
                    // Reports true when at least one row remains, which lets the screen switch to
                    // an empty-state view when nothing matches.
                    dataFoundListener!!.isDataFound(!filteredList.isEmpty())
                }
            }
        }
    }

    interface CountryItemClickListener {
        fun onItemClick(item: CountryCodeListingResponseItem)
    }

    /**
     * The listener is called once after each completed search with whether it produced any rows.
     */
    interface DataFoundOrNotListener {
        fun isDataFound(isFound: Boolean)
    }
}
