/*
 * Gives direct access to the views of the activity_sync layout, under a LinearLayout root. inflate
 * builds the layout and passes its root to bind. bind looks up fifteen ids in a fixed order and
 * passes them to the private constructor. Unlike the layouts with an included toolbar, the Toolbar
 * here is found directly as a widget, not wrapped in a nested binding. A missing id ends bind with
 * a NullPointerException naming that id, so no binding is returned.
 */
package in.onhand.dairy.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.onhand.dairy.delivery.R;

public final class ActivitySyncBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ToolbarTitle;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final LinearLayout linConfirm;

  /**
   * Typed as RelativeLayout, so the view at R.id.lin_Download must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout linDownload;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final LinearLayout linearProgress;

  @NonNull
  public final LinearLayout llprogress;

  @NonNull
  public final ProgressBar simpleProgressBar;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * Holds the androidx.appcompat Toolbar widget itself, looked up by id, not a binding object.
   */
  @NonNull
  public final Toolbar toolbars;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtConfirmBTN;

  @NonNull
  public final TextView txtNotify;

  @NonNull
  public final TextView txtProgress;

  @NonNull
  public final TextView txtSuccess;

  private ActivitySyncBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ToolbarTitle, @NonNull ImageView ivDownload,
      @NonNull LinearLayout linConfirm, @NonNull RelativeLayout linDownload,
      @NonNull LinearLayout linearBack, @NonNull LinearLayout linearProgress,
      @NonNull LinearLayout llprogress, @NonNull ProgressBar simpleProgressBar,
      @NonNull ImageView toolbarBack, @NonNull Toolbar toolbars, @NonNull TextView tvTitle,
      @NonNull TextView txtConfirmBTN, @NonNull TextView txtNotify, @NonNull TextView txtProgress,
      @NonNull TextView txtSuccess) {
    this.rootView = rootView;
    this.ToolbarTitle = ToolbarTitle;
    this.ivDownload = ivDownload;
    this.linConfirm = linConfirm;
    this.linDownload = linDownload;
    this.linearBack = linearBack;
    this.linearProgress = linearProgress;
    this.llprogress = llprogress;
    this.simpleProgressBar = simpleProgressBar;
    this.toolbarBack = toolbarBack;
    this.toolbars = toolbars;
    this.tvTitle = tvTitle;
    this.txtConfirmBTN = txtConfirmBTN;
    this.txtNotify = txtNotify;
    this.txtProgress = txtProgress;
    this.txtSuccess = txtSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is left unattached and the caller must place
   * getRoot() itself.
   */
  @NonNull
  public static ActivitySyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the return value is the new root and not the parent;
    // the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_sync, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is assigned to its declared widget type, so a view of another class at a listed id
   * throws ClassCastException at that assignment instead of being reported as missing. The check
   * order decides which id is named when several are absent.
   */
  @NonNull
  public static ActivitySyncBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ToolbarTitle;
      LinearLayout ToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (ToolbarTitle == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.lin_Confirm;
      LinearLayout linConfirm = ViewBindings.findChildViewById(rootView, id);
      if (linConfirm == null) {
        break missingId;
      }

      id = R.id.lin_Download;
      // The result is cast to RelativeLayout at assignment. If the view at this id is a
      // LinearLayout, the cast fails here even though the lookup found it.
      RelativeLayout linDownload = ViewBindings.findChildViewById(rootView, id);
      if (linDownload == null) {
        break missingId;
      }

      id = R.id.linear_back;
      LinearLayout linearBack = ViewBindings.findChildViewById(rootView, id);
      if (linearBack == null) {
        break missingId;
      }

      id = R.id.linear_progress;
      LinearLayout linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.llprogress;
      LinearLayout llprogress = ViewBindings.findChildViewById(rootView, id);
      if (llprogress == null) {
        break missingId;
      }

      id = R.id.simpleProgressBar;
      ProgressBar simpleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbars;
      Toolbar toolbars = ViewBindings.findChildViewById(rootView, id);
      if (toolbars == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtConfirmBTN;
      TextView txtConfirmBTN = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmBTN == null) {
        break missingId;
      }

      id = R.id.txtNotify;
      TextView txtNotify = ViewBindings.findChildViewById(rootView, id);
      if (txtNotify == null) {
        break missingId;
      }

      id = R.id.txt_progress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      id = R.id.txtSuccess;
      TextView txtSuccess = ViewBindings.findChildViewById(rootView, id);
      if (txtSuccess == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups passed. The root cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivitySyncBinding((LinearLayout) rootView, ToolbarTitle, ivDownload, linConfirm,
          linDownload, linearBack, linearProgress, llprogress, simpleProgressBar, toolbarBack,
          toolbars, tvTitle, txtConfirmBTN, txtNotify, txtProgress, txtSuccess);
    }
    // id holds the last id assigned before the break. For example, if every check up to
    // simpleProgressBar passes but toolbarBack is absent, id is R.id.toolbarBack and
    // getResourceName gives a name like <package>:id/toolbarBack for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
