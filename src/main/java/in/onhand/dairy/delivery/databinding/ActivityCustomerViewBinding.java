/*
 * Holds direct references to the views of the customer-view layout so callers read fields instead
 * of repeating lookups. A binding is created either by inflate, which inflates the layout and
 * passes its root to bind, or by calling bind on a view tree that already exists. bind resolves
 * each ID once, in a fixed order, and passes all results to the private constructor. If a required
 * view is absent, bind stops at that ID and throws, so a binding object never exists with a null
 * field. The toolbar entry is itself a nested binding built from the found toolbar view.
 */
package in.onhand.dairy.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import in.onhand.dairy.delivery.R;

/**
 * Immutable after construction: every field is final and is set exactly once by the private
 * constructor, which only bind calls.
 */
public final class ActivityCustomerViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to RelativeLayout, so a root of any other type
   * makes bind throw ClassCastException instead of returning a binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addresslist;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout basiclist;

  @NonNull
  public final LinearLayout cattlelist;

  @NonNull
  public final LinearLayout credit;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final LinearLayout linAddress;

  @NonNull
  public final LinearLayout linBasic;

  @NonNull
  public final LinearLayout linCredit;

  @NonNull
  public final LinearLayout linHeader;

  @NonNull
  public final LinearLayout linHeaderViews;

  @NonNull
  public final LinearLayout llCredit;

  @NonNull
  public final LinearLayout llQr;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final LinearLayout otherlist;

  @NonNull
  public final TabLayout tabTablayout;

  @NonNull
  public final ViewPager tabViewpager;

  /**
   * Holds the binding that LayoutToolbarFarmerCustomerBinding.bind built from the view with ID
   * toolbar, not that view itself.
   */
  @NonNull
  public final LayoutToolbarFarmerCustomerBinding toolbar;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtBillingPeriod;

  @NonNull
  public final TextView txtBuffalowFixedRate;

  @NonNull
  public final TextView txtBuffalowPersonalLiter;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtCowFixedRate;

  @NonNull
  public final TextView txtCowPersonalLiter;

  @NonNull
  public final TextView txtCreditLimit;

  @NonNull
  public final TextView txtCreditLimitEnabled;

  @NonNull
  public final TextView txtCustomerName;

  @NonNull
  public final TextView txtMilkType;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtQr;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTotalBalanceHeader;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null; it only stores each reference.
   */
  private ActivityCustomerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addresslist, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout basiclist, @NonNull LinearLayout cattlelist,
      @NonNull LinearLayout credit, @NonNull ImageView ivCall, @NonNull ImageView ivWhatsapp,
      @NonNull LinearLayout linAddress, @NonNull LinearLayout linBasic,
      @NonNull LinearLayout linCredit, @NonNull LinearLayout linHeader,
      @NonNull LinearLayout linHeaderViews, @NonNull LinearLayout llCredit,
      @NonNull LinearLayout llQr, @NonNull NestedScrollView nestedScroll,
      @NonNull LinearLayout otherlist, @NonNull TabLayout tabTablayout,
      @NonNull ViewPager tabViewpager, @NonNull LayoutToolbarFarmerCustomerBinding toolbar,
      @NonNull TextView txtAddress, @NonNull TextView txtBillingPeriod,
      @NonNull TextView txtBuffalowFixedRate, @NonNull TextView txtBuffalowPersonalLiter,
      @NonNull TextView txtCode, @NonNull TextView txtCowFixedRate,
      @NonNull TextView txtCowPersonalLiter, @NonNull TextView txtCreditLimit,
      @NonNull TextView txtCreditLimitEnabled, @NonNull TextView txtCustomerName,
      @NonNull TextView txtMilkType, @NonNull TextView txtMobile, @NonNull TextView txtName,
      @NonNull TextView txtQr, @NonNull TextView txtStatus,
      @NonNull TextView txtTotalBalanceHeader) {
    this.rootView = rootView;
    this.addresslist = addresslist;
    this.appbar = appbar;
    this.basiclist = basiclist;
    this.cattlelist = cattlelist;
    this.credit = credit;
    this.ivCall = ivCall;
    this.ivWhatsapp = ivWhatsapp;
    this.linAddress = linAddress;
    this.linBasic = linBasic;
    this.linCredit = linCredit;
    this.linHeader = linHeader;
    this.linHeaderViews = linHeaderViews;
    this.llCredit = llCredit;
    this.llQr = llQr;
    this.nestedScroll = nestedScroll;
    this.otherlist = otherlist;
    this.tabTablayout = tabTablayout;
    this.tabViewpager = tabViewpager;
    this.toolbar = toolbar;
    this.txtAddress = txtAddress;
    this.txtBillingPeriod = txtBillingPeriod;
    this.txtBuffalowFixedRate = txtBuffalowFixedRate;
    this.txtBuffalowPersonalLiter = txtBuffalowPersonalLiter;
    this.txtCode = txtCode;
    this.txtCowFixedRate = txtCowFixedRate;
    this.txtCowPersonalLiter = txtCowPersonalLiter;
    this.txtCreditLimit = txtCreditLimit;
    this.txtCreditLimitEnabled = txtCreditLimitEnabled;
    this.txtCustomerName = txtCustomerName;
    this.txtMilkType = txtMilkType;
    this.txtMobile = txtMobile;
    this.txtName = txtName;
    this.txtQr = txtQr;
    this.txtStatus = txtStatus;
    this.txtTotalBalanceHeader = txtTotalBalanceHeader;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns the same root bind received, typed as
   * RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Use this form when no parent is known. It is the same as inflate(inflater, null, false), so
   * the root gets no layout params from a parent and is not attached anywhere.
   */
  @NonNull
  public static ActivityCustomerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater so the returned view is the layout root itself. A
    // non-null parent still supplies the root's layout params. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_customer_view, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root, so a layout missing any required ID throws here rather than
    // later in the caller.
    return bind(root);
  }

  /**
   * Looks up each required child inside a labeled block. Each lookup writes its ID into id first,
   * so when a lookup returns null the break leaves id naming the failing view. For example, if
   * appbar is absent, the addresslist lookup succeeds, id becomes R.id.appbar, the lookup gives
   * null, and control jumps past the block so the exception names that resource. Only the first
   * missing ID, in lookup order, is reported.
   */
  @NonNull
  public static ActivityCustomerViewBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives the break and is still in scope for
    // the error message.
    int id;
    missingId: {
      id = R.id.addresslist;
      // findChildViewById searches the views below rootView, not rootView itself. Its result is
      // typed by the assignment target, so a view of a different class under this ID fails with
      // ClassCastException rather than yielding null.
      LinearLayout addresslist = ViewBindings.findChildViewById(rootView, id);
      if (addresslist == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.basiclist;
      LinearLayout basiclist = ViewBindings.findChildViewById(rootView, id);
      if (basiclist == null) {
        break missingId;
      }

      id = R.id.cattlelist;
      LinearLayout cattlelist = ViewBindings.findChildViewById(rootView, id);
      if (cattlelist == null) {
        break missingId;
      }

      id = R.id.credit;
      LinearLayout credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      // Layout IDs may use underscores while the fields use camelCase, as iv_call here becomes
      // ivCall. When editing the layout, match the ID string, not the field name.
      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp;
      ImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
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

      id = R.id.linHeader;
      LinearLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.linHeaderViews;
      LinearLayout linHeaderViews = ViewBindings.findChildViewById(rootView, id);
      if (linHeaderViews == null) {
        break missingId;
      }

      id = R.id.llCredit;
      LinearLayout llCredit = ViewBindings.findChildViewById(rootView, id);
      if (llCredit == null) {
        break missingId;
      }

      id = R.id.llQr;
      LinearLayout llQr = ViewBindings.findChildViewById(rootView, id);
      if (llQr == null) {
        break missingId;
      }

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

      id = R.id.tab_tablayout;
      TabLayout tabTablayout = ViewBindings.findChildViewById(rootView, id);
      if (tabTablayout == null) {
        break missingId;
      }

      id = R.id.tab_viewpager;
      ViewPager tabViewpager = ViewBindings.findChildViewById(rootView, id);
      if (tabViewpager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because it serves only as the source for the nested binding built
      // next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built right away, between the toolbar lookup and the txtAddress
      // lookup. If this call throws, the later IDs are never checked.
      LayoutToolbarFarmerCustomerBinding binding_toolbar = LayoutToolbarFarmerCustomerBinding.bind(toolbar);

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtBillingPeriod;
      TextView txtBillingPeriod = ViewBindings.findChildViewById(rootView, id);
      if (txtBillingPeriod == null) {
        break missingId;
      }

      id = R.id.txtBuffalowFixedRate;
      TextView txtBuffalowFixedRate = ViewBindings.findChildViewById(rootView, id);
      if (txtBuffalowFixedRate == null) {
        break missingId;
      }

      id = R.id.txtBuffalowPersonalLiter;
      TextView txtBuffalowPersonalLiter = ViewBindings.findChildViewById(rootView, id);
      if (txtBuffalowPersonalLiter == null) {
        break missingId;
      }

      id = R.id.txtCode;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txtCowFixedRate;
      TextView txtCowFixedRate = ViewBindings.findChildViewById(rootView, id);
      if (txtCowFixedRate == null) {
        break missingId;
      }

      id = R.id.txtCowPersonalLiter;
      TextView txtCowPersonalLiter = ViewBindings.findChildViewById(rootView, id);
      if (txtCowPersonalLiter == null) {
        break missingId;
      }

      id = R.id.txtCreditLimit;
      TextView txtCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditLimit == null) {
        break missingId;
      }

      id = R.id.txtCreditLimitEnabled;
      TextView txtCreditLimitEnabled = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditLimitEnabled == null) {
        break missingId;
      }

      id = R.id.txtCustomerName;
      TextView txtCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerName == null) {
        break missingId;
      }

      id = R.id.txtMilkType;
      TextView txtMilkType = ViewBindings.findChildViewById(rootView, id);
      if (txtMilkType == null) {
        break missingId;
      }

      id = R.id.txtMobile;
      TextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtQr;
      TextView txtQr = ViewBindings.findChildViewById(rootView, id);
      if (txtQr == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_totalBalanceHeader;
      TextView txtTotalBalanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalBalanceHeader == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The RelativeLayout cast matches the root type
      // getRoot promises.
      return new ActivityCustomerViewBinding((RelativeLayout) rootView, addresslist, appbar,
          basiclist, cattlelist, credit, ivCall, ivWhatsapp, linAddress, linBasic, linCredit,
          linHeader, linHeaderViews, llCredit, llQr, nestedScroll, otherlist, tabTablayout,
          tabViewpager, binding_toolbar, txtAddress, txtBillingPeriod, txtBuffalowFixedRate,
          txtBuffalowPersonalLiter, txtCode, txtCowFixedRate, txtCowPersonalLiter, txtCreditLimit,
          txtCreditLimitEnabled, txtCustomerName, txtMilkType, txtMobile, txtName, txtQr, txtStatus,
          txtTotalBalanceHeader);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message. It can itself throw Resources.NotFoundException if
    // these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is partly built or returned. The caller receives a NullPointerException whose
    // message carries the resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
