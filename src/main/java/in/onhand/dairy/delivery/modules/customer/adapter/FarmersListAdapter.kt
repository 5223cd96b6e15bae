/*
 * Shows a searchable list of customers in a RecyclerView. Each row has the name, a masked mobile
 * number, the code, a colored initial circle and a dial button, plus the balance or due amount
 * when whereFrom is "CUSTOMER". Rows are bound from filteredList, which starts as the full
 * farmerList and is replaced by the Filter from getFilter. Row taps and the edit/delete popup menu
 * go to a FarmerListItemClickListener. After each filter pass, a DataFoundOrNotListener is told
 * whether any row is left. Each bind reads the current click listener, so it should be set before
 * rows are bound.
 */
package `in`.onhand.dairy.delivery.modules.customer.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.databinding.ItemRowFarmerListBinding
import `in`.onhand.dairy.delivery.modules.customer.response.CustomerListResponseItem
import `in`.onhand.dairy.delivery.utils.helpers.AccessPermission
import `in`.onhand.dairy.delivery.utils.usablity.ConvertUtil
import `in`.onhand.dairy.delivery.utils.usablity.Utility
import `in`.onhand.dairy.delivery.utils.usablity.gone
import `in`.onhand.dairy.delivery.utils.usablity.visible
import java.util.Locale
import java.util.Random
import java.util.regex.Pattern

/**
 * whereFrom is read on every bind, so a change only affects rows bound afterwards, and only the
 * exact string "CUSTOMER" turns on the balance line. The context parameter is not stored; rows use
 * their parent's context instead.
 */
