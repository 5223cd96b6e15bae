/*
 * Declares typed view fields for the item_inner_recycler layout on top of the data binding
 * library's ViewDataBinding: an edit icon, two other icons, a plain view, and text views for
 * product, liters, rate, total and modified date. The class holds no lookup logic itself. Every
 * inflate and bind overload funnels into ViewDataBinding.inflateInternal or bind with this layout
 * id. Because the class is abstract, the instance returned is a subclass that the library picks
 * for that id.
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

public abstract class ItemInnerRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final TextView txtLiter;

  @NonNull
  public final TextView txtModifiedDate;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtRatePerLiter;

  @NonNull
  public final TextView txtTotalAmount;

  @NonNull
  public final View view;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the views arrive already found, so the
   * constructor only stores them.
   */
  protected ItemInnerRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgEdit, ImageView ivIcon, ImageView ivIcon1, TextView txtLiter,
      TextView txtModifiedDate, TextView txtProductName, TextView txtRatePerLiter,
      TextView txtTotalAmount, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEdit = imgEdit;
    this.ivIcon = ivIcon;
    this.ivIcon1 = ivIcon1;
    this.txtLiter = txtLiter;
    this.txtModifiedDate = txtModifiedDate;
    this.txtProductName = txtProductName;
    this.txtRatePerLiter = txtRatePerLiter;
    this.txtTotalAmount = txtTotalAmount;
    this.view = view;
  }

  @NonNull
  public static ItemInnerRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil.getDefaultComponent(), so the
    // deprecated component-taking overloads below do the actual work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInnerRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_inner_recycler into root, attaching it when
    // attachToRoot is true, and returns the binding typed by the explicit type argument.
    return ViewDataBinding.<ItemInnerRecyclerBinding>inflateInternal(inflater, R.layout.item_inner_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInnerRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInnerRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInnerRecyclerBinding>inflateInternal(inflater, R.layout.item_inner_recycler, null, false, component);
  }

  public static ItemInnerRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInnerRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // The library binds view as an instance of the layout id given here, and the result is cast
    // down to this type.
    return (ItemInnerRecyclerBinding)bind(component, view, R.layout.item_inner_recycler);
  }
}
