/*
 * Gives typed, final references to the fifteen views of the item_row_bill_summary_collections
 * layout, plus static factories that either inflate that layout or wrap a view already inflated
 * from it. Every overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). Those twins pass the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The class is abstract: a concrete
 * subclass finds the views and passes them to the protected constructor, which is the only place
 * the fields are set.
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

public abstract class ItemRowBillSummaryCollectionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linFooter;

  @NonNull
  public final LinearLayout linHeader;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCB;

  @NonNull
  public final TextView txtCLR;

  @NonNull
  public final TextView txtCLRLabel;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtFat;

  @NonNull
  public final TextView txtFatLabel;

  @NonNull
  public final TextView txtLiter;

  @NonNull
  public final TextView txtME;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtSNF;

  @NonNull
  public final TextView txtSNFLabel;

  @NonNull
  public final View viewHeader;

  /**
   * A subclass must pass the views in exactly this parameter order; two swapped TextViews would
   * still compile but would leave, for example, txtFat pointing at the CLR view.
   */
  protected ItemRowBillSummaryCollectionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linFooter, LinearLayout linHeader, TextView txtAmount,
      TextView txtCB, TextView txtCLR, TextView txtCLRLabel, TextView txtDay, TextView txtFat,
      TextView txtFatLabel, TextView txtLiter, TextView txtME, TextView txtRate, TextView txtSNF,
      TextView txtSNFLabel, View viewHeader) {
    // _localFieldCount tells the base class how many observable fields to track; the concrete
    // subclass in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.linFooter = linFooter;
    this.linHeader = linHeader;
    this.txtAmount = txtAmount;
    this.txtCB = txtCB;
    this.txtCLR = txtCLR;
    this.txtCLRLabel = txtCLRLabel;
    this.txtDay = txtDay;
    this.txtFat = txtFat;
    this.txtFatLabel = txtFatLabel;
    this.txtLiter = txtLiter;
    this.txtME = txtME;
    this.txtRate = txtRate;
    this.txtSNF = txtSNF;
    this.txtSNFLabel = txtSNFLabel;
    this.viewHeader = viewHeader;
  }

  /**
   * Follows LayoutInflater rules: with a non-null root and attachToRoot false, the row gets its
   * layout params from root but is not added to it.
   */
  @NonNull
  public static ItemRowBillSummaryCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRowBillSummaryCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRowBillSummaryCollectionsBinding>inflateInternal(inflater, R.layout.item_row_bill_summary_collections, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRowBillSummaryCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRowBillSummaryCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root element's layout_ attributes have no parent to be resolved
    // against.
    return ViewDataBinding.<ItemRowBillSummaryCollectionsBinding>inflateInternal(inflater, R.layout.item_row_bill_summary_collections, null, false, component);
  }

  public static ItemRowBillSummaryCollectionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRowBillSummaryCollectionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRowBillSummaryCollectionsBinding)bind(component, view, R.layout.item_row_bill_summary_collections);
  }
}