class FarmersListAdapter(context: Context, private val farmerList: ArrayList<CustomerListResponseItem>, var whereFrom: String) :
    RecyclerView.Adapter<FarmersListAdapter.ViewHolder>(), Filterable {

    /**
     * This is the same list object as farmerList, not a copy. An empty query puts it back to that
     * object, while a non-empty query gives a new list.
     */
    private var filteredList: ArrayList<CustomerListResponseItem> = farmerList
    private var dataFoundListener: DataFoundOrNotListener? = null
    private var farmerListItemClickListener: FarmerListItemClickListener? = null
    /**
     * The listener is handed to each ViewHolder at bind time, so a later change reaches only rows
     * bound after it unless the data set is refreshed.
     */
    fun setFarmerMenuItemClickListener(listener: FarmerListItemClickListener?) {
        this.farmerListItemClickListener = listener
    }

    fun setIsDataFoundListener(listener: DataFoundOrNotListener?) {
        this.dataFoundListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemRowFarmerListBinding>(
            LayoutInflater.from(parent.context), R.layout.item_row_farmer_list, parent, false
        )

        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position indexes the filtered list, not farmerList, so the same position can point at a
        // different customer after each filter pass.
        val item = filteredList[position]
        holder.initialize(item, farmerListItemClickListener, whereFrom)
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }


    /**
     * Holds one inflated row and the parent's context, which is used for dialing, strings, colors
     * and permission checks.
     */
    class ViewHolder(private val binding: ItemRowFarmerListBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        fun initialize(item: CustomerListResponseItem, listener: FarmerListItemClickListener?, whereFrom: String) {
            binding.txtName.text = item.displayName
            binding.ivCall.setOnClickListener {
                val intent = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed; mobile is appended as-is.
                intent.data = Uri.parse("tel:" + item.mobile)
                context.startActivity(intent)
            }
            binding.txtMobileNo.text = Utility.maskMobileNumber(item.mobile)
            // displayName must be non-empty, otherwise substring throws.
            binding.txtFirstChar.text = item.displayName.substring(0, 1)

            binding.contentRelativeLayout.setOnClickListener {
                listener?.onItemClick(item)
            }

            binding.contentRelativeLayout.setOnClickListener {
                listener?.onItemViewClick(item)
            }
            // A new random color is picked on every bind, so the same customer can get a different
            // circle color after scrolling.
            setRandomColor(binding.txtFirstChar)

            // A null or empty code shows "--" instead.
            if (!item.code.isNullOrEmpty()){
                binding.txtCode.text = item.code
            } else{
                binding.txtCode.text = "--"
            }
            // Rows are recycled, so both labels are hidden first; this way a row never keeps a
            // label left over from an earlier bind.
            binding.txtDue.gone()
            binding.txtBalance.gone()
            if (whereFrom == "CUSTOMER"){
                if (item.totalBalance.toString().isNotEmpty()){
                    // Zero and positive balances show as balance. A negative one, such as -250.0,
                    // shows as due, and the signed value is passed to ConvertUtil unchanged.
                    if (item.totalBalance >= 0.0){
                        binding.txtBalance.visible()
                        binding.txtBalance.text = ConvertUtil.convertDoubleToRoundedValue(item.totalBalance) +" "+context.getString(R.string.balance)
                        binding.txtDue.gone()
                    } else{
                        binding.txtDue.visible()
                        binding.txtBalance.gone()
                        binding.txtDue.text = ConvertUtil.convertDoubleToRoundedValue(item.totalBalance) +" "+context.getString(R.string.due)
                    }
                }
            }
            // the row's menu: edit or delete the customer
            if (listener != null && (AccessPermission.canEditCustomer(context) || AccessPermission.canDeleteCustomer(context))) {
                // The menu button needs a listener and at least one of the two permissions.
                // Otherwise it is hidden, so a recycled row does not keep it.
                binding.ivMore.visible()
                // absoluteAdapterPosition is read when the button is wired up and captured in the
                // lambda. If it is NO_POSITION at that moment, the menu actions do nothing.
                binding.ivMore.setOnClickListener { showPopupMenu(it, listener, absoluteAdapterPosition, item) }
            } else binding.ivMore.gone()
        }

        private fun showPopupMenu(
            view: View,
            listener: FarmerListItemClickListener,
            position: Int,
            item: CustomerListResponseItem
        ) {
            val popup = PopupMenu(view.context, view)
            popup.gravity = Gravity.END
            popup.menuInflater.inflate(R.menu.menu_list, popup.menu)

            // menu_list must hold at least two items, or getItem throws. The whole title of the
            // second item is tinted with color_delete_btn.
            val menuItem: MenuItem = popup.menu.getItem(1) // Get the second menu item
            val title = SpannableString("${popup.menu.getItem(1).title}") // Set the title color
            title.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_delete_btn)), 0,
                title.length, 0
            )
            menuItem.title = title // Apply the color to the title

            // Both actions start hidden, and each is shown only if its own permission check
            // passes, so a user with only edit rights sees just Edit.
            popup.menu.findItem(R.id.menu_edit).isVisible = false
            popup.menu.findItem(R.id.menu_delete).isVisible = false
            if (AccessPermission.canEditCustomer(context)){
                popup.menu.findItem(R.id.menu_edit).isVisible = true
            }
            if (AccessPermission.canDeleteCustomer(context)){
                popup.menu.findItem(R.id.menu_delete).isVisible = true
            }

            // Returning true marks the click as handled; any other item id returns false.
            popup.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.menu_delete -> {
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onDeleteClick(item)
                        }
                        true
                    }

                    R.id.menu_edit -> {
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onEditClick(item)
                        }
                        true
                    }

                    else -> false
                }
            }
            popup.show()

            // Check if you're able
            // to access "mPopup" members
            val mPopup = PopupMenu::class.java.getDeclaredField("mPopup")
            // Reads PopupMenu's private mPopup field by reflection and calls its
            // setForceShowIcon(true) so the menu icons appear. If the field or method is not
            // found, the reflection call throws, and nothing here catches it.
            mPopup.isAccessible = true
            val menuPopupHelper = mPopup[popup]

            // Check if you're able to find "setForceShowIcon" method
            val setForceIcons = menuPopupHelper.javaClass.getDeclaredMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)

            // Set icons to be forcely visible
            setForceIcons.invoke(menuPopupHelper, true)
        }

        private fun setRandomColor(txtView: View) {
            val random = Random()
            val color = Color.argb(
                0xFF,  // Alpha (adjust as needed)
                random.nextInt(256),  // Red component (adjust range as needed)
                random.nextInt(256),  // Green component (adjust range as needed)
                random.nextInt(256) // Blue component (adjust range as needed)
            )
            // The view's background must be a GradientDrawable, or this cast throws. The color has
            // full alpha and each channel is in 0..255.
            val drawable = txtView.background as GradientDrawable
            drawable.setColor(color)
        }
    }



    /**
     * These callbacks carry the row's bound item; onEditClick and onDeleteClick come from the
     * popup menu.
     */
    interface FarmerListItemClickListener {
        fun onItemClick(item: CustomerListResponseItem)
        fun onItemViewClick(item: CustomerListResponseItem)
        fun onEditClick(item: CustomerListResponseItem)
        fun onDeleteClick(item: CustomerListResponseItem)
    }

    /**
     * Called after each filter pass with true when at least one row remains.
     */
    interface DataFoundOrNotListener {
        fun isDataFound(isFound: Boolean)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on Filter's worker thread, and an empty query returns farmerList itself.
             * Otherwise an item matches when the query appears anywhere in its mobile, code or
             * display name, ignoring case with Locale.ROOT; for example, query "98" keeps mobile
             * "9876543210" and code "C98".
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val query = charSequence.toString()
                val filteredList = if (query.isEmpty()) {
                    farmerList
                } else {
                    val filteredResults = ArrayList<CustomerListResponseItem>()
                    val pattern = Pattern.compile("[0-9]+")
                    for (item in farmerList) {
                        if (item.mobile.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))
                            || item.code.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))
                            || item.displayName.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))) {
                            filteredResults.add(item)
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
                // reports whether anything is left. The cast relies on the ArrayList stored by
                // performFiltering.
                filteredList = results.values as ArrayList<CustomerListResponseItem>
                notifyDataSetChanged()
                if (dataFoundListener != null) {
                    dataFoundListener!!.isDataFound(filteredList.isNotEmpty())
                }
            }
        }
    }

}
