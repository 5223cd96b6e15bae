/*
 * Holds typed references to the six views of the item_row_contact_list layout, plus factories that
 * inflate that layout or wrap a view already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins. Those twins call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. The fields are set
 * only by the protected constructor, which a concrete subclass calls.
 */
package in.onhand.dairy.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.onhand.dairy.delivery.R;

public abstract class ItemRowContactListBinding extends ViewDataBinding {
  /**
   * The concrete subclass fills this from slot 0, the layout's root, so it is the same view that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout constraintParent;

  @NonNull
  public final RelativeLayout contentRelativeLayout;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final TextView txtFirstChar;

  @NonNull
  public final TextView txtMobileNo;

  @NonNull
  public final TextView txtName;

  /**
   * Three TextViews arrive in a row, so callers must keep this order or the name, number and
   * first-character views get crossed.
   */
  protected ItemRowContactListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintParent, RelativeLayout contentRelativeLayout,
      LinearLayout linearName, TextView txtFirstChar, TextView txtMobileNo, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintParent = constraintParent;
    this.contentRelativeLayout = contentRelativeLayout;
    this.linearName = linearName;
    this.txtFirstChar = txtFirstChar;
    this.txtMobileNo = txtMobileNo;
    this.txtName = txtName;
  }

  @NonNull
  public static ItemRowContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the row takes root's layout params but is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRowContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRowContactListBinding>inflateInternal(inflater, R.layout.item_row_contact_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRowContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRowContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRowContactListBinding>inflateInternal(inflater, R.layout.item_row_contact_list, null, false, component);
  }

  public static ItemRowContactListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRowContactListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for layout item_row_contact_list to this type.
    return (ItemRowContactListBinding)bind(component, view, R.layout.item_row_contact_list);
  }
}
