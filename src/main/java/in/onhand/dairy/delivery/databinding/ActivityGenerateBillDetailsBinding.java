/*
 * Gives the bill-details screen typed, non-null references to every view it needs from its layout,
 * so callers read fields instead of repeating id lookups. Control runs one way: either inflate
 * overload ends in bind, which looks up each id under the root in a fixed order and then hands all
 * results to the private constructor. If any id is absent, bind stops at that id and throws a
 * NullPointerException naming its resource instead of returning a partial object. The root must be
 * a RelativeLayout; it is kept twice, as the value of getRoot and as relativeLayoutParent. The
 * included empty-state block is exposed as its own nested binding. Every field is final, so an
 * instance holds no state that changes after bind returns.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.onhand.dairy.delivery.R;

/**
 * Instances can only be built through bind, because the constructor is private. bind rejects null
 * for every lookup before construction, so each public field is non-null for the object's whole
 * life. The binding only holds references to views owned by the inflated hierarchy; it keeps them
 * alive as long as it is itself referenced.
 */
public final class ActivityGenerateBillDetailsBinding implements ViewBinding {
  /**
   * The layout's outer view, returned by getRoot. It is the same object that is later stored in
   * relativeLayoutParent, not a separate child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout amountDueLinearLayout;

  @NonNull
  public final RelativeLayout balanceInDepositLinearLayout;

  @NonNull
  public final RelativeLayout customerAdvancePaidLinearLayout;

  @NonNull
  public final RelativeLayout customerAdvanceReceivedLinearLayout;

  @NonNull
  public final ImageView ivAmountDueInfo;

  @NonNull
  public final ImageView ivCollectionArrow;

  @NonNull
  public final ImageView ivCustomerAdvanceArrow;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivInDepositInfo;

  /**
   * Typed as TextView, so the matching element in the layout must be a TextView or a subclass.
   * Otherwise the assignment inside bind fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final TextView ivPaymentReceivedSymbol;

  @NonNull
  public final ImageView ivPreviousInfo;

  @NonNull
  public final ImageView ivSaveAsPDF;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivToDateEdit;

  @NonNull
  public final ImageView ivWhatsapp;

  /**
   * Like ivPaymentReceivedSymbol, this field is a TextView. Changing the widget type in the layout
   * requires changing this declaration and the matching local in bind together.
   */
  @NonNull
  public final TextView ivcustomerAdvanceReceivedSymbol;

  /**
   * Held as a nested binding, not a plain View, so its inner views are reached through this
   * object. Its outer view is available through its own getRoot.
   */
  @NonNull
  public final NoDataFoundBinding layoutNoDataFound;

  @NonNull
  public final LinearLayout linConfirm;

  @NonNull
  public final RelativeLayout linDownload;

  @NonNull
  public final LinearLayout linHeader;

  @NonNull
  public final LinearLayout linearAdvance;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final LinearLayout linearBottomView;

  @NonNull
  public final LinearLayout linearCollection;

  @NonNull
  public final RelativeLayout linearCollectionHistory;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final RelativeLayout linearCustomerAdvanceHistory;

  @NonNull
  public final RelativeLayout linearSaveAsPDF;

  @NonNull
  public final RelativeLayout linearShare;

  @NonNull
  public final LinearLayout linearToolbarTitle;

  @NonNull
  public final RelativeLayout linearWhatsapp;

  @NonNull
  public final RelativeLayout milkAmountLinearLayout;

  @NonNull
  public final RelativeLayout paymentReceivedLinearLayout;

  @NonNull
  public final RelativeLayout previousAmountLinearLayout;

  /**
   * Only the view reference is stored. No adapter or layout manager is set anywhere in this class,
   * so the screen code must supply both before items can appear.
   */
  @NonNull
  public final RecyclerView recyclerviewCollectionSummary;

