/*
 * Declares typed fields for the item_row_customer_product_view_list row: text views for a name
 * hint, a price, and morning and evening values. All inflate and bind overloads resolve to
 * ViewDataBinding with this layout id. The returned binding is cast to this abstract type, so
 * callers work only with the four fields.
 */
package in.onhand.dairy.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.onhand.dairy.delivery.R;

public abstract class ItemRowCustomerProductViewListBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtEvening;

  @NonNull
  public final TextView txtMorning;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtnamehint;

  /**
   * The four views arrive already located. Their order here is evening, morning, price, name hint,
   * and a subclass must follow it.
   */
  protected ItemRowCustomerProductViewListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtEvening, TextView txtMorning, TextView txtPrice,
      TextView txtnamehint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtEvening = txtEvening;
    this.txtMorning = txtMorning;
    this.txtPrice = txtPrice;
    this.txtnamehint = txtnamehint;
  }

  @NonNull
  public static ItemRowCustomerProductViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and passes the parent and attach flag through. With attachToRoot
    // true, the row is added to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRowCustomerProductViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRowCustomerProductViewListBinding>inflateInternal(inflater, R.layout.item_row_customer_product_view_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRowCustomerProductViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRowCustomerProductViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is built without layout parameters from any
    // parent.
    return ViewDataBinding.<ItemRowCustomerProductViewListBinding>inflateInternal(inflater, R.layout.item_row_customer_product_view_list, null, false, component);
  }

  public static ItemRowCustomerProductViewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRowCustomerProductViewListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library binds view for this layout id, and the result is cast to this type.
    return (ItemRowCustomerProductViewListBinding)bind(component, view, R.layout.item_row_customer_product_view_list);
  }
}
