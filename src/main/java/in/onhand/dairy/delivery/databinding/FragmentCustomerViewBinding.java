/*
 * Binds the fragment_customer_view layout, a NestedScrollView of customer address, code, mobile,
 * status, billing period and QR views, to typed fields. inflate creates the layout and passes its
 * root to bind. bind looks up each child by id and returns a binding only when every required view
 * exists. llQr is the only optional view: it is fetched without a check and may be null, so
 * callers must test it. Any other missing view ends in a NullPointerException that names its id.
 */
package in.onhand.dairy.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.onhand.dairy.delivery.R;

public final class FragmentCustomerViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout linAddress;

  /**
   * May be null, because bind accepts a layout that lacks this view.
   */
  @Nullable
  public final LinearLayout llQr;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtBillingPeriod;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final TextView txtQr;

  @NonNull
  public final TextView txtStatus;

  private FragmentCustomerViewBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout linAddress, @Nullable LinearLayout llQr, @NonNull TextView txtAddress,
      @NonNull TextView txtBillingPeriod, @NonNull TextView txtCode, @NonNull TextView txtMobile,
      @NonNull TextView txtQr, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.linAddress = linAddress;
    this.llQr = llQr;
    this.txtAddress = txtAddress;
    this.txtBillingPeriod = txtBillingPeriod;
    this.txtCode = txtCode;
    this.txtMobile = txtMobile;
    this.txtQr = txtQr;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so the returned View is the
    // layout root and not parent. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_customer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the code after the block can name the missing view. For
    // example, if txtCode is absent, the block breaks with id equal to R.id.txtCode and the
    // message carries that resource name.
    missingId: {
      id = R.id.lin_address;
      LinearLayout linAddress = ViewBindings.findChildViewById(rootView, id);
      if (linAddress == null) {
        break missingId;
      }

      id = R.id.llQr;
      // There is no null check here, so a missing llQr does not stop binding. The next lookup also
      // overwrites id, so a missing llQr is never reported.
      LinearLayout llQr = ViewBindings.findChildViewById(rootView, id);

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

      id = R.id.txtCode;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txtMobile;
      TextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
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

      return new FragmentCustomerViewBinding((NestedScrollView) rootView, linAddress, llQr,
          txtAddress, txtBillingPeriod, txtCode, txtMobile, txtQr, txtStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
