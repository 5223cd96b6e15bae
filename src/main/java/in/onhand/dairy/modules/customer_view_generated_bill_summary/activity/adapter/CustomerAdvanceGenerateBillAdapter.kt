/*
 * Binds one advance item to each row. The holder sets the date, reason, direction and amount on
 * every bind, so recycled rows never keep old text. The list is read in place, so changes made to
 * it show only after the adapter is notified.
 */
package `in`.onhand.dairy.modules.customer_view_generated_bill_summary.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.databinding.ItemRowCustomerAdvanceGenerateBillBinding
import `in`.onhand.dairy.delivery.utils.usablity.ConvertUtil
import `in`.onhand.dairy.delivery.utils.usablity.convertDateToDefaultLocale
import `in`.onhand.dairy.modules.common.model.reponse.CustomerAdvanceSummaryItem

// One row per cash advance of the bill period: date, reason, received (type 1, credit) or paid, amount
class CustomerAdvanceGenerateBillAdapter(
    private val context: Context,
    private val advanceList: ArrayList<CustomerAdvanceSummaryItem>
) : RecyclerView.Adapter<CustomerAdvanceGenerateBillAdapter.ViewHolder>() {

    class ViewHolder(
        private val binding: ItemRowCustomerAdvanceGenerateBillBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        fun initialize(item: CustomerAdvanceSummaryItem) {
            // A null payment date is passed on as empty text, with dd-MMM-yyyy as the pattern
            // given to convertDateToDefaultLocale.
            binding.txtDate.text = item.paymentDate.orEmpty().convertDateToDefaultLocale("dd-MMM-yyyy", context)
            binding.txtReason.text = item.comment
            // Only type 1 reads as received; any other type, null included, reads as paid.
            binding.txtReceiver.text = context.getString(if (item.type == 1) R.string.received else R.string.paid)
            // The amount is shown after a rupee sign, rounded by ConvertUtil.
            binding.txtPaid.text = "₹ ${ConvertUtil.convertDoubleToRoundedValue(item.amount)}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemRowCustomerAdvanceGenerateBillBinding =
            ItemRowCustomerAdvanceGenerateBillBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Holders get the adapter's context, which their string lookups use.
        return ViewHolder(binding, context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.initialize(advanceList[position])
    }

    override fun getItemCount(): Int {
        return advanceList.size
    }
}
