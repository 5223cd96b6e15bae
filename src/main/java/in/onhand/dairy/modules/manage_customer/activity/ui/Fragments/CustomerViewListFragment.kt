/*
 * Shows one customer's products or leaves in a RecyclerView built in code, with no layout file.
 * The "id" argument picks the customer, and the LIST argument picks the request: LEAVES loads
 * leaves, and any other value, or none, loads products. A progress dialog opens before the
 * request, and isListReply closes it on each reply before deciding whether the reply is a real
 * list to hand to the matching adapter.
 */
package `in`.onhand.dairy.modules.manage_customer.activity.ui.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.utils.ProgressLoader
import `in`.onhand.dairy.delivery.utils.usablity.LanguageUtil
import `in`.onhand.dairy.delivery.utils.usablity.showAlertDialog
import `in`.onhand.dairy.modules.manage_customer.activity.adapter.CustomerLeaveViewListAdapter
import `in`.onhand.dairy.modules.manage_customer.activity.adapter.CustomerProductViewListAdapter
import `in`.onhand.dairy.modules.manage_customer.activity.viewmodel.CustomerListViewModel

// A tab of CustomerViewActivity: the customer's products or leaves (arguments "id" and "list")
class CustomerViewListFragment : Fragment() {

    /**
     * LIST is the argument key; PRODUCTS and LEAVES are its values, though only LEAVES is compared
     * here.
     */
    companion object {
        const val LIST = "list"
        const val PRODUCTS = "products"
        const val LEAVES = "leaves"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val recyclerView = RecyclerView(requireContext())
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val viewModel = ViewModelProvider(this)[CustomerListViewModel::class.java]
        // A missing id becomes the string "null" through Kotlin's nullable toString.
        val id = arguments?.getString("id").toString()
        val language = LanguageUtil.getRespectiveLanguageCode(requireContext())

        ProgressLoader.LoadingProgressDialog.showProgressDialog(requireContext())
        if (arguments?.getString(LIST) == LEAVES) {
            viewModel.getCustomerLeaveList(language, id).observe(viewLifecycleOwner) {
                // An empty list has no first item, so it counts as a real list and gets an adapter
                // with no rows.
                if (isListReply(it.firstOrNull()?.responseCode)) {
                    recyclerView.adapter = CustomerLeaveViewListAdapter(requireContext(), it)
                }
            }
        } else {
            viewModel.getCustomerProductList(language, id).observe(viewLifecycleOwner) {
                if (isListReply(it.firstOrNull()?.responseCode)) {
                    recyclerView.adapter = CustomerProductViewListAdapter(requireContext(), it)
                }
            }
        }
        return recyclerView
    }

    // Items carry no responseCode; only the replies the repository makes up for errors do
    private fun isListReply(responseCode: Int?): Boolean {
        // Every reply, list or error, closes the dialog here. Only a null code returns true; codes
        // 111 and 112 raise alerts, and any other code returns false without an alert.
        ProgressLoader.LoadingProgressDialog.closeProgressDialog()
        when (responseCode) {
            null -> return true
            111 -> showAlertDialog(requireContext(), getString(R.string.something_went_wrong))
            112 -> showAlertDialog(requireContext(), getString(R.string.please_check_your_internet_connection))
        }
        return false
    }
}
