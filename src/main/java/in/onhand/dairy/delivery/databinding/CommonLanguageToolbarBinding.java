/*
 * Binds the views of the common_language_toolbar layout to typed fields, so callers reach the back
 * icon, the title and the language controls without repeated lookups. Both inflate overloads
 * create the layout and pass its root to bind. bind finds five child views by id and builds the
 * binding only when all five are present; otherwise it throws, naming the first missing id. The
 * root must be a LinearLayoutCompat, because bind casts it to that type.
 */
package in.onhand.dairy.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.onhand.dairy.delivery.R;

public final class CommonLanguageToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivlanguage;

  @NonNull
  public final LinearLayout linlanguage;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtlanguage;

  private CommonLanguageToolbarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivlanguage, @NonNull LinearLayout linlanguage,
      @NonNull ImageView toolbarBack, @NonNull TextView tvTitle, @NonNull TextView txtlanguage) {
    this.rootView = rootView;
    this.ivlanguage = ivlanguage;
    this.linlanguage = linlanguage;
    this.toolbarBack = toolbarBack;
    this.tvTitle = tvTitle;
    this.txtlanguage = txtlanguage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLanguageToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLanguageToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attach set to false even when attaching is asked for, so it
    // returns the new layout root rather than the parent. The parent still supplies layout
    // parameters, and the root is added by hand below.
    View root = inflater.inflate(R.layout.common_language_toolbar, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLanguageToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource id in id before searching. Breaking out of this labelled
    // block therefore leaves id holding the first view that was not found, checked in the fixed
    // order starting with ivlanguage.
    missingId: {
      id = R.id.ivlanguage;
      ImageView ivlanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivlanguage == null) {
        break missingId;
      }

      id = R.id.linlanguage;
      LinearLayout linlanguage = ViewBindings.findChildViewById(rootView, id);
      if (linlanguage == null) {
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

      id = R.id.txtlanguage;
      TextView txtlanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtlanguage == null) {
        break missingId;
      }

      return new CommonLanguageToolbarBinding((LinearLayoutCompat) rootView, ivlanguage,
          linlanguage, toolbarBack, tvTitle, txtlanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
