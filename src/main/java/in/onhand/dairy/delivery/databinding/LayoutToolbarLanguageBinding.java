/*
 * Holds direct references to the language toolbar layout's search icon, back icon, toolbar and
 * title. Callers get an instance through inflate, which loads the layout and calls bind, or
 * through bind on an already inflated view. bind looks the four children up by id in a set order
 * and throws for the first it cannot find, so a returned binding always has every field set.
 */
package in.onhand.dairy.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.onhand.dairy.delivery.R;

public final class LayoutToolbarLanguageBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayoutCompat, so the layout's top element must be of
   * that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivCSearch;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final Toolbar toolbars;

  @NonNull
  public final TextView tvTitle;

  private LayoutToolbarLanguageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivCSearch, @NonNull ImageView toolbarBack, @NonNull Toolbar toolbars,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCSearch = ivCSearch;
    this.toolbarBack = toolbarBack;
    this.toolbars = toolbars;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added by hand below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Each found view is held in a local until all four are found; breaking out skips
    // construction.
    missingId: {
      id = R.id.ivCSearch;
      ImageView ivCSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivCSearch == null) {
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

      return new LayoutToolbarLanguageBinding((LinearLayoutCompat) rootView, ivCSearch, toolbarBack,
          toolbars, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
