/*
 * Declares typed fields for the item_search_all_country_code_adapter layout: a header LinearLayout
 * with a main and a sub text view for a spinner-style entry. All inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind. The layout id appears separately in three of those
 * calls, so the three must stay the same.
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

public abstract class ItemSearchAllCountryCodeAdapterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearHeader;

  @NonNull
  public final TextView spinnerSubTextView;

  @NonNull
  public final TextView spinnerTextView;

  /**
   * The parameter order is header, sub text, main text. A subclass that passes views in another
   * order would store them in the wrong fields.
   */
  protected ItemSearchAllCountryCodeAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearHeader, TextView spinnerSubTextView,
      TextView spinnerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearHeader = linearHeader;
    this.spinnerSubTextView = spinnerSubTextView;
    this.spinnerTextView = spinnerTextView;
  }

  @NonNull
  public static ItemSearchAllCountryCodeAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchAllCountryCodeAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchAllCountryCodeAdapterBinding>inflateInternal(inflater, R.layout.item_search_all_country_code_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchAllCountryCodeAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchAllCountryCodeAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the entry is inflated unattached and without parent
    // layout parameters.
    return ViewDataBinding.<ItemSearchAllCountryCodeAdapterBinding>inflateInternal(inflater, R.layout.item_search_all_country_code_adapter, null, false, component);
  }

  public static ItemSearchAllCountryCodeAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchAllCountryCodeAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The library binds view for this layout id, and the result is cast to this type.
    return (ItemSearchAllCountryCodeAdapterBinding)bind(component, view, R.layout.item_search_all_country_code_adapter);
  }
}
