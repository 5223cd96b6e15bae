/*
 * Gives typed access to the views of the bill list screen, whose root is a RelativeLayout. Callers
 * either inflate the layout through one of the inflate overloads or pass an existing view to bind.
 * Both paths end in bind, which looks up nine children by id, wraps the three included sub-layouts
 * (no-data panel, search bar and toolbar) in their own binding objects, and hands everything to
 * the private constructor. Every field is final and set once, so an instance keeps pointing at the
 * view tree it was bound to. A missing child makes bind throw rather than leave a field null.
 */
package in.onhand.dairy.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.onhand.dairy.delivery.R;

public final class ActivityBillListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NoDataFoundBinding layoutNoDataFound;

    @NonNull
    public final LayoutSearchBillsBinding layoutSearch;

    @NonNull
    public final LinearLayout linResult;

    @NonNull
    public final LinearLayout linearHeader;

    @NonNull
    public final RecyclerView recyclerviewClosedLoans;

    @NonNull
    public final LayoutToolbarBillBinding toolbar;

    @NonNull
    public final TextView txtAmount;

    @NonNull
    public final TextView txtLiters;

    @NonNull
    public final TextView txtResult;

    private ActivityBillListBinding(
            @NonNull RelativeLayout rootView,
            @NonNull NoDataFoundBinding layoutNoDataFound,
            @NonNull LayoutSearchBillsBinding layoutSearch,
            @NonNull LinearLayout linResult,
            @NonNull LinearLayout linearHeader,
            @NonNull RecyclerView recyclerviewClosedLoans,
            @NonNull LayoutToolbarBillBinding toolbar,
            @NonNull TextView txtAmount,
            @NonNull TextView txtLiters,
            @NonNull TextView txtResult
    ) {
        this.rootView = rootView;
        this.layoutNoDataFound = layoutNoDataFound;
        this.layoutSearch = layoutSearch;
        this.linResult = linResult;
        this.linearHeader = linearHeader;
        this.recyclerviewClosedLoans = recyclerviewClosedLoans;
        this.toolbar = toolbar;
        this.txtAmount = txtAmount;
        this.txtLiters = txtLiters;
        this.txtResult = txtResult;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBillListBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload for a detached root: with no parent the inflater applies no parent
        // layout params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBillListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflates with attachToRoot false, even when attaching is requested. The root is
        // added by hand below, so this call returns the layout's own root and not the parent.
        View root = inflater.inflate(R.layout.activity_bill_list, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBillListBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so when a lookup fails it still holds the id that
        // was not found and the error below can name it.
        int id;
        // Labelled block: each successful path returns from inside it, so reaching the code after
        // the block means a required view was absent.
        missingId: {
            id = R.id.layout_NoDataFound;
            View layoutNoDataFound = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoDataFound != null) {
                // The nested binding is created as soon as its root is found; if that included
                // layout lacks one of its own children, the nested bind throws first and names
                // that child.
                NoDataFoundBinding binding_layoutNoDataFound = NoDataFoundBinding.bind(layoutNoDataFound);
                id = R.id.layout_search;
                View layoutSearch = ViewBindings.findChildViewById(rootView, id);
                if (layoutSearch != null) {
                    LayoutSearchBillsBinding binding_layoutSearch = LayoutSearchBillsBinding.bind(layoutSearch);
                    id = R.id.lin_result;
                    LinearLayout linResult = ViewBindings.findChildViewById(rootView, id);
                    if (linResult != null) {
                        id = R.id.linear_Header;
                        LinearLayout linearHeader = ViewBindings.findChildViewById(rootView, id);
                        if (linearHeader != null) {
                            id = R.id.recyclerview_closedLoans;
                            RecyclerView recyclerviewClosedLoans = ViewBindings.findChildViewById(rootView, id);
                            if (recyclerviewClosedLoans != null) {
                                id = R.id.toolbar;
                                View toolbar = ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    LayoutToolbarBillBinding binding_toolbar = LayoutToolbarBillBinding.bind(toolbar);
                                    id = R.id.txtAmount;
                                    TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
                                    if (txtAmount != null) {
                                        id = R.id.txtLiters;
                                        TextView txtLiters = ViewBindings.findChildViewById(rootView, id);
                                        if (txtLiters != null) {
                                            id = R.id.txtResult;
                                            TextView txtResult = ViewBindings.findChildViewById(rootView, id);
                                            if (txtResult != null) {
                                                // The root is cast to RelativeLayout, so binding a
                                                // view of another class fails here with a
                                                // ClassCastException instead of the missing-view
                                                // error.
                                                return new ActivityBillListBinding(
                                                        (RelativeLayout) rootView,
                                                        binding_layoutNoDataFound,
                                                        binding_layoutSearch,
                                                        linResult,
                                                        linearHeader,
                                                        recyclerviewClosedLoans,
                                                        binding_toolbar,
                                                        txtAmount,
                                                        txtLiters,
                                                        txtResult
                                                );
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if every view down to the RecyclerView is found but the toolbar is not, id
        // still equals R.id.toolbar, and getResourceName turns it into a name of the form
        // package:id/toolbar for the message. The label and this local share the name missingId,
        // which Java allows because labels have their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // Absent views are reported as a NullPointerException, so callers that catch a narrower
        // exception type will not see them.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
