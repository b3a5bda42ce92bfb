/*
 * Gives typed access to the views of the fragment_filter_by layout, whose root is a ScrollView.
 * Callers get an instance either from inflate, which inflates the layout and passes its root to
 * bind, or from bind directly with a root they already have. bind looks up forty child views by id
 * in a fixed order and builds the object only when every one is found. The first absent view ends
 * the search and raises a NullPointerException naming its id. All fields are final, so an instance
 * keeps the same views for its whole life.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

/**
 * Instances are made only by bind, because the constructor is private, so every public field holds
 * a view that bind found and checked for null.
 */
public final class FragmentFilterByBinding implements ViewBinding {
  /**
   * The layout's root view, stored already cast to ScrollView; it stays private and is exposed
   * only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Assigned in bind from a lookup typed as LinearLayout, so the view carrying
   * attributes_container must be a LinearLayout or a subclass, or that assignment throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout attributesContainer;

  /**
   * brandContainer, brandList, brandsArrow and brandsWrapper form one set of arrow, container,
   * list and wrapper views; the discounts, health topics, price filter, specialty filter and
   * weight fields repeat the same shape.
   */
  @NonNull
  public final LinearLayout brandContainer;

  /**
   * CustomTextView comes from the app's customview package; the view with brand_list must be that
   * class or extend it for bind to succeed.
   */
  @NonNull
  public final CustomTextView brandList;

  @NonNull
  public final ImageView brandsArrow;

  @NonNull
  public final LinearLayout brandsWrapper;

  @NonNull
  public final ImageView discountsArrow;

  @NonNull
  public final LinearLayout discountsContainer;

  @NonNull
  public final CustomTextView discountsList;

  @NonNull
  public final LinearLayout discountsWrapper;

  @NonNull
  public final ImageView healthTopicsArrow;

  @NonNull
  public final LinearLayout healthTopicsContainer;

  @NonNull
  public final CustomTextView healthTopicsList;

  @NonNull
  public final LinearLayout healthTopicsWrapper;

  /**
   * maxPrice and minPrice are two separate text views; nothing in this class links their contents.
   */
  @NonNull
  public final CustomTextView maxPrice;

  @NonNull
  public final CustomTextView minPrice;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final ImageView priceFilterArrow;

  @NonNull
  public final LinearLayout priceFilterContainer;

  @NonNull
  public final CustomTextView priceFilterList;

  @NonNull
  public final LinearLayout priceFilterWrapper;

  @NonNull
  public final LinearLayout ratingContainer;

  /**
   * Typed as LinearLayout, so only LinearLayout members are reachable through this field without a
   * further cast.
   */
  @NonNull
  public final LinearLayout seekbarPrice;

  @NonNull
  public final ImageView specialtyFilterArrow;

  @NonNull
  public final LinearLayout specialtyFilterContainer;

  @NonNull
  public final CustomTextView specialtyFilterList;

  @NonNull
  public final LinearLayout specialtyFilterWrapper;

