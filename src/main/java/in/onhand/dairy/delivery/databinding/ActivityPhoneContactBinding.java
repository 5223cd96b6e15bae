/*
 * Gives the contact-list screen typed references to the views of the activity_phone_contact
 * layout: a search field, a RecyclerView, a back image and a nested binding for the no-data
 * layout. The inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * child by id and returns the binding only when all of them are present; otherwise it throws with
 * the name of the first missing id.
 */
package in.onhand.dairy.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.onhand.dairy.delivery.R;

public final class ActivityPhoneContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtSearchContact;

  /**
   * Held as a nested NoDataFoundBinding rather than a view; bind creates it from the view found
   * under R.id.layout_NoDataFound.
   */
  @NonNull
  public final NoDataFoundBinding layoutNoDataFound;

  @NonNull
  public final RecyclerView recyclerviewContactList;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * Private, and called only by bind after its four lookups succeed, so all fields are non-null.
   */
  private ActivityPhoneContactBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtSearchContact, @NonNull NoDataFoundBinding layoutNoDataFound,
      @NonNull RecyclerView recyclerviewContactList, @NonNull ImageView toolbarBack) {
    this.rootView = rootView;
    this.edtSearchContact = edtSearchContact;
    this.layoutNoDataFound = layoutNoDataFound;
    this.recyclerviewContactList = recyclerviewContactList;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's root, which bind casts to
    // RelativeLayout. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phone_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup jumps past the return to the throw below, with id still naming the view that
    // was not found.
    missingId: {
      id = R.id.edt_searchContact;
      EditText edtSearchContact = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchContact == null) {
        break missingId;
      }

      id = R.id.layout_NoDataFound;
      View layoutNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDataFound == null) {
        break missingId;
      }
      // Created before the RecyclerView and back image are checked. If either is missing, this
      // nested binding is discarded with the failed bind.
      NoDataFoundBinding binding_layoutNoDataFound = NoDataFoundBinding.bind(layoutNoDataFound);

      id = R.id.recyclerview_contactList;
      RecyclerView recyclerviewContactList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewContactList == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ActivityPhoneContactBinding((RelativeLayout) rootView, edtSearchContact,
          binding_layoutNoDataFound, recyclerviewContactList, toolbarBack);
    }
    // Looks up the resource name of the failed id, so the message names the missing entry instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
