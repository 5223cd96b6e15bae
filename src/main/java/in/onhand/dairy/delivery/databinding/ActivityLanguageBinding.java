/*
 * Wraps the activity_language layout: a ConstraintLayout root holding a RecyclerView, a TextView
 * and a toolbar view that gets its own nested binding. inflate builds the hierarchy and calls
 * bind. bind finds each view by id in order and either returns a complete object or throws naming
 * the first id not found.
 */
package in.onhand.dairy.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.onhand.dairy.delivery.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding rather than a plain View; the toolbar's inner views are reached through this
   * object's members, with the toolbar view as its root.
   */
  @NonNull
  public final LayoutToolbarLanguageBinding toolbar;

  @NonNull
  public final TextView txtContinue;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LayoutToolbarLanguageBinding toolbar,
      @NonNull TextView txtContinue) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.txtContinue = txtContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The view found under R.id.toolbar becomes the root passed to the nested bind. Only its
      // presence is checked here, and checks on its inner views are left to that bind call.
      LayoutToolbarLanguageBinding binding_toolbar = LayoutToolbarLanguageBinding.bind(toolbar);

      id = R.id.txt_continue;
      TextView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      return new ActivityLanguageBinding((ConstraintLayout) rootView, recyclerView, binding_toolbar,
          txtContinue);
    }
    // For example, if recyclerView and toolbar are found but txt_continue is not, id is
    // R.id.txt_continue and the message ends with the package:id/txt_continue resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
