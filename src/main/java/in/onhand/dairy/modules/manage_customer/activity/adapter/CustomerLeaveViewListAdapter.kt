/*
 * Shows a customer's product leave entries in a RecyclerView, with one data-binding row per entry.
 * onCreateViewHolder inflates the row and passes the parent's context to a ViewHolder.
 * onBindViewHolder hands the entry at that position, plus the current click listener, to
 * ViewHolder.initialize, which fills in the product name, the reformatted leave date and the shift
 * label and icon. Rows come from filteredList, which is the constructor's list object itself, so
 * any later change the caller makes to that list is what binding and counting see.
 */
package `in`.onhand.dairy.modules.manage_customer.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.databinding.ItemRowCustomerLeaveListBinding
import `in`.onhand.dairy.delivery.utils.usablity.convertDateToDefaultLocale
import `in`.onhand.dairy.modules.manage_customer.activity.model.CustomerLeaveListResponse
import java.text.SimpleDateFormat
import java.util.Locale

class CustomerLeaveViewListAdapter(context: Context, private val leaveList: ArrayList<CustomerLeaveListResponse>) :
    RecyclerView.Adapter<CustomerLeaveViewListAdapter.ViewHolder>() {


    /**
     * Points at the same ArrayList as leaveList, not a copy, and is the only list the adapter
     * reads rows from.
     */
    private var filteredList: ArrayList<CustomerLeaveListResponse>

    private var dataFoundListener: DataFoundOrNotListener? = null

    private var farmerListItemClickListener: FarmerListItemClickListener? = null

    init {
        filteredList = this.leaveList
    }

    fun setFarmerMenuItemClickListener(listener: FarmerListItemClickListener) {
        this.farmerListItemClickListener = listener
    }

    fun setIsDataFoundListener(listener: DataFoundOrNotListener) {
        this.dataFoundListener = listener
    }

    interface FarmerListItemClickListener {

        fun onDeleteClick(item: CustomerLeaveListResponse)

    }

    interface DataFoundOrNotListener {
        fun isDataFound(isFound: Boolean)
    }

    class ViewHolder(
        private val binding: ItemRowCustomerLeaveListBinding,
        private val context: Context
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The name and date views are written on every bind, so a recycled row never keeps an
         * older entry's date. The shift label and icon are set only when the timeSlot branch runs.
         */
        fun initialize(
            item: CustomerLeaveListResponse,
            listener: FarmerListItemClickListener?
        ) {


            binding.productName.text = item.productName

            // A null or empty leaveDate clears the text instead of being parsed.
            if (!item.leaveDate.isNullOrEmpty()) {
                val convertedDate = convertDate(item.leaveDate)
                // The string is already in dd-MMM-yyyy form and is passed on with that same
                // pattern to convertDateToDefaultLocale.
                binding.leaveDate.text = convertDateToDefaultLocale(convertedDate, "dd-MMM-yyyy", context).toString()
            } else {
                binding.leaveDate.text = ""
            }

            // A missing slot prints as "null", which is not empty, so this branch runs then too
            // and falls to the evening label and moon icon.
            if (item.timeSlot.toString().isNotEmpty()) {

                // time slot "1" is the morning shift, anything else the evening shift
                binding.timeslot.text = if (item.timeSlot.toString()=="1"){
                    context.getString(R.string.morning)
                }else{
                    context.getString(R.string.evening)
                }
                if (item.timeSlot.toString()=="1"){
                    binding.ivIcon.setImageDrawable(context.getDrawable(R.drawable.sunrise))
                }else{

                    binding.ivIcon.setImageDrawable(context.getDrawable(R.drawable.moon_img3))
                }
            }


        }

        /**
         * Reads a yyyy-MM-dd string and writes it back as day, abbreviated month name and
         * four-digit year, using the device's default locale for both, so the month text follows
         * the device language.
         */
        fun convertDate(inputDate: String): String {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val outputFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())

            val date = inputFormat.parse(inputDate)
            return outputFormat.format(date)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemRowCustomerLeaveListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_row_customer_leave_list,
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
