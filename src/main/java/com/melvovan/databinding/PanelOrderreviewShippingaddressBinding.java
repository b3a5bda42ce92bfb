/*
 * Binds the views of the order review shipping address layout into one object with typed, non-null
 * fields: two containers, two nested arrow bindings, the root panel and a set of text views.
 * inflate builds the layout without letting the inflater attach it, attaches it itself if asked,
 * then calls bind. bind resolves each id in a fixed order under the root, and on the first id that
 * returns null it throws a NullPointerException naming that id. So either a binding with every
 * field set comes back, or nothing does.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class PanelOrderreviewShippingaddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout orderreviewContainerShippingaddress;

  @NonNull
  public final ConstraintLayout orderreviewContainerShippingaddressempty;

  /**
   * A nested binding wrapping the view with id orderreview_image_addnewshippingaddress; its inner
   * views are reached through its own fields.
   */
  @NonNull
  public final ClickablepanelEndarrowBinding orderreviewImageAddnewshippingaddress;

  /**
   * A second nested binding of the same type, built from a different child, so it is a separate
   * instance.
   */
  @NonNull
  public final ClickablepanelEndarrowBinding orderreviewImageShippingaddress;

  @NonNull
  public final TextView orderreviewItemDefaultaddresslabel;

  /**
   * The root view itself, set by a cast in bind rather than a lookup, so it is the object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout orderreviewPanelShippingaddress;

  /**
   * The text fields from this one down to the phone number are each a separate required view.
   * Every one must exist in the layout, even one a screen leaves empty, or bind throws.
   */
  @NonNull
  public final TextView orderreviewShippingaddressAddressline1;

  @NonNull
  public final TextView orderreviewShippingaddressAddressline2;

  @NonNull
  public final TextView orderreviewShippingaddressCitystatezip;

  @NonNull
  public final TextView orderreviewShippingaddressCountry;

  @NonNull
  public final TextView orderreviewShippingaddressName;

  @NonNull
  public final TextView orderreviewShippingaddressPhoneNumber;

  @NonNull
  public final TextView orderreviewTextAddnewshippingaddress;

  @NonNull
  public final TextView orderreviewTitleShippingaddress;

  private PanelOrderreviewShippingaddressBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout orderreviewContainerShippingaddress,
      @NonNull ConstraintLayout orderreviewContainerShippingaddressempty,
      @NonNull ClickablepanelEndarrowBinding orderreviewImageAddnewshippingaddress,
      @NonNull ClickablepanelEndarrowBinding orderreviewImageShippingaddress,
      @NonNull TextView orderreviewItemDefaultaddresslabel,
      @NonNull RelativeLayout orderreviewPanelShippingaddress,
      @NonNull TextView orderreviewShippingaddressAddressline1,
      @NonNull TextView orderreviewShippingaddressAddressline2,
      @NonNull TextView orderreviewShippingaddressCitystatezip,
      @NonNull TextView orderreviewShippingaddressCountry,
      @NonNull TextView orderreviewShippingaddressName,
      @NonNull TextView orderreviewShippingaddressPhoneNumber,
      @NonNull TextView orderreviewTextAddnewshippingaddress,
      @NonNull TextView orderreviewTitleShippingaddress) {
    this.rootView = rootView;
    this.orderreviewContainerShippingaddress = orderreviewContainerShippingaddress;
    this.orderreviewContainerShippingaddressempty = orderreviewContainerShippingaddressempty;
    this.orderreviewImageAddnewshippingaddress = orderreviewImageAddnewshippingaddress;
    this.orderreviewImageShippingaddress = orderreviewImageShippingaddress;
    this.orderreviewItemDefaultaddresslabel = orderreviewItemDefaultaddresslabel;
    this.orderreviewPanelShippingaddress = orderreviewPanelShippingaddress;
    this.orderreviewShippingaddressAddressline1 = orderreviewShippingaddressAddressline1;
    this.orderreviewShippingaddressAddressline2 = orderreviewShippingaddressAddressline2;
    this.orderreviewShippingaddressCitystatezip = orderreviewShippingaddressCitystatezip;
    this.orderreviewShippingaddressCountry = orderreviewShippingaddressCountry;
    this.orderreviewShippingaddressName = orderreviewShippingaddressName;
    this.orderreviewShippingaddressPhoneNumber = orderreviewShippingaddressPhoneNumber;
    this.orderreviewTextAddnewshippingaddress = orderreviewTextAddnewshippingaddress;
    this.orderreviewTitleShippingaddress = orderreviewTitleShippingaddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelOrderreviewShippingaddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root has no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelOrderreviewShippingaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root and the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.panel_orderreview_shippingaddress, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing id throws with the view already attached to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static PanelOrderreviewShippingaddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, so the statements after it run only
    // when some required view is missing.
    missingId: {
      id = com.iherc.R.id.orderreview_container_shippingaddress;
      ConstraintLayout orderreviewContainerShippingaddress = rootView.findViewById(id);
      if (orderreviewContainerShippingaddress == null) {
        break missingId;
      }

      id = com.iherc.R.id.orderreview_container_shippingaddressempty;
      ConstraintLayout orderreviewContainerShippingaddressempty = rootView.findViewById(id);
      if (orderreviewContainerShippingaddressempty == null) {
        break missingId;
      }

      id = R.id.orderreview_image_addnewshippingaddress;
      View orderreviewImageAddnewshippingaddress = rootView.findViewById(id);
      if (orderreviewImageAddnewshippingaddress == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found. An exception from it skips every later
      // lookup.
      ClickablepanelEndarrowBinding binding_orderreviewImageAddnewshippingaddress = ClickablepanelEndarrowBinding.bind(orderreviewImageAddnewshippingaddress);

      id = R.id.orderreview_image_shippingaddress;
      View orderreviewImageShippingaddress = rootView.findViewById(id);
      if (orderreviewImageShippingaddress == null) {
        break missingId;
      }
      ClickablepanelEndarrowBinding binding_orderreviewImageShippingaddress = ClickablepanelEndarrowBinding.bind(orderreviewImageShippingaddress);

      id = com.iherc.R.id.orderreview_item_defaultaddresslabel;
      TextView orderreviewItemDefaultaddresslabel = rootView.findViewById(id);
      if (orderreviewItemDefaultaddresslabel == null) {
        break missingId;
      }

      // If the inflated root is not a RelativeLayout, this cast throws ClassCastException instead
      // of the named missing-view error.
      RelativeLayout orderreviewPanelShippingaddress = (RelativeLayout) rootView;

      id = com.iherc.R.id.orderreview_shippingaddress_addressline1;
      TextView orderreviewShippingaddressAddressline1 = rootView.findViewById(id);
      if (orderreviewShippingaddressAddressline1 == null) {
        break missingId;
      }

      id = com.iherc.R.id.orderreview_shippingaddress_addressline2;
      TextView orderreviewShippingaddressAddressline2 = rootView.findViewById(id);
      if (orderreviewShippingaddressAddressline2 == null) {
        break missingId;
      }

      id = com.iherc.R.id.orderreview_shippingaddress_citystatezip;
      TextView orderreviewShippingaddressCitystatezip = rootView.findViewById(id);
      if (orderreviewShippingaddressCitystatezip == null) {
        break missingId;
      }

      id = com.iherc.R.id.orderreview_shippingaddress_country;
      TextView orderreviewShippingaddressCountry = rootView.findViewById(id);
      if (orderreviewShippingaddressCountry == null) {
        break missingId;
      }

      id = com.iherc.R.id.orderreview_shippingaddress_name;
      TextView orderreviewShippingaddressName = rootView.findViewById(id);
      if (orderreviewShippingaddressName == null) {
        break missingId;
      }

      // This id mixes case, unlike the others here, and it must match the layout's id spelling
      // exactly, or the lookup returns null and bind throws.
      id = com.iherc.R.id.orderreview_shippingaddress_phoneNumber;
      TextView orderreviewShippingaddressPhoneNumber = rootView.findViewById(id);
      if (orderreviewShippingaddressPhoneNumber == null) {
        break missingId;
      }

      id = R.id.orderreview_text_addnewshippingaddress;
      TextView orderreviewTextAddnewshippingaddress = rootView.findViewById(id);
      if (orderreviewTextAddnewshippingaddress == null) {
        break missingId;
      }

      id = R.id.orderreview_title_shippingaddress;
      TextView orderreviewTitleShippingaddress = rootView.findViewById(id);
      if (orderreviewTitleShippingaddress == null) {
        break missingId;
      }

      // The root appears both as rootView and as orderreviewPanelShippingaddress, so the two
      // fields share one instance.
      return new PanelOrderreviewShippingaddressBinding((RelativeLayout) rootView,
          orderreviewContainerShippingaddress, orderreviewContainerShippingaddressempty,
          binding_orderreviewImageAddnewshippingaddress, binding_orderreviewImageShippingaddress,
          orderreviewItemDefaultaddresslabel, orderreviewPanelShippingaddress,
          orderreviewShippingaddressAddressline1, orderreviewShippingaddressAddressline2,
          orderreviewShippingaddressCitystatezip, orderreviewShippingaddressCountry,
          orderreviewShippingaddressName, orderreviewShippingaddressPhoneNumber,
          orderreviewTextAddnewshippingaddress, orderreviewTitleShippingaddress);
    }
    // id was assigned just before each search, so it holds the id that failed. If both containers
    // and arrows resolve but the default address label does not, the message names that label's id
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so only callers that handle that type can catch a missing
    // view here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