  /**
   * Same contract as recyclerviewCollectionSummary: attaching content is left entirely to the
   * caller.
   */
  @NonNull
  public final RecyclerView recyclerviewCustomerAdvanceSummary;

  /**
   * Not found by id. bind fills it by casting the root itself, so it is always the same instance
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout relativeLayoutParent;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * This is the androidx.appcompat Toolbar, not the platform class of the same simple name. The
   * layout element must be that class for the lookup in bind to assign without a cast failure.
   */
  @NonNull
  public final Toolbar toolbars;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtAmountDueMode;

  @NonNull
  public final TextView txtAmountDueModeLabel;

  @NonNull
  public final TextView txtBalanceInDeposit;

  @NonNull
  public final TextView txtBalanceInDepositLabel;

  @NonNull
  public final TextView txtBillDate;

  @NonNull
  public final TextView txtBillDateLabel;

  @NonNull
  public final TextView txtConfirmBTN;

  @NonNull
  public final TextView txtCreatedOn;

  @NonNull
  public final TextView txtCreatedOnLabel;

  @NonNull
  public final TextView txtCustomerAdvancePaidMode;

  @NonNull
  public final TextView txtCustomerAdvancePaidModeLabel;

  @NonNull
  public final TextView txtCustomerAdvanceReceivedMode;

  @NonNull
  public final TextView txtCustomerAdvanceReceivedModeLabel;

  @NonNull
  public final TextView txtMilkAmountMode;

  @NonNull
  public final TextView txtMilkAmountModeLabel;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNameLabel;

  @NonNull
  public final TextView txtPaymentReceivedMode;

  @NonNull
  public final TextView txtPaymentReceivedModeLabel;

  @NonNull
  public final TextView txtPreviousBalanceMode;

  @NonNull
  public final TextView txtPreviousBalanceModeLabel;

  @NonNull
  public final TextView txtTotalSummaryLabel;

