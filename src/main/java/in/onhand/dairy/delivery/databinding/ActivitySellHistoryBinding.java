/*
 * Gives direct access to the views of the activity_sell_history layout. Either inflate overload
 * builds the layout and passes its root to bind. bind looks up thirteen child ids in a fixed
 * order, wraps the two included layouts in their own binding objects, and then calls the private
 * constructor. The constructor runs only after every lookup has succeeded, so a binding is never
 * returned with a null field. Every field is final and is set once.
 */
package in.onhand.dairy.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import in.onhand.dairy.delivery.R;

public final class ActivitySellHistoryBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivCalendarNext;

  @NonNull
  public final ImageView ivCalendarPrevious;

  /**
   * Holds a binding object, not the raw view; bind builds it from the view found at
   * R.id.layout_NoDataFound.
   */
  @NonNull
  public final NoDataFoundBinding layoutNoDataFound;

  @NonNull
  public final LinearLayout linBalance;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerviewList;

  @NonNull
  public final LayoutToolbarCommonBinding toolbar;

  @NonNull
  public final TextView tvDateMonth;

  @NonNull
  public final TextView txtTotalAmount;

  @NonNull
  public final TextView txtTotalLiters;

  @NonNull
  public final TextView txtTotalcustomers;

  private ActivitySellHistoryBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull EditText edtSearch, @NonNull ImageView ivCalendarNext,
      @NonNull ImageView ivCalendarPrevious, @NonNull NoDataFoundBinding layoutNoDataFound,
      @NonNull LinearLayout linBalance, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerviewList, @NonNull LayoutToolbarCommonBinding toolbar,
      @NonNull TextView tvDateMonth, @NonNull TextView txtTotalAmount,
      @NonNull TextView txtTotalLiters, @NonNull TextView txtTotalcustomers) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.edtSearch = edtSearch;
    this.ivCalendarNext = ivCalendarNext;
    this.ivCalendarPrevious = ivCalendarPrevious;
    this.layoutNoDataFound = layoutNoDataFound;
    this.linBalance = linBalance;
    this.recyclerView = recyclerView;
    this.recyclerviewList = recyclerviewList;
    this.toolbar = toolbar;
    this.tvDateMonth = tvDateMonth;
    this.txtTotalAmount = txtTotalAmount;
    this.txtTotalLiters = txtTotalLiters;
    this.txtTotalcustomers = txtTotalcustomers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and is not
   * attached; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivitySellHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // instead of the new root, and bind needs the root. The parent, if given, only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.activity_sell_history, parent, false);
    // A true attachToParent needs a non-null parent, or parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is searched under rootView. The order of the checks decides which id is reported when
   * several are missing.
   */
  @NonNull
  public static ActivitySellHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_calendar_next;
      ImageView ivCalendarNext = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarNext == null) {
        break missingId;
      }

      id = R.id.iv_calendar_previous;
      ImageView ivCalendarPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarPrevious == null) {
        break missingId;
      }

      id = R.id.layout_NoDataFound;
      View layoutNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDataFound == null) {
        break missingId;
      }
      // Reached only after the null check, so NoDataFoundBinding.bind always receives the view
      // that was found.
      NoDataFoundBinding binding_layoutNoDataFound = NoDataFoundBinding.bind(layoutNoDataFound);

      id = R.id.linBalance;
      LinearLayout linBalance = ViewBindings.findChildViewById(rootView, id);
      if (linBalance == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerviewList;
      RecyclerView recyclerviewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarCommonBinding binding_toolbar = LayoutToolbarCommonBinding.bind(toolbar);

      id = R.id.tv_date_month;
      TextView tvDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDateMonth == null) {
        break missingId;
      }

      id = R.id.txt_totalAmount;
      TextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      id = R.id.txt_totalLiters;
      TextView txtTotalLiters = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalLiters == null) {
        break missingId;
      }

      id = R.id.txt_totalcustomers;
      TextView txtTotalcustomers = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalcustomers == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even though every
      // lookup passed.
      return new ActivitySellHistoryBinding((LinearLayout) rootView, appBar, edtSearch,
          ivCalendarNext, ivCalendarPrevious, binding_layoutNoDataFound, linBalance, recyclerView,
          recyclerviewList, binding_toolbar, tvDateMonth, txtTotalAmount, txtTotalLiters,
          txtTotalcustomers);
    }
    // id still holds the id whose lookup failed. For example, if appBar is found but edtSearch is
    // not, id is R.id.edtSearch, and getResourceName gives a name like <package>:id/edtSearch for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
