/*
 * Binds layout fragment_customs_info_form, a RelativeLayout tree of text fields, containers,
 * buttons, a separator and a progress bar. inflate builds the tree and passes its root to bind.
 * bind looks up twenty-seven required views by id in a fixed order and wraps the progress bar view
 * in a nested ViewProgressBarBinding. It then passes everything to the private constructor. Once
 * construction succeeds every field is final and non-null; otherwise bind throws a
 * NullPointerException naming the first id it could not find.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentCustomsInfoFormBinding implements ViewBinding {
  /**
   * Top of the tree and the value getRoot returns. bind casts the view it receives to
   * RelativeLayout, so the layout's outermost element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnContainer;

  @NonNull
  public final AppCompatImageView customInfoCancel;

  @NonNull
  public final Button customInfoContinue;

  @NonNull
  public final LinearLayout customInfoContinueContainer;

  @NonNull
  public final LinearLayout customInfoLl;

  @NonNull
  public final ConstraintLayout customInfoNotesContainer;

  /**
   * Typed as a plain ImageView, while the cancel view is an AppCompatImageView. Each field type
   * must be one the matching layout element can be cast to, or bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView customInfoNotesIcon;

  @NonNull
  public final TextView customInfoNotesMessage;

  @NonNull
  public final TextView customInfoTitle;

  @NonNull
  public final TextView customInfoViewMoreOrLess;

  @NonNull
  public final TextView customerInfoAddressAddressline1;

  @NonNull
  public final TextView customerInfoAddressAddressline2;

  @NonNull
  public final TextView customerInfoAddressCitystatezip;

  @NonNull
  public final ConstraintLayout customerInfoAddressContainer;

  @NonNull
  public final TextView customerInfoAddressCountry;

  @NonNull
  public final TextView customerInfoAddressDes;

  @NonNull
  public final TextView customerInfoAddressName;

  @NonNull
  public final TextView customerInfoAddressPhoneNumber;

  @NonNull
  public final LinearLayout customerInfoContainer;

  @NonNull
  public final TextView customerInfoReceiverNameBtn;

  @NonNull
  public final ConstraintLayout customerInfoReceiverNameContainer;

  @NonNull
  public final TextView customerInfoReceiverNameDes;

  @NonNull
  public final TextView customerInfoReceiverNameRegion;

  @NonNull
  public final TextView customerInfoReceiverNameTitle;

  @NonNull
  public final RelativeLayout innerToolbar;

  /**
   * A nested binding rather than a plain view. Its child views are reached through this object,
   * which bind builds from the view with id progressbar.
   */
  @NonNull
  public final ViewProgressBarBinding progressbar;

  /**
   * Typed as View, so any element type in the layout satisfies this lookup without a cast failure.
   */
  @NonNull
  public final View separator;

  /**
   * Private, so instances come only from bind, which checks each argument for null first. The
   * constructor stores the references as given.
   */
  private FragmentCustomsInfoFormBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnContainer, @NonNull AppCompatImageView customInfoCancel,
      @NonNull Button customInfoContinue, @NonNull LinearLayout customInfoContinueContainer,
      @NonNull LinearLayout customInfoLl, @NonNull ConstraintLayout customInfoNotesContainer,
      @NonNull ImageView customInfoNotesIcon, @NonNull TextView customInfoNotesMessage,
      @NonNull TextView customInfoTitle, @NonNull TextView customInfoViewMoreOrLess,
      @NonNull TextView customerInfoAddressAddressline1,
      @NonNull TextView customerInfoAddressAddressline2,
      @NonNull TextView customerInfoAddressCitystatezip,
      @NonNull ConstraintLayout customerInfoAddressContainer,
      @NonNull TextView customerInfoAddressCountry, @NonNull TextView customerInfoAddressDes,
      @NonNull TextView customerInfoAddressName, @NonNull TextView customerInfoAddressPhoneNumber,
      @NonNull LinearLayout customerInfoContainer, @NonNull TextView customerInfoReceiverNameBtn,
      @NonNull ConstraintLayout customerInfoReceiverNameContainer,
      @NonNull TextView customerInfoReceiverNameDes,
      @NonNull TextView customerInfoReceiverNameRegion,
      @NonNull TextView customerInfoReceiverNameTitle, @NonNull RelativeLayout innerToolbar,
      @NonNull ViewProgressBarBinding progressbar, @NonNull View separator) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.customInfoCancel = customInfoCancel;
    this.customInfoContinue = customInfoContinue;
    this.customInfoContinueContainer = customInfoContinueContainer;
    this.customInfoLl = customInfoLl;
    this.customInfoNotesContainer = customInfoNotesContainer;
    this.customInfoNotesIcon = customInfoNotesIcon;
    this.customInfoNotesMessage = customInfoNotesMessage;
    this.customInfoTitle = customInfoTitle;
    this.customInfoViewMoreOrLess = customInfoViewMoreOrLess;
    this.customerInfoAddressAddressline1 = customerInfoAddressAddressline1;
    this.customerInfoAddressAddressline2 = customerInfoAddressAddressline2;
    this.customerInfoAddressCitystatezip = customerInfoAddressCitystatezip;
    this.customerInfoAddressContainer = customerInfoAddressContainer;
    this.customerInfoAddressCountry = customerInfoAddressCountry;
    this.customerInfoAddressDes = customerInfoAddressDes;
    this.customerInfoAddressName = customerInfoAddressName;
    this.customerInfoAddressPhoneNumber = customerInfoAddressPhoneNumber;
    this.customerInfoContainer = customerInfoContainer;
    this.customerInfoReceiverNameBtn = customerInfoReceiverNameBtn;
    this.customerInfoReceiverNameContainer = customerInfoReceiverNameContainer;
    this.customerInfoReceiverNameDes = customerInfoReceiverNameDes;
    this.customerInfoReceiverNameRegion = customerInfoReceiverNameRegion;
    this.customerInfoReceiverNameTitle = customerInfoReceiverNameTitle;
    this.innerToolbar = innerToolbar;
    this.progressbar = progressbar;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomsInfoFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, leaving the root detached and its layout_* attributes unresolved. The
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomsInfoFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater.inflate returns the parent
    // rather than the new view when it attaches, and bind needs the layout's own root. The parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_customs_info_form, parent, false);
    // Attaching is done by hand. A true flag with a null parent throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already contains all twenty-seven ids, not only one from inflate. The
   * lookups stop at the first failure.
   */
  @NonNull
  public static FragmentCustomsInfoFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of the labeled block past the return, so id still holds the view
    // that was not found. Only the first missing id is reported. For example, if btn_container and
    // custom_info_cancel are found but custom_info_continue is not, the message names
    // custom_info_continue and the remaining ids are never checked.
    missingId: {
      // Ids come from two resource classes, the imported R and com.iherc.R. Each one must match
      // the id actually used in the inflated layout, or the lookup returns null.
      id = R.id.btn_container;
      // findViewById is generic, so this assignment casts the result. A view of another type under
      // the id throws ClassCastException here rather than the missing-view exception.
      RelativeLayout btnContainer = rootView.findViewById(id);
      if (btnContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.custom_info_cancel;
      AppCompatImageView customInfoCancel = rootView.findViewById(id);
      if (customInfoCancel == null) {
        break missingId;
      }

      id = com.iherc.R.id.custom_info_continue;
      Button customInfoContinue = rootView.findViewById(id);
      if (customInfoContinue == null) {
        break missingId;
      }

      id = R.id.custom_info_continue_container;
      LinearLayout customInfoContinueContainer = rootView.findViewById(id);
      if (customInfoContinueContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.custom_info_ll;
      LinearLayout customInfoLl = rootView.findViewById(id);
      if (customInfoLl == null) {
        break missingId;
      }

      id = com.iherc.R.id.custom_info_notes_container;
      ConstraintLayout customInfoNotesContainer = rootView.findViewById(id);
      if (customInfoNotesContainer == null) {
        break missingId;
      }

      id = R.id.custom_info_notes_icon;
      ImageView customInfoNotesIcon = rootView.findViewById(id);
      if (customInfoNotesIcon == null) {
        break missingId;
      }

      id = com.iherc.R.id.custom_info_notes_message;
      TextView customInfoNotesMessage = rootView.findViewById(id);
      if (customInfoNotesMessage == null) {
        break missingId;
      }

      id = com.iherc.R.id.custom_info_title;
      TextView customInfoTitle = rootView.findViewById(id);
      if (customInfoTitle == null) {
        break missingId;
      }

      id = com.iherc.R.id.custom_info_view_more_or_less;
      TextView customInfoViewMoreOrLess = rootView.findViewById(id);
      if (customInfoViewMoreOrLess == null) {
        break missingId;
      }

      id = com.iherc.R.id.customer_info_address_addressline1;
      TextView customerInfoAddressAddressline1 = rootView.findViewById(id);
      if (customerInfoAddressAddressline1 == null) {
        break missingId;
      }

      id = com.iherc.R.id.customer_info_address_addressline2;
      TextView customerInfoAddressAddressline2 = rootView.findViewById(id);
      if (customerInfoAddressAddressline2 == null) {
        break missingId;
      }

      id = com.iherc.R.id.customer_info_address_citystatezip;
      TextView customerInfoAddressCitystatezip = rootView.findViewById(id);
      if (customerInfoAddressCitystatezip == null) {
        break missingId;
      }

      id = com.iherc.R.id.customer_info_address_container;
      ConstraintLayout customerInfoAddressContainer = rootView.findViewById(id);
      if (customerInfoAddressContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.customer_info_address_country;
      TextView customerInfoAddressCountry = rootView.findViewById(id);
      if (customerInfoAddressCountry == null) {
        break missingId;
      }

      id = com.iherc.R.id.customer_info_address_des;
      TextView customerInfoAddressDes = rootView.findViewById(id);
      if (customerInfoAddressDes == null) {
        break missingId;
      }

      id = com.iherc.R.id.customer_info_address_name;
      TextView customerInfoAddressName = rootView.findViewById(id);
      if (customerInfoAddressName == null) {
        break missingId;
      }

      id = com.iherc.R.id.customer_info_address_phoneNumber;
      TextView customerInfoAddressPhoneNumber = rootView.findViewById(id);
      if (customerInfoAddressPhoneNumber == null) {
        break missingId;
      }

      id = com.iherc.R.id.customer_info_container;
      LinearLayout customerInfoContainer = rootView.findViewById(id);
      if (customerInfoContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.customer_info_receiver_name_btn;
      TextView customerInfoReceiverNameBtn = rootView.findViewById(id);
      if (customerInfoReceiverNameBtn == null) {
        break missingId;
      }

      id = com.iherc.R.id.customer_info_receiver_name_container;
      ConstraintLayout customerInfoReceiverNameContainer = rootView.findViewById(id);
      if (customerInfoReceiverNameContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.customer_info_receiver_name_des;
      TextView customerInfoReceiverNameDes = rootView.findViewById(id);
      if (customerInfoReceiverNameDes == null) {
        break missingId;
      }

      id = com.iherc.R.id.customer_info_receiver_name_region;
      TextView customerInfoReceiverNameRegion = rootView.findViewById(id);
      if (customerInfoReceiverNameRegion == null) {
        break missingId;
      }

      id = R.id.customer_info_receiver_name_title;
      TextView customerInfoReceiverNameTitle = rootView.findViewById(id);
      if (customerInfoReceiverNameTitle == null) {
        break missingId;
      }

      id = R.id.inner_toolbar;
      RelativeLayout innerToolbar = rootView.findViewById(id);
      if (innerToolbar == null) {
        break missingId;
      }

      id = com.iherc.R.id.progressbar;
      // Looked up as a plain View because only the nested ViewProgressBarBinding built from it is
      // stored. That binding is created only after the null check passes.
      View progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }
      ViewProgressBarBinding binding_progressbar = ViewProgressBarBinding.bind(progressbar);

      id = com.iherc.R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a RelativeLayout. The arguments
      // must follow the constructor's parameter order. Because many are TextViews, swapping two
      // still compiles but binds each field to the wrong view.
      return new FragmentCustomsInfoFormBinding((RelativeLayout) rootView, btnContainer,
          customInfoCancel, customInfoContinue, customInfoContinueContainer, customInfoLl,
          customInfoNotesContainer, customInfoNotesIcon, customInfoNotesMessage, customInfoTitle,
          customInfoViewMoreOrLess, customerInfoAddressAddressline1, customerInfoAddressAddressline2,
          customerInfoAddressCitystatezip, customerInfoAddressContainer, customerInfoAddressCountry,
          customerInfoAddressDes, customerInfoAddressName, customerInfoAddressPhoneNumber,
          customerInfoContainer, customerInfoReceiverNameBtn, customerInfoReceiverNameContainer,
          customerInfoReceiverNameDes, customerInfoReceiverNameRegion, customerInfoReceiverNameTitle,
          innerToolbar, binding_progressbar, separator);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so code that handles a mismatched layout
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
