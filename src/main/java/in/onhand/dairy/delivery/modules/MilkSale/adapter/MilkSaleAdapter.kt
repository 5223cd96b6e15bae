/*
 * Shows ResponseItem entries as tappable tiles in a RecyclerView. Each tile's look comes from the
 * item's isSelected flag, and its icon comes from the tile's position. Taps are handed to the
 * onItemClick callback set by the caller.
 */
package `in`.onhand.dairy.delivery.modules.MilkSale.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import `in`.onhand.dairy.delivery.R

import `in`.onhand.dairy.delivery.modules.login.response.ResponseItem

class MilkSaleAdapter(
    val context: Context,
    val dataList: List<ResponseItem>
) :
    RecyclerView.Adapter<MilkSaleAdapter.ViewHolder>() {
    /**
     * Must be assigned before any tile is tapped, because the click listener invokes it with !!
     * and would throw.
     */
    var onItemClick: ((item: ResponseItem, holder: ViewHolder, position: Int) -> Unit)? = null
    var onItemEditClick: ((item: ResponseItem, holder: ViewHolder, position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_milk_sale, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val item: ResponseItem = dataList[i]
        holder.txtTitle.text = item.name
        // A selected tile is filled green with white text; an unselected tile gets a green outline
        // with primary-colour text.
        if (item.isSelected) {
            holder.linear.setBackgroundResource(R.drawable.rounded_green)
            holder.txtTitle.setTextColor(context.getColor(R.color.white))
        } else {
            holder.linear.setBackgroundResource(R.drawable.rounded_green_corner)
            holder.txtTitle.setTextColor(context.getColor(R.color.colorPrimary))
        }
        // The icon depends only on position, so the cow and buffalo images assume the list keeps
        // that order. Every tile from position 2 onward shows the default product image.
        when (i) {
            0->{
                holder.ivIcon.setImageDrawable(context.getDrawable(R.drawable.ic_cow))
            }
            1->{
                holder.ivIcon.setImageDrawable(context.getDrawable(R.drawable.ic_buffalo))
            }
            else -> {
                holder.ivIcon.setImageDrawable(context.getDrawable(R.drawable.product_default_img))
            }
        }

        holder.linear.setOnClickListener{
            // Passes the item and the position captured at bind time.
            onItemClick!!(item, holder, i)
        }
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Looks up the three views once per inflated tile, so binding does no repeated findViewById
     * calls.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon: ImageView = itemView.findViewById(R.id.ivIcon)
        val txtTitle: TextView = itemView.findViewById(R.id.txtTitle)
        val linear: LinearLayout = itemView.findViewById(R.id.linear)

    }


}
