/*
 * Binds the policies screen: a RelativeLayout root holding a title toolbar sub-layout and a
 * WebView. Both inflate overloads end in bind, which finds the toolbar first and then the WebView,
 * and throws naming the first id it cannot resolve.
 */
package in.onhand.dairy.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.onhand.dairy.delivery.R;

public final class ActivityCommonPoliciesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LayoutToolbarForTitleBinding toolbar;

    @NonNull
    public final WebView webView;

    private ActivityCommonPoliciesBinding(
            @NonNull RelativeLayout rootView,
            @NonNull LayoutToolbarForTitleBinding toolbar,
            @NonNull WebView webView
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommonPoliciesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommonPoliciesBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false here so the layout root is returned. When requested, it is added
        // to parent on the next line, which then must not be null.
        View root = inflater.inflate(R.layout.activity_common_policies, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommonPoliciesBinding bind(@NonNull View rootView) {
        int id;
        // Only a return inside this block avoids the error; a failed toolbar or WebView check
        // breaks out with id set to that view's id.
        missingId: {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                LayoutToolbarForTitleBinding binding_toolbar = LayoutToolbarForTitleBinding.bind(toolbar);
                id = R.id.webView;
                WebView webView = ViewBindings.findChildViewById(rootView, id);
                if (webView != null) {
                    // The root must really be a RelativeLayout, or this cast throws.
                    return new ActivityCommonPoliciesBinding((RelativeLayout) rootView, binding_toolbar, webView);
                }
            }
            break missingId;
        }
        // Example: if the toolbar is found but R.id.webView is not, id holds R.id.webView and the
        // message reports its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
