/*
 * Binds the views of the activity_add_milk_sale_bulk layout, which lists several sale entries in a
 * RecyclerView inside a ScrollView, to typed final fields. The inflate methods build that layout
 * and pass its root to bind. bind resolves each required id in turn and leaves a labelled block at
 * the first one missing, then throws with that id's resource name. Two included layouts, the
 * toolbar and the no-data view, are exposed as nested bindings rather than raw views.
 */
package in.onhand.dairy.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.onhand.dairy.delivery.R;

/**
 * Each instance is produced only by bind after every lookup has succeeded, so all fields,
 * including the two nested bindings, are non-null for the life of the object.
 */
public final class ActivityAddMilkSaleBulkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bulkEntryLinearLayout;

  /**
   * Nested binding for the no-data include; its inner views are reached through this object.
   */
  @NonNull
  public final NoDataFoundBinding layoutNoDataFound;

  @NonNull
  public final LinearLayout linAdd;

  @NonNull
  public final LinearLayout linsearchAddmilk;

  @NonNull
  public final LinearLayout llDlt;

  @NonNull
  public final RecyclerView milkSaleRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton rbEvening;

  @NonNull
  public final RadioButton rbMorning;

  @NonNull
  public final RecyclerView recyclerProduct;

  @NonNull
  public final RadioGroup rgTiming;

  @NonNull
  public final ScrollView scroll;

  /**
   * Uses the same toolbar binding type as the single-entry screen, so both layouts must include a
   * toolbar with the same set of child ids.
   */
  @NonNull
  public final LayoutToolbarAddMilkSaleBinding toolbar;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final TextView txtSave;

  @NonNull
  public final TextView txtSaveAll;

  @NonNull
  public final TextView txtSaveNew;

  /**
   * Only bind calls this; parameters of the same type, such as the TextViews, are told apart only
   * by position, so argument order in bind must track this list.
   */
  private ActivityAddMilkSaleBulkBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bulkEntryLinearLayout,
      @NonNull NoDataFoundBinding layoutNoDataFound, @NonNull LinearLayout linAdd,
      @NonNull LinearLayout linsearchAddmilk, @NonNull LinearLayout llDlt,
      @NonNull RecyclerView milkSaleRecycler, @NonNull ProgressBar progressBar,
      @NonNull RadioButton rbEvening, @NonNull RadioButton rbMorning,
      @NonNull RecyclerView recyclerProduct, @NonNull RadioGroup rgTiming, @NonNull ScrollView scroll,
      @NonNull LayoutToolbarAddMilkSaleBinding toolbar, @NonNull TextView txtCancel,
      @NonNull TextView txtDelete, @NonNull TextView txtReset, @NonNull TextView txtSave,
      @NonNull TextView txtSaveAll, @NonNull TextView txtSaveNew) {
    this.rootView = rootView;
    this.bulkEntryLinearLayout = bulkEntryLinearLayout;
    this.layoutNoDataFound = layoutNoDataFound;
    this.linAdd = linAdd;
    this.linsearchAddmilk = linsearchAddmilk;
    this.llDlt = llDlt;
    this.milkSaleRecycler = milkSaleRecycler;
    this.progressBar = progressBar;
    this.rbEvening = rbEvening;
    this.rbMorning = rbMorning;
    this.recyclerProduct = recyclerProduct;
    this.rgTiming = rgTiming;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.txtCancel = txtCancel;
    this.txtDelete = txtDelete;
    this.txtReset = txtReset;
    this.txtSave = txtSave;
    this.txtSaveAll = txtSaveAll;
    this.txtSaveNew = txtSaveNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMilkSaleBulkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMilkSaleBulkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent afterwards, so the return value is
    // always this layout's root; with attachToParent true a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_add_milk_sale_bulk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMilkSaleBulkBinding bind(@NonNull View rootView) {
    int id;
    // Any break below jumps past the return to the exception code, carrying in id the lookup that
    // failed.
    missingId: {
      id = R.id.bulkEntry_linear_layout;
      LinearLayout bulkEntryLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bulkEntryLinearLayout == null) {
        break missingId;
      }

      // The include is found as a plain View under its own id before being wrapped, so a missing
      // include is reported by this id and not by an inner one.
      id = R.id.layout_NoDataFound;
      View layoutNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDataFound == null) {
        break missingId;
      }
      // Binds the include immediately after its null check, so it is bound only once the view is
      // known to exist.
      NoDataFoundBinding binding_layoutNoDataFound = NoDataFoundBinding.bind(layoutNoDataFound);

      id = R.id.linAdd;
      LinearLayout linAdd = ViewBindings.findChildViewById(rootView, id);
      if (linAdd == null) {
        break missingId;
      }

      id = R.id.linsearchAddmilk;
      LinearLayout linsearchAddmilk = ViewBindings.findChildViewById(rootView, id);
      if (linsearchAddmilk == null) {
        break missingId;
      }

      id = R.id.llDlt;
      LinearLayout llDlt = ViewBindings.findChildViewById(rootView, id);
      if (llDlt == null) {
        break missingId;
      }

      id = R.id.milkSaleRecycler;
      RecyclerView milkSaleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (milkSaleRecycler == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rbEvening;
      RadioButton rbEvening = ViewBindings.findChildViewById(rootView, id);
      if (rbEvening == null) {
        break missingId;
      }

      id = R.id.rbMorning;
      RadioButton rbMorning = ViewBindings.findChildViewById(rootView, id);
      if (rbMorning == null) {
        break missingId;
      }

      id = R.id.recyclerProduct;
      RecyclerView recyclerProduct = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProduct == null) {
        break missingId;
      }

      id = R.id.rgTiming;
      RadioGroup rgTiming = ViewBindings.findChildViewById(rootView, id);
      if (rgTiming == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // Same toolbar handling as the other included view: a plain View lookup, a null check, then
      // a nested bind.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarAddMilkSaleBinding binding_toolbar = LayoutToolbarAddMilkSaleBinding.bind(toolbar);

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      // Field txtDelete maps to the underscored layout id txt_delete, as in the single-entry
      // binding.
      id = R.id.txt_delete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txtReset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      id = R.id.txtSave;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.txtSaveAll;
      TextView txtSaveAll = ViewBindings.findChildViewById(rootView, id);
      if (txtSaveAll == null) {
        break missingId;
      }

      id = R.id.txtSaveNew;
      TextView txtSaveNew = ViewBindings.findChildViewById(rootView, id);
      if (txtSaveNew == null) {
        break missingId;
      }

      // Runs only if every id resolved. The root must be a RelativeLayout; otherwise the cast
      // throws before any binding is returned.
      return new ActivityAddMilkSaleBulkBinding((RelativeLayout) rootView, bulkEntryLinearLayout,
          binding_layoutNoDataFound, linAdd, linsearchAddmilk, llDlt, milkSaleRecycler,
          progressBar, rbEvening, rbMorning, recyclerProduct, rgTiming, scroll, binding_toolbar,
          txtCancel, txtDelete, txtReset, txtSave, txtSaveAll, txtSaveNew);
    }
    // Builds the error text from the resource name of the last id tried, so a missing scroll view
    // is reported by its own name and not by the id of the view before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
