/*
 * Gives typed, non-null references to the views of the product-detail layout, whose root is a
 * SlidingUpPanelLayout. A caller either inflates the layout through one of the two inflate
 * overloads or hands an already inflated root to bind, and inflate always ends by calling bind.
 * bind looks up each required view by resource ID in a fixed order and turns the roots of three
 * included sub-layouts into their own binding objects. Only when every lookup succeeds does it
 * pass the results to the private constructor, which stores them in final fields. A single absent
 * view stops the whole bind with a NullPointerException naming that view's resource, so a returned
 * binding never holds a null reference.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.melvovan.R;
import com.melvovan.customview.CustomDiscountLabelPDPFlowLayout;
import com.melvovan.customview.CustomRatingStars;
import com.melvovan.customview.WrapContentViewPager;
import com.melvovan.customview.catalog.CustomBannerView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Holds one final reference per bound view or nested binding. Because the constructor is private,
 * instances come only from bind, and no field changes after construction. A binding therefore
 * stays tied to the single view tree it was built from, so inflating the layout again needs a new
 * binding.
 */
public final class FragmentProductDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value returned by getRoot. bind passes the same object here and
   * to slidingLayout, so both fields refer to one view.
   */
  @NonNull
  private final SlidingUpPanelLayout rootView;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView dimension;

  @NonNull
  public final CustomDiscountLabelPDPFlowLayout discountLabelList;

  @NonNull
  public final LinearLayout discountNotesGrid;

  @NonNull
  public final LinearLayout discountNotesGridWrapper;

  @NonNull
  public final TextView discountedPrice;

  @NonNull
  public final TextView expDateGrid;

  @NonNull
  public final TextView expDateLbl;

  @NonNull
  public final TextView expDateTimeGrid;

  @NonNull
  public final TextView expDateTxt;

  @NonNull
  public final LinearLayout expDateWrap;

  /**
   * Binding for an included sub-layout rather than a plain view. bind builds it by passing the
   * view found under flash_deals_info_area to FlashDealLabelInfoBinding.bind, so that layout's
   * children are reached through this object and not through fields of this class.
   */
  @NonNull
  public final FlashDealLabelInfoBinding flashDealsInfoArea;

  @NonNull
  public final LinearLayout flashdealCompletelyClaimedArea;

  @NonNull
  public final TextView flashdealCountdownText;

  @NonNull
  public final TextView flashdealPercentClaimedText;

  @NonNull
  public final ProgressBar flashdealPercentageClaimedBar;

  @NonNull
  public final RelativeLayout flashdealStockLayout;

  /**
   * Nested binding, built the same way as flashDealsInfoArea from the view found under
   * frequently_purchased_container. Its children are reached through
   * IncludeFrequentlyPurchasedBinding.
   */
  @NonNull
  public final IncludeFrequentlyPurchasedBinding frequentlyPurchasedContainer;

  @NonNull
  public final HorizontalScrollView hscrollView;

  @NonNull
  public final TextView importantNote;

  @NonNull
  public final TextView inStock;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivExpirationTooltip;

  @NonNull
  public final ImageView ivRecentPurchasedIcon;

  @NonNull
  public final TextView listPrice;

  @NonNull
  public final LinearLayout llProductInfoContainer;

  @NonNull
  public final LinearLayout multipleoptionsContainer;

  /**
   * Declared as the platform ScrollView, while productInfoListContainer below is a
   * NestedScrollView. Each field type must match the class the layout uses under that ID, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScrollView multipleoptionsScrollview;

  @NonNull
  public final LinearLayout multipleoptionsSlideupParent;

  @NonNull
  public final TextView nbReview;

  @NonNull
  public final FloatingActionButton noteFab;

  @NonNull
  public final LinearLayout otherInformationWrap;

  @NonNull
  public final TextView packageQty;

  @NonNull
  public final LinearLayout paginContainer;

  @NonNull
  public final TextView pricePerUnit;

  @NonNull
  public final LinearLayout pricesContainer;

  @NonNull
  public final LinearLayout prodImgVidContainer;

  @NonNull
  public final LinearLayout prodOverviewMoreWebviewWrapper;

  @NonNull
  public final TextView prodQtyPicker;

  @NonNull
  public final TextView productCode;

  /**
   * Declared as androidx NestedScrollView. The tag under this ID must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final NestedScrollView productInfoListContainer;

  @NonNull
  public final LinearLayout productMetaContainer;

  /**
   * Project custom view type. As with the other custom classes here, the layout must use this
   * class or a subclass under the matching ID.
   */
  @NonNull
  public final CustomBannerView productPromotionBanner;

  @NonNull
  public final LinearLayout productRankings;

  @NonNull
  public final LinearLayout productRankingsWrapper;

  @NonNull
  public final WrapContentViewPager productViewpager;

  @NonNull
  public final RelativeLayout productdetailsBottomreplacementproductcontainer;

  @NonNull
  public final TextView productdetailsBottomreplacementproductdescription;

  @NonNull
  public final ImageView productdetailsBottomreplacementproductimage;

  @NonNull
  public final TextView productdetailsBottomreplacementproductname;

  @NonNull
  public final CustomRatingStars productdetailsBottomreplacementproductrating;

  @NonNull
  public final TextView productdetailsBottomreplacementproductratingcount;

  @NonNull
  public final RelativeLayout productdetailsTopreplacementproductcontainer;

  @NonNull
  public final TextView productdetailsTopreplacementproductdescription;

  @NonNull
  public final TextView productdetailsTopreplacementproductname;

  @NonNull
  public final RelativeLayout purchasingHistoryContainer;

  @NonNull
  public final TextView purchasingHistoryTxt;

  @NonNull
  public final LinearLayout quantityGridWrapper;

  /**
   * Typed only as View, so bind accepts any view class under question_divider. Code that needs a
   * subclass method has to cast.
   */
  @NonNull
  public final View questionDivider;

  @NonNull
  public final TextView rateIt;

  @NonNull
  public final ImageView ratingImg;

  @NonNull
  public final LinearLayout ratingWrap;

  @NonNull
  public final TextView salesDiscountPercentage;

  @NonNull
  public final ImageView shareImage;

  /**
   * Third nested binding, built from the view found under shipping_saver_container by
   * ShippingSaverContainerBinding.bind.
   */
  @NonNull
  public final ShippingSaverContainerBinding shippingSaverContainer;

  @NonNull
  public final TextView shippingWeightLbl;

  @NonNull
  public final TextView shippingWeightTxt;

  @NonNull
  public final LinearLayout shippingWeightWrap;

  /**
   * Not found by ID: bind casts the root itself into this field. It is always the same object as
   * rootView and as the value getRoot returns.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final LinearLayout specWrap;

  @NonNull
  public final LinearLayout specialNoteWebviewWrapper;

  @NonNull
  public final LinearLayout stickyBannerWrapper;

  @NonNull
  public final TextView superdealPercentClaimedText;

  @NonNull
  public final ProgressBar superdealPercentageClaimedBar;

  @NonNull
  public final RelativeLayout superdealStockLayout;

  @NonNull
  public final LinearLayout suppFactsWebviewWrapper;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDiscontinuedLbl;

  @NonNull
  public final TextView tvPurchaseTime;

  @NonNull
  public final TextView tvQuestions;

  @NonNull
  public final TextView upcCode;

  @NonNull
  public final TextView viewOrderBtn;

  @NonNull
  public final TextView weightGrid;

  @NonNull
  public final TextView writeReviewBtn;

  /**
   * Only assigns; it does no lookups or checks and relies on bind to have verified that every
   * argument is non-null. The argument order in bind must match this parameter list exactly. Many
   * parameters share a type (TextView, LinearLayout), so the compiler will not catch two swapped
   * arguments of the same type, and the swap would silently bind the wrong views.
   */
  private FragmentProductDetailBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull TextView brandText, @NonNull TextView dimension,
      @NonNull CustomDiscountLabelPDPFlowLayout discountLabelList,
      @NonNull LinearLayout discountNotesGrid, @NonNull LinearLayout discountNotesGridWrapper,
      @NonNull TextView discountedPrice, @NonNull TextView expDateGrid, @NonNull TextView expDateLbl,
      @NonNull TextView expDateTimeGrid, @NonNull TextView expDateTxt,
      @NonNull LinearLayout expDateWrap, @NonNull FlashDealLabelInfoBinding flashDealsInfoArea,
      @NonNull LinearLayout flashdealCompletelyClaimedArea,
      @NonNull TextView flashdealCountdownText, @NonNull TextView flashdealPercentClaimedText,
      @NonNull ProgressBar flashdealPercentageClaimedBar,
      @NonNull RelativeLayout flashdealStockLayout,
      @NonNull IncludeFrequentlyPurchasedBinding frequentlyPurchasedContainer,
      @NonNull HorizontalScrollView hscrollView, @NonNull TextView importantNote,
      @NonNull TextView inStock, @NonNull AppCompatImageView ivClose,
      @NonNull ImageView ivExpirationTooltip, @NonNull ImageView ivRecentPurchasedIcon,
      @NonNull TextView listPrice, @NonNull LinearLayout llProductInfoContainer,
      @NonNull LinearLayout multipleoptionsContainer,
      @NonNull ScrollView multipleoptionsScrollview,
      @NonNull LinearLayout multipleoptionsSlideupParent, @NonNull TextView nbReview,
      @NonNull FloatingActionButton noteFab, @NonNull LinearLayout otherInformationWrap,
      @NonNull TextView packageQty, @NonNull LinearLayout paginContainer,
      @NonNull TextView pricePerUnit, @NonNull LinearLayout pricesContainer,
      @NonNull LinearLayout prodImgVidContainer,
      @NonNull LinearLayout prodOverviewMoreWebviewWrapper, @NonNull TextView prodQtyPicker,
      @NonNull TextView productCode, @NonNull NestedScrollView productInfoListContainer,
      @NonNull LinearLayout productMetaContainer,
      @NonNull CustomBannerView productPromotionBanner, @NonNull LinearLayout productRankings,
      @NonNull LinearLayout productRankingsWrapper, @NonNull WrapContentViewPager productViewpager,
      @NonNull RelativeLayout productdetailsBottomreplacementproductcontainer,
      @NonNull TextView productdetailsBottomreplacementproductdescription,
      @NonNull ImageView productdetailsBottomreplacementproductimage,
      @NonNull TextView productdetailsBottomreplacementproductname,
      @NonNull CustomRatingStars productdetailsBottomreplacementproductrating,
      @NonNull TextView productdetailsBottomreplacementproductratingcount,
      @NonNull RelativeLayout productdetailsTopreplacementproductcontainer,
      @NonNull TextView productdetailsTopreplacementproductdescription,
      @NonNull TextView productdetailsTopreplacementproductname,
      @NonNull RelativeLayout purchasingHistoryContainer, @NonNull TextView purchasingHistoryTxt,
      @NonNull LinearLayout quantityGridWrapper, @NonNull View questionDivider,
      @NonNull TextView rateIt, @NonNull ImageView ratingImg,
      @NonNull LinearLayout ratingWrap, @NonNull TextView salesDiscountPercentage,
      @NonNull ImageView shareImage,
      @NonNull ShippingSaverContainerBinding shippingSaverContainer,
      @NonNull TextView shippingWeightLbl, @NonNull TextView shippingWeightTxt,
      @NonNull LinearLayout shippingWeightWrap, @NonNull SlidingUpPanelLayout slidingLayout,
      @NonNull LinearLayout specWrap, @NonNull LinearLayout specialNoteWebviewWrapper,
      @NonNull LinearLayout stickyBannerWrapper,
      @NonNull TextView superdealPercentClaimedText,
      @NonNull ProgressBar superdealPercentageClaimedBar,
      @NonNull RelativeLayout superdealStockLayout,
      @NonNull LinearLayout suppFactsWebviewWrapper, @NonNull TabLayout tablayout,
      @NonNull TextView title, @NonNull TextView tvDiscontinuedLbl,
      @NonNull TextView tvPurchaseTime, @NonNull TextView tvQuestions, @NonNull TextView upcCode,
      @NonNull TextView viewOrderBtn, @NonNull TextView weightGrid,
      @NonNull TextView writeReviewBtn) {
    this.rootView = rootView;
    this.brandText = brandText;
    this.dimension = dimension;
    this.discountLabelList = discountLabelList;
    this.discountNotesGrid = discountNotesGrid;
    this.discountNotesGridWrapper = discountNotesGridWrapper;
    this.discountedPrice = discountedPrice;
    this.expDateGrid = expDateGrid;
    this.expDateLbl = expDateLbl;
    this.expDateTimeGrid = expDateTimeGrid;
    this.expDateTxt = expDateTxt;
    this.expDateWrap = expDateWrap;
    this.flashDealsInfoArea = flashDealsInfoArea;
    this.flashdealCompletelyClaimedArea = flashdealCompletelyClaimedArea;
    this.flashdealCountdownText = flashdealCountdownText;
    this.flashdealPercentClaimedText = flashdealPercentClaimedText;
    this.flashdealPercentageClaimedBar = flashdealPercentageClaimedBar;
    this.flashdealStockLayout = flashdealStockLayout;
    this.frequentlyPurchasedContainer = frequentlyPurchasedContainer;
    this.hscrollView = hscrollView;
    this.importantNote = importantNote;
    this.inStock = inStock;
    this.ivClose = ivClose;
    this.ivExpirationTooltip = ivExpirationTooltip;
    this.ivRecentPurchasedIcon = ivRecentPurchasedIcon;
    this.listPrice = listPrice;
    this.llProductInfoContainer = llProductInfoContainer;
    this.multipleoptionsContainer = multipleoptionsContainer;
    this.multipleoptionsScrollview = multipleoptionsScrollview;
    this.multipleoptionsSlideupParent = multipleoptionsSlideupParent;
    this.nbReview = nbReview;
    this.noteFab = noteFab;
    this.otherInformationWrap = otherInformationWrap;
    this.packageQty = packageQty;
    this.paginContainer = paginContainer;
    this.pricePerUnit = pricePerUnit;
    this.pricesContainer = pricesContainer;
    this.prodImgVidContainer = prodImgVidContainer;
    this.prodOverviewMoreWebviewWrapper = prodOverviewMoreWebviewWrapper;
    this.prodQtyPicker = prodQtyPicker;
    this.productCode = productCode;
    this.productInfoListContainer = productInfoListContainer;
    this.productMetaContainer = productMetaContainer;
    this.productPromotionBanner = productPromotionBanner;
    this.productRankings = productRankings;
    this.productRankingsWrapper = productRankingsWrapper;
    this.productViewpager = productViewpager;
    this.productdetailsBottomreplacementproductcontainer = productdetailsBottomreplacementproductcontainer;
    this.productdetailsBottomreplacementproductdescription = productdetailsBottomreplacementproductdescription;
    this.productdetailsBottomreplacementproductimage = productdetailsBottomreplacementproductimage;
    this.productdetailsBottomreplacementproductname = productdetailsBottomreplacementproductname;
    this.productdetailsBottomreplacementproductrating = productdetailsBottomreplacementproductrating;
    this.productdetailsBottomreplacementproductratingcount = productdetailsBottomreplacementproductratingcount;
    this.productdetailsTopreplacementproductcontainer = productdetailsTopreplacementproductcontainer;
    this.productdetailsTopreplacementproductdescription = productdetailsTopreplacementproductdescription;
    this.productdetailsTopreplacementproductname = productdetailsTopreplacementproductname;
    this.purchasingHistoryContainer = purchasingHistoryContainer;
    this.purchasingHistoryTxt = purchasingHistoryTxt;
    this.quantityGridWrapper = quantityGridWrapper;
    this.questionDivider = questionDivider;
    this.rateIt = rateIt;
    this.ratingImg = ratingImg;
    this.ratingWrap = ratingWrap;
    this.salesDiscountPercentage = salesDiscountPercentage;
    this.shareImage = shareImage;
    this.shippingSaverContainer = shippingSaverContainer;
    this.shippingWeightLbl = shippingWeightLbl;
    this.shippingWeightTxt = shippingWeightTxt;
    this.shippingWeightWrap = shippingWeightWrap;
    this.slidingLayout = slidingLayout;
    this.specWrap = specWrap;
    this.specialNoteWebviewWrapper = specialNoteWebviewWrapper;
    this.stickyBannerWrapper = stickyBannerWrapper;
    this.superdealPercentClaimedText = superdealPercentClaimedText;
    this.superdealPercentageClaimedBar = superdealPercentageClaimedBar;
    this.superdealStockLayout = superdealStockLayout;
    this.suppFactsWebviewWrapper = suppFactsWebviewWrapper;
    this.tablayout = tablayout;
    this.title = title;
    this.tvDiscontinuedLbl = tvDiscontinuedLbl;
    this.tvPurchaseTime = tvPurchaseTime;
    this.tvQuestions = tvQuestions;
    this.upcCode = upcCode;
    this.viewOrderBtn = viewOrderBtn;
    this.weightGrid = weightGrid;
    this.writeReviewBtn = writeReviewBtn;
  }

  /**
   * Satisfies ViewBinding with a covariant return type. Callers get the SlidingUpPanelLayout
   * directly and can use panel methods without a cast.
   */
  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater does not create
   * layout params for the root from its XML layout attributes, so whoever later adds the root to a
   * container supplies those params.
   */
  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. parent.addView is then called directly,
   * and a null parent raises NullPointerException before any view is bound.
   */
  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when attachToParent is true. With attachment,
    // LayoutInflater.inflate returns the parent rather than the inflated root, and bind needs the
    // root. The parent is still passed so that the root's layout params are built for that
    // parent's type.
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    // Attaching by hand after inflation gives the same end state as inflating with attachment,
    // while keeping the reference to the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is absent from the inflated tree, bind throws and so does inflate. By
    // then, when attachToParent was true, the root has already been added to parent and stays
    // there.
    return bind(root);
  }

  /**
   * Works on any view whose tree contains every required ID and whose own class is
   * SlidingUpPanelLayout. A root of another type fails with ClassCastException at the
   * slidingLayout cast, but only if all the lookups before that cast have succeeded.
   */
  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // Always holds the ID of the most recent lookup. When the block is left early, it therefore
    // names the view that was missing, and it is read after the block to build the error message.
    int id;
    // Labelled block used as a jump target. Each failed lookup runs break missingId, which skips
    // the remaining lookups and the return, and control falls through to the throw after the
    // block. The return inside the block is the only normal exit, so reaching the code after the
    // block always means a view was absent.
    missingId: {
      id = com.iherc.R.id.brand_text;
      // View.findViewById checks the view itself and then searches its descendants, returning the
      // first match. If the tree repeats an ID, the first view found in that traversal is the one
      // bound.
      TextView brandText = rootView.findViewById(id);
      // Checks run one at a time in field-name order and stop at the first absent view. For
      // example, if both dimension and title were missing, only dimension would be reported,
      // because it is checked far earlier.
      if (brandText == null) {
        break missingId;
      }

      id = R.id.dimension;
      TextView dimension = rootView.findViewById(id);
      if (dimension == null) {
        break missingId;
      }

      id = com.iherc.R.id.discount_label_list;
      // The generic findViewById result is assigned to the declared type, which inserts a cast. A
      // view of an unrelated class under this ID throws ClassCastException here instead of taking
      // the null branch.
      CustomDiscountLabelPDPFlowLayout discountLabelList = rootView.findViewById(id);
      if (discountLabelList == null) {
        break missingId;
      }

      id = com.iherc.R.id.discount_notes_grid;
      LinearLayout discountNotesGrid = rootView.findViewById(id);
      if (discountNotesGrid == null) {
        break missingId;
      }

      id = com.iherc.R.id.discount_notes_grid_wrapper;
      // The wrapper and the grid it presumably contains are both required. Missing either one
      // aborts the bind; no fallback is attempted for one when the other is present.
      LinearLayout discountNotesGridWrapper = rootView.findViewById(id);
      if (discountNotesGridWrapper == null) {
        break missingId;
      }

      id = com.iherc.R.id.discounted_price;
      TextView discountedPrice = rootView.findViewById(id);
      if (discountedPrice == null) {
        break missingId;
      }

      id = com.iherc.R.id.exp_date_grid;
      TextView expDateGrid = rootView.findViewById(id);
      if (expDateGrid == null) {
        break missingId;
      }

      id = R.id.exp_date_lbl;
      TextView expDateLbl = rootView.findViewById(id);
      if (expDateLbl == null) {
        break missingId;
      }

      id = com.iherc.R.id.exp_date_time_grid;
      TextView expDateTimeGrid = rootView.findViewById(id);
      if (expDateTimeGrid == null) {
        break missingId;
      }

      id = R.id.exp_date_txt;
      TextView expDateTxt = rootView.findViewById(id);
      if (expDateTxt == null) {
        break missingId;
      }

      id = R.id.exp_date_wrap;
      LinearLayout expDateWrap = rootView.findViewById(id);
      if (expDateWrap == null) {
        break missingId;
      }

      id = com.iherc.R.id.flash_deals_info_area;
      // Looked up as a plain View because it is the root of an included layout. The typed children
      // come from the nested binding built on the next statement.
      View flashDealsInfoArea = rootView.findViewById(id);
      if (flashDealsInfoArea == null) {
        break missingId;
      }
      // Built only after the include root has passed its null check, so
      // FlashDealLabelInfoBinding.bind never receives null from this call. The constructor stores
      // this binding object, not the View found above.
      FlashDealLabelInfoBinding binding_flashDealsInfoArea = FlashDealLabelInfoBinding.bind(flashDealsInfoArea);

      id = com.iherc.R.id.flashdeal_completely_claimed_area;
      LinearLayout flashdealCompletelyClaimedArea = rootView.findViewById(id);
      if (flashdealCompletelyClaimedArea == null) {
        break missingId;
      }

      id = com.iherc.R.id.flashdeal_countdown_text;
      TextView flashdealCountdownText = rootView.findViewById(id);
      if (flashdealCountdownText == null) {
        break missingId;
      }

      id = com.iherc.R.id.flashdeal_percent_claimed_text;
      TextView flashdealPercentClaimedText = rootView.findViewById(id);
      if (flashdealPercentClaimedText == null) {
        break missingId;
      }

      id = com.iherc.R.id.flashdeal_percentage_claimed_bar;
      // Declared as ProgressBar. The claimed-percentage bar and its text for this group are
      // separate lookups, and each can fail on its own.
      ProgressBar flashdealPercentageClaimedBar = rootView.findViewById(id);
      if (flashdealPercentageClaimedBar == null) {
        break missingId;
      }

      id = com.iherc.R.id.flashdeal_stock_layout;
      RelativeLayout flashdealStockLayout = rootView.findViewById(id);
      if (flashdealStockLayout == null) {
        break missingId;
      }

      id = com.iherc.R.id.frequently_purchased_container;
      View frequentlyPurchasedContainer = rootView.findViewById(id);
      if (frequentlyPurchasedContainer == null) {
        break missingId;
      }
      // Same pattern as the flash-deal include. The container view is wrapped by its own binding
      // class, and only that binding reaches the constructor.
      IncludeFrequentlyPurchasedBinding binding_frequentlyPurchasedContainer = IncludeFrequentlyPurchasedBinding.bind(frequentlyPurchasedContainer);

      id = com.iherc.R.id.hscroll_view;
      HorizontalScrollView hscrollView = rootView.findViewById(id);
      if (hscrollView == null) {
        break missingId;
      }

      id = R.id.important_note;
      TextView importantNote = rootView.findViewById(id);
      if (importantNote == null) {
        break missingId;
      }

      id = com.iherc.R.id.in_stock;
      TextView inStock = rootView.findViewById(id);
      if (inStock == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // Requested as the AppCompat subclass, not the platform ImageView. A plain ImageView under
      // iv_close would fail the implicit cast with ClassCastException at this line.
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.iherc.R.id.iv_expiration_tooltip;
      ImageView ivExpirationTooltip = rootView.findViewById(id);
      if (ivExpirationTooltip == null) {
        break missingId;
      }

      id = R.id.iv_recent_purchased_icon;
      ImageView ivRecentPurchasedIcon = rootView.findViewById(id);
      if (ivRecentPurchasedIcon == null) {
        break missingId;
      }

      id = com.iherc.R.id.list_price;
      TextView listPrice = rootView.findViewById(id);
      if (listPrice == null) {
        break missingId;
      }

      id = com.iherc.R.id.ll_product_info_container;
      LinearLayout llProductInfoContainer = rootView.findViewById(id);
      if (llProductInfoContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.multipleoptions_container;
      LinearLayout multipleoptionsContainer = rootView.findViewById(id);
      if (multipleoptionsContainer == null) {
        break missingId;
      }

      id = R.id.multipleoptions_scrollview;
      // Platform ScrollView lookup. Changing the layout to a NestedScrollView here would require
      // changing this declaration and the field to match.
      ScrollView multipleoptionsScrollview = rootView.findViewById(id);
      if (multipleoptionsScrollview == null) {
        break missingId;
      }

      id = com.iherc.R.id.multipleoptions_slideup_parent;
      LinearLayout multipleoptionsSlideupParent = rootView.findViewById(id);
      if (multipleoptionsSlideupParent == null) {
        break missingId;
      }

      id = com.iherc.R.id.nb_review;
      TextView nbReview = rootView.findViewById(id);
      if (nbReview == null) {
        break missingId;
      }

      id = com.iherc.R.id.note_fab;
      // Material FloatingActionButton. As with every typed lookup here, a view class mismatch
      // surfaces as ClassCastException rather than through the missingId path.
      FloatingActionButton noteFab = rootView.findViewById(id);
      if (noteFab == null) {
        break missingId;
      }

      id = com.iherc.R.id.other_information_wrap;
      LinearLayout otherInformationWrap = rootView.findViewById(id);
      if (otherInformationWrap == null) {
        break missingId;
      }

      id = R.id.package_qty;
      TextView packageQty = rootView.findViewById(id);
      if (packageQty == null) {
        break missingId;
      }

      id = com.iherc.R.id.pagin_container;
      LinearLayout paginContainer = rootView.findViewById(id);
      if (paginContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.price_per_unit;
      TextView pricePerUnit = rootView.findViewById(id);
      if (pricePerUnit == null) {
        break missingId;
      }

      id = R.id.prices_container;
      LinearLayout pricesContainer = rootView.findViewById(id);
      if (pricesContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.prod_img_vid_container;
      LinearLayout prodImgVidContainer = rootView.findViewById(id);
      if (prodImgVidContainer == null) {
        break missingId;
      }

      id = R.id.prod_overview_more_webview_wrapper;
      LinearLayout prodOverviewMoreWebviewWrapper = rootView.findViewById(id);
      if (prodOverviewMoreWebviewWrapper == null) {
        break missingId;
      }

      id = com.iherc.R.id.prod_qty_picker;
      TextView prodQtyPicker = rootView.findViewById(id);
      if (prodQtyPicker == null) {
        break missingId;
      }

      id = R.id.product_code;
      TextView productCode = rootView.findViewById(id);
      if (productCode == null) {
        break missingId;
      }

      id = R.id.product_info_list_container;
      // Typed as NestedScrollView. This is distinct from the ScrollView used for
      // multipleoptions_scrollview above.
      NestedScrollView productInfoListContainer = rootView.findViewById(id);
      if (productInfoListContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.product_meta_container;
      LinearLayout productMetaContainer = rootView.findViewById(id);
      if (productMetaContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.product_promotion_banner;
      CustomBannerView productPromotionBanner = rootView.findViewById(id);
      if (productPromotionBanner == null) {
        break missingId;
      }

      id = com.iherc.R.id.product_rankings;
      LinearLayout productRankings = rootView.findViewById(id);
      if (productRankings == null) {
        break missingId;
      }

      id = com.iherc.R.id.product_rankings_wrapper;
      LinearLayout productRankingsWrapper = rootView.findViewById(id);
      if (productRankingsWrapper == null) {
        break missingId;
      }

      id = com.iherc.R.id.product_viewpager;
      // Project custom pager type. The layout must declare this class under product_viewpager, or
      // the assignment fails with a cast error.
      WrapContentViewPager productViewpager = rootView.findViewById(id);
      if (productViewpager == null) {
        break missingId;
      }

      id = com.iherc.R.id.productdetails_bottomreplacementproductcontainer;
      RelativeLayout productdetailsBottomreplacementproductcontainer = rootView.findViewById(id);
      if (productdetailsBottomreplacementproductcontainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.productdetails_bottomreplacementproductdescription;
      TextView productdetailsBottomreplacementproductdescription = rootView.findViewById(id);
      if (productdetailsBottomreplacementproductdescription == null) {
        break missingId;
      }

      id = com.iherc.R.id.productdetails_bottomreplacementproductimage;
      ImageView productdetailsBottomreplacementproductimage = rootView.findViewById(id);
      if (productdetailsBottomreplacementproductimage == null) {
        break missingId;
      }

      id = com.iherc.R.id.productdetails_bottomreplacementproductname;
      TextView productdetailsBottomreplacementproductname = rootView.findViewById(id);
      if (productdetailsBottomreplacementproductname == null) {
        break missingId;
      }

      id = com.iherc.R.id.productdetails_bottomreplacementproductrating;
      // Custom rating view. It is required even though it belongs to the bottom
      // replacement-product group; an absent view here aborts the bind like any other.
      CustomRatingStars productdetailsBottomreplacementproductrating = rootView.findViewById(id);
      if (productdetailsBottomreplacementproductrating == null) {
        break missingId;
      }

      id = com.iherc.R.id.productdetails_bottomreplacementproductratingcount;
      TextView productdetailsBottomreplacementproductratingcount = rootView.findViewById(id);
      if (productdetailsBottomreplacementproductratingcount == null) {
        break missingId;
      }

      id = com.iherc.R.id.productdetails_topreplacementproductcontainer;
      RelativeLayout productdetailsTopreplacementproductcontainer = rootView.findViewById(id);
      if (productdetailsTopreplacementproductcontainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.productdetails_topreplacementproductdescription;
      TextView productdetailsTopreplacementproductdescription = rootView.findViewById(id);
      if (productdetailsTopreplacementproductdescription == null) {
        break missingId;
      }

      id = com.iherc.R.id.productdetails_topreplacementproductname;
      TextView productdetailsTopreplacementproductname = rootView.findViewById(id);
      if (productdetailsTopreplacementproductname == null) {
        break missingId;
      }

      id = com.iherc.R.id.purchasing_history_container;
      // The group of replacement-product lookups above all had to succeed before this point. A
      // single missing member stops the bind there and never reaches this check.
      RelativeLayout purchasingHistoryContainer = rootView.findViewById(id);
      if (purchasingHistoryContainer == null) {
        break missingId;
      }

      id = R.id.purchasing_history_txt;
      TextView purchasingHistoryTxt = rootView.findViewById(id);
      if (purchasingHistoryTxt == null) {
        break missingId;
      }

      id = com.iherc.R.id.quantity_grid_wrapper;
      LinearLayout quantityGridWrapper = rootView.findViewById(id);
      if (quantityGridWrapper == null) {
        break missingId;
      }

      id = R.id.question_divider;
      // Only View is required here, so any view class under question_divider passes. Only absence
      // can fail this lookup.
      View questionDivider = rootView.findViewById(id);
      if (questionDivider == null) {
        break missingId;
      }

      id = com.iherc.R.id.rate_it;
      TextView rateIt = rootView.findViewById(id);
      if (rateIt == null) {
        break missingId;
      }

      id = com.iherc.R.id.rating_img;
      ImageView ratingImg = rootView.findViewById(id);
      if (ratingImg == null) {
        break missingId;
      }

      id = com.iherc.R.id.rating_wrap;
      LinearLayout ratingWrap = rootView.findViewById(id);
      if (ratingWrap == null) {
        break missingId;
      }

      id = com.iherc.R.id.sales_discount_percentage;
      TextView salesDiscountPercentage = rootView.findViewById(id);
      if (salesDiscountPercentage == null) {
        break missingId;
      }

      id = com.iherc.R.id.share_image;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = com.iherc.R.id.shipping_saver_container;
      View shippingSaverContainer = rootView.findViewById(id);
      if (shippingSaverContainer == null) {
        break missingId;
      }
      // Last of the three nested bindings. It is created immediately after its null check, in the
      // same way as the other two.
      ShippingSaverContainerBinding binding_shippingSaverContainer = ShippingSaverContainerBinding.bind(shippingSaverContainer);

      id = R.id.shipping_weight_lbl;
      TextView shippingWeightLbl = rootView.findViewById(id);
      if (shippingWeightLbl == null) {
        break missingId;
      }

      id = R.id.shipping_weight_txt;
      TextView shippingWeightTxt = rootView.findViewById(id);
      if (shippingWeightTxt == null) {
        break missingId;
      }

      id = R.id.shipping_weight_wrap;
      LinearLayout shippingWeightWrap = rootView.findViewById(id);
      if (shippingWeightWrap == null) {
        break missingId;
      }

      // Not a lookup: the root itself is the sliding panel, so no null check is needed. The cast
      // throws ClassCastException if bind was given a root of another type. Its place in the
      // sequence follows field-name order, so a wrong root type is reported only when every
      // earlier lookup succeeded.
      SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) rootView;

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

      id = com.iherc.R.id.sticky_banner_wrapper;
      LinearLayout stickyBannerWrapper = rootView.findViewById(id);
      if (stickyBannerWrapper == null) {
        break missingId;
      }

      id = com.iherc.R.id.superdeal_percent_claimed_text;
      TextView superdealPercentClaimedText = rootView.findViewById(id);
      if (superdealPercentClaimedText == null) {
        break missingId;
      }

      id = com.iherc.R.id.superdeal_percentage_claimed_bar;
      // The superdeal lookups mirror the flashdeal ones: text, bar and stock layout are each
      // looked up and checked separately.
      ProgressBar superdealPercentageClaimedBar = rootView.findViewById(id);
      if (superdealPercentageClaimedBar == null) {
        break missingId;
      }

      id = com.iherc.R.id.superdeal_stock_layout;
      RelativeLayout superdealStockLayout = rootView.findViewById(id);
      if (superdealStockLayout == null) {
        break missingId;
      }

      id = R.id.supp_facts_webview_wrapper;
      LinearLayout suppFactsWebviewWrapper = rootView.findViewById(id);
      if (suppFactsWebviewWrapper == null) {
        break missingId;
      }

      id = com.iherc.R.id.tablayout;
      // Material TabLayout. Like every other view here, it must be present in the same tree under
      // the given ID, not merely somewhere in the window.
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = com.iherc.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_discontinued_lbl;
      TextView tvDiscontinuedLbl = rootView.findViewById(id);
      if (tvDiscontinuedLbl == null) {
        break missingId;
      }

      id = R.id.tv_purchase_time;
      TextView tvPurchaseTime = rootView.findViewById(id);
      if (tvPurchaseTime == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_questions;
      TextView tvQuestions = rootView.findViewById(id);
      if (tvQuestions == null) {
        break missingId;
      }

      id = R.id.upc_code;
      TextView upcCode = rootView.findViewById(id);
      if (upcCode == null) {
        break missingId;
      }

      id = R.id.view_order_btn;
      TextView viewOrderBtn = rootView.findViewById(id);
      if (viewOrderBtn == null) {
        break missingId;
      }

      id = com.iherc.R.id.weight_grid;
      TextView weightGrid = rootView.findViewById(id);
      if (weightGrid == null) {
        break missingId;
      }

      id = R.id.write_review_btn;
      // Final lookup. Reaching the next statement means every required view and include root was
      // found.
      TextView writeReviewBtn = rootView.findViewById(id);
      if (writeReviewBtn == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root is cast again here, so
      // rootView and slidingLayout receive the same object. The argument order mirrors the
      // constructor's parameter list, which follows field order, so adding a view means updating
      // the field, the constructor and this call together.
      return new FragmentProductDetailBinding((SlidingUpPanelLayout) rootView, brandText, dimension,
          discountLabelList, discountNotesGrid, discountNotesGridWrapper, discountedPrice,
          expDateGrid, expDateLbl, expDateTimeGrid, expDateTxt, expDateWrap,
          binding_flashDealsInfoArea, flashdealCompletelyClaimedArea, flashdealCountdownText,
          flashdealPercentClaimedText, flashdealPercentageClaimedBar, flashdealStockLayout,
          binding_frequentlyPurchasedContainer, hscrollView, importantNote, inStock, ivClose,
          ivExpirationTooltip, ivRecentPurchasedIcon, listPrice, llProductInfoContainer,
          multipleoptionsContainer, multipleoptionsScrollview, multipleoptionsSlideupParent,
          nbReview, noteFab, otherInformationWrap, packageQty, paginContainer, pricePerUnit,
          pricesContainer, prodImgVidContainer, prodOverviewMoreWebviewWrapper, prodQtyPicker,
          productCode, productInfoListContainer, productMetaContainer, productPromotionBanner,
          productRankings, productRankingsWrapper, productViewpager,
          productdetailsBottomreplacementproductcontainer,
          productdetailsBottomreplacementproductdescription,
          productdetailsBottomreplacementproductimage, productdetailsBottomreplacementproductname,
          productdetailsBottomreplacementproductrating,
          productdetailsBottomreplacementproductratingcount,
          productdetailsTopreplacementproductcontainer,
          productdetailsTopreplacementproductdescription,
          productdetailsTopreplacementproductname, purchasingHistoryContainer,
          purchasingHistoryTxt, quantityGridWrapper, questionDivider, rateIt, ratingImg, ratingWrap,
          salesDiscountPercentage, shareImage, binding_shippingSaverContainer, shippingWeightLbl,
          shippingWeightTxt, shippingWeightWrap, slidingLayout, specWrap,
          specialNoteWebviewWrapper, stickyBannerWrapper, superdealPercentClaimedText,
          superdealPercentageClaimedBar, superdealStockLayout, suppFactsWebviewWrapper, tablayout,
          title, tvDiscontinuedLbl, tvPurchaseTime, tvQuestions, upcCode, viewOrderBtn, weightGrid,
          writeReviewBtn);
    }
    // Converts the numeric ID of the failed lookup into its resource name, in package:type/entry
    // form, so the message names the view. For example, if the first lookup fails, the name ends
    // in id/brand_text. getResourceName throws Resources.NotFoundException if these resources do
    // not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and inflate never receive a partly
    // filled binding. This is the only way out of bind other than the return inside the block,
    // which keeps the @NonNull return type honest.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