  /**
   * Stores each argument as given, with no checks or copies; bind has already rejected nulls. The
   * parameter list has many neighbouring arguments of the same type, such as consecutive
   * TextViews. Because of that, a reordering here that is not mirrored in bind's call would still
   * compile, yet silently wire fields to the wrong views.
   */
  private ActivityGenerateBillDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout amountDueLinearLayout,
      @NonNull RelativeLayout balanceInDepositLinearLayout,
      @NonNull RelativeLayout customerAdvancePaidLinearLayout,
      @NonNull RelativeLayout customerAdvanceReceivedLinearLayout,
      @NonNull ImageView ivAmountDueInfo, @NonNull ImageView ivCollectionArrow,
      @NonNull ImageView ivCustomerAdvanceArrow, @NonNull ImageView ivDownload,
      @NonNull ImageView ivInDepositInfo, @NonNull TextView ivPaymentReceivedSymbol,
      @NonNull ImageView ivPreviousInfo, @NonNull ImageView ivSaveAsPDF, @NonNull ImageView ivShare,
      @NonNull ImageView ivToDateEdit, @NonNull ImageView ivWhatsapp,
      @NonNull TextView ivcustomerAdvanceReceivedSymbol, @NonNull NoDataFoundBinding layoutNoDataFound,
      @NonNull LinearLayout linConfirm, @NonNull RelativeLayout linDownload,
      @NonNull LinearLayout linHeader, @NonNull LinearLayout linearAdvance,
      @NonNull LinearLayout linearBack, @NonNull LinearLayout linearBottomView,
      @NonNull LinearLayout linearCollection, @NonNull RelativeLayout linearCollectionHistory,
      @NonNull LinearLayout linearContent, @NonNull RelativeLayout linearCustomerAdvanceHistory,
      @NonNull RelativeLayout linearSaveAsPDF, @NonNull RelativeLayout linearShare,
      @NonNull LinearLayout linearToolbarTitle, @NonNull RelativeLayout linearWhatsapp,
      @NonNull RelativeLayout milkAmountLinearLayout,
      @NonNull RelativeLayout paymentReceivedLinearLayout,
      @NonNull RelativeLayout previousAmountLinearLayout,
      @NonNull RecyclerView recyclerviewCollectionSummary,
      @NonNull RecyclerView recyclerviewCustomerAdvanceSummary,
      @NonNull RelativeLayout relativeLayoutParent, @NonNull ImageView toolbarBack,
      @NonNull Toolbar toolbars, @NonNull TextView tvTitle, @NonNull TextView txtAmountDueMode,
      @NonNull TextView txtAmountDueModeLabel, @NonNull TextView txtBalanceInDeposit,
      @NonNull TextView txtBalanceInDepositLabel, @NonNull TextView txtBillDate,
      @NonNull TextView txtBillDateLabel, @NonNull TextView txtConfirmBTN,
      @NonNull TextView txtCreatedOn, @NonNull TextView txtCreatedOnLabel,
      @NonNull TextView txtCustomerAdvancePaidMode,
      @NonNull TextView txtCustomerAdvancePaidModeLabel,
      @NonNull TextView txtCustomerAdvanceReceivedMode,
      @NonNull TextView txtCustomerAdvanceReceivedModeLabel, @NonNull TextView txtMilkAmountMode,
      @NonNull TextView txtMilkAmountModeLabel, @NonNull TextView txtName,
      @NonNull TextView txtNameLabel, @NonNull TextView txtPaymentReceivedMode,
      @NonNull TextView txtPaymentReceivedModeLabel, @NonNull TextView txtPreviousBalanceMode,
      @NonNull TextView txtPreviousBalanceModeLabel, @NonNull TextView txtTotalSummaryLabel) {
    this.rootView = rootView;
    this.amountDueLinearLayout = amountDueLinearLayout;
    this.balanceInDepositLinearLayout = balanceInDepositLinearLayout;
    this.customerAdvancePaidLinearLayout = customerAdvancePaidLinearLayout;
    this.customerAdvanceReceivedLinearLayout = customerAdvanceReceivedLinearLayout;
    this.ivAmountDueInfo = ivAmountDueInfo;
    this.ivCollectionArrow = ivCollectionArrow;
    this.ivCustomerAdvanceArrow = ivCustomerAdvanceArrow;
    this.ivDownload = ivDownload;
    this.ivInDepositInfo = ivInDepositInfo;
    this.ivPaymentReceivedSymbol = ivPaymentReceivedSymbol;
    this.ivPreviousInfo = ivPreviousInfo;
    this.ivSaveAsPDF = ivSaveAsPDF;
    this.ivShare = ivShare;
    this.ivToDateEdit = ivToDateEdit;
    this.ivWhatsapp = ivWhatsapp;
    this.ivcustomerAdvanceReceivedSymbol = ivcustomerAdvanceReceivedSymbol;
    this.layoutNoDataFound = layoutNoDataFound;
    this.linConfirm = linConfirm;
    this.linDownload = linDownload;
    this.linHeader = linHeader;
    this.linearAdvance = linearAdvance;
    this.linearBack = linearBack;
    this.linearBottomView = linearBottomView;
    this.linearCollection = linearCollection;
    this.linearCollectionHistory = linearCollectionHistory;
    this.linearContent = linearContent;
    this.linearCustomerAdvanceHistory = linearCustomerAdvanceHistory;
    this.linearSaveAsPDF = linearSaveAsPDF;
    this.linearShare = linearShare;
    this.linearToolbarTitle = linearToolbarTitle;
    this.linearWhatsapp = linearWhatsapp;
    this.milkAmountLinearLayout = milkAmountLinearLayout;
    this.paymentReceivedLinearLayout = paymentReceivedLinearLayout;
    this.previousAmountLinearLayout = previousAmountLinearLayout;
    this.recyclerviewCollectionSummary = recyclerviewCollectionSummary;
    this.recyclerviewCustomerAdvanceSummary = recyclerviewCustomerAdvanceSummary;
    this.relativeLayoutParent = relativeLayoutParent;
    this.toolbarBack = toolbarBack;
    this.toolbars = toolbars;
    this.tvTitle = tvTitle;
    this.txtAmountDueMode = txtAmountDueMode;
    this.txtAmountDueModeLabel = txtAmountDueModeLabel;
    this.txtBalanceInDeposit = txtBalanceInDeposit;
    this.txtBalanceInDepositLabel = txtBalanceInDepositLabel;
    this.txtBillDate = txtBillDate;
    this.txtBillDateLabel = txtBillDateLabel;
    this.txtConfirmBTN = txtConfirmBTN;
    this.txtCreatedOn = txtCreatedOn;
    this.txtCreatedOnLabel = txtCreatedOnLabel;
    this.txtCustomerAdvancePaidMode = txtCustomerAdvancePaidMode;
    this.txtCustomerAdvancePaidModeLabel = txtCustomerAdvancePaidModeLabel;
    this.txtCustomerAdvanceReceivedMode = txtCustomerAdvanceReceivedMode;
    this.txtCustomerAdvanceReceivedModeLabel = txtCustomerAdvanceReceivedModeLabel;
    this.txtMilkAmountMode = txtMilkAmountMode;
    this.txtMilkAmountModeLabel = txtMilkAmountModeLabel;
    this.txtName = txtName;
    this.txtNameLabel = txtNameLabel;
    this.txtPaymentReceivedMode = txtPaymentReceivedMode;
    this.txtPaymentReceivedModeLabel = txtPaymentReceivedModeLabel;
    this.txtPreviousBalanceMode = txtPreviousBalanceMode;
    this.txtPreviousBalanceModeLabel = txtPreviousBalanceModeLabel;
    this.txtTotalSummaryLabel = txtTotalSummaryLabel;
  }

  /**
   * Satisfies the ViewBinding contract by returning the outer RelativeLayout captured in bind.
   * Calling it repeatedly returns the same instance each time.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment. No parent layout params can be derived, so
   * the root keeps only what its own layout attributes specify.
   */
  @NonNull
  public static ActivityGenerateBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since parent.addView is
   * called on it directly. With a null parent and true, the call fails with a NullPointerException
   * after inflation. With false, parent may be null and is used only during inflation.
   */
  @NonNull
  public static ActivityGenerateBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment even when the caller asked to attach. With true,
    // LayoutInflater returns the parent rather than the new root, and bind would then search and
    // cast the wrong view. Passing parent still lets the inflater build layout params that match
    // the parent's type.
    View root = inflater.inflate(R.layout.activity_generate_bill_details, parent, false);
    // Attachment is done by hand after inflation so the local root stays the layout's own top
    // view. Example: inflate(inflater, container, true) inflates under container, adds the result
    // to container, then binds the result.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id or wrong widget type surfaces here as an exception from bind. In that case
    // nothing is returned, even though the root may already have been added to the parent.
    return bind(root);
  }

  /**
   * Walks the expected ids from first to last; each lookup searches the views under rootView for
   * that id. Order matters only for which failure is reported. Example: if every id up to
   * R.id.ivInDepositInfo is present but R.id.iv_download is absent, the lookup of iv_download
   * returns null and the block exits with id still holding R.id.iv_download. The error then names
   * that resource and no later id is checked.
   */
  @NonNull
  public static ActivityGenerateBillDetailsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    // The labelled block gives a single exit for every failed lookup. Falling off its end is
    // impossible because the last statement inside is a return, so the lines after it run only
    // after a break.
    missingId: {
      id = R.id.amountDue_LinearLayout;
      // The generic lookup infers its return type from the declared local. A view that exists with
      // this id but has another class fails here with a ClassCastException, not through the null
      // check.
      RelativeLayout amountDueLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountDueLinearLayout == null) {
        break missingId;
      }

      id = R.id.balanceInDeposit_LinearLayout;
      RelativeLayout balanceInDepositLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceInDepositLinearLayout == null) {
        break missingId;
      }

      id = R.id.customerAdvancePaid_LinearLayout;
      RelativeLayout customerAdvancePaidLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerAdvancePaidLinearLayout == null) {
        break missingId;
      }

      id = R.id.customerAdvanceReceived_LinearLayout;
      RelativeLayout customerAdvanceReceivedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerAdvanceReceivedLinearLayout == null) {
        break missingId;
      }

      id = R.id.ivAmountDueInfo;
      ImageView ivAmountDueInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivAmountDueInfo == null) {
        break missingId;
      }

      id = R.id.iv_collectionArrow;
      ImageView ivCollectionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionArrow == null) {
        break missingId;
      }

      id = R.id.iv_customerAdvanceArrow;
      ImageView ivCustomerAdvanceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerAdvanceArrow == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivInDepositInfo;
      ImageView ivInDepositInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInDepositInfo == null) {
        break missingId;
      }

      id = R.id.ivPaymentReceivedSymbol;
      // The declared type here is TextView, and the id's spelling plays no part in the cast. The
      // layout's element class must match this local, not the prefix of the name.
      TextView ivPaymentReceivedSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentReceivedSymbol == null) {
        break missingId;
      }

      id = R.id.ivPreviousInfo;
      ImageView ivPreviousInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousInfo == null) {
        break missingId;
      }

      id = R.id.ivSaveAsPDF;
      ImageView ivSaveAsPDF = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveAsPDF == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_toDateEdit;
      ImageView ivToDateEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivToDateEdit == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp;
      ImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.ivcustomerAdvanceReceivedSymbol;
      TextView ivcustomerAdvanceReceivedSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivcustomerAdvanceReceivedSymbol == null) {
        break missingId;
      }

      id = R.id.layout_NoDataFound;
      // The included layout is first fetched as a plain View because only its presence is checked
      // at this point. It is then wrapped in its nested binding below.
      View layoutNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDataFound == null) {
        break missingId;
      }
      // Wrapping runs only after the null check, so the nested bind always receives a real view.
      // Its own handling of missing inner views belongs to NoDataFoundBinding, not to this method.
      NoDataFoundBinding binding_layoutNoDataFound = NoDataFoundBinding.bind(layoutNoDataFound);

      id = R.id.lin_Confirm;
      LinearLayout linConfirm = ViewBindings.findChildViewById(rootView, id);
      if (linConfirm == null) {
        break missingId;
      }

      id = R.id.lin_Download;
      RelativeLayout linDownload = ViewBindings.findChildViewById(rootView, id);
      if (linDownload == null) {
        break missingId;
      }

      id = R.id.linHeader;
      LinearLayout linHeader = ViewBindings.findChildViewById(rootView, id);
      if (linHeader == null) {
        break missingId;
      }

      id = R.id.linearAdvance;
      LinearLayout linearAdvance = ViewBindings.findChildViewById(rootView, id);
      if (linearAdvance == null) {
        break missingId;
      }

      id = R.id.linear_back;
      LinearLayout linearBack = ViewBindings.findChildViewById(rootView, id);
      if (linearBack == null) {
        break missingId;
      }

      id = R.id.linearBottomView;
      LinearLayout linearBottomView = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomView == null) {
        break missingId;
      }

      id = R.id.linearCollection;
      LinearLayout linearCollection = ViewBindings.findChildViewById(rootView, id);
      if (linearCollection == null) {
        break missingId;
      }

      id = R.id.linear_collectionHistory;
      RelativeLayout linearCollectionHistory = ViewBindings.findChildViewById(rootView, id);
      if (linearCollectionHistory == null) {
        break missingId;
      }

      id = R.id.linearContent;
      LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.linear_customerAdvanceHistory;
      RelativeLayout linearCustomerAdvanceHistory = ViewBindings.findChildViewById(rootView, id);
      if (linearCustomerAdvanceHistory == null) {
        break missingId;
      }

      id = R.id.linearSaveAsPDF;
      RelativeLayout linearSaveAsPDF = ViewBindings.findChildViewById(rootView, id);
      if (linearSaveAsPDF == null) {
        break missingId;
      }

      id = R.id.linearShare;
      RelativeLayout linearShare = ViewBindings.findChildViewById(rootView, id);
      if (linearShare == null) {
        break missingId;
      }

      id = R.id.linearToolbarTitle;
      LinearLayout linearToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearToolbarTitle == null) {
        break missingId;
      }

      id = R.id.linearWhatsapp;
      RelativeLayout linearWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (linearWhatsapp == null) {
        break missingId;
      }

      id = R.id.milkAmount_LinearLayout;
      RelativeLayout milkAmountLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (milkAmountLinearLayout == null) {
        break missingId;
      }

      id = R.id.paymentReceived_LinearLayout;
      RelativeLayout paymentReceivedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentReceivedLinearLayout == null) {
        break missingId;
      }

      id = R.id.previousAmount_LinearLayout;
      RelativeLayout previousAmountLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (previousAmountLinearLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview_collectionSummary;
      // Only presence and type are verified for the list. An empty or adapter-less RecyclerView is
      // accepted here.
      RecyclerView recyclerviewCollectionSummary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCollectionSummary == null) {
        break missingId;
      }

      id = R.id.recyclerview_customerAdvanceSummary;
      RecyclerView recyclerviewCustomerAdvanceSummary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCustomerAdvanceSummary == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the lookups only search below rootView. If
      // the root is not a RelativeLayout, this throws a ClassCastException even though all earlier
      // lookups succeeded. The same cast is repeated in the constructor call.
      RelativeLayout relativeLayoutParent = (RelativeLayout) rootView;

      id = R.id.toolbarBack;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbars;
      // The local's type must be the appcompat Toolbar, so a platform toolbar in the layout fails
      // with a ClassCastException on this assignment.
      Toolbar toolbars = ViewBindings.findChildViewById(rootView, id);
      if (toolbars == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_amountDueMode;
      TextView txtAmountDueMode = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountDueMode == null) {
        break missingId;
      }

      id = R.id.txt_amountDueModeLabel;
      TextView txtAmountDueModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountDueModeLabel == null) {
        break missingId;
      }

      id = R.id.txt_BalanceInDeposit;
      TextView txtBalanceInDeposit = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceInDeposit == null) {
        break missingId;
      }

      id = R.id.txt_balanceInDepositLabel;
      TextView txtBalanceInDepositLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceInDepositLabel == null) {
        break missingId;
      }

      id = R.id.txt_billDate;
      TextView txtBillDate = ViewBindings.findChildViewById(rootView, id);
      if (txtBillDate == null) {
        break missingId;
      }

      id = R.id.txt_billDateLabel;
      TextView txtBillDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtBillDateLabel == null) {
        break missingId;
      }

      id = R.id.txtConfirmBTN;
      TextView txtConfirmBTN = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmBTN == null) {
        break missingId;
      }

      id = R.id.txt_createdOn;
      TextView txtCreatedOn = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatedOn == null) {
        break missingId;
      }

      id = R.id.txt_createdOnLabel;
      TextView txtCreatedOnLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatedOnLabel == null) {
        break missingId;
      }

      id = R.id.txt_customerAdvancePaidMode;
      TextView txtCustomerAdvancePaidMode = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerAdvancePaidMode == null) {
        break missingId;
      }

      id = R.id.txt_customerAdvancePaidModeLabel;
      TextView txtCustomerAdvancePaidModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerAdvancePaidModeLabel == null) {
        break missingId;
      }

      id = R.id.txt_customerAdvanceReceivedMode;
      TextView txtCustomerAdvanceReceivedMode = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerAdvanceReceivedMode == null) {
        break missingId;
      }

      id = R.id.txt_customerAdvanceReceivedModeLabel;
      TextView txtCustomerAdvanceReceivedModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerAdvanceReceivedModeLabel == null) {
        break missingId;
      }

      id = R.id.txt_milkAmountMode;
      TextView txtMilkAmountMode = ViewBindings.findChildViewById(rootView, id);
      if (txtMilkAmountMode == null) {
        break missingId;
      }

      id = R.id.txt_milkAmountModeLabel;
      TextView txtMilkAmountModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtMilkAmountModeLabel == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_nameLabel;
      TextView txtNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtNameLabel == null) {
        break missingId;
      }

      id = R.id.txt_paymentReceivedMode;
      TextView txtPaymentReceivedMode = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentReceivedMode == null) {
        break missingId;
      }

      id = R.id.txt_paymentReceivedModeLabel;
      TextView txtPaymentReceivedModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentReceivedModeLabel == null) {
        break missingId;
      }

      id = R.id.txt_previousBalanceMode;
      TextView txtPreviousBalanceMode = ViewBindings.findChildViewById(rootView, id);
      if (txtPreviousBalanceMode == null) {
        break missingId;
      }

      id = R.id.txt_previousBalanceModeLabel;
      TextView txtPreviousBalanceModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPreviousBalanceModeLabel == null) {
        break missingId;
      }

      // Last required id. Reaching the next statement means every lookup above returned a non-null
      // view of the declared type.
      id = R.id.txtTotalSummaryLabel;
      TextView txtTotalSummaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalSummaryLabel == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order, and the nested binding goes in
      // place of the raw included view. Any new view needs a field, a constructor parameter, a
      // lookup above, and an argument here, all kept in the same relative position.
      return new ActivityGenerateBillDetailsBinding((RelativeLayout) rootView, amountDueLinearLayout,
          balanceInDepositLinearLayout, customerAdvancePaidLinearLayout,
          customerAdvanceReceivedLinearLayout, ivAmountDueInfo, ivCollectionArrow,
          ivCustomerAdvanceArrow, ivDownload, ivInDepositInfo, ivPaymentReceivedSymbol,
          ivPreviousInfo, ivSaveAsPDF, ivShare, ivToDateEdit, ivWhatsapp,
          ivcustomerAdvanceReceivedSymbol, binding_layoutNoDataFound, linConfirm, linDownload,
          linHeader, linearAdvance, linearBack, linearBottomView, linearCollection,
          linearCollectionHistory, linearContent, linearCustomerAdvanceHistory, linearSaveAsPDF,
          linearShare, linearToolbarTitle, linearWhatsapp, milkAmountLinearLayout,
          paymentReceivedLinearLayout, previousAmountLinearLayout, recyclerviewCollectionSummary,
          recyclerviewCustomerAdvanceSummary, relativeLayoutParent, toolbarBack, toolbars, tvTitle,
          txtAmountDueMode, txtAmountDueModeLabel, txtBalanceInDeposit, txtBalanceInDepositLabel,
          txtBillDate, txtBillDateLabel, txtConfirmBTN, txtCreatedOn, txtCreatedOnLabel,
          txtCustomerAdvancePaidMode, txtCustomerAdvancePaidModeLabel, txtCustomerAdvanceReceivedMode,
          txtCustomerAdvanceReceivedModeLabel, txtMilkAmountMode, txtMilkAmountModeLabel, txtName,
          txtNameLabel, txtPaymentReceivedMode, txtPaymentReceivedModeLabel,
          txtPreviousBalanceMode, txtPreviousBalanceModeLabel, txtTotalSummaryLabel);
    }
    // Reached only through a break, so id holds the first absent resource. getResourceName turns
    // the integer into its full resource name, for example a package, the type id, and the entry
    // iv_download.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, so the failing id can be read from
    // the exception without mapping raw integers back to resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
