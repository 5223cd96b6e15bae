/*
 * Shows phone contacts in a searchable RecyclerView, each row with the name, the number and an
 * initial in a fixed-color circle, and passes a tapped contact to a PhoneItemClickListener. Rows
 * are bound from filteredList, which begins as phoneContactList and is replaced by the Filter from
 * getFilter. After each pass, a DataFoundOrNotListener is told whether any contact is left.
 */
package `in`.onhand.dairy.delivery.modules.customer.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.databinding.ItemRowContactListBinding
import `in`.onhand.dairy.delivery.modules.customer.response.PhoneContactResponse
import java.util.Locale
import java.util.regex.Pattern

class PhoneContactAdapter(private val phoneContactList: ArrayList<PhoneContactResponse>) :
    RecyclerView.Adapter<PhoneContactAdapter.ViewHolder>(), Filterable {

    /**
     * This is the same object as phoneContactList until a non-empty query replaces it with a new
     * list.
     */
    private var filteredList: ArrayList<PhoneContactResponse> = phoneContactList
    private var dataFoundListener: DataFoundOrNotListener? = null
    private var phoneItemClickListener: PhoneItemClickListener? = null

    fun setPhoneItemClickListener(listener: PhoneItemClickListener?) {
        this.phoneItemClickListener = listener
    }

    fun setIsDataFoundListener(listener: DataFoundOrNotListener?) {
        this.dataFoundListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemRowContactListBinding>(
            LayoutInflater.from(parent.context), R.layout.item_row_contact_list, parent, false
        )

        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position indexes the filtered list, so it changes meaning after each filter pass.
        val item = filteredList[position]
        holder.initialize(item, phoneItemClickListener)
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }


    class ViewHolder(private val binding: ItemRowContactListBinding, private val context: Context) :
        RecyclerView.ViewHolder(binding.root) {
        fun initialize(item: PhoneContactResponse, listenerPhoneContact: PhoneItemClickListener?) {
            binding.txtName.text = item.name
            binding.txtMobileNo.text = item.phoneNumber
            // name must be non-empty, otherwise substring throws.
            binding.txtFirstChar.text = item.name.substring(0, 1)
            // The background must be a GradientDrawable, or this cast throws. It is set to
            // bg_contact_circle on every bind, so recycled rows all share that one color.
            val drawable = binding.txtFirstChar.background as GradientDrawable
            drawable.setColor(ContextCompat.getColor(context, R.color.bg_contact_circle))
            // The listener passed at bind time is used, and with no listener a tap does nothing.
            binding.constraintParent.setOnClickListener {
                if (listenerPhoneContact != null) {
                    listenerPhoneContact.onItemClick(item)
                }
            }
        }
    }


    interface PhoneItemClickListener {
        fun onItemClick(item: PhoneContactResponse)
    }

    interface DataFoundOrNotListener {
        fun isDataFound(isFound: Boolean)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on Filter's worker thread, and an empty query returns phoneContactList itself.
             * Any digit in the query switches the test to a phone-number prefix, otherwise it is a
             * name prefix, both ignoring case. So "98" keeps "9876543210", "ra" keeps names
             * starting with "Ra", and "a1" checks only numbers.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val query = charSequence.toString()
                val filteredList = if (query.isEmpty()) {
                    phoneContactList
                } else {
                    val filteredResults = ArrayList<PhoneContactResponse>()
                    val pattern = Pattern.compile("\\d+")
                    for (item in phoneContactList) {
                        // This test depends only on the query, so it gives the same answer for
                        // every item in the loop.
                        if (pattern.matcher(query).find()) {
                            if (item.phoneNumber.lowercase(Locale.ROOT).startsWith(query.lowercase(Locale.ROOT))) {
                                filteredResults.add(item)
                            }
                        } else {
                            //check for name
                            if (item.name.lowercase(Locale.ROOT).startsWith(query.lowercase(Locale.ROOT))) {
                                filteredResults.add(item)
                            }
                        }
                    }
                    filteredResults
                }
                val results = FilterResults()
                results.values = filteredList
                return results
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // Runs on the main thread: it swaps in the new list, redraws every row, then
                // reports whether any contact is left. The cast relies on the ArrayList stored by
                // performFiltering.
                filteredList = results.values as ArrayList<PhoneContactResponse>
                notifyDataSetChanged()
                if (dataFoundListener != null) {
                    dataFoundListener!!.isDataFound(filteredList.isNotEmpty())
                }
            }
        }
    }
}
