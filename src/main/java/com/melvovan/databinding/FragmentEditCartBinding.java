/*
 * Gives typed access to eleven views of the fragment_edit_cart layout under a LinearLayout root:
 * six TextViews, a RelativeLayout, two LinearLayouts, a RecyclerView and a NestedScrollView.
 * inflate builds the tree unattached, optionally adds it to the parent, and passes the root to
 * bind. bind checks the eleven IDs in field order and stops at the first one that is absent,
 * throwing with its resource name. Otherwise it builds the instance with every view.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentEditCartBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which is the one view callers
   * attach or show.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView basketErrorsTitle;

  @NonNull
  public final TextView basketErrorsTxt;

  @NonNull
  public final RelativeLayout basketErrorsWrapper;

  @NonNull
  public final TextView cartTotal;

  @NonNull
  public final TextView cartTotalLbl;

  /**
   * cartView and emptyView are both required, so bind throws if either one is missing from the
   * layout.
   */
  @NonNull
  public final LinearLayout cartView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView itemInCart;

  @NonNull
  public final TextView itemInCartLbl;

  /**
   * The RecyclerView is stored as found; no adapter or layout manager is set here, so callers must
   * supply them before it shows items.
   */
  @NonNull
  public final RecyclerView productInfoList;

  @NonNull
  public final NestedScrollView scrollview;

  private FragmentEditCartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView basketErrorsTitle, @NonNull TextView basketErrorsTxt,
      @NonNull RelativeLayout basketErrorsWrapper, @NonNull TextView cartTotal,
      @NonNull TextView cartTotalLbl, @NonNull LinearLayout cartView,
      @NonNull LinearLayout emptyView, @NonNull TextView itemInCart, @NonNull TextView itemInCartLbl,
      @NonNull RecyclerView productInfoList, @NonNull NestedScrollView scrollview) {
    this.rootView = rootView;
    this.basketErrorsTitle = basketErrorsTitle;
    this.basketErrorsTxt = basketErrorsTxt;
    this.basketErrorsWrapper = basketErrorsWrapper;
    this.cartTotal = cartTotal;
    this.cartTotalLbl = cartTotalLbl;
    this.cartView = cartView;
    this.emptyView = emptyView;
    this.itemInCart = itemInCart;
    this.itemInCartLbl = itemInCartLbl;
    this.productInfoList = productInfoList;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind needs; parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_edit_cart, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditCartBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order, so with both cart_total and scrollview absent the exception
      // names cart_total.
      TextView basketErrorsTitle = rootView.findViewById(R.id.basket_errors_title);
      if (basketErrorsTitle == null) {
        id = R.id.basket_errors_title;
        break missingId;
      }
      TextView basketErrorsTxt = rootView.findViewById(R.id.basket_errors_txt);
      if (basketErrorsTxt == null) {
        id = R.id.basket_errors_txt;
        break missingId;
      }
      RelativeLayout basketErrorsWrapper = rootView.findViewById(R.id.basket_errors_wrapper);
      if (basketErrorsWrapper == null) {
        id = R.id.basket_errors_wrapper;
        break missingId;
      }
      TextView cartTotal = rootView.findViewById(R.id.cart_total);
      if (cartTotal == null) {
        id = R.id.cart_total;
        break missingId;
      }
      TextView cartTotalLbl = rootView.findViewById(R.id.cart_total_lbl);
      if (cartTotalLbl == null) {
        id = R.id.cart_total_lbl;
        break missingId;
      }
      LinearLayout cartView = rootView.findViewById(R.id.cart_view);
      if (cartView == null) {
        id = R.id.cart_view;
        break missingId;
      }
      LinearLayout emptyView = rootView.findViewById(R.id.empty_view);
      if (emptyView == null) {
        id = R.id.empty_view;
        break missingId;
      }
      TextView itemInCart = rootView.findViewById(R.id.item_in_cart);
      if (itemInCart == null) {
        id = R.id.item_in_cart;
        break missingId;
      }
      TextView itemInCartLbl = rootView.findViewById(R.id.item_in_cart_lbl);
      if (itemInCartLbl == null) {
        id = R.id.item_in_cart_lbl;
        break missingId;
      }
      RecyclerView productInfoList = rootView.findViewById(R.id.product_info_list);
      if (productInfoList == null) {
        id = R.id.product_info_list;
        break missingId;
      }
      NestedScrollView scrollview = rootView.findViewById(R.id.scrollview);
      if (scrollview == null) {
        id = R.id.scrollview;
        break missingId;
      }
      // The cast requires the root view to be a LinearLayout; a different root type throws
      // ClassCastException even after all eleven lookups succeed.
      return new FragmentEditCartBinding((LinearLayout) rootView, basketErrorsTitle, basketErrorsTxt,
          basketErrorsWrapper, cartTotal, cartTotalLbl, cartView, emptyView, itemInCart,
          itemInCartLbl, productInfoList, scrollview);
    }
    // getResourceName turns the integer ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
