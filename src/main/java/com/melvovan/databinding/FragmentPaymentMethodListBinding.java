/*
 * Gives typed access to the views of the payment-method list layout through final fields, so
 * callers skip repeated lookups. Both inflate overloads load the layout and pass its root to bind.
 * Callers can also call bind directly on a root they inflated themselves. bind finds each required
 * view, stops at the first one it cannot find, and only then calls the private constructor. The
 * root is a SwipeRefreshLayout, and getRoot returns it. The same object also fills
 * paymentmethodlistContainerSwiperefresh.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentPaymentMethodListBinding implements ViewBinding {
  /**
   * The view given to bind, cast to SwipeRefreshLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button paymentmethodlistBtnContinue;

  @NonNull
  public final Button paymentmethodlistBtnVerifyCreditNumber;

  @NonNull
  public final RelativeLayout paymentmethodlistContainerContinue;

  /**
   * bind does not look this up by id; it stores the root itself, so this field and rootView are
   * the same object.
   */
  @NonNull
  public final SwipeRefreshLayout paymentmethodlistContainerSwiperefresh;

  @NonNull
  public final RecyclerView paymentmethodlistRecyclerview;

  @NonNull
  public final ConstraintLayout paymentmethodlistView;

  private FragmentPaymentMethodListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button paymentmethodlistBtnContinue,
      @NonNull Button paymentmethodlistBtnVerifyCreditNumber,
      @NonNull RelativeLayout paymentmethodlistContainerContinue,
      @NonNull SwipeRefreshLayout paymentmethodlistContainerSwiperefresh,
      @NonNull RecyclerView paymentmethodlistRecyclerview,
      @NonNull ConstraintLayout paymentmethodlistView) {
    this.rootView = rootView;
    this.paymentmethodlistBtnContinue = paymentmethodlistBtnContinue;
    this.paymentmethodlistBtnVerifyCreditNumber = paymentmethodlistBtnVerifyCreditNumber;
    this.paymentmethodlistContainerContinue = paymentmethodlistContainerContinue;
    this.paymentmethodlistContainerSwiperefresh = paymentmethodlistContainerSwiperefresh;
    this.paymentmethodlistRecyclerview = paymentmethodlistRecyclerview;
    this.paymentmethodlistView = paymentmethodlistView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root is detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is always false, so the view is added by the next step only
    // when asked. Passing attachToParent as true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_payment_method_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the error names the exact view
    // that was missing.
    int id;
    // Each lookup either yields a view or breaks to the throw below the block. The block returns
    // only if every lookup succeeds, so the order here decides which missing view is reported.
    missingId: {
      id = com.iherc.R.id.paymentmethodlist_btn_continue;
      Button paymentmethodlistBtnContinue = rootView.findViewById(id);
      if (paymentmethodlistBtnContinue == null) {
        break missingId;
      }

      id = com.iherc.R.id.paymentmethodlist_btn_verify_credit_number;
      Button paymentmethodlistBtnVerifyCreditNumber = rootView.findViewById(id);
      if (paymentmethodlistBtnVerifyCreditNumber == null) {
        break missingId;
      }

      id = R.id.paymentmethodlist_container_continue;
      RelativeLayout paymentmethodlistContainerContinue = rootView.findViewById(id);
      if (paymentmethodlistContainerContinue == null) {
        break missingId;
      }

      // This cast runs before the recycler view and layout lookups, so a root of another type
      // fails with ClassCastException, not the missing-view error.
      SwipeRefreshLayout paymentmethodlistContainerSwiperefresh = (SwipeRefreshLayout) rootView;

      id = com.iherc.R.id.paymentmethodlist_recyclerview;
      RecyclerView paymentmethodlistRecyclerview = rootView.findViewById(id);
      if (paymentmethodlistRecyclerview == null) {
        break missingId;
      }

      id = com.iherc.R.id.paymentmethodlist_view;
      ConstraintLayout paymentmethodlistView = rootView.findViewById(id);
      if (paymentmethodlistView == null) {
        break missingId;
      }

      return new FragmentPaymentMethodListBinding((SwipeRefreshLayout) rootView,
          paymentmethodlistBtnContinue, paymentmethodlistBtnVerifyCreditNumber,
          paymentmethodlistContainerContinue, paymentmethodlistContainerSwiperefresh,
          paymentmethodlistRecyclerview, paymentmethodlistView);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if the
    // continue button is found but the verify button is not, id is the verify button's id and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
