/*
 * Binds the bill toolbar layout's six named views, including the download group and the two image
 * actions, to final fields for direct access. inflate creates the view tree and defers to bind,
 * and bind resolves the children one at a time, constructing the binding only after every lookup
 * succeeds. A missing child ends binding with a NullPointerException naming that view, rather than
 * returning a partly filled object.
 */
package in.onhand.dairy.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.onhand.dairy.delivery.R;

public final class LayoutToolbarBillBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to LinearLayoutCompat, so a root of
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout linDownload;

  @NonNull
  public final ImageView linPdf;

  @NonNull
  public final ImageView linXlsheet;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final Toolbar toolbars;

  @NonNull
  public final TextView tvTitle;

  private LayoutToolbarBillBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout linDownload, @NonNull ImageView linPdf, @NonNull ImageView linXlsheet,
      @NonNull ImageView toolbarBack, @NonNull Toolbar toolbars, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.linDownload = linDownload;
    this.linPdf = linPdf;
    this.linXlsheet = linXlsheet;
    this.toolbarBack = toolbarBack;
    this.toolbars = toolbars;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither given layout params from a container nor attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand when asked, so the binding is built the
    // same way in both cases; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_toolbar_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so the labeled break leaves id set to the
      // view that was absent.
      id = R.id.lin_download;
      LinearLayout linDownload = ViewBindings.findChildViewById(rootView, id);
      if (linDownload == null) {
        break missingId;
      }

      id = R.id.lin_pdf;
      ImageView linPdf = ViewBindings.findChildViewById(rootView, id);
      if (linPdf == null) {
        break missingId;
      }

      id = R.id.lin_xlsheet;
      ImageView linXlsheet = ViewBindings.findChildViewById(rootView, id);
      if (linXlsheet == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbars;
      Toolbar toolbars = ViewBindings.findChildViewById(rootView, id);
      if (toolbars == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutToolbarBillBinding((LinearLayoutCompat) rootView, linDownload, linPdf,
          linXlsheet, toolbarBack, toolbars, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
