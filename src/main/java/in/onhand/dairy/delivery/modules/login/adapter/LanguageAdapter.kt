/*
 * Shows the available languages as selectable rows. Each row has a name, an optional second name,
 * a radio button and a highlighted border. Which row looks selected comes only from each item's
 * isSelected flag. Both the radio button and the row forward taps to onItemClick with the item,
 * its holder and the position. The adapter never changes selection itself, so the caller must
 * update the flags and refresh the list.
 */
package `in`.onhand.dairy.delivery.modules.login.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.modules.login.response.LanguageModel

class LanguageAdapter (val context: Context, val dataList: List<LanguageModel>) :
    RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {
    var onItemClick: ((LanguageModel, ViewHolder, Int) -> Unit)? = null
    var onItemEditClick: ((LanguageModel, String, Int) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = dataList[position]
        viewHolder.txtLanguage.setText(item.name)
        // The second label appears only for a non-empty prename. Otherwise it is hidden and
        // cleared, so a recycled row cannot show an earlier language's text.
        if (item.prename.length>0) {
            viewHolder.txtLanguageConvert.visibility = View.VISIBLE
            viewHolder.txtLanguageConvert.setText(item.prename)
        }
        else{
            viewHolder.txtLanguageConvert.visibility= View.GONE
            viewHolder.txtLanguageConvert.setText("")
        }
        // Both branches set the check state and the border, because recycled rows would otherwise
        // keep the last row's look.
        if (item.isSelected){
            viewHolder.rbLangauge.isChecked = true
            viewHolder.linearLayout.background = context.getDrawable(R.drawable.rounded_green_corner)
        }
        else{
            viewHolder.rbLangauge.isChecked = false
            viewHolder.linearLayout.background = context.getDrawable(R.drawable.rounded_black_corner)
        }
        // onItemClick must be assigned before any tap, since it is invoked with a non-null
        // assertion. The position passed is the one captured at bind time.
        viewHolder.rbLangauge.setOnClickListener{
            onItemClick!!.invoke(item, viewHolder, position)
        }
        viewHolder.linearLayout.setOnClickListener{
            onItemClick!!.invoke(item, viewHolder, position)
        }
    }
    /**
     * Looks up the four views once per holder, so binding does not repeat findViewById for every
     * row.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtLanguage:TextView = itemView.findViewById(R.id.txtLanguage)
        val txtLanguageConvert:TextView = itemView.findViewById(R.id.txtLanguageConvert)
        val linearLayout:LinearLayout = itemView.findViewById(R.id.cardView)
        val rbLangauge:RadioButton = itemView.findViewById(R.id.rbLangauge)
    }
    override fun getItemCount(): Int {
        return dataList.size
    }
}