  /**
   * star1 to star5 are five separate fields, not an array, so code that works on all of them has
   * to name each one.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final LinearLayout starsWrap;

  @NonNull
  public final LinearLayout subCategoriesWrapper;

  @NonNull
  public final ImageView subcatArrow;

  @NonNull
  public final CustomTextView subcatList;

  @NonNull
  public final LinearLayout subcategoryContainer;

  @NonNull
  public final ImageView weightArrow;

  @NonNull
  public final LinearLayout weightContainer;

  @NonNull
  public final CustomTextView weightList;

  @NonNull
  public final LinearLayout weightWrapper;

  /**
   * Stores each argument and checks nothing; only bind guarantees the values are non-null. Many
   * parameters share a type, so swapping two LinearLayouts or two ImageViews in a call would still
   * compile and quietly bind the wrong views. The argument order in bind's call must match this
   * list exactly.
   */
  private FragmentFilterByBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout attributesContainer, @NonNull LinearLayout brandContainer,
      @NonNull CustomTextView brandList, @NonNull ImageView brandsArrow,
      @NonNull LinearLayout brandsWrapper, @NonNull ImageView discountsArrow,
      @NonNull LinearLayout discountsContainer, @NonNull CustomTextView discountsList,
      @NonNull LinearLayout discountsWrapper, @NonNull ImageView healthTopicsArrow,
      @NonNull LinearLayout healthTopicsContainer, @NonNull CustomTextView healthTopicsList,
      @NonNull LinearLayout healthTopicsWrapper, @NonNull CustomTextView maxPrice,
      @NonNull CustomTextView minPrice, @NonNull LinearLayout priceContainer,
      @NonNull ImageView priceFilterArrow, @NonNull LinearLayout priceFilterContainer,
      @NonNull CustomTextView priceFilterList, @NonNull LinearLayout priceFilterWrapper,
      @NonNull LinearLayout ratingContainer, @NonNull LinearLayout seekbarPrice,
      @NonNull ImageView specialtyFilterArrow, @NonNull LinearLayout specialtyFilterContainer,
      @NonNull CustomTextView specialtyFilterList, @NonNull LinearLayout specialtyFilterWrapper,
      @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3,
      @NonNull ImageView star4, @NonNull ImageView star5, @NonNull LinearLayout starsWrap,
      @NonNull LinearLayout subCategoriesWrapper, @NonNull ImageView subcatArrow,
      @NonNull CustomTextView subcatList, @NonNull LinearLayout subcategoryContainer,
      @NonNull ImageView weightArrow, @NonNull LinearLayout weightContainer,
      @NonNull CustomTextView weightList, @NonNull LinearLayout weightWrapper) {
    this.rootView = rootView;
    this.attributesContainer = attributesContainer;
    this.brandContainer = brandContainer;
    this.brandList = brandList;
    this.brandsArrow = brandsArrow;
    this.brandsWrapper = brandsWrapper;
    this.discountsArrow = discountsArrow;
    this.discountsContainer = discountsContainer;
    this.discountsList = discountsList;
    this.discountsWrapper = discountsWrapper;
    this.healthTopicsArrow = healthTopicsArrow;
    this.healthTopicsContainer = healthTopicsContainer;
    this.healthTopicsList = healthTopicsList;
    this.healthTopicsWrapper = healthTopicsWrapper;
    this.maxPrice = maxPrice;
    this.minPrice = minPrice;
    this.priceContainer = priceContainer;
    this.priceFilterArrow = priceFilterArrow;
    this.priceFilterContainer = priceFilterContainer;
    this.priceFilterList = priceFilterList;
    this.priceFilterWrapper = priceFilterWrapper;
    this.ratingContainer = ratingContainer;
    this.seekbarPrice = seekbarPrice;
    this.specialtyFilterArrow = specialtyFilterArrow;
    this.specialtyFilterContainer = specialtyFilterContainer;
    this.specialtyFilterList = specialtyFilterList;
    this.specialtyFilterWrapper = specialtyFilterWrapper;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.starsWrap = starsWrap;
    this.subCategoriesWrapper = subCategoriesWrapper;
    this.subcatArrow = subcatArrow;
    this.subcatList = subcatList;
    this.subcategoryContainer = subcategoryContainer;
    this.weightArrow = weightArrow;
    this.weightContainer = weightContainer;
    this.weightList = weightList;
    this.weightWrapper = weightWrapper;
  }

  /**
   * Narrows the View returned by ViewBinding.getRoot to ScrollView, so callers get the scroll
   * container without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach; with a null parent the inflater builds no LayoutParams
   * for the root, so whoever later adds it to a container has to supply them.
   */
  @NonNull
  public static FragmentFilterByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while telling it not to attach lets the root get LayoutParams
   * of the parent's type; the attaching itself is then done here with addView.
   */
  @NonNull
  public static FragmentFilterByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter_by, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each view with findViewById, which searches rootView and its descendants, in the same
   * order as the fields. id always holds the id of the most recent lookup, so a break leaves it
   * naming the first view that was absent. Example: if brand_list is missing, attributes_container
   * and brand_container are found, id is set to R.id.brand_list, its null check breaks, and the
   * exception names brand_list; the later views are never searched.
   */
  @NonNull
  public static FragmentFilterByBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value is still readable after a break,
    // when the error message is built.
    int id;
    // A labeled block used as a forward jump: any break skips the return at its end and lands on
    // the throw below.
    missingId: {
      id = R.id.attributes_container;
      LinearLayout attributesContainer = rootView.findViewById(id);
      // Each null check stops at the first missing view, so only one missing id is ever reported
      // even if several are absent.
      if (attributesContainer == null) {
        break missingId;
      }

      id = R.id.brand_container;
      LinearLayout brandContainer = rootView.findViewById(id);
      if (brandContainer == null) {
        break missingId;
      }

      id = R.id.brand_list;
      CustomTextView brandList = rootView.findViewById(id);
      if (brandList == null) {
        break missingId;
      }

      id = R.id.brands_arrow;
      ImageView brandsArrow = rootView.findViewById(id);
      if (brandsArrow == null) {
        break missingId;
      }

      id = R.id.brands_wrapper;
      LinearLayout brandsWrapper = rootView.findViewById(id);
      if (brandsWrapper == null) {
        break missingId;
      }

      id = R.id.discounts_arrow;
      ImageView discountsArrow = rootView.findViewById(id);
      if (discountsArrow == null) {
        break missingId;
      }

      id = R.id.discounts_container;
      LinearLayout discountsContainer = rootView.findViewById(id);
      if (discountsContainer == null) {
        break missingId;
      }

      id = R.id.discounts_list;
      CustomTextView discountsList = rootView.findViewById(id);
      if (discountsList == null) {
        break missingId;
      }

      id = R.id.discounts_wrapper;
      LinearLayout discountsWrapper = rootView.findViewById(id);
      if (discountsWrapper == null) {
        break missingId;
      }

      id = R.id.health_topics_arrow;
      ImageView healthTopicsArrow = rootView.findViewById(id);
      if (healthTopicsArrow == null) {
        break missingId;
      }

      id = R.id.health_topics_container;
      LinearLayout healthTopicsContainer = rootView.findViewById(id);
      if (healthTopicsContainer == null) {
        break missingId;
      }

      id = R.id.health_topics_list;
      CustomTextView healthTopicsList = rootView.findViewById(id);
      if (healthTopicsList == null) {
        break missingId;
      }

      id = R.id.health_topics_wrapper;
      LinearLayout healthTopicsWrapper = rootView.findViewById(id);
      if (healthTopicsWrapper == null) {
        break missingId;
      }

      id = R.id.max_price;
      CustomTextView maxPrice = rootView.findViewById(id);
      if (maxPrice == null) {
        break missingId;
      }

      id = R.id.min_price;
      CustomTextView minPrice = rootView.findViewById(id);
      if (minPrice == null) {
        break missingId;
      }

      // This id comes from another package's R class rather than the imported R; the lookup works
      // the same way, but the layout must contain a view carrying this exact id value.
      id = com.iherc.R.id.price_container;
      LinearLayout priceContainer = rootView.findViewById(id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.price_filter_arrow;
      ImageView priceFilterArrow = rootView.findViewById(id);
      if (priceFilterArrow == null) {
        break missingId;
      }

      id = R.id.price_filter_container;
      LinearLayout priceFilterContainer = rootView.findViewById(id);
      if (priceFilterContainer == null) {
        break missingId;
      }

      id = R.id.price_filter_list;
      CustomTextView priceFilterList = rootView.findViewById(id);
      if (priceFilterList == null) {
        break missingId;
      }

      id = R.id.price_filter_wrapper;
      LinearLayout priceFilterWrapper = rootView.findViewById(id);
      if (priceFilterWrapper == null) {
        break missingId;
      }

      id = R.id.rating_container;
      LinearLayout ratingContainer = rootView.findViewById(id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.seekbar_price;
      LinearLayout seekbarPrice = rootView.findViewById(id);
      if (seekbarPrice == null) {
        break missingId;
      }

      id = R.id.specialty_filter_arrow;
      ImageView specialtyFilterArrow = rootView.findViewById(id);
      if (specialtyFilterArrow == null) {
        break missingId;
      }

      id = R.id.specialty_filter_container;
      LinearLayout specialtyFilterContainer = rootView.findViewById(id);
      if (specialtyFilterContainer == null) {
        break missingId;
      }

      id = R.id.specialty_filter_list;
      CustomTextView specialtyFilterList = rootView.findViewById(id);
      if (specialtyFilterList == null) {
        break missingId;
      }

      id = R.id.specialty_filter_wrapper;
      LinearLayout specialtyFilterWrapper = rootView.findViewById(id);
      if (specialtyFilterWrapper == null) {
        break missingId;
      }

      // The star lookups run from star1 to star5, so when several stars are missing the
      // lowest-numbered one is the one reported.
      id = R.id.star1;
      ImageView star1 = rootView.findViewById(id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = rootView.findViewById(id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = rootView.findViewById(id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = rootView.findViewById(id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = rootView.findViewById(id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.stars_wrap;
      LinearLayout starsWrap = rootView.findViewById(id);
      if (starsWrap == null) {
        break missingId;
      }

      id = R.id.subCategories_wrapper;
      LinearLayout subCategoriesWrapper = rootView.findViewById(id);
      if (subCategoriesWrapper == null) {
        break missingId;
      }

      id = R.id.subcat_arrow;
      ImageView subcatArrow = rootView.findViewById(id);
      if (subcatArrow == null) {
        break missingId;
      }

      id = R.id.subcat_list;
      CustomTextView subcatList = rootView.findViewById(id);
      if (subcatList == null) {
        break missingId;
      }

      id = R.id.subcategory_container;
      LinearLayout subcategoryContainer = rootView.findViewById(id);
      if (subcategoryContainer == null) {
        break missingId;
      }

      id = R.id.weight_arrow;
      ImageView weightArrow = rootView.findViewById(id);
      if (weightArrow == null) {
        break missingId;
      }

      id = R.id.weight_container;
      LinearLayout weightContainer = rootView.findViewById(id);
      if (weightContainer == null) {
        break missingId;
      }

      id = R.id.weight_list;
      CustomTextView weightList = rootView.findViewById(id);
      if (weightList == null) {
        break missingId;
      }

      id = R.id.weight_wrapper;
      LinearLayout weightWrapper = rootView.findViewById(id);
      if (weightWrapper == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all forty lookups succeed, so a root of another
      // type fails with ClassCastException rather than with the missing-view message.
      return new FragmentFilterByBinding((ScrollView) rootView, attributesContainer,
          brandContainer, brandList, brandsArrow, brandsWrapper, discountsArrow,
          discountsContainer, discountsList, discountsWrapper, healthTopicsArrow,
          healthTopicsContainer, healthTopicsList, healthTopicsWrapper, maxPrice, minPrice,
          priceContainer, priceFilterArrow, priceFilterContainer, priceFilterList,
          priceFilterWrapper, ratingContainer, seekbarPrice, specialtyFilterArrow,
          specialtyFilterContainer, specialtyFilterList, specialtyFilterWrapper, star1, star2,
          star3, star4, star5, starsWrap, subCategoriesWrapper, subcatArrow, subcatList,
          subcategoryContainer, weightArrow, weightContainer, weightList, weightWrapper);
    }
    // getResourceName turns the integer id into its full resource name in package:type/entry form,
    // which is easier to trace in a crash log than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced; code that wants to
    // handle a missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
