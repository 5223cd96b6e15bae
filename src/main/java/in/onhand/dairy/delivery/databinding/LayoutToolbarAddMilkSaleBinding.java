/*
 * Holds typed references to the views of the add-milk-sale toolbar layout so callers can reach
 * them without repeated lookups. Both inflate overloads load the layout and pass its root to bind,
 * which finds each of the five required children by id and builds the object only if all are
 * present; otherwise it throws with the first missing id. Fields are final, so an instance never
 * changes after bind returns.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.onhand.dairy.delivery.R;

public final class LayoutToolbarAddMilkSaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout linAdd;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final Toolbar toolbars;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtdate;

  private LayoutToolbarAddMilkSaleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout linAdd, @NonNull ImageView toolbarBack, @NonNull Toolbar toolbars,
      @NonNull TextView tvTitle, @NonNull TextView txtdate) {
    this.rootView = rootView;
    this.linAdd = linAdd;
    this.toolbarBack = toolbarBack;
    this.toolbars = toolbars;
    this.tvTitle = tvTitle;
    this.txtdate = txtdate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarAddMilkSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarAddMilkSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can give the root matching layout params; attaching
    // happens below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar_add_milk_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarAddMilkSaleBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before each lookup so that, after a break, it still names the view that was
    // not found; lookups run in this order and the first absent one is reported.
    missingId: {
      id = R.id.lin_add;
      LinearLayout linAdd = ViewBindings.findChildViewById(rootView, id);
      if (linAdd == null) {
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

      id = R.id.txtdate;
      TextView txtdate = ViewBindings.findChildViewById(rootView, id);
      if (txtdate == null) {
        break missingId;
      }

      return new LayoutToolbarAddMilkSaleBinding((LinearLayoutCompat) rootView, linAdd,
          toolbarBack, toolbars, tvTitle, txtdate);
    }
    // Converts the numeric id into its resource name, in package:type/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
