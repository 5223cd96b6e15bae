/*
 * Declares typed fields for the item_row_farmer_list row: a RelativeLayout content area, call and
 * more icons, and text views for the first character, name, mobile number, code, due and balance.
 * Inflation and binding run through ViewDataBinding with this layout id.
 * ItemRowFarmerListBindingImpl is the concrete subclass that gathers the views and passes them to
 * the protected constructor.
 */
package in.onhand.dairy.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.onhand.dairy.delivery.R;

public abstract class ItemRowFarmerListBinding extends ViewDataBinding {
  /**
   * ItemRowFarmerListBindingImpl fills this from binding slot 0, the one slot its id map does not
   * list, rather than from an id.
   */
  @NonNull
  public final RelativeLayout contentRelativeLayout;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtDue;

  @NonNull
  public final TextView txtFirstChar;

  @NonNull
  public final TextView txtMobileNo;

  @NonNull
  public final TextView txtName;

  /**
   * Views are stored exactly as received, so the parameter order, not the layout order, decides
   * which view lands in which field.
   */
  protected ItemRowFarmerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentRelativeLayout, ImageView ivCall, ImageView ivMore, TextView txtBalance,
      TextView txtCode, TextView txtDue, TextView txtFirstChar, TextView txtMobileNo,
      TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRelativeLayout = contentRelativeLayout;
    this.ivCall = ivCall;
    this.ivMore = ivMore;
    this.txtBalance = txtBalance;
    this.txtCode = txtCode;
    this.txtDue = txtDue;
    this.txtFirstChar = txtFirstChar;
    this.txtMobileNo = txtMobileNo;
    this.txtName = txtName;
  }

  @NonNull
  public static ItemRowFarmerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRowFarmerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRowFarmerListBinding>inflateInternal(inflater, R.layout.item_row_farmer_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRowFarmerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRowFarmerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRowFarmerListBinding>inflateInternal(inflater, R.layout.item_row_farmer_list, null, false, component);
  }

  public static ItemRowFarmerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRowFarmerListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned for R.layout.item_row_farmer_list to this type.
    return (ItemRowFarmerListBinding)bind(component, view, R.layout.item_row_farmer_list);
  }
}
