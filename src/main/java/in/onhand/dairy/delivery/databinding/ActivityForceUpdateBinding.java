/*
 * Wraps the activity_force_update layout in an object holding typed references to its root and six
 * descendant views. Both inflate overloads inflate the layout and hand the new root to bind. bind
 * looks up each view by id in a fixed order and builds the object only when all six are found.
 * Otherwise it throws, naming the first id it could not find.
 */
package in.onhand.dairy.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import in.onhand.dairy.delivery.R;

public final class ActivityForceUpdateBinding implements ViewBinding {
  /**
   * Top view of the inflated hierarchy, reachable only through getRoot; every public field below
   * is a view found somewhere under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineVerticalEnd;

  @NonNull
  public final Guideline guidelineVerticalStart;

  @NonNull
  public final LottieAnimationView loadingAnimationView;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtUpdateNow;

  /**
   * Private, so bind is the only caller, and every instance it returns has all seven references
   * set and non-null.
   */
  private ActivityForceUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineVerticalEnd, @NonNull Guideline guidelineVerticalStart,
      @NonNull LottieAnimationView loadingAnimationView, @NonNull TextView txtContent,
      @NonNull TextView txtHeader, @NonNull TextView txtUpdateNow) {
    this.rootView = rootView;
    this.guidelineVerticalEnd = guidelineVerticalEnd;
    this.guidelineVerticalStart = guidelineVerticalStart;
    this.loadingAnimationView = loadingAnimationView;
    this.txtContent = txtContent;
    this.txtHeader = txtHeader;
    this.txtUpdateNow = txtUpdateNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the layout's own root, not the parent;
    // attaching is done by hand below. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForceUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.guidelineVerticalEnd;
      Guideline guidelineVerticalEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalEnd == null) {
        break missingId;
      }

      id = R.id.guidelineVerticalStart;
      Guideline guidelineVerticalStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalStart == null) {
        break missingId;
      }

      id = R.id.loadingAnimationView;
      LottieAnimationView loadingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimationView == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txt_updateNow;
      TextView txtUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateNow == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other class throws
      // ClassCastException here.
      return new ActivityForceUpdateBinding((ConstraintLayout) rootView, guidelineVerticalEnd,
          guidelineVerticalStart, loadingAnimationView, txtContent, txtHeader, txtUpdateNow);
    }
    // Reached only by a break, so id holds the first lookup that failed. For example, if the first
    // three views are found but txtContent is not, the message ends with the package:id/txtContent
    // resource name, and the last two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
