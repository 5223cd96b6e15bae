/*
 * Gives typed, final references to six views of the item_row_customer_advance_generate_bill
 * layout, plus static factories that inflate the layout or wrap a view already inflated from it.
 * The views are a footer container, four TextViews and a plain header View. Overloads lacking a
 * component pass DataBindingUtil.getDefaultComponent() to deprecated twins, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. The fields are
 * assigned only in the protected constructor.
 */
package in.onhand.dairy.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.onhand.dairy.delivery.R;

public abstract class ItemRowCustomerAdvanceGenerateBillBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linFooter;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtPaid;

  @NonNull
  public final TextView txtReason;

  @NonNull
  public final TextView txtReceiver;

  /**
   * Typed as a plain View, so only View methods such as visibility are reachable without a cast.
   */
  @NonNull
  public final View viewHeader;

  /**
   * Four TextViews share a type here, so a subclass that passes them out of order still compiles
   * but mislabels date, paid, reason and receiver.
   */
  protected ItemRowCustomerAdvanceGenerateBillBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linFooter, TextView txtDate, TextView txtPaid,
      TextView txtReason, TextView txtReceiver, View viewHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linFooter = linFooter;
    this.txtDate = txtDate;
    this.txtPaid = txtPaid;
    this.txtReason = txtReason;
    this.txtReceiver = txtReceiver;
    this.viewHeader = viewHeader;
  }

  @NonNull
  public static ItemRowCustomerAdvanceGenerateBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the row takes root's layout params without
    // being added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRowCustomerAdvanceGenerateBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRowCustomerAdvanceGenerateBillBinding>inflateInternal(inflater, R.layout.item_row_customer_advance_generate_bill, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRowCustomerAdvanceGenerateBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRowCustomerAdvanceGenerateBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRowCustomerAdvanceGenerateBillBinding>inflateInternal(inflater, R.layout.item_row_customer_advance_generate_bill, null, false, component);
  }

  public static ItemRowCustomerAdvanceGenerateBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRowCustomerAdvanceGenerateBillBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base result, looked up by this layout id, to the row type.
    return (ItemRowCustomerAdvanceGenerateBillBinding)bind(component, view, R.layout.item_row_customer_advance_generate_bill);
  }
}
