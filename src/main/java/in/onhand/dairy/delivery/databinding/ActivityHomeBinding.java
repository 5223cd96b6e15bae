/*
 * Wraps the activity_home layout, whose root is a RelativeLayout, in an object exposing that root
 * and thirty-seven descendant views as typed, non-null fields. The two inflate overloads inflate
 * the layout and pass the result to bind. bind fetches each view by id, one after another, and
 * builds the object only after every lookup succeeds. A single missing view stops the chain and
 * turns into a NullPointerException naming that view's id, so the object is either complete or not
 * made at all. The fields refer to the views in the inflated hierarchy itself, so changes made
 * through them act on that hierarchy.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.onhand.dairy.delivery.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Held privately and handed out only through getRoot, which narrows the return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Most of these fields map to snake_case ids that differ from the field spelling, for example
   * R.id.card_bills for cardBills, while cardRenew uses R.id.cardRenew. When tracing a field back
   * to the layout, search for the id used in bind rather than the field name.
   */
  @NonNull
  public final CardView cardBills;

  @NonNull
  public final CardView cardBulkmilksale;

  @NonNull
  public final CardView cardCustomer;

  @NonNull
  public final CardView cardRenew;

  @NonNull
  public final CardView cardSellhistory;

  @NonNull
  public final CardView cardSellmilk;

  @NonNull
  public final CardView cardSettings;

  @NonNull
  public final CardView cardSync;

  /**
   * Declared as ConstraintLayout, so the view carrying R.id.coordinatorLayout in the layout must
   * be of that class for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Lookups search only under this binding's root, so the same id names appearing in other layouts
   * cause no clash here.
   */
  @NonNull
  public final Guideline guidelineVerticalEnd;

  @NonNull
  public final Guideline guidelineVerticalStart;

  /**
   * Like every field here, these are final and set once by the constructor. If a view is later
   * removed or replaced in the hierarchy, the field still points at the old object.
   */
  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgWhatsapp;

  @NonNull
  public final ImageView ivPaymentStatusIcon;

  @NonNull
  public final ImageView ivSubscriptionArrow;

  @NonNull
  public final LinearLayout linearDairy;

  @NonNull
  public final LinearLayout linearItemCategoryPos;

  @NonNull
  public final LinearLayout linearItemMost;

  @NonNull
  public final LinearLayout linearItemStorePaymentType;

  @NonNull
  public final LinearLayout linearSwitchCenter;

  @NonNull
  public final LinearLayout linearWhatsapp;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll11;

  @NonNull
  public final LinearLayout ll12;

  /**
   * bind searches the whole tree below the root, so views nested inside this scroll view are found
   * the same way as direct children of the root.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout newFeatureSectionCardView;

  @NonNull
  public final LinearLayout paymentStatusCardView;

  @NonNull
  public final RelativeLayout relativeToolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView txtCenterName;

  @NonNull
  public final TextView txtChangeCenter;

  @NonNull
  public final TextView txtClickToRedirectDairy;

  @NonNull
  public final TextView txtContactus;

  @NonNull
  public final TextView txtKnowmore;

  @NonNull
  public final TextView txtSubscriptionHeader;

  @NonNull
  public final TextView txtSubscriptionMessage;

  /**
   * Takes the root plus thirty-seven views in exactly the order bind passes them. Many arguments
   * share a type, so two same-typed arguments swapped here or in bind still compile but put views
   * in the wrong fields. Keep this list and the call in bind in step.
   */
  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardBills,
      @NonNull CardView cardBulkmilksale, @NonNull CardView cardCustomer, @NonNull CardView cardRenew,
      @NonNull CardView cardSellhistory, @NonNull CardView cardSellmilk,
      @NonNull CardView cardSettings, @NonNull CardView cardSync,
      @NonNull ConstraintLayout coordinatorLayout, @NonNull LinearLayout footerLayout,
      @NonNull Guideline guidelineVerticalEnd, @NonNull Guideline guidelineVerticalStart,
      @NonNull ImageView imgCancel, @NonNull ImageView imgWhatsapp,
      @NonNull ImageView ivPaymentStatusIcon, @NonNull ImageView ivSubscriptionArrow,
      @NonNull LinearLayout linearDairy, @NonNull LinearLayout linearItemCategoryPos,
      @NonNull LinearLayout linearItemMost, @NonNull LinearLayout linearItemStorePaymentType,
      @NonNull LinearLayout linearSwitchCenter, @NonNull LinearLayout linearWhatsapp,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll11, @NonNull LinearLayout ll12,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout newFeatureSectionCardView,
      @NonNull LinearLayout paymentStatusCardView, @NonNull RelativeLayout relativeToolbar,
      @NonNull ImageView toolbarBack, @NonNull TextView txtCenterName,
      @NonNull TextView txtChangeCenter, @NonNull TextView txtClickToRedirectDairy,
      @NonNull TextView txtContactus, @NonNull TextView txtKnowmore,
      @NonNull TextView txtSubscriptionHeader, @NonNull TextView txtSubscriptionMessage) {
    this.rootView = rootView;
    this.cardBills = cardBills;
    this.cardBulkmilksale = cardBulkmilksale;
    this.cardCustomer = cardCustomer;
    this.cardRenew = cardRenew;
    this.cardSellhistory = cardSellhistory;
    this.cardSellmilk = cardSellmilk;
    this.cardSettings = cardSettings;
    this.cardSync = cardSync;
    this.coordinatorLayout = coordinatorLayout;
    this.footerLayout = footerLayout;
    this.guidelineVerticalEnd = guidelineVerticalEnd;
    this.guidelineVerticalStart = guidelineVerticalStart;
    this.imgCancel = imgCancel;
    this.imgWhatsapp = imgWhatsapp;
    this.ivPaymentStatusIcon = ivPaymentStatusIcon;
    this.ivSubscriptionArrow = ivSubscriptionArrow;
    this.linearDairy = linearDairy;
    this.linearItemCategoryPos = linearItemCategoryPos;
    this.linearItemMost = linearItemMost;
    this.linearItemStorePaymentType = linearItemStorePaymentType;
    this.linearSwitchCenter = linearSwitchCenter;
    this.linearWhatsapp = linearWhatsapp;
    this.ll1 = ll1;
    this.ll11 = ll11;
    this.ll12 = ll12;
    this.nestedScrollView = nestedScrollView;
    this.newFeatureSectionCardView = newFeatureSectionCardView;
    this.paymentStatusCardView = paymentStatusCardView;
    this.relativeToolbar = relativeToolbar;
    this.toolbarBack = toolbarBack;
    this.txtCenterName = txtCenterName;
    this.txtChangeCenter = txtChangeCenter;
    this.txtClickToRedirectDairy = txtClickToRedirectDairy;
    this.txtContactus = txtContactus;
    this.txtKnowmore = txtKnowmore;
    this.txtSubscriptionHeader = txtSubscriptionHeader;
    this.txtSubscriptionMessage = txtSubscriptionMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that inflate returns the layout's own root, which bind expects;
    // the attachToParent flag is honored by the addView below instead.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // Lookups run in field order, and the first absent id ends the block. Only that id is
    // reported, even if later views are missing too.
    missingId: {
      id = R.id.card_bills;
      // The generic lookup result is assigned to the declared type, so a view with this id but
      // another class throws ClassCastException here instead of breaking out. If two descendants
      // share an id, the first one the search reaches is the one bound.
      CardView cardBills = ViewBindings.findChildViewById(rootView, id);
      if (cardBills == null) {
        break missingId;
      }

      id = R.id.card_bulkmilksale;
      CardView cardBulkmilksale = ViewBindings.findChildViewById(rootView, id);
      if (cardBulkmilksale == null) {
        break missingId;
      }

      id = R.id.card_customer;
      CardView cardCustomer = ViewBindings.findChildViewById(rootView, id);
      if (cardCustomer == null) {
        break missingId;
      }

      id = R.id.cardRenew;
      CardView cardRenew = ViewBindings.findChildViewById(rootView, id);
      if (cardRenew == null) {
        break missingId;
      }

      id = R.id.card_sellhistory;
      CardView cardSellhistory = ViewBindings.findChildViewById(rootView, id);
      if (cardSellhistory == null) {
        break missingId;
      }

      id = R.id.card_sellmilk;
      CardView cardSellmilk = ViewBindings.findChildViewById(rootView, id);
      if (cardSellmilk == null) {
        break missingId;
      }

      id = R.id.card_settings;
      CardView cardSettings = ViewBindings.findChildViewById(rootView, id);
      if (cardSettings == null) {
        break missingId;
      }

      id = R.id.card_sync;
      CardView cardSync = ViewBindings.findChildViewById(rootView, id);
      if (cardSync == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      ConstraintLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.guidelineVerticalEnd;
      Guideline guidelineVerticalEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalEnd == null) {
        break missingId;
      }

      id = R.id.guidelineVerticalStart;
      Guideline guidelineVerticalStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalStart == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgWhatsapp;
      ImageView imgWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (imgWhatsapp == null) {
        break missingId;
      }

      id = R.id.iv_paymentStatusIcon;
      ImageView ivPaymentStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentStatusIcon == null) {
        break missingId;
      }

      id = R.id.ivSubscriptionArrow;
      ImageView ivSubscriptionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriptionArrow == null) {
        break missingId;
      }

      id = R.id.linearDairy;
      LinearLayout linearDairy = ViewBindings.findChildViewById(rootView, id);
      if (linearDairy == null) {
        break missingId;
      }

      id = R.id.linear_item_category_pos;
      LinearLayout linearItemCategoryPos = ViewBindings.findChildViewById(rootView, id);
      if (linearItemCategoryPos == null) {
        break missingId;
      }

      id = R.id.linear_item_most;
      LinearLayout linearItemMost = ViewBindings.findChildViewById(rootView, id);
      if (linearItemMost == null) {
        break missingId;
      }

      id = R.id.linear_item_store_paymentType;
      LinearLayout linearItemStorePaymentType = ViewBindings.findChildViewById(rootView, id);
      if (linearItemStorePaymentType == null) {
        break missingId;
      }

      id = R.id.linearSwitchCenter;
      LinearLayout linearSwitchCenter = ViewBindings.findChildViewById(rootView, id);
      if (linearSwitchCenter == null) {
        break missingId;
      }

      id = R.id.linearWhatsapp;
      LinearLayout linearWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (linearWhatsapp == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll11;
      LinearLayout ll11 = ViewBindings.findChildViewById(rootView, id);
      if (ll11 == null) {
        break missingId;
      }

      id = R.id.ll12;
      LinearLayout ll12 = ViewBindings.findChildViewById(rootView, id);
      if (ll12 == null) {
        break missingId;
      }

      // Views inside this scroll view, looked up before or after it, do not depend on this lookup;
      // each id is searched independently from the root.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.newFeatureSection_CardView;
      LinearLayout newFeatureSectionCardView = ViewBindings.findChildViewById(rootView, id);
      if (newFeatureSectionCardView == null) {
        break missingId;
      }

      id = R.id.paymentStatus_CardView;
      LinearLayout paymentStatusCardView = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusCardView == null) {
        break missingId;
      }

      id = R.id.relative_toolbar;
      RelativeLayout relativeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relativeToolbar == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.txt_centerName;
      TextView txtCenterName = ViewBindings.findChildViewById(rootView, id);
      if (txtCenterName == null) {
        break missingId;
      }

      id = R.id.txtChangeCenter;
      TextView txtChangeCenter = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeCenter == null) {
        break missingId;
      }

      id = R.id.txtClickToRedirectDairy;
      TextView txtClickToRedirectDairy = ViewBindings.findChildViewById(rootView, id);
      if (txtClickToRedirectDairy == null) {
        break missingId;
      }

      id = R.id.txtContactus;
      TextView txtContactus = ViewBindings.findChildViewById(rootView, id);
      if (txtContactus == null) {
        break missingId;
      }

      id = R.id.txtKnowmore;
      TextView txtKnowmore = ViewBindings.findChildViewById(rootView, id);
      if (txtKnowmore == null) {
        break missingId;
      }

      id = R.id.txt_subscription_header;
      TextView txtSubscriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscriptionHeader == null) {
        break missingId;
      }

      id = R.id.txt_subscription_message;
      TextView txtSubscriptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscriptionMessage == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout, matching getRoot's return
      // type.
      return new ActivityHomeBinding((RelativeLayout) rootView, cardBills, cardBulkmilksale,
          cardCustomer, cardRenew, cardSellhistory, cardSellmilk, cardSettings, cardSync,
          coordinatorLayout, footerLayout, guidelineVerticalEnd, guidelineVerticalStart,
          imgCancel, imgWhatsapp, ivPaymentStatusIcon, ivSubscriptionArrow, linearDairy,
          linearItemCategoryPos, linearItemMost, linearItemStorePaymentType, linearSwitchCenter,
          linearWhatsapp, ll1, ll11, ll12, nestedScrollView, newFeatureSectionCardView,
          paymentStatusCardView, relativeToolbar, toolbarBack, txtCenterName, txtChangeCenter,
          txtClickToRedirectDairy, txtContactus, txtKnowmore, txtSubscriptionHeader,
          txtSubscriptionMessage);
    }
    // Reached only by a break, with id set to the failed lookup. For example, if every view
    // through imgWhatsapp is found but iv_paymentStatusIcon is not, the message ends with the
    // package:id/iv_paymentStatusIcon resource name, and the 22 lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
