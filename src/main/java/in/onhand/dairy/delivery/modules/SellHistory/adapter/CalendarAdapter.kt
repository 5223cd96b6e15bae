/*
 * Backs a RecyclerView of day chips. setData replaces all items and picks today's chip, and each
 * bind draws a chip as selected or not from selectedPosition. A tap moves selectedPosition,
 * redraws only the old and new chips and passes the tapped day to onClick.
 */
package `in`.onhand.dairy.delivery.modules.SellHistory.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.modules.SellHistory.ui.SellHistoryActivity

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

// Horizontal strip of the days of a month: day of week over day number; the selected day is marked
class CalendarAdapter(
    val context: Context,
    private val onClick: (SellHistoryActivity.CalendarDateModel) -> Unit
) :
    RecyclerView.Adapter<CalendarAdapter.ViewHolder>() {
    private val dataList = ArrayList<SellHistoryActivity.CalendarDateModel>()
    /**
     * Holds the index of the highlighted chip; NO_POSITION (-1) means none is highlighted.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    private val dayFormat = SimpleDateFormat("EEE", Locale.getDefault())
    private val dateFormat = SimpleDateFormat("dd", Locale.getDefault())
    /**
     * Formats a date as a calendar day key, ignoring the time of day. Locale.ENGLISH keeps the
     * digits the same whatever the device locale, so keys compare reliably.
     */
    private val keyFormat = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)

    // Shows the days and selects today when it is among them, scrolled into view
    fun setData(list: ArrayList<SellHistoryActivity.CalendarDateModel>, recyclerView: RecyclerView) {
        dataList.clear()
        dataList.addAll(list)
        val today = keyFormat.format(Date())
        // indexOfFirst returns -1 when no day matches, which equals NO_POSITION. For example,
        // showing a past month leaves nothing selected and skips the scroll below.
        selectedPosition = dataList.indexOfFirst { keyFormat.format(it.date) == today }
        notifyDataSetChanged()
        if (selectedPosition != RecyclerView.NO_POSITION) recyclerView.scrollToPosition(selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_calendar_date, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val item = dataList[i]
        holder.txtCalendarDay.text = dayFormat.format(item.date)
        holder.txtCalendarDate.text = dateFormat.format(item.date)
        // The selected chip gets a filled green background with white text; every other chip gets
        // the outlined background with primary-coloured text.
        val textColor = if (i == selectedPosition) {
            holder.linCalendarDate.setBackgroundResource(R.drawable.rounded_green)
            context.getColor(R.color.white)
        } else {
            holder.linCalendarDate.setBackgroundResource(R.drawable.rounded_green_corner)
            context.getColor(R.color.colorPrimary)
        }
        holder.txtCalendarDay.setTextColor(textColor)
        holder.txtCalendarDate.setTextColor(textColor)

        holder.linCalendarDate.setOnClickListener {
            // Reads the holder's current position instead of the bound i, because i may be stale
            // after changes. NO_POSITION means the item is being removed, so the tap is ignored.
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val previous = selectedPosition
            selectedPosition = position
            // Redraws only the previously selected and the newly selected chips instead of the
            // whole list.
            if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
            notifyItemChanged(position)
            onClick(dataList[position])
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Looks up the three chip views once per holder, so binding does not search the view tree
     * again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val linCalendarDate: LinearLayout = itemView.findViewById(R.id.linCalendarDate)
        val txtCalendarDay: TextView = itemView.findViewById(R.id.txtCalendarDay)
        val txtCalendarDate: TextView = itemView.findViewById(R.id.txtCalendarDate)
    }
}
