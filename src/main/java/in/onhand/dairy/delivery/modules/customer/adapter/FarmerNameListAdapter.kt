/*
 * Shows a searchable list of customer records in a RecyclerView, with one row per item, and
 * reports row taps through an optional listener. The adapter holds the full list and a filtered
 * list. Rows and the item count always come from the filtered list, which starts as the same list
 * object as the full list. The Filter from getFilter swaps in the matches for a query, redraws the
 * list and tells the optional data-found listener whether anything matched. Rows read the click
 * listener when they are bound, so rows that are already bound keep the listener they were given.
 */
package `in`.onhand.dairy.delivery.modules.customer.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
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
 * whereFrom is passed to every row, and only the exact value CUSTOMER turns on the balance or due
 * label.
 */
class FarmerNameListAdapter(context: Context, private val farmerList: ArrayList<CustomerListResponseItem>, var whereFrom: String) :
    RecyclerView.Adapter<FarmerNameListAdapter.ViewHolder>(), Filterable {

    /**
     * This list is replaced as a whole by publishResults and never edited in place, so
     * onBindViewHolder and getItemCount always agree on its contents.
     */
    private var filteredList = ArrayList<CustomerListResponseItem>()
    private var dataFoundListener: DataFoundOrNotListener? = null
    private var farmerListItemClickListener: FarmerListItemClickListener? = null

    init {
        // This shares the reference instead of copying it, so every item shows until a filter
        // runs, and changes made to the caller's list are seen here too.
        filteredList = farmerList
    }

    fun setFarmerMenuItemClickListener(listener: FarmerListItemClickListener?) {
        farmerListItemClickListener = listener
    }

    fun setIsDataFoundListener(listener: DataFoundOrNotListener?) {
        dataFoundListener = listener
    }

    /**
     * Called after each filter pass with true when at least one item matched, and false when the
     * result is empty.
     */
    interface DataFoundOrNotListener {
        fun isDataFound(isFound: Boolean)
    }


     /**
      * Fills one row from one item; the context is kept so the balance labels can read string
      * resources.
      */
     class ViewHolder(private val binding: ItemRowFarmerListBinding, private val context: Context) :
        RecyclerView.ViewHolder(binding.root) {

        fun initialize(
            item: CustomerListResponseItem,
            listener: FarmerListItemClickListener?,
            whereFrom: String
        ) {

            binding.txtName.text = item.displayName
            binding.txtMobileNo.text = Utility.maskMobileNumber(item.mobile)
            // displayName must be non-empty here, because substring(0, 1) takes its first
            // character for the initial badge.
            binding.txtFirstChar.text = item.displayName.substring(0, 1)
            // The listener is read at tap time from the value captured at bind, so a null listener
            // makes the row tap do nothing.
            binding.contentRelativeLayout.setOnClickListener {
                if (listener != null) {
                    listener.onItemClick(item)
                }
            }

            // Picks a new color on every bind, so a row's badge color can change when it scrolls
            // out and is bound again.
            setRandomColor(binding.txtFirstChar)

            // A null or empty code shows the placeholder "--" instead of blank text.
            if (item.code != null && item.code.isNotEmpty()) {
                binding.txtCode.text = item.code
            } else {
                binding.txtCode.text = "--"
            }

            // Both labels are hidden first because rows are recycled, and a row last used for a
            // customer with a balance would otherwise keep its stale label.
            binding.txtDue.gone()
            binding.txtBalance.gone()

            // The sign of totalBalance picks the label: zero or more shows the balance text, and a
            // value below zero shows the due text. For example, 0.0 shows as balance and -40.0
            // shows as due, each rounded by ConvertUtil and followed by the matching string
            // resource.
            if (whereFrom.equals("CUSTOMER")){
                if (!item.totalBalance.toString().isEmpty()){
                    if(item.totalBalance >= 0){
                        binding.txtBalance.visible()
                        binding.txtBalance.text = ConvertUtil.convertDoubleToRoundedValue(item.totalBalance) + " " + context.getString(R.string.balance)
                        binding.txtDue.gone()
                    } else{
                        binding.txtDue.visible()
                        binding.txtBalance.gone()
                        binding.txtDue.text = ConvertUtil.convertDoubleToRoundedValue(item.totalBalance) + " " + context.getString(R.string.due)
                    }
                }
            }

            // The more-options icon is hidden on every row regardless of whereFrom.
            binding.ivMore.gone()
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
            val menuItem = popup.menu.getItem(1)
            val s = SpannableString(popup.menu.getItem(1).title.toString())
            s.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_delete_btn)), 0, s.length, 0)
            menuItem.title = s
            popup.menu.findItem(R.id.menu_edit).isVisible = true
            popup.menu.findItem(R.id.menu_delete).isVisible = true

            if (AccessPermission.canEditFarmer(context)){
                popup.menu.findItem(R.id.menu_edit).isVisible = true
            }

            if (AccessPermission.canDeleteFarmer(context)){
                popup.menu.findItem(R.id.menu_delete).isVisible = true
            }

            popup.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.menu_edit -> {
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onEditClick(item)
                        }
                        true
                    }
                    R.id.menu_delete -> {
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onDeleteClick(item)
                        }
                        true
                    }
                    else -> false
                }
            }
            popup.show()

            //forcing the popup to show menu icons
            val field = PopupMenu::class.java.getDeclaredField("mPopup")
            field.isAccessible = true
            val menuPopupHelper = field.get(popup);
            menuPopupHelper.javaClass.getDeclaredMethod(
                "setForceShowIcon",
                Boolean::class.java
            ).invoke(menuPopupHelper, true)
        }


        /**
         * The view's background must be a GradientDrawable, or the cast throws. Alpha is fixed at
         * 255, so the color is always opaque, with each RGB channel drawn from 0 to 255.
         */
        private fun setRandomColor(txtView: View) {

            val rnd = Random()
            val color: Int = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256))

            (txtView.background as GradientDrawable).setColor(color);

        }

    }


    /**
     * Row taps from initialize reach onItemClick with the tapped item.
     */
    interface FarmerListItemClickListener {
        fun onEditClick(data: CustomerListResponseItem)
        fun onItemClick(data: CustomerListResponseItem)
        fun onDeleteClick(data: CustomerListResponseItem)
        fun onItemViewClick(data: CustomerListResponseItem)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemRowFarmerListBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_row_farmer_list, parent, false
        )
        return ViewHolder(binding, parent.context)
    }

    /**
     * The item comes from filteredList, so the same position points to different items before and
     * after a filter.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = filteredList[position]
        holder.initialize(item, farmerListItemClickListener, whereFrom)
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * The match ignores case and works on Locale.ROOT lowercase forms of the query and of
             * mobile, code and displayName. An item is kept if any one of the three contains the
             * query, so "ra" keeps an item named "Ravi" and "98" keeps any mobile or code
             * containing 98.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                // An empty query returns the full list object itself, which restores every item.
                val results = if (charString.isEmpty()) {
                    farmerList
                } else {
                    val filteredList = ArrayList<CustomerListResponseItem>()
                    val firstDigitPattern = Pattern.compile("[0-9]+")
                    for (item in farmerList) {
                        if (item.mobile.lowercase(Locale.ROOT)
                                .contains(charString.lowercase(Locale.ROOT))
                            || item.code.lowercase(Locale.ROOT)
                                .contains(charString.lowercase(Locale.ROOT))
                            || item.displayName.lowercase(Locale.ROOT)
                                .contains(charString.lowercase(Locale.ROOT))
                        ) {
                            filteredList.add(item)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = results
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // The cast holds because both branches of performFiltering store an ArrayList.
                // notifyDataSetChanged redraws all rows, since the new list can differ from the
                // old one anywhere.
                filteredList = filterResults.values as ArrayList<CustomerListResponseItem>
                notifyDataSetChanged()
                // The listener hears false when the query matched nothing and the list is now
                // empty.
                if (dataFoundListener != null) {
                    dataFoundListener!!.isDataFound(filteredList.isNotEmpty())
                }
            }
        }
    }

}
