/*
 * Gives the password sign-in screen typed, non-null references to every view in the
 * activity_log_in_with_password layout, so callers do not look views up by id themselves. Both
 * inflate overloads inflate the layout and pass its root to bind, and bind can also be called on a
 * root inflated elsewhere. bind finds each required child by id and either returns a binding with
 * every field filled or throws, naming the first id it could not find. An instance holds only
 * these view references, which are set once and never change.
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

public final class ActivityLogInWithPasswordBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot. bind casts the root to LinearLayout, so
   * a layout whose root is some other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText countryCodeTextInputEditText;

  @NonNull
  public final TextInputLayout countryCodeTextInputLayout;

  @NonNull
  public final TextInputEditText mobilenuberTextInputEditText;

  @NonNull
  public final TextInputEditText passwordTextInputEditText;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  /**
   * A nested binding for the toolbar rather than a plain view; bind builds it from the view found
   * under R.id.toolbar.
   */
  @NonNull
  public final CommonLanguageToolbarBinding toolbar;

  @NonNull
  public final TextView txtAccountCreate;

  @NonNull
  public final TextView txtSignIn;

  @NonNull
  public final TextView txtTermnCondition;

  @NonNull
  public final TextView txtUseThisEmail;

  @NonNull
  public final TextInputLayout txtmobilenuberTextInputLayout;

  private ActivityLogInWithPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText countryCodeTextInputEditText,
      @NonNull TextInputLayout countryCodeTextInputLayout,
      @NonNull TextInputEditText mobilenuberTextInputEditText,
      @NonNull TextInputEditText passwordTextInputEditText,
      @NonNull TextInputLayout passwordTextInputLayout,
      @NonNull CommonLanguageToolbarBinding toolbar, @NonNull TextView txtAccountCreate,
      @NonNull TextView txtSignIn, @NonNull TextView txtTermnCondition,
      @NonNull TextView txtUseThisEmail, @NonNull TextInputLayout txtmobilenuberTextInputLayout) {
    this.rootView = rootView;
    this.countryCodeTextInputEditText = countryCodeTextInputEditText;
    this.countryCodeTextInputLayout = countryCodeTextInputLayout;
    this.mobilenuberTextInputEditText = mobilenuberTextInputEditText;
    this.passwordTextInputEditText = passwordTextInputEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.toolbar = toolbar;
    this.txtAccountCreate = txtAccountCreate;
    this.txtSignIn = txtSignIn;
    this.txtTermnCondition = txtTermnCondition;
    this.txtUseThisEmail = txtUseThisEmail;
    this.txtmobilenuberTextInputLayout = txtmobilenuberTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogInWithPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container. This suits setContentView,
    // where the activity supplies the parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogInWithPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only shapes the root's layout
    // params, and attaching is done separately below. That way bind receives the layout's own root
    // rather than the parent that inflate would return after attaching.
    View root = inflater.inflate(R.layout.activity_log_in_with_password, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogInWithPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block is the single exit for failures. Any break skips the return and lands
    // after the block, where id still holds the lookup that failed. Lookups run in a fixed order,
    // so if several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.countryCode_TextInputEditText;
      TextInputEditText countryCodeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTextInputEditText == null) {
        break missingId;
      }

      id = R.id.countryCode_TextInputLayout;
      TextInputLayout countryCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.mobilenuber_TextInputEditText;
      TextInputEditText mobilenuberTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobilenuberTextInputEditText == null) {
        break missingId;
      }

      id = R.id.password_TextInputEditText;
      TextInputEditText passwordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.password_TextInputLayout;
      TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before the remaining lookups run. If a later view is missing,
      // it is discarded along with the failed bind.
      CommonLanguageToolbarBinding binding_toolbar = CommonLanguageToolbarBinding.bind(toolbar);

      id = R.id.txtAccountCreate;
      TextView txtAccountCreate = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountCreate == null) {
        break missingId;
      }

      id = R.id.txtSignIn;
      TextView txtSignIn = ViewBindings.findChildViewById(rootView, id);
      if (txtSignIn == null) {
        break missingId;
      }

      id = R.id.txtTermnCondition;
      TextView txtTermnCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtTermnCondition == null) {
        break missingId;
      }

      id = R.id.txtUseThisEmail;
      TextView txtUseThisEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtUseThisEmail == null) {
        break missingId;
      }

      id = R.id.txtmobilenuber_TextInputLayout;
      TextInputLayout txtmobilenuberTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtmobilenuberTextInputLayout == null) {
        break missingId;
      }

      // This is reached only when every lookup found its view, so no partially filled binding is
      // ever returned.
      return new ActivityLogInWithPasswordBinding((LinearLayout) rootView,
          countryCodeTextInputEditText, countryCodeTextInputLayout, mobilenuberTextInputEditText,
          passwordTextInputEditText, passwordTextInputLayout, binding_toolbar, txtAccountCreate,
          txtSignIn, txtTermnCondition, txtUseThisEmail, txtmobilenuberTextInputLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example
    // in.onhand.dairy.delivery:id/txtSignIn, so the message names the missing view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
