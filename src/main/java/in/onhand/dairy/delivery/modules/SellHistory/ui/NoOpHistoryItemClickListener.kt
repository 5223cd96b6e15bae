/*
 * Implements the history adapter's item click listener with three empty callbacks, so item, edit
 * and delete taps are accepted and ignored.
 */
package `in`.onhand.dairy.delivery.modules.SellHistory.ui

import `in`.onhand.dairy.delivery.modules.SellHistory.adapter.HistoryAdapter
import `in`.onhand.dairy.delivery.modules.SellHistory.response.ListSellHistoryResponse

class NoOpHistoryItemClickListener internal constructor() : HistoryAdapter.UserListItemClickListener {
    override fun onItemClick(item: ListSellHistoryResponse) {
    }

    override fun onEditClick(item: ListSellHistoryResponse) {
    }

    override fun onDeleteClick(item: ListSellHistoryResponse) {
    }
}
