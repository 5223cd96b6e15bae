/*
 * Binds the item_genrate_bill layout, whose root is a LinearLayout, to a header row and four text
 * views for name, liter, amount and created values. inflate builds the view tree and calls bind,
 * which requires all five children. The first child not found stops the lookup and is reported by
 * resource name in a NullPointerException.
 */
package in.onhand.dairy.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.onhand.dairy.delivery.R;

public final class ItemGenrateBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linHeader;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCreated;

  @NonNull
  public final TextView txtLiter;

  @NonNull
  public final TextView txtName;

  private ItemGenrateBillBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linHeader,
      @NonNull TextView txtAmount, @NonNull TextView txtCreated, @NonNull TextView txtLiter,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.linHeader = linHeader;
    this.txtAmount = txtAmount;
    this.txtCreated = txtCreated;
    this.txtLiter = txtLiter;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenrateBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenrateBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the inflated layout. When attaching is
    // requested, addView does it afterwards, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_genrate_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenrateBillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linHeader;
      LinearLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtCreated;
      TextView txtCreated = ViewBindings.findChildViewById(rootView, id);
      if (txtCreated == null) {
        break missingId;
      }

      id = R.id.txtLiter;
      TextView txtLiter = ViewBindings.findChildViewById(rootView, id);
      if (txtLiter == null) {
        break missingId;
      }

      // The lookup uses R.id.txt_name, so the layout view must carry that id even though the field
      // is named txtName.
      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout, or this cast throws ClassCastException.
      // bind does not check the root's own id.
      return new ItemGenrateBillBinding((LinearLayout) rootView, linHeader, txtAmount, txtCreated,
          txtLiter, txtName);
    }
    // Reached only through a break, so id holds the resource id whose lookup returned null.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
