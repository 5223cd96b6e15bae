/*
 * Declares typed fields for the item_sale_history_parent layout: a user name text view and a
 * RecyclerView for the history list nested inside the item. Every inflate and bind overload routes
 * to ViewDataBinding with this layout id. The deprecated overloads that take a component do the
 * real work.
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
import androidx.recyclerview.widget.RecyclerView;

import in.onhand.dairy.delivery.R;

public abstract class ItemSaleHistoryParentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerviewHistoryList;

  @NonNull
  public final TextView txtUserName;

  /**
   * Both views come in already found. The constructor passes the root and local field count up,
   * then only stores the views.
   */
  protected ItemSaleHistoryParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerviewHistoryList, TextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerviewHistoryList = recyclerviewHistoryList;
    this.txtUserName = txtUserName;
  }

  @NonNull
  public static ItemSaleHistoryParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSaleHistoryParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_sale_history_parent under root and attaches it there
    // when attachToRoot is true.
    return ViewDataBinding.<ItemSaleHistoryParentBinding>inflateInternal(inflater, R.layout.item_sale_history_parent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSaleHistoryParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSaleHistoryParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the result is a free-standing item view.
    return ViewDataBinding.<ItemSaleHistoryParentBinding>inflateInternal(inflater, R.layout.item_sale_history_parent, null, false, component);
  }

  public static ItemSaleHistoryParentBinding bind(@NonNull View view) {
    // Uses DataBindingUtil.getDefaultComponent(), so plain callers need not pass a component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSaleHistoryParentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSaleHistoryParentBinding)bind(component, view, R.layout.item_sale_history_parent);
  }
}
