/*
 * Gives direct access to the views of the activity_settings layout, under a RelativeLayout root.
 * inflate builds the layout and hands its root to bind. bind checks thirteen ids in order, wraps
 * the included toolbar in LayoutToolbarCommonBinding, and passes everything to the private
 * constructor. If any id is missing, bind throws a NullPointerException that names that id, and no
 * binding is created.
 */
package in.onhand.dairy.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.onhand.dairy.delivery.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAutoBackup;

  @NonNull
  public final ImageView ivEditProfile;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivSecure;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final RecyclerView recyclerMenuList;

  /**
   * Holds a binding object, not a raw view; bind builds it from the view found at R.id.toolbar.
   */
  @NonNull
  public final LayoutToolbarCommonBinding toolbar;

  @NonNull
  public final TextView txtAppVersion;

  @NonNull
  public final TextView txtMobileNo;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtTermNCondition;

  /**
   * Declared as plain View, so a widget of any class at this id is accepted.
   */
  @NonNull
  public final View viewHorizontalLine;

  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAutoBackup, @NonNull ImageView ivEditProfile,
      @NonNull ImageView ivProfile, @NonNull ImageView ivSecure, @NonNull LinearLayout linearName,
      @NonNull RecyclerView recyclerMenuList, @NonNull LayoutToolbarCommonBinding toolbar,
      @NonNull TextView txtAppVersion, @NonNull TextView txtMobileNo, @NonNull TextView txtName,
      @NonNull TextView txtPrivacyPolicy, @NonNull TextView txtTermNCondition,
      @NonNull View viewHorizontalLine) {
    this.rootView = rootView;
    this.ivAutoBackup = ivAutoBackup;
    this.ivEditProfile = ivEditProfile;
    this.ivProfile = ivProfile;
    this.ivSecure = ivSecure;
    this.linearName = linearName;
    this.recyclerMenuList = recyclerMenuList;
    this.toolbar = toolbar;
    this.txtAppVersion = txtAppVersion;
    this.txtMobileNo = txtMobileNo;
    this.txtName = txtName;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtTermNCondition = txtTermNCondition;
    this.viewHorizontalLine = viewHorizontalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so nothing is attached and the caller must place getRoot()
   * itself.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent;
    // attaching is a separate step below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The typed lookups cast the found view to the declared type when it is assigned. A view of the
   * wrong class at one of these ids therefore throws ClassCastException instead of being reported
   * as missing.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_autoBackup;
      ImageView ivAutoBackup = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoBackup == null) {
        break missingId;
      }

      id = R.id.iv_editProfile;
      ImageView ivEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivEditProfile == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_Secure;
      ImageView ivSecure = ViewBindings.findChildViewById(rootView, id);
      if (ivSecure == null) {
        break missingId;
      }

      id = R.id.linear_name;
      LinearLayout linearName = ViewBindings.findChildViewById(rootView, id);
      if (linearName == null) {
        break missingId;
      }

      id = R.id.recycler_menuList;
      RecyclerView recyclerMenuList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMenuList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only once the toolbar view was found, so the nested bind always receives that
      // view.
      LayoutToolbarCommonBinding binding_toolbar = LayoutToolbarCommonBinding.bind(toolbar);

      id = R.id.txt_appVersion;
      TextView txtAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppVersion == null) {
        break missingId;
      }

      id = R.id.txt_MobileNo;
      TextView txtMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileNo == null) {
        break missingId;
      }

      id = R.id.txt_Name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txtTermNCondition;
      TextView txtTermNCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtTermNCondition == null) {
        break missingId;
      }

      id = R.id.view_horizontalLine;
      View viewHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalLine == null) {
        break missingId;
      }

      // All thirteen lookups have passed by this point. The cast still fails if rootView is not a
      // RelativeLayout.
      return new ActivitySettingsBinding((RelativeLayout) rootView, ivAutoBackup, ivEditProfile,
          ivProfile, ivSecure, linearName, recyclerMenuList, binding_toolbar, txtAppVersion,
          txtMobileNo, txtName, txtPrivacyPolicy, txtTermNCondition, viewHorizontalLine);
    }
    // id is the id from the last assignment before the break. For example, if the first check
    // fails, id is R.id.iv_autoBackup and the message ends with a name like
    // <package>:id/iv_autoBackup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
