/*
 * Binds the edit-profile layout: paired TextInputLayout and TextInputEditText views for the
 * display-name, dob, email and mobile-number inputs, a gender radio group with its container, a
 * profile image, three text views and a shared toolbar binding. inflate inflates the layout and
 * passes its root to bind. bind resolves all fifteen child IDs in order and builds the object only
 * when each one is present; otherwise it throws, naming the first missing ID. The layout root must
 * be a RelativeLayout, which getRoot returns.
 */
package in.onhand.dairy.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.onhand.dairy.delivery.R;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each input has two fields, the Material TextInputLayout wrapper that carries hint and error
   * display and the TextInputEditText inside it that holds the text. Each is found by its own ID,
   * so renaming one ID leaves the other lookup unaffected.
   */
  @NonNull
  public final TextInputEditText displayNameTextInputEditText;

  @NonNull
  public final TextInputLayout displayNameTextInputLayout;

  @NonNull
  public final TextInputEditText dobTextInputEditText;

  @NonNull
  public final TextInputLayout dobTextInputLayout;

  @NonNull
  public final TextInputEditText emailTextInputEditText;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final RadioGroup genderRadioGroup;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout linearGender;

  @NonNull
  public final TextInputEditText mobileNumberTextInputEditText;

  @NonNull
  public final TextInputLayout mobileNumberTextInputLayout;

  /**
   * Holds a LayoutToolbarCommonBinding built from the view with ID toolbar. Its type differs from
   * the customer screen's toolbar binding even though both layouts use the same ID.
   */
  @NonNull
  public final LayoutToolbarCommonBinding toolbar;

  @NonNull
  public final TextView txtChange;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtUpdate;

  /**
   * Private; only bind calls it, after confirming that every view exists. It just stores the
   * references.
   */
  private ActivityEditProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText displayNameTextInputEditText,
      @NonNull TextInputLayout displayNameTextInputLayout,
      @NonNull TextInputEditText dobTextInputEditText, @NonNull TextInputLayout dobTextInputLayout,
      @NonNull TextInputEditText emailTextInputEditText,
      @NonNull TextInputLayout emailTextInputLayout, @NonNull RadioGroup genderRadioGroup,
      @NonNull ImageView ivProfile, @NonNull LinearLayout linearGender,
      @NonNull TextInputEditText mobileNumberTextInputEditText,
      @NonNull TextInputLayout mobileNumberTextInputLayout,
      @NonNull LayoutToolbarCommonBinding toolbar, @NonNull TextView txtChange,
      @NonNull TextView txtDelete, @NonNull TextView txtUpdate) {
    this.rootView = rootView;
    this.displayNameTextInputEditText = displayNameTextInputEditText;
    this.displayNameTextInputLayout = displayNameTextInputLayout;
    this.dobTextInputEditText = dobTextInputEditText;
    this.dobTextInputLayout = dobTextInputLayout;
    this.emailTextInputEditText = emailTextInputEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.genderRadioGroup = genderRadioGroup;
    this.ivProfile = ivProfile;
    this.linearGender = linearGender;
    this.mobileNumberTextInputEditText = mobileNumberTextInputEditText;
    this.mobileNumberTextInputLayout = mobileNumberTextInputLayout;
    this.toolbar = toolbar;
    this.txtChange = txtChange;
    this.txtDelete = txtDelete;
    this.txtUpdate = txtUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the returned view is the layout root, letting a non-null
   * parent supply only layout params. It then optionally adds the root and binds it.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // Precondition: passing true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses the same scheme as the customer binding. Each lookup stores its ID in id before searching
   * below rootView, and a null result breaks out of the block so id still names the view that was
   * not found.
   */
  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.displayName_TextInputEditText;
      TextInputEditText displayNameTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (displayNameTextInputEditText == null) {
        break missingId;
      }

      id = R.id.displayName_TextInputLayout;
      TextInputLayout displayNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.dob_TextInputEditText;
      TextInputEditText dobTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (dobTextInputEditText == null) {
        break missingId;
      }

      id = R.id.dob_TextInputLayout;
      TextInputLayout dobTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dobTextInputLayout == null) {
        break missingId;
      }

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

      id = R.id.gender_radioGroup;
      RadioGroup genderRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderRadioGroup == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.linearGender;
      LinearLayout linearGender = ViewBindings.findChildViewById(rootView, id);
      if (linearGender == null) {
        break missingId;
      }

      id = R.id.mobileNumber_TextInputEditText;
      TextInputEditText mobileNumberTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberTextInputEditText == null) {
        break missingId;
      }

      id = R.id.mobileNumber_TextInputLayout;
      TextInputLayout mobileNumberTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberTextInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as plain View because the field keeps only the nested binding built from it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built immediately after the toolbar is found. If this call throws, txt_change, txt_delete
      // and txt_update are never looked up.
      LayoutToolbarCommonBinding binding_toolbar = LayoutToolbarCommonBinding.bind(toolbar);

      id = R.id.txt_change;
      TextView txtChange = ViewBindings.findChildViewById(rootView, id);
      if (txtChange == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txt_update;
      TextView txtUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdate == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeeded. A root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new ActivityEditProfileBinding((RelativeLayout) rootView, displayNameTextInputEditText,
          displayNameTextInputLayout, dobTextInputEditText, dobTextInputLayout,
          emailTextInputEditText, emailTextInputLayout, genderRadioGroup, ivProfile, linearGender,
          mobileNumberTextInputEditText, mobileNumberTextInputLayout, binding_toolbar, txtChange,
          txtDelete, txtUpdate);
    }
    // The ID left by the break is resolved to its resource name so the exception says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
