/*
 * Gives typed access to the explore-page brand deals item, whose ConstraintLayout root doubles as
 * brandDealsCl, and to the brand, condition and three deal text views. inflate builds the tree,
 * and bind resolves the five children in declaration order, throwing a NullPointerException that
 * names the first absent one.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ItemExplorePageBrandDealsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, not a child; bind assigns it from rootView.
   */
  @NonNull
  public final ConstraintLayout brandDealsCl;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvDeal1;

  @NonNull
  public final TextView tvDeal2;

  @NonNull
  public final TextView tvDeal3;

  private ItemExplorePageBrandDealsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout brandDealsCl, @NonNull TextView tvBrand,
      @NonNull TextView tvCondition, @NonNull TextView tvDeal1, @NonNull TextView tvDeal2,
      @NonNull TextView tvDeal3) {
    this.rootView = rootView;
    this.brandDealsCl = brandDealsCl;
    this.tvBrand = tvBrand;
    this.tvCondition = tvCondition;
    this.tvDeal1 = tvDeal1;
    this.tvDeal2 = tvDeal2;
    this.tvDeal3 = tvDeal3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExplorePageBrandDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExplorePageBrandDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the item's own view even when a parent is given. With
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_explore_page_brand_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExplorePageBrandDealsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup because the root needs no search. A root that is not a
      // ConstraintLayout fails here with ClassCastException before id is ever read.
      ConstraintLayout brandDealsCl = (ConstraintLayout) rootView;

      id = com.iherc.R.id.tv_brand;
      TextView tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_condition;
      TextView tvCondition = rootView.findViewById(id);
      if (tvCondition == null) {
        break missingId;
      }

      // The three deal views are looked up one at a time. If tvDeal1 and tvDeal2 exist but tvDeal3
      // does not, id ends as tvDeal3's ID.
      id = com.iherc.R.id.tv_deal1;
      TextView tvDeal1 = rootView.findViewById(id);
      if (tvDeal1 == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_deal2;
      TextView tvDeal2 = rootView.findViewById(id);
      if (tvDeal2 == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_deal3;
      TextView tvDeal3 = rootView.findViewById(id);
      if (tvDeal3 == null) {
        break missingId;
      }

      return new ItemExplorePageBrandDealsBinding((ConstraintLayout) rootView, brandDealsCl, tvBrand,
          tvCondition, tvDeal1, tvDeal2, tvDeal3);
    }
    // Builds the message from the last assigned id, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
