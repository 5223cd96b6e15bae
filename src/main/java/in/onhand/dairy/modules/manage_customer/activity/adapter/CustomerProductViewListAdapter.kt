/*
 * Lists a customer's products in a RecyclerView, showing each product's price and morning and
 * evening quantities. onCreateViewHolder inflates the row through data binding and passes the
 * parent's context to a ViewHolder. onBindViewHolder hands the entry at that position, plus the
 * current click listener, to ViewHolder.initialize. Rows are read from filteredList, which is the
 * constructor's list object itself.
 */
package `in`.onhand.dairy.modules.manage_customer.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.databinding.ItemRowCustomerProductViewListBinding
import `in`.onhand.dairy.modules.manage_customer.activity.model.CustomerProductListResponse

class CustomerProductViewListAdapter(context: Context, private val productList: ArrayList<CustomerProductListResponse>) :
    RecyclerView.Adapter<CustomerProductViewListAdapter.ViewHolder>() {

    /**
     * Refers to the same ArrayList as productList, not a copy; binding and item count both go
     * through it.
     */
    private var filteredList: ArrayList<CustomerProductListResponse>

    private var dataFoundListener: DataFoundOrNotListener? = null

    private var farmerListItemClickListener: FarmerListItemClickListener? = null

    init {
        filteredList = this.productList
    }

    fun setFarmerMenuItemClickListener(listener: FarmerListItemClickListener) {
        this.farmerListItemClickListener = listener
    }

    fun setIsDataFoundListener(listener: DataFoundOrNotListener) {
        this.dataFoundListener = listener
    }

    interface FarmerListItemClickListener {
        fun onItemClick(
            item: CustomerProductListResponse
        )

        fun onEditClick(
            item: CustomerProductListResponse
        )

        fun onItemViewClick(item: CustomerProductListResponse)

        fun onDeleteClick(item: CustomerProductListResponse)

    }

    interface DataFoundOrNotListener {
        fun isDataFound(isFound: Boolean)
    }

    class ViewHolder(
        private val binding: ItemRowCustomerProductViewListBinding,
        private val context: Context
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every text view is written on each bind, with "--" standing in for a missing number, so
         * a recycled row never shows stale values.
         */
        fun initialize(
            item: CustomerProductListResponse,
            listener: FarmerListItemClickListener?
        ) {


            binding.txtnamehint.text = item.productName
            // The emptiness test passes even for null, because a null Double? prints as "null", so
            // the null test decides the case: 1.5 shows "1.5" and null shows "--". The morning
            // quantity and the price below follow the same rule.
            if (item.shiftEveningQuantity.toString().isNotEmpty() && item.shiftEveningQuantity != null) {
                binding.txtEvening.text = item.shiftEveningQuantity.toString()
            }else{
                binding.txtEvening.text = "--"
            }
            if (item.shiftMorningQuantity.toString().isNotEmpty() && item.shiftMorningQuantity != null) {
                binding.txtMorning.text = item.shiftMorningQuantity.toString()
            }else{
                binding.txtMorning.text = "--"
            }
            if (item.price.toString().isNotEmpty() && item.price != null) {
                binding.txtPrice.text = item.price.toString()
            }else{
                binding.txtPrice.text = "--"
            }


        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemRowCustomerProductViewListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_row_customer_product_view_list,
            parent,
            false
        )

        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads filteredList directly, so position must stay below getItemCount.
        holder.initialize(filteredList[position], farmerListItemClickListener)
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }


}
