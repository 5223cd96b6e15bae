/*
 * Gives direct access to the views of the activity_splash_screen layout, under a RelativeLayout
 * root. inflate builds the layout and passes its root to bind. bind looks up seven ids in order
 * and passes them to the private constructor. A missing id ends bind with a NullPointerException
 * that names it, so no binding is returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.onhand.dairy.delivery.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCow;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final LinearLayout linearDataBackup;

  @NonNull
  public final LinearLayout linearEasyToUse;

  @NonNull
  public final LinearLayout linearNoMorePaperWork;

  @NonNull
  public final TextView txtAppVersion;

  @NonNull
  public final TextView txtDiaryTitle;

  private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCow,
      @NonNull LinearLayout linearContent, @NonNull LinearLayout linearDataBackup,
      @NonNull LinearLayout linearEasyToUse, @NonNull LinearLayout linearNoMorePaperWork,
      @NonNull TextView txtAppVersion, @NonNull TextView txtDiaryTitle) {
    this.rootView = rootView;
    this.ivCow = ivCow;
    this.linearContent = linearContent;
    this.linearDataBackup = linearDataBackup;
    this.linearEasyToUse = linearEasyToUse;
    this.linearNoMorePaperWork = linearNoMorePaperWork;
    this.txtAppVersion = txtAppVersion;
    this.txtDiaryTitle = txtDiaryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is left unattached for the caller to place.
   */
  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so bind receives the new root rather than the parent. A
    // true attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids from iv_cow to txtDiaryTitle in this order. When several are missing, the
   * earliest one in this order is the one reported.
   */
  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_cow;
      ImageView ivCow = ViewBindings.findChildViewById(rootView, id);
      if (ivCow == null) {
        break missingId;
      }

      id = R.id.linearContent;
      LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.linearDataBackup;
      LinearLayout linearDataBackup = ViewBindings.findChildViewById(rootView, id);
      if (linearDataBackup == null) {
        break missingId;
      }

      id = R.id.linearEasyToUse;
      LinearLayout linearEasyToUse = ViewBindings.findChildViewById(rootView, id);
      if (linearEasyToUse == null) {
        break missingId;
      }

      id = R.id.linearNoMorePaperWork;
      LinearLayout linearNoMorePaperWork = ViewBindings.findChildViewById(rootView, id);
      if (linearNoMorePaperWork == null) {
        break missingId;
      }

      id = R.id.txt_appVersion;
      TextView txtAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppVersion == null) {
        break missingId;
      }

      id = R.id.txtDiaryTitle;
      TextView txtDiaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDiaryTitle == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivitySplashScreenBinding((RelativeLayout) rootView, ivCow, linearContent,
          linearDataBackup, linearEasyToUse, linearNoMorePaperWork, txtAppVersion, txtDiaryTitle);
    }
    // For example, if iv_cow and linearContent are found but linearDataBackup is not, id is
    // R.id.linearDataBackup here and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
