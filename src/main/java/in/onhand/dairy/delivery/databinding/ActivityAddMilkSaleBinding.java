/*
 * Binds the views of the activity_add_milk_sale layout to typed final fields, so callers can reach
 * each widget without calling findViewById or casting. inflate builds the view tree from that
 * layout and passes its root to bind. bind looks up every required id in a fixed order and stops
 * at the first one that is absent, throwing a NullPointerException that names it. The toolbar
 * child is wrapped in its own LayoutToolbarAddMilkSaleBinding rather than kept as a plain view.
 * Once built, the object holds only final references, each set once in the private constructor.
 */
package in.onhand.dairy.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import in.onhand.dairy.delivery.R;

/**
 * Holds one final reference per looked-up view of the sale-entry screen, plus the root. Instances
 * come only from bind, so a caller that holds one can rely on every field being non-null.
 */
public final class ActivityAddMilkSaleBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it is given to
   * RelativeLayout to fill this.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etLiter;

  @NonNull
  public final EditText etpaidAmount;

  @NonNull
  public final EditText etperLiter;

  @NonNull
  public final AutoCompleteTextView gradeAutocompleteTextView;

  @NonNull
  public final TextInputLayout gradeTextInputLayout;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout linAdd;

  @NonNull
  public final LinearLayout linearBalanceAmount;

  @NonNull
  public final LinearLayout linearLiters;

  @NonNull
  public final LinearLayout linearPaidAmount;

  @NonNull
  public final LinearLayout linearRatePerLiter;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LinearLayoutCompat linearTotal;

  @NonNull
  public final LinearLayout linearTotalRate;

  @NonNull
  public final LinearLayout llDlt;

  @NonNull
  public final LinearLayoutCompat llGrade;

  @NonNull
  public final RadioButton rbEvening;

  @NonNull
  public final RadioButton rbMorning;

  @NonNull
  public final RecyclerView recyclerProduct;

  @NonNull
  public final RelativeLayout relativeSearch;

  @NonNull
  public final RadioGroup rgTiming;

  /**
   * Nested binding for the toolbar include, so the toolbar's own children are reached through this
   * field and not as direct fields of this class.
   */
  @NonNull
  public final LayoutToolbarAddMilkSaleBinding toolbar;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtPaidAmount;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final TextView txtSave;

  @NonNull
  public final TextView txtSaveNew;

  @NonNull
  public final TextView txtbalance;

  @NonNull
  public final TextView txtname;

  @NonNull
  public final TextView txtnamehint;

  @NonNull
  public final TextView txtnumber;

  @NonNull
  public final TextView txttotalRate;

  /**
   * Private so that the null checks in bind cannot be bypassed; the parameter order must match the
   * argument list at the end of bind, because several parameters share a type and a swap would
   * compile silently.
   */
  private ActivityAddMilkSaleBinding(@NonNull RelativeLayout rootView, @NonNull EditText etLiter,
      @NonNull EditText etpaidAmount, @NonNull EditText etperLiter,
      @NonNull AutoCompleteTextView gradeAutocompleteTextView,
      @NonNull TextInputLayout gradeTextInputLayout, @NonNull ImageView ivScan,
      @NonNull LinearLayout linAdd, @NonNull LinearLayout linearBalanceAmount,
      @NonNull LinearLayout linearLiters, @NonNull LinearLayout linearPaidAmount,
      @NonNull LinearLayout linearRatePerLiter, @NonNull LinearLayout linearSearch,
      @NonNull LinearLayoutCompat linearTotal, @NonNull LinearLayout linearTotalRate,
      @NonNull LinearLayout llDlt, @NonNull LinearLayoutCompat llGrade,
      @NonNull RadioButton rbEvening, @NonNull RadioButton rbMorning,
      @NonNull RecyclerView recyclerProduct, @NonNull RelativeLayout relativeSearch,
      @NonNull RadioGroup rgTiming, @NonNull LayoutToolbarAddMilkSaleBinding toolbar,
      @NonNull TextView txtCancel, @NonNull TextView txtDelete, @NonNull TextView txtPaidAmount,
      @NonNull TextView txtReset, @NonNull TextView txtSave, @NonNull TextView txtSaveNew,
      @NonNull TextView txtbalance, @NonNull TextView txtname, @NonNull TextView txtnamehint,
      @NonNull TextView txtnumber, @NonNull TextView txttotalRate) {
    this.rootView = rootView;
    this.etLiter = etLiter;
    this.etpaidAmount = etpaidAmount;
    this.etperLiter = etperLiter;
    this.gradeAutocompleteTextView = gradeAutocompleteTextView;
    this.gradeTextInputLayout = gradeTextInputLayout;
    this.ivScan = ivScan;
    this.linAdd = linAdd;
    this.linearBalanceAmount = linearBalanceAmount;
    this.linearLiters = linearLiters;
    this.linearPaidAmount = linearPaidAmount;
    this.linearRatePerLiter = linearRatePerLiter;
    this.linearSearch = linearSearch;
    this.linearTotal = linearTotal;
    this.linearTotalRate = linearTotalRate;
    this.llDlt = llDlt;
    this.llGrade = llGrade;
    this.rbEvening = rbEvening;
    this.rbMorning = rbMorning;
    this.recyclerProduct = recyclerProduct;
    this.relativeSearch = relativeSearch;
    this.rgTiming = rgTiming;
    this.toolbar = toolbar;
    this.txtCancel = txtCancel;
    this.txtDelete = txtDelete;
    this.txtPaidAmount = txtPaidAmount;
    this.txtReset = txtReset;
    this.txtSave = txtSave;
    this.txtSaveNew = txtSaveNew;
    this.txtbalance = txtbalance;
    this.txtname = txtname;
    this.txtnamehint = txtnamehint;
    this.txtnumber = txtnumber;
    this.txttotalRate = txttotalRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that was passed to bind; an activity would pass this to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityAddMilkSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMilkSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so the returned view is always the layout root and never the parent.
    View root = inflater.inflate(R.layout.activity_add_milk_sale, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so in that case parent must be non-null or addView
      // will throw.
      parent.addView(root);
    }
    // Every inflate path ends here, so the missing-view check in bind applies to inflated and
    // pre-existing trees alike.
    return bind(root);
  }

  @NonNull
  public static ActivityAddMilkSaleBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which the code after the block relies on.
    int id;
    // Labelled block: each failed lookup breaks out of it and skips the return, so control reaches
    // the exception only when some view is missing.
    missingId: {
      id = R.id.etLiter;
      // Searches the views under rootView for this id; a null result means the layout has no such
      // view, and the lookup stops at the first such gap.
      EditText etLiter = ViewBindings.findChildViewById(rootView, id);
      if (etLiter == null) {
        break missingId;
      }

      id = R.id.etpaidAmount;
      EditText etpaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (etpaidAmount == null) {
        break missingId;
      }

      id = R.id.etperLiter;
      EditText etperLiter = ViewBindings.findChildViewById(rootView, id);
      if (etperLiter == null) {
        break missingId;
      }

      // Resource ids with underscores, such as grade_AutocompleteTextView, are stored in fields
      // named without them, so searching the layout for the field name will not find the id.
      id = R.id.grade_AutocompleteTextView;
      AutoCompleteTextView gradeAutocompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (gradeAutocompleteTextView == null) {
        break missingId;
      }

      id = R.id.grade_TextInputLayout;
      TextInputLayout gradeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.linAdd;
      LinearLayout linAdd = ViewBindings.findChildViewById(rootView, id);
      if (linAdd == null) {
        break missingId;
      }

      id = R.id.linearBalanceAmount;
      LinearLayout linearBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (linearBalanceAmount == null) {
        break missingId;
      }

      id = R.id.linearLiters;
      LinearLayout linearLiters = ViewBindings.findChildViewById(rootView, id);
      if (linearLiters == null) {
        break missingId;
      }

      id = R.id.linearPaidAmount;
      LinearLayout linearPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (linearPaidAmount == null) {
        break missingId;
      }

      id = R.id.linearRatePerLiter;
      LinearLayout linearRatePerLiter = ViewBindings.findChildViewById(rootView, id);
      if (linearRatePerLiter == null) {
        break missingId;
      }

      id = R.id.linearSearch;
      LinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearch == null) {
        break missingId;
      }

      id = R.id.linearTotal;
      LinearLayoutCompat linearTotal = ViewBindings.findChildViewById(rootView, id);
      if (linearTotal == null) {
        break missingId;
      }

      id = R.id.linearTotalRate;
      LinearLayout linearTotalRate = ViewBindings.findChildViewById(rootView, id);
      if (linearTotalRate == null) {
        break missingId;
      }

      id = R.id.llDlt;
      LinearLayout llDlt = ViewBindings.findChildViewById(rootView, id);
      if (llDlt == null) {
        break missingId;
      }

      id = R.id.llGrade;
      LinearLayoutCompat llGrade = ViewBindings.findChildViewById(rootView, id);
      if (llGrade == null) {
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

      id = R.id.relativeSearch;
      RelativeLayout relativeSearch = ViewBindings.findChildViewById(rootView, id);
      if (relativeSearch == null) {
        break missingId;
      }

      id = R.id.rgTiming;
      RadioGroup rgTiming = ViewBindings.findChildViewById(rootView, id);
      if (rgTiming == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is handed straight to the nested binding below
      // instead of being stored under its own widget type.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binding the include here means a successful bind also gives a ready toolbar binding, and
      // the toolbar field never needs a later null check.
      LayoutToolbarAddMilkSaleBinding binding_toolbar = LayoutToolbarAddMilkSaleBinding.bind(toolbar);

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      // The layout id is txt_delete while the field is txtDelete; a rename in the layout must use
      // the underscored form here.
      id = R.id.txt_delete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txtPaidAmount;
      TextView txtPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtPaidAmount == null) {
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

      id = R.id.txtSaveNew;
      TextView txtSaveNew = ViewBindings.findChildViewById(rootView, id);
      if (txtSaveNew == null) {
        break missingId;
      }

      id = R.id.txtbalance;
      TextView txtbalance = ViewBindings.findChildViewById(rootView, id);
      if (txtbalance == null) {
        break missingId;
      }

      id = R.id.txtname;
      TextView txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      id = R.id.txtnamehint;
      TextView txtnamehint = ViewBindings.findChildViewById(rootView, id);
      if (txtnamehint == null) {
        break missingId;
      }

      id = R.id.txtnumber;
      TextView txtnumber = ViewBindings.findChildViewById(rootView, id);
      if (txtnumber == null) {
        break missingId;
      }

      id = R.id.txttotalRate;
      TextView txttotalRate = ViewBindings.findChildViewById(rootView, id);
      if (txttotalRate == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast assumes the layout root is a
      // RelativeLayout; a different root type makes this throw ClassCastException instead of the
      // missing-view error.
      return new ActivityAddMilkSaleBinding((RelativeLayout) rootView, etLiter, etpaidAmount,
          etperLiter, gradeAutocompleteTextView, gradeTextInputLayout, ivScan, linAdd,
          linearBalanceAmount, linearLiters, linearPaidAmount, linearRatePerLiter, linearSearch,
          linearTotal, linearTotalRate, llDlt, llGrade, rbEvening, rbMorning, recyclerProduct,
          relativeSearch, rgTiming, binding_toolbar, txtCancel, txtDelete, txtPaidAmount, txtReset,
          txtSave, txtSaveNew, txtbalance, txtname, txtnamehint, txtnumber, txttotalRate);
    }
    // Turns the numeric id into its full resource name, for example the package, the type id and
    // the entry etpaidAmount, when etLiter was found but etpaidAmount was not, because id was last
    // set to R.id.etpaidAmount before the break.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used so callers see the missing view as a null failure at bind time,
    // rather than later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
