/*
 * Holds typed, final references to twenty-seven views of the item_row_bulk_entry_list layout,
 * three of them EditText fields, plus static factories that inflate that layout or wrap a view
 * already inflated from it. Overloads without a component forward to their deprecated twins with
 * DataBindingUtil.getDefaultComponent(). The twins pass the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. A concrete subclass locates the views
 * and hands them to the protected constructor, the only place the fields are assigned.
 */
package in.onhand.dairy.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.onhand.dairy.delivery.R;

public abstract class ItemRowBulkEntryListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etLiter;

  @NonNull
  public final EditText etperLiter;

  @NonNull
  public final EditText etperLiterHidden;

  /**
   * A LinearLayout inside the row, not the row's root; the root is a RelativeLayout that the
   * concrete binding keeps private.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivDelivered;

  @NonNull
  public final LinearLayout linDelivered;

  @NonNull
  public final LinearLayout linSearch;

  @NonNull
  public final LinearLayout lineCancelSearch;

  @NonNull
  public final LinearLayout linearLiter;

  @NonNull
  public final LinearLayout linearRatePerLiter;

  @NonNull
  public final LinearLayout linearSearch;

  /**
   * Declared as LinearLayoutCompat, unlike the other containers, so the layout must use that
   * AppCompat class for the cast in the subclass to succeed.
   */
  @NonNull
  public final LinearLayoutCompat linearTotal;

  @NonNull
  public final LinearLayout linearTotalRate;

  @NonNull
  public final LinearLayout llNew;

  @NonNull
  public final RelativeLayout relativeSearch;

  /**
   * Found through the id txt_due, whose spelling differs from this field name.
   */
  @NonNull
  public final TextView txtDue;

  @NonNull
  public final TextView txtId;

  @NonNull
  public final TextView txtLiter;

  @NonNull
  public final TextView txtRatePerLiter;

  @NonNull
  public final TextView txtRemove;

  @NonNull
  public final TextView txtcustomerId;

  @NonNull
  public final TextView txtname;

  @NonNull
  public final TextView txtnamehint;

  @NonNull
  public final TextView txtnumber;

  @NonNull
  public final TextView txtphonehint;

  @NonNull
  public final TextView txttotalRate;

  /**
   * Twenty-seven views must arrive in exactly this order; because many share a type, a misordered
   * call still compiles but assigns the wrong widgets.
   */
  protected ItemRowBulkEntryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etLiter, EditText etperLiter, EditText etperLiterHidden,
      LinearLayout itemView, ImageView ivCancel, ImageView ivDelivered, LinearLayout linDelivered,
      LinearLayout linSearch, LinearLayout lineCancelSearch, LinearLayout linearLiter,
      LinearLayout linearRatePerLiter, LinearLayout linearSearch,
      LinearLayoutCompat linearTotal, LinearLayout linearTotalRate, LinearLayout llNew,
      RelativeLayout relativeSearch, TextView txtDue, TextView txtId, TextView txtLiter,
      TextView txtRatePerLiter, TextView txtRemove, TextView txtcustomerId, TextView txtname,
      TextView txtnamehint, TextView txtnumber, TextView txtphonehint, TextView txttotalRate) {
    // The concrete subclass passes 0 here because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etLiter = etLiter;
    this.etperLiter = etperLiter;
    this.etperLiterHidden = etperLiterHidden;
    this.itemView = itemView;
    this.ivCancel = ivCancel;
    this.ivDelivered = ivDelivered;
    this.linDelivered = linDelivered;
    this.linSearch = linSearch;
    this.lineCancelSearch = lineCancelSearch;
    this.linearLiter = linearLiter;
    this.linearRatePerLiter = linearRatePerLiter;
    this.linearSearch = linearSearch;
    this.linearTotal = linearTotal;
    this.linearTotalRate = linearTotalRate;
    this.llNew = llNew;
    this.relativeSearch = relativeSearch;
    this.txtDue = txtDue;
    this.txtId = txtId;
    this.txtLiter = txtLiter;
    this.txtRatePerLiter = txtRatePerLiter;
    this.txtRemove = txtRemove;
    this.txtcustomerId = txtcustomerId;
    this.txtname = txtname;
    this.txtnamehint = txtnamehint;
    this.txtnumber = txtnumber;
    this.txtphonehint = txtphonehint;
    this.txttotalRate = txttotalRate;
  }

  /**
   * With a non-null root and attachToRoot false, LayoutInflater applies root's layout params
   * without adding the row to it.
   */
  @NonNull
  public static ItemRowBulkEntryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRowBulkEntryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRowBulkEntryListBinding>inflateInternal(inflater, R.layout.item_row_bulk_entry_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRowBulkEntryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRowBulkEntryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // to a parent itself.
    return ViewDataBinding.<ItemRowBulkEntryListBinding>inflateInternal(inflater, R.layout.item_row_bulk_entry_list, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one; the view must come from
   * item_row_bulk_entry_list.
   */
  public static ItemRowBulkEntryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRowBulkEntryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, which is cast here to this row's type.
    return (ItemRowBulkEntryListBinding)bind(component, view, R.layout.item_row_bulk_entry_list);
  }
}
