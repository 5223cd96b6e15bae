/*
 * Holds typed references to the views of the add-customer screen layout so callers avoid repeated
 * findViewById calls and casts. Control enters through either inflate overload, which inflates
 * R.layout.activity_add_customer and hands the result to bind, or directly through bind for a view
 * tree that already exists. bind looks up every required child by ID, wraps the toolbar view in
 * its own nested binding, and passes everything to the private constructor. If any lookup fails,
 * bind throws instead of returning, so a returned instance never holds a null view. All fields are
 * final and set once, so an instance stays tied to the one view tree it was bound to.
 */
package in.onhand.dairy.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.onhand.dairy.delivery.R;

/**
 * Immutable holder for one inflated copy of the layout; get a new instance per inflation rather
 * than reusing one across view trees.
 */
public final class ActivityAddCustomerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it receives,
   * so the layout's outermost element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Many fields come in pairs whose IDs share a prefix, such as address_TextInputEditText and
   * address_TextInputLayout; the edit text holds the typed value and the layout is a separate view
   * object.
   */
  @NonNull
  public final TextInputEditText addressTextInputEditText;

  @NonNull
  public final TextInputLayout addressTextInputLayout;

  /**
   * The several LinearLayout fields (addresslist, basiclist, cattlelist, otherlist and the lin_
   * ones) are plain containers here; this class only finds them and sets no visibility or
   * children.
   */
  @NonNull
  public final LinearLayout addresslist;

  @NonNull
  public final LinearLayout basiclist;

  /**
   * Buffalo and cow fields each have a liter and a rate input, four edit texts in all, each paired
   * with its own TextInputLayout.
   */
  @NonNull
  public final TextInputEditText buffaloLiterTextInputEditText;

  @NonNull
  public final TextInputLayout buffaloLiterTextInputLayout;

  @NonNull
  public final TextInputEditText buffaloRateTextInputEditText;

  @NonNull
  public final TextInputLayout buffaloRateTextInputLayout;

  @NonNull
  public final LinearLayout cattlelist;

  @NonNull
  public final TextInputEditText cityTextInputEditText;

  @NonNull
  public final TextInputLayout cityTextInputLayout;

  /**
   * The country code and the mobile number are separate inputs, so a caller that needs a full
   * phone number has to combine the two texts itself.
   */
  @NonNull
  public final TextInputEditText countryCodeTextInputEditText;

  @NonNull
  public final TextInputLayout countryCodeTextInputLayout;

  @NonNull
  public final TextInputEditText cowLiterTextInputEditText;

  @NonNull
  public final TextInputLayout cowLiterTextInputLayout;

  @NonNull
  public final TextInputEditText cowRateTextInputEditText;

  @NonNull
  public final TextInputLayout cowRateTextInputLayout;

  @NonNull
  public final LinearLayout credit;

  /**
   * The credit limit input sits beside switchCreditEnable; nothing in this class links the switch
   * state to this field's enabled state.
   */
  @NonNull
  public final TextInputEditText creditlimitTextInputEditText;

  @NonNull
  public final TextInputLayout creditlimitTextInputLayout;

  @NonNull
  public final TextInputEditText customerCodeTextInputEditText;

  @NonNull
  public final TextInputLayout customerCodeTextInputLayout;

  /**
   * Unlike most edit texts here, this one has no layout field sharing its prefix; the only
   * name-related layout is nameTextInputLayout, bound from name_TextInputLayout.
   */
  @NonNull
  public final TextInputEditText displayNameTextInputEditText;

  @NonNull
  public final TextInputEditText landmarkTextInputEditText;

  @NonNull
  public final TextInputLayout landmarkTextInputLayout;

  @NonNull
  public final LinearLayout linAddress;

  @NonNull
  public final LinearLayout linBasic;

  @NonNull
  public final LinearLayout linCredit;

  @NonNull
  public final LinearLayout linDetails;

  @NonNull
  public final LinearLayout linearFooter;

  @NonNull
  public final TextInputEditText localityTextInputEditText;

  @NonNull
  public final TextInputLayout localityTextInputLayout;

  /**
   * Typed as AutoCompleteTextView rather than TextInputEditText; any dropdown choices come from an
   * adapter the caller sets, and none is set here.
   */
  @NonNull
  public final AutoCompleteTextView milkTypeAutoCompleteTextView;

  @NonNull
  public final TextInputLayout milkTypeTextInputLayout;

  @NonNull
  public final TextInputEditText mobileNumberTextInputEditText;

  @NonNull
  public final TextInputLayout mobileNumberTextInputLayout;

  @NonNull
  public final TextInputLayout nameTextInputLayout;

  /**
   * The scrolling container is bound so a caller can scroll it, for example to bring a field with
   * an error into view.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final LinearLayout otherlist;

  @NonNull
  public final TextInputEditText pincodeTextInputEditText;

  @NonNull
  public final TextInputLayout pincodeTextInputLayout;

  @NonNull
  public final TextInputEditText qrCodeTextInputEditText;

  @NonNull
  public final TextInputLayout qrCodeTextInputLayout;

  @NonNull
  public final TextInputEditText stateTextInputEditText;

  @NonNull
  public final TextInputLayout stateTextInputLayout;

  /**
   * A second AutoCompleteTextView, like milkType; no adapter or default text is set in this class.
   */
  @NonNull
  public final AutoCompleteTextView statusAutoCompleteTextView;

  @NonNull
  public final TextInputLayout statusTextInputLayout;

  /**
   * A SwitchCompat toggle; callers read its checked state with isChecked and react to changes
   * through a listener they attach.
   */
  @NonNull
  public final SwitchCompat switchCreditEnable;

  /**
   * Not a view but a nested binding, built in bind from the view with ID R.id.toolbar; the
   * toolbar's own child views are reached through this object.
   */
  @NonNull
  public final LayoutToolbarFarmerCustomerBinding toolbar;

  /**
   * txtCancel, txtSave and txtSaveNew are plain TextViews acting as footer actions; click
   * listeners are attached by the caller, not here.
   */
  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtSave;

  @NonNull
  public final TextView txtSaveNew;

  /**
   * Private so instances come only from bind. Many adjacent parameters share a type, such as a
   * TextInputEditText followed by a TextInputLayout, so swapping two of them would still compile
   * but wire the wrong views; the argument order in bind must match this list exactly.
   */
  private ActivityAddCustomerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText addressTextInputEditText,
      @NonNull TextInputLayout addressTextInputLayout, @NonNull LinearLayout addresslist,
      @NonNull LinearLayout basiclist, @NonNull TextInputEditText buffaloLiterTextInputEditText,
      @NonNull TextInputLayout buffaloLiterTextInputLayout,
      @NonNull TextInputEditText buffaloRateTextInputEditText,
      @NonNull TextInputLayout buffaloRateTextInputLayout, @NonNull LinearLayout cattlelist,
      @NonNull TextInputEditText cityTextInputEditText, @NonNull TextInputLayout cityTextInputLayout,
      @NonNull TextInputEditText countryCodeTextInputEditText,
      @NonNull TextInputLayout countryCodeTextInputLayout,
      @NonNull TextInputEditText cowLiterTextInputEditText,
      @NonNull TextInputLayout cowLiterTextInputLayout,
      @NonNull TextInputEditText cowRateTextInputEditText,
      @NonNull TextInputLayout cowRateTextInputLayout, @NonNull LinearLayout credit,
      @NonNull TextInputEditText creditlimitTextInputEditText,
      @NonNull TextInputLayout creditlimitTextInputLayout,
      @NonNull TextInputEditText customerCodeTextInputEditText,
      @NonNull TextInputLayout customerCodeTextInputLayout,
      @NonNull TextInputEditText displayNameTextInputEditText,
      @NonNull TextInputEditText landmarkTextInputEditText,
      @NonNull TextInputLayout landmarkTextInputLayout, @NonNull LinearLayout linAddress,
      @NonNull LinearLayout linBasic, @NonNull LinearLayout linCredit,
      @NonNull LinearLayout linDetails, @NonNull LinearLayout linearFooter,
      @NonNull TextInputEditText localityTextInputEditText,
      @NonNull TextInputLayout localityTextInputLayout,
      @NonNull AutoCompleteTextView milkTypeAutoCompleteTextView,
      @NonNull TextInputLayout milkTypeTextInputLayout,
      @NonNull TextInputEditText mobileNumberTextInputEditText,
      @NonNull TextInputLayout mobileNumberTextInputLayout,
      @NonNull TextInputLayout nameTextInputLayout, @NonNull NestedScrollView nestedScroll,
      @NonNull LinearLayout otherlist, @NonNull TextInputEditText pincodeTextInputEditText,
      @NonNull TextInputLayout pincodeTextInputLayout,
      @NonNull TextInputEditText qrCodeTextInputEditText,
      @NonNull TextInputLayout qrCodeTextInputLayout,
      @NonNull TextInputEditText stateTextInputEditText,
      @NonNull TextInputLayout stateTextInputLayout,
      @NonNull AutoCompleteTextView statusAutoCompleteTextView,
      @NonNull TextInputLayout statusTextInputLayout, @NonNull SwitchCompat switchCreditEnable,
      @NonNull LayoutToolbarFarmerCustomerBinding toolbar, @NonNull TextView txtCancel,
      @NonNull TextView txtSave, @NonNull TextView txtSaveNew) {
    // Plain stores with no null checks: bind has already stopped at any missing view before this
    // constructor can run.
    this.rootView = rootView;
    this.addressTextInputEditText = addressTextInputEditText;
    this.addressTextInputLayout = addressTextInputLayout;
    this.addresslist = addresslist;
    this.basiclist = basiclist;
    this.buffaloLiterTextInputEditText = buffaloLiterTextInputEditText;
    this.buffaloLiterTextInputLayout = buffaloLiterTextInputLayout;
    this.buffaloRateTextInputEditText = buffaloRateTextInputEditText;
    this.buffaloRateTextInputLayout = buffaloRateTextInputLayout;
    this.cattlelist = cattlelist;
    this.cityTextInputEditText = cityTextInputEditText;
    this.cityTextInputLayout = cityTextInputLayout;
    this.countryCodeTextInputEditText = countryCodeTextInputEditText;
    this.countryCodeTextInputLayout = countryCodeTextInputLayout;
    this.cowLiterTextInputEditText = cowLiterTextInputEditText;
    this.cowLiterTextInputLayout = cowLiterTextInputLayout;
    this.cowRateTextInputEditText = cowRateTextInputEditText;
    this.cowRateTextInputLayout = cowRateTextInputLayout;
    this.credit = credit;
    this.creditlimitTextInputEditText = creditlimitTextInputEditText;
    this.creditlimitTextInputLayout = creditlimitTextInputLayout;
    this.customerCodeTextInputEditText = customerCodeTextInputEditText;
    this.customerCodeTextInputLayout = customerCodeTextInputLayout;
    this.displayNameTextInputEditText = displayNameTextInputEditText;
    this.landmarkTextInputEditText = landmarkTextInputEditText;
    this.landmarkTextInputLayout = landmarkTextInputLayout;
    this.linAddress = linAddress;
    this.linBasic = linBasic;
    this.linCredit = linCredit;
    this.linDetails = linDetails;
    this.linearFooter = linearFooter;
    this.localityTextInputEditText = localityTextInputEditText;
    this.localityTextInputLayout = localityTextInputLayout;
    this.milkTypeAutoCompleteTextView = milkTypeAutoCompleteTextView;
    this.milkTypeTextInputLayout = milkTypeTextInputLayout;
    this.mobileNumberTextInputEditText = mobileNumberTextInputEditText;
    this.mobileNumberTextInputLayout = mobileNumberTextInputLayout;
    this.nameTextInputLayout = nameTextInputLayout;
    this.nestedScroll = nestedScroll;
    this.otherlist = otherlist;
    this.pincodeTextInputEditText = pincodeTextInputEditText;
    this.pincodeTextInputLayout = pincodeTextInputLayout;
    this.qrCodeTextInputEditText = qrCodeTextInputEditText;
    this.qrCodeTextInputLayout = qrCodeTextInputLayout;
    this.stateTextInputEditText = stateTextInputEditText;
    this.stateTextInputLayout = stateTextInputLayout;
    this.statusAutoCompleteTextView = statusAutoCompleteTextView;
    this.statusTextInputLayout = statusTextInputLayout;
    this.switchCreditEnable = switchCreditEnable;
    this.toolbar = toolbar;
    this.txtCancel = txtCancel;
    this.txtSave = txtSave;
    this.txtSaveNew = txtSaveNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the outermost RelativeLayout, the view a caller passes to setContentView or adds to
    // a parent.
    return rootView;
  }

  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root is created without a parent to
    // resolve its layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below; when attaching with a
    // non-null root, LayoutInflater returns the parent instead of the new layout, which would make
    // bind look in the wrong tree.
    View root = inflater.inflate(R.layout.activity_add_customer, parent, false);
    // If attachToParent is true while parent is null, the addView call throws a
    // NullPointerException, so callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view is reported only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated view tree whose root is this layout's RelativeLayout, for
   * example the one an activity or fragment inflated itself.
   */
  @NonNull
  public static ActivityAddCustomerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: each failed lookup uses break to leave it, skipping the return and falling
    // through to the error path with id still set to the ID that was not found.
    missingId: {
      // id is set before each lookup so the error path can name it; for example, if lin_credit is
      // absent, the block exits with id equal to R.id.lin_credit and every view found before it is
      // discarded.
      id = R.id.address_TextInputEditText;
      // findChildViewById searches rootView's descendants; its generic result takes the variable's
      // type, so a view of the wrong class under this ID fails with a ClassCastException rather
      // than a null.
      TextInputEditText addressTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressTextInputEditText == null) {
        break missingId;
      }

      id = R.id.address_TextInputLayout;
      TextInputLayout addressTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressTextInputLayout == null) {
        break missingId;
      }

      id = R.id.addresslist;
      LinearLayout addresslist = ViewBindings.findChildViewById(rootView, id);
      if (addresslist == null) {
        break missingId;
      }

      id = R.id.basiclist;
      LinearLayout basiclist = ViewBindings.findChildViewById(rootView, id);
      if (basiclist == null) {
        break missingId;
      }

      id = R.id.buffaloLiter_TextInputEditText;
      TextInputEditText buffaloLiterTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (buffaloLiterTextInputEditText == null) {
        break missingId;
      }

      id = R.id.buffaloLiter_TextInputLayout;
      TextInputLayout buffaloLiterTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (buffaloLiterTextInputLayout == null) {
        break missingId;
      }

      id = R.id.buffaloRate_TextInputEditText;
      TextInputEditText buffaloRateTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (buffaloRateTextInputEditText == null) {
        break missingId;
      }

      id = R.id.buffaloRate_TextInputLayout;
      TextInputLayout buffaloRateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (buffaloRateTextInputLayout == null) {
        break missingId;
      }

      // Lookups run in a fixed order that follows the field names, which decides which ID is
      // reported when several views are missing: only the first missing one in this order is
      // named.
      id = R.id.cattlelist;
      LinearLayout cattlelist = ViewBindings.findChildViewById(rootView, id);
      if (cattlelist == null) {
        break missingId;
      }

      id = R.id.city_TextInputEditText;
      TextInputEditText cityTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityTextInputEditText == null) {
        break missingId;
      }

      id = R.id.city_TextInputLayout;
      TextInputLayout cityTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityTextInputLayout == null) {
        break missingId;
      }

      id = R.id.countryCode_TextInputEditText;
      TextInputEditText countryCodeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTextInputEditText == null) {
        break missingId;
      }

      id = R.id.countryCode_TextInputLayout;
      TextInputLayout countryCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.cowLiter_TextInputEditText;
      TextInputEditText cowLiterTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (cowLiterTextInputEditText == null) {
        break missingId;
      }

      id = R.id.cowLiter_TextInputLayout;
      TextInputLayout cowLiterTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cowLiterTextInputLayout == null) {
        break missingId;
      }

      id = R.id.cowRate_TextInputEditText;
      TextInputEditText cowRateTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (cowRateTextInputEditText == null) {
        break missingId;
      }

      id = R.id.cowRate_TextInputLayout;
      TextInputLayout cowRateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cowRateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.credit;
      LinearLayout credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.creditlimit_TextInputEditText;
      TextInputEditText creditlimitTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (creditlimitTextInputEditText == null) {
        break missingId;
      }

      id = R.id.creditlimit_TextInputLayout;
      TextInputLayout creditlimitTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditlimitTextInputLayout == null) {
        break missingId;
      }

      id = R.id.customerCode_TextInputEditText;
      TextInputEditText customerCodeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (customerCodeTextInputEditText == null) {
        break missingId;
      }

      id = R.id.customerCode_TextInputLayout;
      TextInputLayout customerCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerCodeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.displayName_TextInputEditText;
      TextInputEditText displayNameTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (displayNameTextInputEditText == null) {
        break missingId;
      }

      id = R.id.landmark_TextInputEditText;
      TextInputEditText landmarkTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (landmarkTextInputEditText == null) {
        break missingId;
      }

      id = R.id.landmark_TextInputLayout;
      TextInputLayout landmarkTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (landmarkTextInputLayout == null) {
        break missingId;
      }

      id = R.id.lin_address;
      LinearLayout linAddress = ViewBindings.findChildViewById(rootView, id);
      if (linAddress == null) {
        break missingId;
      }

      id = R.id.lin_basic;
      LinearLayout linBasic = ViewBindings.findChildViewById(rootView, id);
      if (linBasic == null) {
        break missingId;
      }

      id = R.id.lin_credit;
      LinearLayout linCredit = ViewBindings.findChildViewById(rootView, id);
      if (linCredit == null) {
        break missingId;
      }

      id = R.id.lin_details;
      LinearLayout linDetails = ViewBindings.findChildViewById(rootView, id);
      if (linDetails == null) {
        break missingId;
      }

      id = R.id.linear_footer;
      LinearLayout linearFooter = ViewBindings.findChildViewById(rootView, id);
      if (linearFooter == null) {
        break missingId;
      }

      id = R.id.locality_TextInputEditText;
      TextInputEditText localityTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (localityTextInputEditText == null) {
        break missingId;
      }

      id = R.id.locality_TextInputLayout;
      TextInputLayout localityTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (localityTextInputLayout == null) {
        break missingId;
      }

      // The type in the layout must be an AutoCompleteTextView or a subclass; a different widget
      // under this ID would fail the cast on assignment.
      id = R.id.milkType_AutoCompleteTextView;
      AutoCompleteTextView milkTypeAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (milkTypeAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.milkType_TextInputLayout;
      TextInputLayout milkTypeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (milkTypeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.mobileNumber_TextInputEditText;
      TextInputEditText mobileNumberTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberTextInputEditText == null) {
        break missingId;
      }

      id = R.id.mobileNumber_TextInputLayout;
      TextInputLayout mobileNumberTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberTextInputLayout == null) {
        break missingId;
      }

      id = R.id.name_TextInputLayout;
      TextInputLayout nameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameTextInputLayout == null) {
        break missingId;
      }

      // Like every other view here, the scroll container is required; removing it from the layout
      // makes bind throw even if no caller uses it.
      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.otherlist;
      LinearLayout otherlist = ViewBindings.findChildViewById(rootView, id);
      if (otherlist == null) {
        break missingId;
      }

      id = R.id.pincode_TextInputEditText;
      TextInputEditText pincodeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (pincodeTextInputEditText == null) {
        break missingId;
      }

      id = R.id.pincode_TextInputLayout;
      TextInputLayout pincodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (pincodeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.qrCode_TextInputEditText;
      TextInputEditText qrCodeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeTextInputEditText == null) {
        break missingId;
      }

      id = R.id.qrCode_TextInputLayout;
      TextInputLayout qrCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.state_TextInputEditText;
      TextInputEditText stateTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (stateTextInputEditText == null) {
        break missingId;
      }

      id = R.id.state_TextInputLayout;
      TextInputLayout stateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.status_AutoCompleteTextView;
      AutoCompleteTextView statusAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.status_TextInputLayout;
      TextInputLayout statusTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusTextInputLayout == null) {
        break missingId;
      }

      id = R.id.switchCreditEnable;
      SwitchCompat switchCreditEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchCreditEnable == null) {
        break missingId;
      }

      // The toolbar is looked up as a plain View, since only its nested binding is kept, not the
      // view itself.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built right after the toolbar view is found and before the footer
      // views are looked up, so a failure inside it is raised before txt_cancel is ever checked.
      LayoutToolbarFarmerCustomerBinding binding_toolbar = LayoutToolbarFarmerCustomerBinding.bind(toolbar);

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_save;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.txt_saveNew;
      TextView txtSaveNew = ViewBindings.findChildViewById(rootView, id);
      if (txtSaveNew == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast to RelativeLayout throws a
      // ClassCastException if the root passed in is some other view type.
      return new ActivityAddCustomerBinding((RelativeLayout) rootView, addressTextInputEditText,
          addressTextInputLayout, addresslist, basiclist, buffaloLiterTextInputEditText,
          buffaloLiterTextInputLayout, buffaloRateTextInputEditText, buffaloRateTextInputLayout,
          cattlelist, cityTextInputEditText, cityTextInputLayout, countryCodeTextInputEditText,
          countryCodeTextInputLayout, cowLiterTextInputEditText, cowLiterTextInputLayout,
          cowRateTextInputEditText, cowRateTextInputLayout, credit, creditlimitTextInputEditText,
          creditlimitTextInputLayout, customerCodeTextInputEditText, customerCodeTextInputLayout,
          displayNameTextInputEditText, landmarkTextInputEditText, landmarkTextInputLayout,
          linAddress, linBasic, linCredit, linDetails, linearFooter, localityTextInputEditText,
          localityTextInputLayout, milkTypeAutoCompleteTextView, milkTypeTextInputLayout,
          mobileNumberTextInputEditText, mobileNumberTextInputLayout, nameTextInputLayout,
          nestedScroll, otherlist, pincodeTextInputEditText, pincodeTextInputLayout,
          qrCodeTextInputEditText, qrCodeTextInputLayout, stateTextInputEditText,
          stateTextInputLayout, statusAutoCompleteTextView, statusTextInputLayout,
          switchCreditEnable, binding_toolbar, txtCancel, txtSave, txtSaveNew);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view readably instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the name; for example, a layout without
    // txt_saveNew yields a message ending in id/txt_saveNew, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
