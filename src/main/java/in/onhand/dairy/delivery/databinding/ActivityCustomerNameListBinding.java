/*
 * Binds the customer name list screen to a RelativeLayout root with a search row (edit text, scan
 * icon and their containers), the shared no-data panel, a RecyclerView and the common toolbar
 * sub-layout. The screen has no add card, and its toolbar binding is a different type from the
 * customer list's. inflate builds the view tree and passes it to bind, which resolves seven
 * children in order and throws on the first one it cannot find.
 */
package in.onhand.dairy.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.onhand.dairy.delivery.R;

public final class ActivityCustomerNameListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText edtSearchData;

    @NonNull
    public final ImageView ivScan;

    @NonNull
    public final NoDataFoundBinding layoutNoDataFound;

    @NonNull
    public final LinearLayout linearSearch;

    @NonNull
    public final RecyclerView recyclerviewCustomerList;

    @NonNull
    public final RelativeLayout relativeSearch;

    @NonNull
    public final LayoutToolbarCommonBinding toolbar;

    private ActivityCustomerNameListBinding(
            @NonNull RelativeLayout rootView,
            @NonNull EditText edtSearchData,
            @NonNull ImageView ivScan,
            @NonNull NoDataFoundBinding layoutNoDataFound,
            @NonNull LinearLayout linearSearch,
            @NonNull RecyclerView recyclerviewCustomerList,
            @NonNull RelativeLayout relativeSearch,
            @NonNull LayoutToolbarCommonBinding toolbar
    ) {
        this.rootView = rootView;
        this.edtSearchData = edtSearchData;
        this.ivScan = ivScan;
        this.layoutNoDataFound = layoutNoDataFound;
        this.linearSearch = linearSearch;
        this.recyclerviewCustomerList = recyclerviewCustomerList;
        this.relativeSearch = relativeSearch;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomerNameListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: no parent layout params and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomerNameListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the returned view is the layout root. A true attachToParent
        // needs a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.activity_customer_name_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomerNameListBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so a failed check leaves the id of the view that was not
        // found.
        int id;
        // Only the return at the innermost level leaves without an error; every failed check falls
        // through to the code after this block.
        missingId: {
            id = R.id.edt_searchData;
            EditText edtSearchData = ViewBindings.findChildViewById(rootView, id);
            if (edtSearchData != null) {
                id = R.id.iv_scan;
                ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
                if (ivScan != null) {
                    id = R.id.layout_NoDataFound;
                    View layoutNoDataFound = ViewBindings.findChildViewById(rootView, id);
                    if (layoutNoDataFound != null) {
                        // The nested binding checks its own children immediately, so an absent
                        // view inside the no-data layout is reported before the later lookups.
                        NoDataFoundBinding binding_layoutNoDataFound = NoDataFoundBinding.bind(layoutNoDataFound);
                        id = R.id.linearSearch;
                        LinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
                        if (linearSearch != null) {
                            id = R.id.recyclerview_customerList;
                            RecyclerView recyclerviewCustomerList = ViewBindings.findChildViewById(rootView, id);
                            if (recyclerviewCustomerList != null) {
                                id = R.id.relative_search;
                                RelativeLayout relativeSearch = ViewBindings.findChildViewById(rootView, id);
                                if (relativeSearch != null) {
                                    id = R.id.toolbar;
                                    View toolbar = ViewBindings.findChildViewById(rootView, id);
                                    if (toolbar != null) {
                                        // The toolbar is looked up last, so its nested bind is the
                                        // final check before construction.
                                        LayoutToolbarCommonBinding binding_toolbar = LayoutToolbarCommonBinding.bind(toolbar);
                                        // The cast requires the root to be a RelativeLayout; any
                                        // other class throws ClassCastException.
                                        return new ActivityCustomerNameListBinding(
                                                (RelativeLayout) rootView,
                                                edtSearchData,
                                                ivScan,
                                                binding_layoutNoDataFound,
                                                linearSearch,
                                                recyclerviewCustomerList,
                                                relativeSearch,
                                                binding_toolbar
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if the search box is found but R.id.iv_scan is not, id holds R.id.iv_scan and
        // the exception message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
