/*
 * Lists the user's milk centres in a RecyclerView, one item_milk_center row per entry of
 * centerList. A tap on a row is reported through the single MilkCenterItemClickListener set from
 * outside. Each bound row shows the centre's name, shows or hides its address, and checks its
 * radio button when its name equals selectedCenterName.
 */
package `in`.onhand.dairy.delivery.modules.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.modules.home.response.listMilkCenter
import `in`.onhand.dairy.delivery.utils.usablity.gone
import `in`.onhand.dairy.delivery.utils.usablity.visible

/** The user's milk centres in Home's switch sheet; the one in use is marked. */
class MilkCenterListAdapter(
    val context: Context,
    private val centerList: ArrayList<listMilkCenter>,
    private val selectedCenterName: String
) : RecyclerView.Adapter<MilkCenterListAdapter.ViewHolder>() {

    /**
     * Stays null until setMilkCenterItemClickListener is called; a tap with no listener does
     * nothing.
     */
    private var listener: MilkCenterItemClickListener? = null

    fun setMilkCenterItemClickListener(listener: MilkCenterItemClickListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_milk_center, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = centerList[position]
        holder.txtCenterName.text = item.centerName
        // Each branch calls gone() or visible() on the address, so a recycled row never keeps the
        // state left by the item it showed before.
        if (item.address.isNullOrBlank()) {
            holder.txtCenterAddress.gone()
        } else {
            holder.txtCenterAddress.text = item.address
            holder.txtCenterAddress.visible()
        }
        // Rows are matched by name, not by position, so two centres that share selectedCenterName
        // would both be checked.
        holder.rbSelected.isChecked = item.centerName == selectedCenterName
        holder.linearMilkCenter.setOnClickListener {
            // listener is read at tap time, so a listener set after binding still receives the tap
            // for the item captured here.
            listener?.onItemClick(item)
        }
    }

    override fun getItemCount(): Int {
        return centerList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val linearMilkCenter: LinearLayout = itemView.findViewById(R.id.linearMilkCenter)
        val rbSelected: RadioButton = itemView.findViewById(R.id.rbSelected)
        val txtCenterName: TextView = itemView.findViewById(R.id.txtCenterName)
        val txtCenterAddress: TextView = itemView.findViewById(R.id.txtCenterAddress)
    }

    interface MilkCenterItemClickListener {
        fun onItemClick(listMilkCenter: listMilkCenter)
    }
}
