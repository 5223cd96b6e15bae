/*
 * Binds a list of settings menu entries into rows of item_settings_menu, showing each entry's icon
 * and name, and passes row taps to an optional listener. The adapter reads menuList by position
 * and sizes the list from it. The listener is handed to each holder when that holder binds, so a
 * listener set after rows are bound reaches those rows only when they bind again.
 */
package `in`.onhand.dairy.delivery.modules.settings.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.databinding.ItemSettingsMenuBinding
import `in`.onhand.dairy.delivery.modules.settings.response.FarmerMenuItem
import `in`.onhand.dairy.delivery.utils.usablity.visible

class SettingsMenuListAdapter(
    private val menuList: ArrayList<FarmerMenuItem>
) : RecyclerView.Adapter<SettingsMenuListAdapter.ViewHolder>()
{
    private var menuItemClickListener: SettingsItemClickListener? =
        null

    fun setSettingsMenuItemClickListener(listener: SettingsItemClickListener?) {
        this.menuItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The row is inflated unattached (false) because RecyclerView attaches row views itself.
        val view: ItemSettingsMenuBinding =
            DataBindingUtil.inflate<ItemSettingsMenuBinding>(
                inflater,
                R.layout.item_settings_menu,
                parent,
                false
            )!!

        val context = parent.context
        // The parent's context is kept so the holder can look up string resources while binding.
        return ViewHolder(view, context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = menuList[position]
        holder.initialize(item, menuItemClickListener)
    }

    override fun getItemCount(): Int {
        return menuList.size
    }

    class ViewHolder(
        private val binding: ItemSettingsMenuBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        fun initialize(
            item: FarmerMenuItem,
            listener: SettingsItemClickListener?
        ) {
            binding.ivIcon.setImageResource(item.imageResource)
            binding.txtName.text = item.menuName
            // Only the app lock entry shows a switch
            if(item.menuName==context.resources.getString(R.string.app_lock)){
                binding.ivSwitch.visible()
            }
            binding.relativeParent.setOnClickListener {

                if (listener != null) {

                    // The tapped item is the one captured at bind time. Taps are dropped while the
                    // holder has no adapter position, such as during a removal.
                    if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                        listener.onItemClick(item)
                    }

                }

            }


        }

    }

    /**
     * Implemented by whichever screen hosts the list, to react to a tapped entry.
     */
    interface SettingsItemClickListener {
        fun onItemClick(item: FarmerMenuItem)

    }
}
