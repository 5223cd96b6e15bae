/*
 * Gives the code-verification screen typed references to the views of the activity_otpverify
 * layout, including a PinView and a nested toolbar binding. The inflate overloads inflate the
 * layout, attach it only on request, and pass the root to bind. bind resolves every required child
 * by id in a fixed order and either returns a binding with every field filled or throws, naming
 * the first missing id. Each field is final and set once.
 */
package in.onhand.dairy.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;

import in.onhand.dairy.delivery.R;

public final class ActivityOtpverifyBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linTime;

  @NonNull
  public final LinearLayout linearResend;

  @NonNull
  public final TextView mobileNumber;

  /**
   * Typed as PinView, so the view found under R.id.pinView must be a PinView. Otherwise the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PinView pinView;

  /**
   * A nested binding created from the view found under R.id.toolbar, using LayoutToolbarOtpBinding
   * rather than the toolbar binding the sign-in screens use.
   */
  @NonNull
  public final LayoutToolbarOtpBinding toolbar;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView txtResend;

  @NonNull
  public final TextView txtTimer;

  /**
   * bind is the only caller and passes only views it found, nine lookups in all, so every field is
   * non-null.
   */
  private ActivityOtpverifyBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linTime,
      @NonNull LinearLayout linearResend, @NonNull TextView mobileNumber,
      @NonNull PinView pinView, @NonNull LayoutToolbarOtpBinding toolbar, @NonNull TextView txtEdit,
      @NonNull TextView txtNext, @NonNull TextView txtResend, @NonNull TextView txtTimer) {
    this.rootView = rootView;
    this.linTime = linTime;
    this.linearResend = linearResend;
    this.mobileNumber = mobileNumber;
    this.pinView = pinView;
    this.toolbar = toolbar;
    this.txtEdit = txtEdit;
    this.txtNext = txtNext;
    this.txtResend = txtResend;
    this.txtTimer = txtTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpverifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpverifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the check below so bind gets
    // the inflated root itself. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_otpverify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpverifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any break leaves this block with id holding the failed lookup, so the code after the block
    // can name it in the exception.
    missingId: {
      id = R.id.linTime;
      LinearLayout linTime = ViewBindings.findChildViewById(rootView, id);
      if (linTime == null) {
        break missingId;
      }

      id = R.id.linearResend;
      LinearLayout linearResend = ViewBindings.findChildViewById(rootView, id);
      if (linearResend == null) {
        break missingId;
      }

      id = R.id.mobileNumber;
      TextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.pinView;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Created immediately after the toolbar view is found. If a later lookup fails, it is
      // discarded along with the failed bind.
      LayoutToolbarOtpBinding binding_toolbar = LayoutToolbarOtpBinding.bind(toolbar);

      id = R.id.txtEdit;
      TextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      // The id is txt_next while the field is txtNext. Renaming the id in the layout must be
      // matched here.
      id = R.id.txt_next;
      TextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txtResend;
      TextView txtResend = ViewBindings.findChildViewById(rootView, id);
      if (txtResend == null) {
        break missingId;
      }

      id = R.id.txtTimer;
      TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      // This return is reached only after all nine views were found.
      return new ActivityOtpverifyBinding((ConstraintLayout) rootView, linTime, linearResend,
          mobileNumber, pinView, binding_toolbar, txtEdit, txtNext, txtResend, txtTimer);
    }
    // Converts the failed id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
