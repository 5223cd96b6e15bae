/*
 * Declares typed fields for the item_settings_menu row: a RelativeLayout parent holding an icon, a
 * switch image and a name text view. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and call the deprecated component-taking ones, which pass
 * R.layout.item_settings_menu to ViewDataBinding.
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

public abstract class ItemSettingsMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final RelativeLayout relativeParent;

  @NonNull
  public final TextView txtName;

  /**
   * Views arrive already located. Their order here is icon, switch, parent layout, name, and a
   * subclass must keep it.
   */
  protected ItemSettingsMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ImageView ivSwitch, RelativeLayout relativeParent, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivSwitch = ivSwitch;
    this.relativeParent = relativeParent;
    this.txtName = txtName;
  }

  @NonNull
  public static ItemSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_settings_menu and attaches it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemSettingsMenuBinding>inflateInternal(inflater, R.layout.item_settings_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag, so the row comes back on its own.
    return ViewDataBinding.<ItemSettingsMenuBinding>inflateInternal(inflater, R.layout.item_settings_menu, null, false, component);
  }

  public static ItemSettingsMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingsMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind for this layout id is cast to this type.
    return (ItemSettingsMenuBinding)bind(component, view, R.layout.item_settings_menu);
  }
}
