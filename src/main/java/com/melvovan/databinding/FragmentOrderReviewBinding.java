/*
 * Inflates the fragment_order_review layout, whose root is a SwipeRefreshLayout, and gathers typed
 * references to its child views into one immutable holder. Both inflate overloads go through bind.
 * bind looks up each required ID in a fixed order, wraps each included sub-layout in that layout's
 * own panel binding, and builds the holder only after every lookup succeeds. The first missing
 * view stops the lookups and raises a NullPointerException naming that view's resource. Callers
 * therefore get either a fully populated holder or an exception, never a partly filled one.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

/**
 * Each view is found once, at bind time, and every public field is final. Callers read views
 * straight from these fields without repeating findViewById searches, and each field keeps
 * pointing at the same view for the holder's lifetime.
 */
public final class FragmentOrderReviewBinding implements ViewBinding {
  /**
   * The same object bind received, cast to SwipeRefreshLayout; getRoot hands it back so a caller
   * can attach it or use it as content.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button orderreviewBottombarPlaceorder;

  @NonNull
  public final TextView orderreviewBottombarTotallabel;

  @NonNull
  public final TextView orderreviewBottombarTotalprice;

  @NonNull
  public final RelativeLayout orderreviewContainerPlaceorder;

  /**
   * Refers to the root view itself rather than a child, so this field and rootView hold the same
   * SwipeRefreshLayout instance.
   */
  @NonNull
  public final SwipeRefreshLayout orderreviewContainerSwiperefresh;

  @NonNull
  public final RecyclerView orderreviewListCheckouterrors;

  @NonNull
  public final NestedScrollView orderreviewNestedScrollView;

  /**
   * Holds a binding for an included sub-layout rather than a bare view; that binding's own fields
   * give access to the panel's children.
   */
  @NonNull
  public final PanelOrderreviewCartBinding orderreviewPanelCart;

  @NonNull
  public final RelativeLayout orderreviewPanelCheckouterrors;

  @NonNull
  public final PanelOrderreviewCustomsinformationBinding orderreviewPanelCustomsinformation;

  @NonNull
  public final PanelOrderreviewOrdersummaryBinding orderreviewPanelOrdersummary;

  @NonNull
  public final PanelOrderreviewPaymentmethodBinding orderreviewPanelPaymentmethod;

  @NonNull
  public final PanelOrderreviewPickuplocationBinding orderreviewPanelPickuplocation;

  @NonNull
  public final PanelOrderreviewShippingaddressBinding orderreviewPanelShippingaddress;

  @NonNull
  public final PanelOrderreviewShippingmethodBinding orderreviewPanelShippingmethod;

  @NonNull
  public final PanelOrderreviewSplitShipmentsBinding orderreviewPanelSplitShippment;

  @NonNull
  public final CheckBox orderreviewRadiobuttonTandc;

  @NonNull
  public final TextView orderreviewShippingMethodTandc;

  @NonNull
  public final ConstraintLayout orderreviewView;

  @NonNull
  public final View separator;

