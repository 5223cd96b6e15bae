/*
 * Shows sale history grouped by customer in a RecyclerView, with each customer row holding a
 * nested list of sale entries shown by InnerLayoutAdapter. Binding reads only filteredList, which
 * starts as the same list object as userList and is swapped whenever a filter result is published.
 * The filter keeps customers whose display name or code contains the query, ignoring case, then
 * refreshes the list and tells DataFoundOrNotListener whether anything matched. Tapping an entry's
 * edit icon in the nested list opens AddMilkSaleActivity in edit mode, passing customer details
 * and that entry as JSON.
 */
package `in`.onhand.dairy.delivery.modules.SellHistory.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.databinding.ItemSaleHistoryParentBinding
import `in`.onhand.dairy.delivery.modules.MilkSale.ui.AddMilkSaleActivity
import `in`.onhand.dairy.delivery.modules.SellHistory.response.ListData
import `in`.onhand.dairy.delivery.modules.SellHistory.response.ListSellHistoryResponse
import `in`.onhand.dairy.delivery.utils.Constant

import java.util.ArrayList
import java.util.Locale

class HistoryAdapter(context: Context, userList: ArrayList<ListSellHistoryResponse>) :
    RecyclerView.Adapter<HistoryAdapter.ViewHolder>(), Filterable {

    private val userList: ArrayList<ListSellHistoryResponse> = userList
    /**
     * Holds the rows that are currently shown; until a filter runs it is the very same list as
     * userList, so position and count come from the full data.
     */
    private var filteredList: ArrayList<ListSellHistoryResponse> = userList

    private var userListItemClickListener: UserListItemClickListener? = null
    fun setUserMenuItemClickListener(listener: UserListItemClickListener?) {
        this.userListItemClickListener = listener
    }

    val gson = Gson()

    private var dataFoundListener: DataFoundOrNotListener? = null
    fun setIsDataFoundListener(listener: DataFoundOrNotListener?) {
        this.dataFoundListener = listener
    }

    /**
     * Called after each filter pass with true when at least one customer matched, so the screen
     * can switch to an empty state.
     */
    interface DataFoundOrNotListener {
        fun isDataFound(isFound: Boolean)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemSaleHistoryParentBinding>(
            LayoutInflater.from(parent.context), R.layout.item_sale_history_parent, parent, false
        )
        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes filteredList rather than userList, so it matches what getItemCount
        // reports after filtering.
        holder.initialize(filteredList[position], userListItemClickListener)
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    override fun getFilter(): Filter =
        object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                // Runs off the main thread: the adapter's list changes only in publishResults
                val results: ArrayList<ListSellHistoryResponse>
                // An empty query hands back the full userList, which restores every row.
                if (charString.isEmpty()) {
                    results = userList
                } else {
                    val filteredList: MutableList<ListSellHistoryResponse> = ArrayList()

                    for (row in userList) {
                        // Both sides are lowercased with Locale.ROOT, so the query "ram" matches
                        // the display name "Ram Kumar" and also the code "RAM01"; a row is added
                        // once even when both fields match.
                        if (row.customerDisplayName.lowercase(Locale.ROOT)
                                .contains(charString.lowercase(Locale.ROOT)) ||
                            row.customerCode.lowercase(Locale.ROOT).contains(charString.lowercase(Locale.ROOT))
                        ) {
                            filteredList.add(row)
                        }
                    }

                    // The list was created as an ArrayList, so this cast succeeds.
                    results = filteredList as ArrayList<ListSellHistoryResponse>
                }

                val filterResults = FilterResults()
                filterResults.values = results
                return filterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Runs on the main thread after performFiltering, and is the only place where the
                // shown list is replaced.
                filteredList = filterResults.values as ArrayList<ListSellHistoryResponse>
                notifyDataSetChanged()
                // Reported after the refresh, so the listener sees the size of the list that is
                // now shown.
                dataFoundListener?.isDataFound(filteredList.isNotEmpty())

            }
        }

    class ViewHolder(
        private val binding: ItemSaleHistoryParentBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("NotifyDataSetChanged")
        fun initialize(item: ListSellHistoryResponse, listener: UserListItemClickListener?) {

            val itemList: ArrayList<ListData> = ArrayList()
            itemList.clear()

            item.list.map { itemList.add(it) }
            // The header shows the name followed by the code in brackets, for example "Ram Kumar
            // (RAM01)".
            binding.txtUserName.text = item.customerDisplayName + " (" + item.customerCode + ")"

            buildItemRecyclerValues(item, itemList)
        }


        private fun buildItemRecyclerValues(
            item: ListSellHistoryResponse,
            itemList: ArrayList<ListData>
        ) {
            // A new inner adapter is built on every bind, so the nested list always shows the
            // entries of the customer now bound to this recycled holder.
            val itemAdapter = InnerLayoutAdapter(context, itemList)

            binding.recyclerviewHistoryList.adapter = itemAdapter
            binding.recyclerviewHistoryList.setHasFixedSize(true)
            // Stops the nested list from scrolling by itself, so scroll gestures go to the outer
            // list.
            binding.recyclerviewHistoryList.isNestedScrollingEnabled = false

            itemAdapter.setUserMenuItemClickListener(object : InnerLayoutAdapter.UserListItemClickListener {
                override fun onItemClick(sale: ListData) {
                    val gson = Gson()
                    // Copies the fields of the tapped entry into a new ListData, which is then
                    // serialized with Gson for the edit screen.
                    val data = ListData(
                        productId = sale.productId,
                        productDisplayName = sale.productDisplayName,
                        timeSlot = sale.timeSlot,
                        liter = sale.liter,
                        perLiterPrice = sale.perLiterPrice,
                        totalAmount = sale.totalAmount,
                        entryDate = sale.entryDate,
                        lastModifiedDate = sale.lastModifiedDate,
                        canEdit = sale.canEdit,
                        id = sale.id
                    )

                    val intent = Intent(context, AddMilkSaleActivity::class.java)
                        .apply {
                            putExtra(
                                "edit",
                                true
                            )
                            putExtra("FromWhere", "")
                            // The customer's name, mobile number and id come from the outer row,
                            // because the inner entry does not carry them.
                            putExtra(Constant.NAME, item.customerDisplayName)
                            putExtra(Constant.MOBILE, item.customerMobilenumber)
                            putExtra("id", item.customerId.toString())
                            putExtra(Constant.DATA, gson.toJson(data))
                        }
                    context.startActivity(intent)
                }

                override fun onDeleteClick(item: ListData) {
                    TODO("Not yet implemented")
                }

                override fun onEditClick(item: ListData) {
                    TODO("Not yet implemented")
                }

            })


        }

    }

    /* This interface used to handle click*/
    interface UserListItemClickListener {
        fun onItemClick(item: ListSellHistoryResponse)
        fun onEditClick(item: ListSellHistoryResponse)
        fun onDeleteClick(item: ListSellHistoryResponse)
    }
}
