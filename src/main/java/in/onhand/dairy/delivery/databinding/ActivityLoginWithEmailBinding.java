/*
 * Gives the email sign-in screen typed references to the views of the activity_login_with_email
 * layout. The inflate overloads produce the root view and hand it to bind. bind resolves each
 * required child by id and returns a binding only when all of them exist; otherwise it throws with
 * the resource name of the first missing id. The toolbar is held as its own nested binding, and
 * every field is final and set once by the private constructor.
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

public final class ActivityLoginWithEmailBinding implements ViewBinding {
  /**
   * Exposed through getRoot. Because bind casts the root to LinearLayout, this layout's root must
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText emailTextInputEditText;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final TextInputEditText passwordTextInputEditText;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  /**
   * A nested binding built in bind from the view with id R.id.toolbar, so toolbar children are
   * reached through it.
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
  public final TextView txtUseThisMobile;

  /**
   * Only bind calls this, and only after nine successful lookups, so no field is ever null.
   */
  private ActivityLoginWithEmailBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText emailTextInputEditText,
      @NonNull TextInputLayout emailTextInputLayout,
      @NonNull TextInputEditText passwordTextInputEditText,
      @NonNull TextInputLayout passwordTextInputLayout,
      @NonNull CommonLanguageToolbarBinding toolbar, @NonNull TextView txtAccountCreate,
      @NonNull TextView txtSignIn, @NonNull TextView txtTermnCondition,
      @NonNull TextView txtUseThisMobile) {
    this.rootView = rootView;
    this.emailTextInputEditText = emailTextInputEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.passwordTextInputEditText = passwordTextInputEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.toolbar = toolbar;
    this.txtAccountCreate = txtAccountCreate;
    this.txtSignIn = txtSignIn;
    this.txtTermnCondition = txtTermnCondition;
    this.txtUseThisMobile = txtUseThisMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginWithEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and no attach, so the root keeps only the layout params
    // declared in its own XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWithEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root and not the parent; bind
    // needs that root to find the children.
    View root = inflater.inflate(R.layout.activity_login_with_email, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWithEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still set, which the code after the block
    // uses to name the view. The order of lookups decides which id is reported when more than one
    // is absent.
    missingId: {
      id = R.id.email_TextInputEditText;
      TextInputEditText emailTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputEditText == null) {
        break missingId;
      }

      id = R.id.email_TextInputLayout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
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
      // Built from the found toolbar view as soon as it exists. If a later view is missing, this
      // binding is discarded with the failed bind.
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

      id = R.id.txtUseThisMobile;
      TextView txtUseThisMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtUseThisMobile == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found, so a root of the wrong type
      // shows up as ClassCastException only once the lookups pass.
      return new ActivityLoginWithEmailBinding((LinearLayout) rootView, emailTextInputEditText,
          emailTextInputLayout, passwordTextInputEditText, passwordTextInputLayout, binding_toolbar,
          txtAccountCreate, txtSignIn, txtTermnCondition, txtUseThisMobile);
    }
    // Turns the failing id into a readable resource name, so the exception message points to the
    // layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
