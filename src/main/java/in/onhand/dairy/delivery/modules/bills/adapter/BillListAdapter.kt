/*
 * Shows bills in a RecyclerView and filters them by a search string matched against each bill's
 * user display name or user id. The adapter keeps the full billList and a filteredBillList that
 * starts as the same list. Binding and item counts read only the filtered one. A finished filter
 * replaces filteredBillList, refreshes every row and tells an optional listener whether anything
 * matched. Header taps go to the bill click listener set by the caller.
 */
package `in`.onhand.dairy.delivery.modules.bills.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import `in`.onhand.dairy.delivery.databinding.ItemGenrateBillBinding
import `in`.onhand.dairy.delivery.modules.bills.response.List
import `in`.onhand.dairy.delivery.utils.usablity.ConvertUtil
import `in`.onhand.dairy.delivery.utils.usablity.convertDateToDefaultLocale
import java.util.Locale
import java.util.regex.Pattern

class BillListAdapter(context: Context, billList: ArrayList<List>) :
    RecyclerView.Adapter<BillListAdapter.ViewHolder>(), Filterable {

    private var billList: ArrayList<List> = billList
    /**
     * Starts as the very same list object as billList, so until a filter runs both fields show the
     * same items.
     */
    private var filteredBillList: ArrayList<List> = billList
    private var dataFoundListener: DataFoundOrNotListener? = null

    interface BillItemClickListener {
        fun onBillClick(item: List)
        fun onPaymentUpdateClick(item: List)
    }
    interface DataFoundOrNotListener {
        fun isDataFound(isFound: Boolean)
    }

    private var billItemClickListener: BillItemClickListener? = null

    fun setBillItemClickListener(listener: BillItemClickListener?) {
        billItemClickListener = listener
    }
    fun setIsDataFoundListener(listener: DataFoundOrNotListener?) {
        dataFoundListener = listener
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: ItemGenrateBillBinding =
            ItemGenrateBillBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.initialize(filteredBillList.get(position), billItemClickListener)
    }

    override fun getItemCount(): Int {
        return filteredBillList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString: String = charSequence.toString()
                // An empty query returns the full list itself rather than a copy, which brings
                // back every bill.
                val results = if (charString.length == 0) {
                    billList
                } else {
                    val filteredList: ArrayList<List> = ArrayList()
                    val pattern: Pattern = Pattern.compile("[0-9]+")
                    for (bill in billList) {
                        // The !! throws if any bill has a null userDisplayName, which ends the
                        // filtering with an exception.
                        val displayName: String = bill.userDisplayName!!
                        // Case-insensitive substring test on the name or on the user id's text.
                        // For example, the query 12 matches user id 512 and also any name
                        // containing 12.
                        if (displayName.lowercase(Locale.ROOT)
                                .contains(charString.lowercase(Locale.ROOT)) || bill.userId
                                .toString()
                                .lowercase(Locale.ROOT)
                                .contains(charString.lowercase(Locale.ROOT))
                        ) {
                            filteredList.add(bill)
                        }
                    }
                    filteredList
                }
                val filterResults: FilterResults = FilterResults()
                filterResults.values = results
                return filterResults
            }
            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // performFiltering stores an ArrayList of bills in values in both branches, so
                // this cast holds for results produced by this filter.
                filteredBillList = results.values as ArrayList<List>
                notifyDataSetChanged()

                // Notify the DataFoundOrNotListener when data is found or not
                dataFoundListener?.isDataFound(!filteredBillList.isEmpty())
            }
        }
    }

    /**
     * The binding must be non-null, because the constructor dereferences it to get the row view.
     */
    class ViewHolder(private val binding: ItemGenrateBillBinding?, private val context: Context) :
        RecyclerView.ViewHolder(binding!!.root) {
        fun initialize(item: List, listener: BillItemClickListener?) {
            // Shows the range as start - end in dd-MMM-yyyy. A null date becomes null in the
            // string template and prints as the text null.
            binding?.txtCreated?.text = "${item.startDate?.convertDateToDefaultLocale("dd-MMM-yyyy", context)}"+" - "+"${item.endDate?.convertDateToDefaultLocale("dd-MMM-yyyy", context)}"
            binding?.txtName?.text = item.userDisplayName
            // A null total makes the let yield null, so the row reads ₹ null.
            binding?.txtAmount?.text = "₹ ${item.totalAmount?.let { ConvertUtil.convertDoubleToRoundedValue(it) }}"
            binding?.txtLiter?.text = item.totalLiter?.toString()
            // Only the header view gets a click handler, and it reports the bill through
            // onBillClick.
            binding?.linHeader?.setOnClickListener { listener?.onBillClick(item) }
        }
    }
}
