/*
 * Binds the country code listing screen to a RelativeLayout root holding a search box, the shared
 * no-data sub-layout, a RecyclerView, a back ImageView and a label. There is no toolbar sub-layout
 * here; the back button and label are plain views on this binding. inflate builds the view tree
 * and calls bind, which resolves five children in order, wraps the no-data layout in its own
 * binding, and throws on the first id it cannot find.
 */
package in.onhand.dairy.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.onhand.dairy.delivery.R;

public final class ActivityCountryCodeListingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final NoDataFoundBinding layoutNoDataFound;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView toolbarBack;

    @NonNull
    public final TextView txtLabel;

    private ActivityCountryCodeListingBinding(
            @NonNull RelativeLayout rootView,
            @NonNull EditText edtSearch,
            @NonNull NoDataFoundBinding layoutNoDataFound,
            @NonNull RecyclerView recyclerView,
            @NonNull ImageView toolbarBack,
            @NonNull TextView txtLabel
    ) {
        this.rootView = rootView;
        this.edtSearch = edtSearch;
        this.layoutNoDataFound = layoutNoDataFound;
        this.recyclerView = recyclerView;
        this.toolbarBack = toolbarBack;
        this.txtLabel = txtLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCountryCodeListingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCountryCodeListingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot stays false so this returns the layout root. Attaching, if requested, is
        // done by hand and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_country_code_listing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCountryCodeListingBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a failed check it identifies the absent view for
        // the error message.
        int id;
        // Falling out of any failed check, or reaching the break, skips the only return and leads
        // to the throw.
        missingId: {
            id = R.id.edt_search;
            EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch != null) {
                id = R.id.layout_NoDataFound;
                View layoutNoDataFound = ViewBindings.findChildViewById(rootView, id);
                if (layoutNoDataFound != null) {
                    // The nested bind runs before the remaining lookups, so a view missing inside
                    // the no-data layout is reported ahead of a missing RecyclerView.
                    NoDataFoundBinding binding_layoutNoDataFound = NoDataFoundBinding.bind(layoutNoDataFound);
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.toolbarBack;
                        ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
                        if (toolbarBack != null) {
                            id = R.id.txtLabel;
                            TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
                            if (txtLabel != null) {
                                // The root is cast to RelativeLayout; another root class throws
                                // ClassCastException here.
                                return new ActivityCountryCodeListingBinding(
                                        (RelativeLayout) rootView,
                                        edtSearch,
                                        binding_layoutNoDataFound,
                                        recyclerView,
                                        toolbarBack,
                                        txtLabel
                                );
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if the search box, no-data layout and RecyclerView are found but
        // R.id.toolbarBack is not, id equals R.id.toolbarBack and the exception text ends with
        // that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
