/*
 * Declares typed fields for the item_row_customer_leave_list row: an icon and text views for
 * product name, leave date and time slot. Inflation and binding go through ViewDataBinding with
 * this layout's id. ItemRowCustomerLeaveListBindingImpl is the concrete subclass that passes the
 * found views to the constructor.
 */
package in.onhand.dairy.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.onhand.dairy.delivery.R;

public abstract class ItemRowCustomerLeaveListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView leaveDate;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView timeslot;

  /**
   * Stores views in the order ivIcon, leaveDate, productName, timeslot. A subclass must pass them
   * in that order, whatever order they take in the layout.
   */
  protected ItemRowCustomerLeaveListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView leaveDate, TextView productName,
      TextView timeslot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.leaveDate = leaveDate;
    this.productName = productName;
    this.timeslot = timeslot;
  }

  @NonNull
  public static ItemRowCustomerLeaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRowCustomerLeaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRowCustomerLeaveListBinding>inflateInternal(inflater, R.layout.item_row_customer_leave_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRowCustomerLeaveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRowCustomerLeaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the inflate above but with no parent and no attaching, so the root view comes back
    // unattached.
    return ViewDataBinding.<ItemRowCustomerLeaveListBinding>inflateInternal(inflater, R.layout.item_row_customer_leave_list, null, false, component);
  }

  public static ItemRowCustomerLeaveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRowCustomerLeaveListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRowCustomerLeaveListBinding)bind(component, view, R.layout.item_row_customer_leave_list);
  }
}
