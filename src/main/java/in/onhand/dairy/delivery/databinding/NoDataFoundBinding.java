/*
 * Binds the no-data layout, whose RelativeLayout root holds a Lottie animation view. bind needs
 * only the animation child to be present; the root itself is exposed twice, through getRoot and as
 * relativeNoDataFound. inflate loads the layout and hands its root to bind.
 */
package in.onhand.dairy.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import in.onhand.dairy.delivery.R;

public final class NoDataFoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView loadingAnimationView;

  /**
   * Same object as rootView; it is taken from the root rather than searched for, so it can never
   * be missing.
   */
  @NonNull
  public final RelativeLayout relativeNoDataFound;

  private NoDataFoundBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView loadingAnimationView,
      @NonNull RelativeLayout relativeNoDataFound) {
    this.rootView = rootView;
    this.loadingAnimationView = loadingAnimationView;
    this.relativeNoDataFound = relativeNoDataFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_data_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataFoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingAnimationView;
      // Only the animation view is searched for among descendants; its absence is the one case
      // that reaches the exception.
      LottieAnimationView loadingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimationView == null) {
        break missingId;
      }

      // The root carries this id itself, and a search of its children would not match the root, so
      // the cast root is used directly.
      RelativeLayout relativeNoDataFound = (RelativeLayout) rootView;

      return new NoDataFoundBinding((RelativeLayout) rootView, loadingAnimationView,
          relativeNoDataFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
