/*
 * Inflates the address book layout and binds six of its views to typed final fields, so callers
 * can reach them without repeated lookups. Both inflate overloads end in bind. bind looks up each
 * ID beneath the root and builds the object only when every view is present. The empty-state
 * add-address view is wrapped in its own nested binding instead of being kept as a raw View.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.RecyclerViewWithEmptyView;

public final class FragmentAddressBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addressbookBtnContinue;

  @NonNull
  public final RelativeLayout addressbookContainerContinue;

  @NonNull
  public final RelativeLayout addressbookEmptyview;

  /**
   * Holds a nested binding built from the included view, so the include's children are reached
   * through that object.
   */
  @NonNull
  public final HeaderviewButtonBinding addressbookEmptyviewAddnewaddress;

  @NonNull
  public final ImageView addressbookEmptyviewIcon;

  @NonNull
  public final RecyclerViewWithEmptyView addressbookRecylerview;

  private FragmentAddressBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addressbookBtnContinue, @NonNull RelativeLayout addressbookContainerContinue,
      @NonNull RelativeLayout addressbookEmptyview,
      @NonNull HeaderviewButtonBinding addressbookEmptyviewAddnewaddress,
      @NonNull ImageView addressbookEmptyviewIcon,
      @NonNull RecyclerViewWithEmptyView addressbookRecylerview) {
    this.rootView = rootView;
    this.addressbookBtnContinue = addressbookBtnContinue;
    this.addressbookContainerContinue = addressbookContainerContinue;
    this.addressbookEmptyview = addressbookEmptyview;
    this.addressbookEmptyviewAddnewaddress = addressbookEmptyviewAddnewaddress;
    this.addressbookEmptyviewIcon = addressbookEmptyviewIcon;
    this.addressbookRecylerview = addressbookRecylerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot forced false lets the inflater build layout params for
    // that parent while still returning the layout's own root rather than the parent. Attachment
    // is then done by addView, so bind always receives the ConstraintLayout root.
    View root = inflater.inflate(R.layout.fragment_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBookBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Every successful lookup falls through to the constructor call. Any null lookup breaks out of
    // this labelled block with id still holding the ID that failed.
    missingId: {
      id = R.id.addressbook_btn_continue;
      Button addressbookBtnContinue = rootView.findViewById(id);
      if (addressbookBtnContinue == null) {
        break missingId;
      }

      id = com.iherc.R.id.addressbook_container_continue;
      RelativeLayout addressbookContainerContinue = rootView.findViewById(id);
      if (addressbookContainerContinue == null) {
        break missingId;
      }

      id = com.iherc.R.id.addressbook_emptyview;
      RelativeLayout addressbookEmptyview = rootView.findViewById(id);
      if (addressbookEmptyview == null) {
        break missingId;
      }

      id = com.iherc.R.id.addressbook_emptyview_addnewaddress;
      View addressbookEmptyviewAddnewaddress = rootView.findViewById(id);
      if (addressbookEmptyviewAddnewaddress == null) {
        break missingId;
      }
      // Built only after the null check above, so HeaderviewButtonBinding.bind is always handed a
      // non-null view.
      HeaderviewButtonBinding binding_addressbookEmptyviewAddnewaddress = HeaderviewButtonBinding.bind(addressbookEmptyviewAddnewaddress);

      id = R.id.addressbook_emptyview_icon;
      ImageView addressbookEmptyviewIcon = rootView.findViewById(id);
      if (addressbookEmptyviewIcon == null) {
        break missingId;
      }

      id = com.iherc.R.id.addressbook_recylerview;
      RecyclerViewWithEmptyView addressbookRecylerview = rootView.findViewById(id);
      if (addressbookRecylerview == null) {
        break missingId;
      }

      return new FragmentAddressBookBinding((ConstraintLayout) rootView, addressbookBtnContinue,
          addressbookContainerContinue, addressbookEmptyview,
          binding_addressbookEmptyviewAddnewaddress, addressbookEmptyviewIcon,
          addressbookRecylerview);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name, so a layout lacking addressbook_emptyview_icon is reported under
    // that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
