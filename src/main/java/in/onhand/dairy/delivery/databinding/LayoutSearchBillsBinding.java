/*
 * Wraps the layout_search_bills layout, whose root is a RelativeLayout holding one EditText,
 * edtSearchData. Both inflate overloads end in bind, which looks up that child and builds the
 * binding, or throws when it is absent.
 */
package in.onhand.dairy.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.onhand.dairy.delivery.R;

public final class LayoutSearchBillsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtSearchData;

  private LayoutSearchBillsBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtSearchData) {
    this.rootView = rootView;
    this.edtSearchData = edtSearchData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand, so the same root is both attached
    // and passed to bind.
    View root = inflater.inflate(R.layout.layout_search_bills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBillsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block jumps to the throw below; reaching the return means the
    // child exists.
    missingId: {
      id = R.id.edt_searchData;
      EditText edtSearchData = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchData == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new LayoutSearchBillsBinding((RelativeLayout) rootView, edtSearchData);
    }
    // Puts the resource name of the missing id into the message, so the failing view can be told
    // apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
