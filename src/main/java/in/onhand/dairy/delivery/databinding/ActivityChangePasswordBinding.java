/*
 * Binds the change-password screen, whose root is a LinearLayout. It holds a new-password field
 * and a confirm-password field, each kept as both its edit text and its TextInputLayout, plus a
 * shared toolbar sub-layout and a label. inflate creates the layout and defers to bind; bind
 * resolves the six children in a fixed order and stops at the first one it cannot find.
 */
package in.onhand.dairy.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.onhand.dairy.delivery.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputEditText confirmPasswordTextInputEditText;

    @NonNull
    public final TextInputLayout confirmPasswordTextInputLayout;

    @NonNull
    public final TextInputEditText newPasswordTextInputEditText;

    @NonNull
    public final TextInputLayout newPasswordTextInputLayout;

    @NonNull
    public final LayoutToolbarCommonBinding toolbar;

    @NonNull
    public final TextView txtChangePassword;

    private ActivityChangePasswordBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextInputEditText confirmPasswordTextInputEditText,
            @NonNull TextInputLayout confirmPasswordTextInputLayout,
            @NonNull TextInputEditText newPasswordTextInputEditText,
            @NonNull TextInputLayout newPasswordTextInputLayout,
            @NonNull LayoutToolbarCommonBinding toolbar,
            @NonNull TextView txtChangePassword
    ) {
        this.rootView = rootView;
        this.confirmPasswordTextInputEditText = confirmPasswordTextInputEditText;
        this.confirmPasswordTextInputLayout = confirmPasswordTextInputLayout;
        this.newPasswordTextInputEditText = newPasswordTextInputEditText;
        this.newPasswordTextInputLayout = newPasswordTextInputLayout;
        this.toolbar = toolbar;
        this.txtChangePassword = txtChangePassword;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root receives no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attachToRoot false so the returned view is the layout root itself.
        // Attaching happens separately below.
        View root = inflater.inflate(R.layout.activity_change_password, parent, false);
        // When attachToParent is true, parent must not be null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
        // Tracks the id of each lookup in turn; after a failed check it still names the child that
        // was not found.
        int id;
        // Any path that finds all six views returns inside this block, so leaving it by the break
        // below means a lookup returned null.
        missingId: {
            id = R.id.confirmPassword_TextInputEditText;
            TextInputEditText confirmPasswordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordTextInputEditText != null) {
                id = R.id.confirmPassword_TextInputLayout;
                TextInputLayout confirmPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
                if (confirmPasswordTextInputLayout != null) {
                    id = R.id.newPassword_TextInputEditText;
                    TextInputEditText newPasswordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
                    if (newPasswordTextInputEditText != null) {
                        id = R.id.newPassword_TextInputLayout;
                        TextInputLayout newPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
                        if (newPasswordTextInputLayout != null) {
                            id = R.id.toolbar;
                            View toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                // Wrapping the toolbar view runs the toolbar binding's own bind,
                                // which may itself throw for a view missing inside the toolbar.
                                LayoutToolbarCommonBinding binding_toolbar = LayoutToolbarCommonBinding.bind(toolbar);
                                id = R.id.txtChangePassword;
                                TextView txtChangePassword = ViewBindings.findChildViewById(rootView, id);
                                if (txtChangePassword != null) {
                                    // Casting the root to LinearLayout fails with a
                                    // ClassCastException if bind is given a view of another class.
                                    return new ActivityChangePasswordBinding(
                                            (LinearLayout) rootView,
                                            confirmPasswordTextInputEditText,
                                            confirmPasswordTextInputLayout,
                                            newPasswordTextInputEditText,
                                            newPasswordTextInputLayout,
                                            binding_toolbar,
                                            txtChangePassword
                                    );
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if both password layouts are found but R.id.toolbar is not, id is still
        // R.id.toolbar, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
