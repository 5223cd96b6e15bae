/*
 * Binds each entry of collectionSummary.list to one row and puts the column header on the first
 * row only. Because rows are recycled, the holder sets the visibility of the header and of the
 * quality columns on every bind, in both directions. The list is read through collectionSummary
 * each time, so the current list is always used.
 */
package `in`.onhand.dairy.modules.customer_view_generated_bill_summary.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.databinding.ItemRowBillSummaryCollectionsBinding
import `in`.onhand.dairy.delivery.modules.bills.response.CollectionSummary
import `in`.onhand.dairy.delivery.modules.bills.response.CollectionSummaryItem
import `in`.onhand.dairy.delivery.utils.usablity.ConvertUtil
import `in`.onhand.dairy.delivery.utils.usablity.gone
import `in`.onhand.dairy.delivery.utils.usablity.visible

import java.util.Locale

// One row per sale of the bill: day, C/B (product), M/E (time slot), FAT/SNF/CLR, liter, rate, amount.
// A customer's bill (isCustomerBill) is priced per liter only, so the FAT/SNF/CLR columns are hidden for it.
class CustomerBillSummaryCollectionsAdapter(
    private val context: Context,
    private val collectionSummary: CollectionSummary,
    private val isCustomerBill: Boolean
) : RecyclerView.Adapter<CustomerBillSummaryCollectionsAdapter.ViewHolder>() {

    class ViewHolder(
        private val binding: ItemRowBillSummaryCollectionsBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        fun initialize(item: CollectionSummaryItem, isFirst: Boolean, isCustomerBill: Boolean) {
            // the column titles head the first row only
            if (isFirst) {
                binding.linHeader.visible()
                binding.viewHeader.visible()
            } else {
                // A recycled row that was once row 0 would still show the header, so the header is
                // hidden here.
                binding.linHeader.gone()
                binding.viewHeader.gone()
            }
            val qualityViews = listOf(
                binding.txtFatLabel, binding.txtSNFLabel, binding.txtCLRLabel,
                binding.txtFat, binding.txtSNF, binding.txtCLR
            )
            // isCustomerBill is set for the whole adapter, so every row hides or shows the same
            // columns.
            if (isCustomerBill) qualityViews.forEach { it.gone() } else qualityViews.forEach { it.visible() }

            binding.txtDay.text = item.day
            // The first letter of the product is shown uppercased, so "cow" shows "C". A null or
            // empty product shows nothing.
            binding.txtCB.text = item.product.orEmpty().take(1).uppercase(Locale.getDefault())
            // timeSlot "1" means morning, and any other value, null included, means evening. The
            // first letter of the translated word is shown, so "Morning" gives "M".
            binding.txtME.text = context.getString(if (item.timeSlot == "1") R.string.morning else R.string.evening).take(1)
            binding.txtFat.text = item.fat.toString()
            binding.txtSNF.text = item.snf.toString()
            binding.txtCLR.text = item.clr.toString()
            // Liters, rate and amount all go through the same rounding helper.
            binding.txtLiter.text = ConvertUtil.convertDoubleToRoundedValue(item.totalLiter)
            binding.txtRate.text = ConvertUtil.convertDoubleToRoundedValue(item.perLiterPrice)
            binding.txtAmount.text = ConvertUtil.convertDoubleToRoundedValue(item.totalAmount)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemRowBillSummaryCollectionsBinding =
            ItemRowBillSummaryCollectionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only position 0 gets the header.
        holder.initialize(collectionSummary.list[position], position == 0, isCustomerBill)
    }

    override fun getItemCount(): Int {
        return collectionSummary.list.size
    }
}
