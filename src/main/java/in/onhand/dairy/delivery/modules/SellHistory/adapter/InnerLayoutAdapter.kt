/*
 * Binds the sale entries of one customer as rows of a nested RecyclerView created by
 * HistoryAdapter. Each row shows quantity in litres, a morning or evening slot, a product icon,
 * and price fields that are masked unless AccessPermission allows viewing them. The edit icon is
 * shown only when both the edit permission and the entry's canEdit flag are true, and tapping it
 * calls the listener's onItemClick. The list is never filtered, so filteredList always stays the
 * list passed in.
 */
package `in`.onhand.dairy.delivery.modules.SellHistory.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.databinding.ItemInnerRecyclerBinding
import `in`.onhand.dairy.delivery.modules.SellHistory.response.ListData
import `in`.onhand.dairy.delivery.utils.helpers.AccessPermission
import `in`.onhand.dairy.delivery.utils.usablity.gone
import `in`.onhand.dairy.delivery.utils.usablity.visible

import java.util.ArrayList

class InnerLayoutAdapter(context: Context, userList: ArrayList<ListData>) :
    RecyclerView.Adapter<InnerLayoutAdapter.ViewHolder>() {

    private val userList: ArrayList<ListData> = userList
    private var filteredList: ArrayList<ListData> = userList

    private var userListItemClickListener: UserListItemClickListener? = null
    fun setUserMenuItemClickListener(listener: UserListItemClickListener?) {
        this.userListItemClickListener = listener
    }

    val gson = Gson()

    private var dataFoundListener: DataFoundOrNotListener? = null
    fun setIsDataFoundListener(listener: DataFoundOrNotListener?) {
        this.dataFoundListener = listener
    }

    interface DataFoundOrNotListener {
        fun isDataFound(isFound: Boolean)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemInnerRecyclerBinding>(
            LayoutInflater.from(parent.context), R.layout.item_inner_recycler, parent, false
        )
        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The whole list is passed along with the item so the holder can tell whether it is
        // binding the last row.
        holder.initialize(filteredList, filteredList[position], userListItemClickListener)
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    class ViewHolder(
        private val binding: ItemInnerRecyclerBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
        fun initialize(
            filteredList: ArrayList<ListData>,
            item: ListData,
            listener: UserListItemClickListener?
        ) {

            // With 3 entries, the row at position 2 gives 2 + 1 == 3, so binding.view is hidden
            // there and shown only between rows.
            if (position + 1 == filteredList.size) {
                binding.view.gone()

            } else {
                binding.view.visible()

            }

            binding.txtLiter.text = item.liter + " L"

            // Only the exact string "1" counts as morning, and any other value, including an empty
            // one, is shown as evening.
            if (item.timeSlot == "1") {
                binding.txtModifiedDate
                    .text = context.getString(R.string.morning)
                binding.ivIcon1.setImageDrawable(context.getDrawable(R.drawable.sunrise))
            } else {
                binding.txtModifiedDate
                    .text = context.getString(R.string.evening)
                binding.ivIcon1.setImageDrawable(context.getDrawable(R.drawable.moon_img3))
            }
            // The comparison is exact and case sensitive, so "cow" or any other name falls through
            // to the default product image.
            if (item.productDisplayName == "Cow") {
                binding.ivIcon.setImageDrawable(context.getDrawable(R.drawable.ic_cow))
            } else if (item.productDisplayName == "Buffalo") {
                binding.ivIcon.setImageDrawable(context.getDrawable(R.drawable.ic_buffalo))
            } else
                binding.ivIcon.setImageDrawable(context.getDrawable(R.drawable.product_default_img))

            binding.txtProductName.text = (item.productDisplayName)

            // When viewing prices is not allowed, both amounts are replaced with a masked value,
            // so prices never appear on screen.
            if (AccessPermission.canAccessMilkSaleViewPrice(context)) {
                binding.txtTotalAmount.text = "₹ ${item.totalAmount}"
                binding.txtRatePerLiter.text = "₹ ${item.perLiterPrice}"
            } else {
                binding.txtTotalAmount.text = "₹ ***"
                binding.txtRatePerLiter.text = "₹ ***"
            }
            // The edit icon needs both the user permission and the entry's own canEdit flag, and
            // it is hidden if either one is false.
            if (AccessPermission.canAccessMilkSaleEdit(context)) {
                if (item.canEdit) {
                    binding.imgEdit.visible()
                } else {
                    binding.imgEdit.gone()
                }
            } else {
                binding.imgEdit.gone()
            }

            // The click reaches onItemClick rather than onEditClick, and in HistoryAdapter that
            // call opens the edit screen.
            binding.imgEdit.setOnClickListener {
                listener?.onItemClick(item)
            }

        }

    }


    /* This interface used to handle click*/
    interface UserListItemClickListener {
        fun onItemClick(item: ListData)
        fun onEditClick(item: ListData)
        fun onDeleteClick(item: ListData)
    }
}
