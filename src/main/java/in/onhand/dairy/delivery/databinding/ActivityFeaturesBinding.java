/*
 * Binds the features layout, whose root is typed only as View, to an image, toolbar pieces and two
 * plain views. Unlike the other two bindings, inflation must go into a parent: the layout is
 * attached to that parent, and the parent itself becomes the binding root that bind searches.
 */
package in.onhand.dairy.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.onhand.dairy.delivery.R;

import java.util.Objects;

public final class ActivityFeaturesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout lltool;

  /**
   * reverse and skip are typed only as View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View reverse;

  @NonNull
  public final View skip;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView tvTitle;

  private ActivityFeaturesBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull LinearLayout lltool, @NonNull View reverse, @NonNull View skip,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.image = image;
    this.lltool = lltool;
    this.reverse = reverse;
    this.skip = skip;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent. requireNonNull throws NullPointerException with the
   * message parent before anything is inflated. The two-argument inflate attaches the layout to
   * parent, and bind(parent) then finds the IDs among parent's descendants, so getRoot returns the
   * caller's own container.
   */
  @NonNull
  public static ActivityFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.activity_features, parent);
    return bind(parent);
  }

  /**
   * Uses the same lookup scheme as the other bindings. rootView is stored without a cast, so a
   * root of any View type is accepted.
   */
  @NonNull
  public static ActivityFeaturesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lltool;
      LinearLayout lltool = ViewBindings.findChildViewById(rootView, id);
      if (lltool == null) {
        break missingId;
      }

      id = R.id.reverse;
      View reverse = ViewBindings.findChildViewById(rootView, id);
      if (reverse == null) {
        break missingId;
      }

      id = R.id.skip;
      View skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityFeaturesBinding(rootView, image, lltool, reverse, skip, toolbar,
          toolbarBack, tvTitle);
    }
    // Reached only when a lookup returned null. id holds that lookup's ID, and its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
