/*
 * Binds the product-detail details layout: a FrameLayout root plus sixteen required views, which
 * are text views and wrapping linear layouts. Both inflate overloads inflate the layout detached,
 * optionally add it to the parent, then call bind. bind looks up each view in declaration order
 * and returns a populated instance only when every one is present. The private constructor can be
 * reached only from bind, which is why every public field is non-null. A missing view ends binding
 * with a NullPointerException that carries the resource name of the first view not found.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

public final class FragmentProductDetailDetailsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; callers get it through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomTextView dimension;

  @NonNull
  public final CustomTextView expDateLbl;

  @NonNull
  public final CustomTextView expDateTxt;

  @NonNull
  public final LinearLayout expDateWrap;

  /**
   * Unlike the container fields in the sibling bindings, this is found by id as a LinearLayout
   * below the root; it is not the root itself.
   */
  @NonNull
  public final LinearLayout fragmentProductDetailDetailsContainer;

  @NonNull
  public final CustomTextView importantNote;

  @NonNull
  public final CustomTextView packageQty;

  @NonNull
  public final LinearLayout prodOverviewMoreWebviewWrapper;

  @NonNull
  public final CustomTextView productCode;

  @NonNull
  public final CustomTextView shippingWeightLbl;

  @NonNull
  public final CustomTextView shippingWeightTxt;

  @NonNull
  public final LinearLayout shippingWeightWrap;

  @NonNull
  public final LinearLayout specWrap;

  @NonNull
  public final LinearLayout specialNoteWebviewWrapper;

  @NonNull
  public final LinearLayout suppFactsWebviewWrapper;

  @NonNull
  public final CustomTextView upcCode;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private FragmentProductDetailDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTextView dimension, @NonNull CustomTextView expDateLbl,
      @NonNull CustomTextView expDateTxt, @NonNull LinearLayout expDateWrap,
      @NonNull LinearLayout fragmentProductDetailDetailsContainer,
      @NonNull CustomTextView importantNote, @NonNull CustomTextView packageQty,
      @NonNull LinearLayout prodOverviewMoreWebviewWrapper, @NonNull CustomTextView productCode,
      @NonNull CustomTextView shippingWeightLbl, @NonNull CustomTextView shippingWeightTxt,
      @NonNull LinearLayout shippingWeightWrap, @NonNull LinearLayout specWrap,
      @NonNull LinearLayout specialNoteWebviewWrapper,
      @NonNull LinearLayout suppFactsWebviewWrapper, @NonNull CustomTextView upcCode) {
    this.rootView = rootView;
    this.dimension = dimension;
    this.expDateLbl = expDateLbl;
    this.expDateTxt = expDateTxt;
    this.expDateWrap = expDateWrap;
    this.fragmentProductDetailDetailsContainer = fragmentProductDetailDetailsContainer;
    this.importantNote = importantNote;
    this.packageQty = packageQty;
    this.prodOverviewMoreWebviewWrapper = prodOverviewMoreWebviewWrapper;
    this.productCode = productCode;
    this.shippingWeightLbl = shippingWeightLbl;
    this.shippingWeightTxt = shippingWeightTxt;
    this.shippingWeightWrap = shippingWeightWrap;
    this.specWrap = specWrap;
    this.specialNoteWebviewWrapper = specialNoteWebviewWrapper;
    this.suppFactsWebviewWrapper = suppFactsWebviewWrapper;
    this.upcCode = upcCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result has to be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; adding to the parent happens separately below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_detail_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailDetailsBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the id that returned null.
    int id;
    // Exiting this labelled block early is the only way to reach the throw; a full pass returns
    // from inside it.
    missingId: {
      id = R.id.dimension;
      // findViewById is generic, so a view with this id but of another class fails with
      // ClassCastException here rather than being reported as missing.
      CustomTextView dimension = rootView.findViewById(id);
      if (dimension == null) {
        break missingId;
      }

      id = R.id.exp_date_lbl;
      CustomTextView expDateLbl = rootView.findViewById(id);
      if (expDateLbl == null) {
        break missingId;
      }

      id = R.id.exp_date_txt;
      CustomTextView expDateTxt = rootView.findViewById(id);
      if (expDateTxt == null) {
        break missingId;
      }

      id = R.id.exp_date_wrap;
      LinearLayout expDateWrap = rootView.findViewById(id);
      if (expDateWrap == null) {
        break missingId;
      }

      // Checked in the same sequence as the other views; if the four expiry-date views exist but
      // this container does not, the error names this id.
      id = R.id.fragment_product_detail_details_container;
      LinearLayout fragmentProductDetailDetailsContainer = rootView.findViewById(id);
      if (fragmentProductDetailDetailsContainer == null) {
        break missingId;
      }

      id = R.id.important_note;
      CustomTextView importantNote = rootView.findViewById(id);
      if (importantNote == null) {
        break missingId;
      }

      id = R.id.package_qty;
      CustomTextView packageQty = rootView.findViewById(id);
      if (packageQty == null) {
        break missingId;
      }

      id = R.id.prod_overview_more_webview_wrapper;
      LinearLayout prodOverviewMoreWebviewWrapper = rootView.findViewById(id);
      if (prodOverviewMoreWebviewWrapper == null) {
        break missingId;
      }

      id = R.id.product_code;
      CustomTextView productCode = rootView.findViewById(id);
      if (productCode == null) {
        break missingId;
      }

      id = R.id.shipping_weight_lbl;
      CustomTextView shippingWeightLbl = rootView.findViewById(id);
      if (shippingWeightLbl == null) {
        break missingId;
      }

      id = R.id.shipping_weight_txt;
      CustomTextView shippingWeightTxt = rootView.findViewById(id);
      if (shippingWeightTxt == null) {
        break missingId;
      }

      id = R.id.shipping_weight_wrap;
      LinearLayout shippingWeightWrap = rootView.findViewById(id);
      if (shippingWeightWrap == null) {
        break missingId;
      }

      id = R.id.spec_wrap;
      LinearLayout specWrap = rootView.findViewById(id);
      if (specWrap == null) {
        break missingId;
      }

      id = R.id.special_note_webview_wrapper;
      LinearLayout specialNoteWebviewWrapper = rootView.findViewById(id);
      if (specialNoteWebviewWrapper == null) {
        break missingId;
      }

      id = R.id.supp_facts_webview_wrapper;
      LinearLayout suppFactsWebviewWrapper = rootView.findViewById(id);
      if (suppFactsWebviewWrapper == null) {
        break missingId;
      }

      id = R.id.upc_code;
      CustomTextView upcCode = rootView.findViewById(id);
      if (upcCode == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a root of another type only fails, with
      // ClassCastException, after all sixteen lookups have passed.
      return new FragmentProductDetailDetailsBinding((FrameLayout) rootView, dimension, expDateLbl,
          expDateTxt, expDateWrap, fragmentProductDetailDetailsContainer, importantNote,
          packageQty, prodOverviewMoreWebviewWrapper, productCode, shippingWeightLbl,
          shippingWeightTxt, shippingWeightWrap, specWrap, specialNoteWebviewWrapper,
          suppFactsWebviewWrapper, upcCode);
    }
    // Turns the numeric id into its resource name for the message; for example, if upc_code is the
    // only view absent, every earlier check passes and this names upc_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
