/*
 * Shows bulk milk-sale entries as editable rows, one per item in dataList, each with litres, rate
 * per litre and paid amount. Binding copies the item's figures into the row's holder and then
 * attaches text watchers. Each edit recomputes the holder's total and balance and redraws them, so
 * the holder keeps the live figures and the item is left as loaded. Watchers from a previous bind
 * are detached first, because row views are recycled. isValid lets a caller check one bound row
 * for a missing litre entry.
 */
package `in`.onhand.dairy.delivery.modules.MilkSale.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.utils.usablity.ConvertUtil
import `in`.onhand.dairy.delivery.utils.usablity.Utility
import `in`.onhand.dairy.delivery.utils.usablity.gone
import `in`.onhand.dairy.modules.milksale.activity.response.MilkSaleBulkRequestItem
import `in`.onhand.dairy.modules.milksale.activity.response.MilkSaleBulkResponseItem

/**
 * Rows map one-to-one onto dataList by position; this adapter only reads the list and never adds,
 * removes or replaces items.
 */
class MilkSaleBulkAdapter (
    val context: Context,
    val dataList: ArrayList<MilkSaleBulkResponseItem>
) : RecyclerView.Adapter<MilkSaleBulkAdapter.ViewHolder>()  {

    /**
     * Receives the whole-row tap set up in onBindViewHolder; while null, taps do nothing.
     */
    var productListItemClickListener: ProductListItemClickListener? = null

    fun setProductMenuItemClickListener(listener: ProductListItemClickListener?) {
        this.productListItemClickListener = listener
    }

    var onItemClick: ((MilkSaleBulkResponseItem, ViewHolder, Int) -> Unit)? = null
    private var isEdit = false
    var customerId = ""

    /**
     * Each field holds a working copy of one row's figures, which edits change; the
     * MilkSaleBulkResponseItem the row was bound from keeps its loaded values.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val txtnamehint = itemView.findViewById<TextView>(R.id.txtnamehint)
        val txtphonehint = itemView.findViewById<TextView>(R.id.txtphonehint)
        val etLiter = itemView.findViewById<EditText>(R.id.etLiter)
        val txttotalRate = itemView.findViewById<TextView>(R.id.txttotalRate)
        val txtbalance = itemView.findViewById<TextView>(R.id.txtbalance)

        val etperLiter = itemView.findViewById<EditText>(R.id.etperLiter)
        val etpaidAmount = itemView.findViewById<EditText>(R.id.etpaidAmount)
        val ivCancel = itemView.findViewById<ImageView>(R.id.ivCancel)

        val linSearch = itemView.findViewById<LinearLayout>(R.id.linSearch)
        private val itemViewLayout = itemView.findViewById<LinearLayout>(R.id.itemView)
        val txtLiter = itemView.findViewById<TextView>(R.id.txtLiter)
        val txtRatePerLiter = itemView.findViewById<TextView>(R.id.txtRatePerLiter)
        // This row's own figures, and the watchers its current bind added
        var liter = 0.0
        var ratePerLiter = 0.0
        var paidAmount = 0.0
        var totalRate = 0.0
        var balance = 0.0
        /**
         * Each pair records an EditText and the watcher added to it, so the next bind of this
         * holder can detach exactly those watchers.
         */
        val watchers = ArrayList<Pair<EditText, TextWatcher>>()
        fun getItemView() = itemViewLayout

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: MilkSaleBulkResponseItem = dataList[position]
        // Detaching first matters because a recycled holder would otherwise collect one more
        // watcher per field on every bind, and a single keystroke would then recompute once per
        // earlier bind.
        holder.watchers.forEach { (edit, watcher) -> edit.removeTextChangedListener(watcher) }
        holder.watchers.clear()

        holder.txtnamehint.text = item.customerDisplayName.toString()+"(" +item.customerCode+")"

        holder.txtphonehint.text = Utility.maskMobileNumber(item.customerMobileNumber)

        holder.txttotalRate.text = item.totalAmount.toString()

        // The texts are set before any watcher is attached, so loading them triggers no
        // recalculation, and txtbalance first shows totalAmount rather than total minus paid.
        holder.etperLiter.setText(item.rate.toString())

        holder.etpaidAmount.setText(item.paidAmount.toString())

        holder.etLiter.setText(item.quantity.toString())

        holder.txtbalance.text = item.totalAmount.toString()
        holder.liter = item.quantity
        holder.ratePerLiter = item.rate
        holder.paidAmount = item.paidAmount
        holder.totalRate = item.totalAmount

        holder.etLiter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                try {
                    // Empty text counts as 0.0; text that does not parse throws, the catch below
                    // prints it, and holder.liter keeps its previous value.
                    holder.liter = ifEmptyValueReturnZero(s.toString())
                    updateTotalValue(holder)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        }.also { holder.watchers += holder.etLiter to it })

        holder.etperLiter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                try {
                    // Same handling as the litre field: a rate edit recomputes the total, and
                    // through it the balance.
                    holder.ratePerLiter = ifEmptyValueReturnZero(s.toString())
                    updateTotalValue(holder)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        }.also { holder.watchers += holder.etperLiter to it })

        holder.etpaidAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                try {
                    // A paid-amount edit only moves the balance; the total stays as it was.
                    holder.paidAmount = ifEmptyValueReturnZero(s.toString())
                    updateBalance(holder)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        }.also { holder.watchers += holder.etpaidAmount to it })

        // The cancel icon only hides linSearch; it changes no figures.
        holder.ivCancel.setOnClickListener {
            holder.linSearch.gone()
        }

        holder.itemView.setOnClickListener {
            // Passes the bound item, the fixed value 1 as the position argument, and this holder.
            productListItemClickListener?.onItemClick(item, 1, holder)
        }

        // For a zero quantity, an empty litre field marks txtLiter with an error; any other text,
        // such as "0", clears focus and disables the label.
        if(item.quantity == 0.0) {
            if(holder.etLiter.text.toString().isEmpty()) {
                holder.txtLiter.error = context.getString(R.string.please_enter_liter)
            } else {
                holder.etLiter.clearFocus()
                holder.txtLiter.isEnabled = false
            }
        }


        // The request item is filled from the holder's freshly bound figures and added to a list
        // kept in a local variable.
        val list = ArrayList<MilkSaleBulkRequestItem>()
        val listItems = MilkSaleBulkRequestItem()
        listItems.liter = holder.liter
        listItems.rate = holder.ratePerLiter
        listItems.paidAmount = holder.paidAmount
        listItems.rate = holder.ratePerLiter

        list.add(listItems)
    }

    /**
     * Total is rate times litres: rate 50 and 2 litres give 100. Balance text is set to the total
     * first, then updateBalance subtracts any payment.
     */
    fun updateTotalValue(holder: ViewHolder) {
        holder.totalRate = holder.ratePerLiter * holder.liter
        holder.txttotalRate.text = ConvertUtil.convertDoubleToRoundedValue(holder.totalRate).replace(",", "")
        holder.txtbalance.text = ConvertUtil.convertDoubleToRoundedValue(holder.totalRate).replace(",","")
        updateBalance(holder)
    }

    /**
     * A payment is subtracted only when it is above zero; zero or negative input leaves balance
     * equal to total. Example: total 100 and paid 30 give balance 70. Commas are stripped from the
     * rounded text before display.
     */
    fun updateBalance(holder: ViewHolder) {
        holder.balance = holder.totalRate
        if (holder.paidAmount > 0) {
            holder.balance = holder.totalRate - holder.paidAmount
        }
        holder.txtbalance.text = ConvertUtil.convertDoubleToRoundedValue(holder.balance).replace(",","")
    }

    private fun ifEmptyValueReturnZero(edit: String): Double {
        return if (edit.isEmpty()) {
            0.0
        } else {
            edit.toDouble()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MilkSaleBulkAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_row_bulk_entry_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }


    interface ProductListItemClickListener {
        fun onItemClick(item: MilkSaleBulkResponseItem, position: Int, holder: ViewHolder)
    }

    /**
     * Returns false only when holder.liter is 0.0 and the litre field is empty, and then sets an
     * error on that field. A zero that has been typed in passes, and the label is disabled
     * instead.
     */
    fun isValid(holder: ViewHolder): Boolean {
        var isVal = true
        if(holder.liter == 0.0) {
            if(holder.etLiter.text.toString().isEmpty()) {
                holder.etLiter.error = context.getString(R.string.please_enter_liter)
                isVal = false
            } else {
                holder.etLiter.clearFocus()
                holder.txtLiter.isEnabled = false
            }
        }

        return isVal
    }

}