  /**
   * Private, so instances come only from bind, which checks every argument for null before this
   * constructor runs.
   */
  private FragmentOrderReviewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button orderreviewBottombarPlaceorder,
      @NonNull TextView orderreviewBottombarTotallabel,
      @NonNull TextView orderreviewBottombarTotalprice,
      @NonNull RelativeLayout orderreviewContainerPlaceorder,
      @NonNull SwipeRefreshLayout orderreviewContainerSwiperefresh,
      @NonNull RecyclerView orderreviewListCheckouterrors,
      @NonNull NestedScrollView orderreviewNestedScrollView,
      @NonNull PanelOrderreviewCartBinding orderreviewPanelCart,
      @NonNull RelativeLayout orderreviewPanelCheckouterrors,
      @NonNull PanelOrderreviewCustomsinformationBinding orderreviewPanelCustomsinformation,
      @NonNull PanelOrderreviewOrdersummaryBinding orderreviewPanelOrdersummary,
      @NonNull PanelOrderreviewPaymentmethodBinding orderreviewPanelPaymentmethod,
      @NonNull PanelOrderreviewPickuplocationBinding orderreviewPanelPickuplocation,
      @NonNull PanelOrderreviewShippingaddressBinding orderreviewPanelShippingaddress,
      @NonNull PanelOrderreviewShippingmethodBinding orderreviewPanelShippingmethod,
      @NonNull PanelOrderreviewSplitShipmentsBinding orderreviewPanelSplitShippment,
      @NonNull CheckBox orderreviewRadiobuttonTandc,
      @NonNull TextView orderreviewShippingMethodTandc,
      @NonNull ConstraintLayout orderreviewView, @NonNull View separator) {
    this.rootView = rootView;
    this.orderreviewBottombarPlaceorder = orderreviewBottombarPlaceorder;
    this.orderreviewBottombarTotallabel = orderreviewBottombarTotallabel;
    this.orderreviewBottombarTotalprice = orderreviewBottombarTotalprice;
    this.orderreviewContainerPlaceorder = orderreviewContainerPlaceorder;
    this.orderreviewContainerSwiperefresh = orderreviewContainerSwiperefresh;
    this.orderreviewListCheckouterrors = orderreviewListCheckouterrors;
    this.orderreviewNestedScrollView = orderreviewNestedScrollView;
    this.orderreviewPanelCart = orderreviewPanelCart;
    this.orderreviewPanelCheckouterrors = orderreviewPanelCheckouterrors;
    this.orderreviewPanelCustomsinformation = orderreviewPanelCustomsinformation;
    this.orderreviewPanelOrdersummary = orderreviewPanelOrdersummary;
    this.orderreviewPanelPaymentmethod = orderreviewPanelPaymentmethod;
    this.orderreviewPanelPickuplocation = orderreviewPanelPickuplocation;
    this.orderreviewPanelShippingaddress = orderreviewPanelShippingaddress;
    this.orderreviewPanelShippingmethod = orderreviewPanelShippingmethod;
    this.orderreviewPanelSplitShippment = orderreviewPanelSplitShippment;
    this.orderreviewRadiobuttonTandc = orderreviewRadiobuttonTandc;
    this.orderreviewShippingMethodTandc = orderreviewShippingMethodTandc;
    this.orderreviewView = orderreviewView;
    this.separator = separator;
  }

  /**
   * Returns the outermost view typed as SwipeRefreshLayout instead of View, so callers can use the
   * refresh methods without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the case with no parent: it passes null and false, so the inflated tree stays
   * detached and its root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentOrderReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the parent only supplies layout params; the root is
   * then added by hand when attachToParent is true. Passing true therefore needs a non-null
   * parent, because addView is called on it.
   */
  @NonNull
  public static FragmentOrderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a SwipeRefreshLayout inflated from this layout. A root of another type
   * fails with ClassCastException at the casts below, and a tree lacking any listed ID ends in the
   * NullPointerException at the bottom.
   */
  @NonNull
  public static FragmentOrderReviewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup just failed, and the error message can name it.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the final return and falling
    // through to the throw. For example, if the separator lookup returns null, id still holds the
    // separator ID and the message reports that resource's name.
    missingId: {
      id = com.iherc.R.id.orderreview_bottombar_placeorder;
      Button orderreviewBottombarPlaceorder = rootView.findViewById(id);
      if (orderreviewBottombarPlaceorder == null) {
        break missingId;
      }

      id = R.id.orderreview_bottombar_totallabel;
      TextView orderreviewBottombarTotallabel = rootView.findViewById(id);
      if (orderreviewBottombarTotallabel == null) {
        break missingId;
      }

      id = com.iherc.R.id.orderreview_bottombar_totalprice;
      TextView orderreviewBottombarTotalprice = rootView.findViewById(id);
      if (orderreviewBottombarTotalprice == null) {
        break missingId;
      }

      id = com.iherc.R.id.orderreview_container_placeorder;
      RelativeLayout orderreviewContainerPlaceorder = rootView.findViewById(id);
      if (orderreviewContainerPlaceorder == null) {
        break missingId;
      }

      // No lookup happens here because the swipe container is the root itself. If the layout's
      // root is not a SwipeRefreshLayout, this cast throws ClassCastException before any later
      // check runs.
      SwipeRefreshLayout orderreviewContainerSwiperefresh = (SwipeRefreshLayout) rootView;

      id = com.iherc.R.id.orderreview_list_checkouterrors;
      RecyclerView orderreviewListCheckouterrors = rootView.findViewById(id);
      if (orderreviewListCheckouterrors == null) {
        break missingId;
      }

      id = com.iherc.R.id.orderreview_nested_scrollView;
      NestedScrollView orderreviewNestedScrollView = rootView.findViewById(id);
      if (orderreviewNestedScrollView == null) {
        break missingId;
      }

      id = com.iherc.R.id.orderreview_panel_cart;
      // Typed as a plain View because the match is the root of an included layout; the next step
      // wraps it in that layout's own binding.
      View orderreviewPanelCart = rootView.findViewById(id);
      if (orderreviewPanelCart == null) {
        break missingId;
      }
      // The panel's bind runs its own lookups and can throw for a view inside the included layout,
      // even though the outer lookup above succeeded.
      PanelOrderreviewCartBinding binding_orderreviewPanelCart = PanelOrderreviewCartBinding.bind(orderreviewPanelCart);

      id = com.iherc.R.id.orderreview_panel_checkouterrors;
      RelativeLayout orderreviewPanelCheckouterrors = rootView.findViewById(id);
      if (orderreviewPanelCheckouterrors == null) {
        break missingId;
      }

      id = com.iherc.R.id.orderreview_panel_customsinformation;
      View orderreviewPanelCustomsinformation = rootView.findViewById(id);
      if (orderreviewPanelCustomsinformation == null) {
        break missingId;
      }
      PanelOrderreviewCustomsinformationBinding binding_orderreviewPanelCustomsinformation = PanelOrderreviewCustomsinformationBinding.bind(orderreviewPanelCustomsinformation);

      id = com.iherc.R.id.orderreview_panel_ordersummary;
      View orderreviewPanelOrdersummary = rootView.findViewById(id);
      if (orderreviewPanelOrdersummary == null) {
        break missingId;
      }
      PanelOrderreviewOrdersummaryBinding binding_orderreviewPanelOrdersummary = PanelOrderreviewOrdersummaryBinding.bind(orderreviewPanelOrdersummary);

      id = com.iherc.R.id.orderreview_panel_paymentmethod;
      View orderreviewPanelPaymentmethod = rootView.findViewById(id);
      if (orderreviewPanelPaymentmethod == null) {
        break missingId;
      }
      PanelOrderreviewPaymentmethodBinding binding_orderreviewPanelPaymentmethod = PanelOrderreviewPaymentmethodBinding.bind(orderreviewPanelPaymentmethod);

      id = com.iherc.R.id.orderreview_panel_pickuplocation;
      View orderreviewPanelPickuplocation = rootView.findViewById(id);
      if (orderreviewPanelPickuplocation == null) {
        break missingId;
      }
      PanelOrderreviewPickuplocationBinding binding_orderreviewPanelPickuplocation = PanelOrderreviewPickuplocationBinding.bind(orderreviewPanelPickuplocation);

      id = com.iherc.R.id.orderreview_panel_shippingaddress;
      View orderreviewPanelShippingaddress = rootView.findViewById(id);
      if (orderreviewPanelShippingaddress == null) {
        break missingId;
      }
      PanelOrderreviewShippingaddressBinding binding_orderreviewPanelShippingaddress = PanelOrderreviewShippingaddressBinding.bind(orderreviewPanelShippingaddress);

      id = com.iherc.R.id.orderreview_panel_shippingmethod;
      View orderreviewPanelShippingmethod = rootView.findViewById(id);
      if (orderreviewPanelShippingmethod == null) {
        break missingId;
      }
      PanelOrderreviewShippingmethodBinding binding_orderreviewPanelShippingmethod = PanelOrderreviewShippingmethodBinding.bind(orderreviewPanelShippingmethod);

      id = com.iherc.R.id.orderreview_panel_split_shippment;
      View orderreviewPanelSplitShippment = rootView.findViewById(id);
      if (orderreviewPanelSplitShippment == null) {
        break missingId;
      }
      PanelOrderreviewSplitShipmentsBinding binding_orderreviewPanelSplitShippment = PanelOrderreviewSplitShipmentsBinding.bind(orderreviewPanelSplitShippment);

      // Assigned to a CheckBox variable through the generic findViewById, so the view carrying
      // this ID must be a CheckBox or a subclass; any other type throws ClassCastException here.
      id = com.iherc.R.id.orderreview_radiobutton_tandc;
      CheckBox orderreviewRadiobuttonTandc = rootView.findViewById(id);
      if (orderreviewRadiobuttonTandc == null) {
        break missingId;
      }

      id = com.iherc.R.id.orderreview_shipping_method_tandc;
      TextView orderreviewShippingMethodTandc = rootView.findViewById(id);
      if (orderreviewShippingMethodTandc == null) {
        break missingId;
      }

      id = com.iherc.R.id.orderreview_view;
      ConstraintLayout orderreviewView = rootView.findViewById(id);
      if (orderreviewView == null) {
        break missingId;
      }

      id = com.iherc.R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameters exactly: several neighbouring parameters share a type, such as the two
      // TextViews and the RelativeLayouts, so a swap would still compile but wire the wrong views.
      return new FragmentOrderReviewBinding((SwipeRefreshLayout) rootView,
          orderreviewBottombarPlaceorder, orderreviewBottombarTotallabel,
          orderreviewBottombarTotalprice, orderreviewContainerPlaceorder,
          orderreviewContainerSwiperefresh, orderreviewListCheckouterrors,
          orderreviewNestedScrollView, binding_orderreviewPanelCart,
          orderreviewPanelCheckouterrors, binding_orderreviewPanelCustomsinformation,
          binding_orderreviewPanelOrdersummary, binding_orderreviewPanelPaymentmethod,
          binding_orderreviewPanelPickuplocation, binding_orderreviewPanelShippingaddress,
          binding_orderreviewPanelShippingmethod, binding_orderreviewPanelSplitShippment,
          orderreviewRadiobuttonTandc, orderreviewShippingMethodTandc, orderreviewView, separator);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // ends in something readable like id/separator instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
