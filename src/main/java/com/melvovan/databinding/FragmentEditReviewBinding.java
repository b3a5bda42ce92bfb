/*
 * Wraps the edit-review layout's inflated view tree in an object whose final fields hold direct
 * references to its child views, so callers look each view up once instead of repeatedly. The
 * static inflate methods build the layout and hand its root to bind. bind resolves every child by
 * id in a fixed order, wraps the nested star-rating view in its own binding, and calls the private
 * constructor only after all lookups succeed. If any view is absent, bind throws instead of
 * returning a partly filled object, so every field of an instance is non-null.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentEditReviewBinding implements ViewBinding {
  /**
   * The top-level frame that getRoot returns; it is the same view passed to bind, and it is kept
   * private so callers reach it only through the ViewBinding interface.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout pickPictureCl;

  @NonNull
  public final RecyclerView pictureRc;

  @NonNull
  public final AppCompatImageView productImgIv;

  @NonNull
  public final TextView productTitleTv;

  @NonNull
  public final TextView ratingLabel0Tv;

  @NonNull
  public final TextView ratingLabel1Tv;

  /**
   * Unlike the other fields this holds a binding rather than a view: the child found under
   * rating_v is wrapped by ItemReviewStarsBinding, so its own inner views are reached as fields of
   * ratingV.
   */
  @NonNull
  public final ItemReviewStarsBinding ratingV;

  @NonNull
  public final EditText reviewContentEdit;

  @NonNull
  public final TextView reviewContentTipsTv;

  @NonNull
  public final EditText reviewTitleEdit;

  @NonNull
  public final TextView reviewTitleTipTv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView tip1Tv;

  @NonNull
  public final TextView tip2Tv;

  @NonNull
  public final TextView tip3Tv;

  @NonNull
  public final TextView tip4Tv;

  @NonNull
  public final View tipIcon1;

  @NonNull
  public final View tipIcon2;

  @NonNull
  public final View tipIcon3;

  @NonNull
  public final View tipIcon4;

  @NonNull
  public final TextView tipNoteTv;

  @NonNull
  public final TextView tipsTitleTv;

  @NonNull
  public final TextView uploadImageTv;

  @NonNull
  public final TextView warningEditContentTv;

  @NonNull
  public final TextView warningEditTitleTv;

  @NonNull
  public final TextView warningRatingStarTv;

  /**
   * Private so instances come only from bind, which has already checked every argument; the
   * constructor itself only stores references and performs no checks of its own.
   */
  private FragmentEditReviewBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollView contentView, @NonNull TextView deleteTv, @NonNull View line,
      @NonNull ConstraintLayout pickPictureCl, @NonNull RecyclerView pictureRc,
      @NonNull AppCompatImageView productImgIv, @NonNull TextView productTitleTv,
      @NonNull TextView ratingLabel0Tv, @NonNull TextView ratingLabel1Tv,
      @NonNull ItemReviewStarsBinding ratingV, @NonNull EditText reviewContentEdit,
      @NonNull TextView reviewContentTipsTv, @NonNull EditText reviewTitleEdit,
      @NonNull TextView reviewTitleTipTv, @NonNull TextView submitTv, @NonNull TextView tip1Tv,
      @NonNull TextView tip2Tv, @NonNull TextView tip3Tv, @NonNull TextView tip4Tv,
      @NonNull View tipIcon1, @NonNull View tipIcon2, @NonNull View tipIcon3,
      @NonNull View tipIcon4, @NonNull TextView tipNoteTv, @NonNull TextView tipsTitleTv,
      @NonNull TextView uploadImageTv, @NonNull TextView warningEditContentTv,
      @NonNull TextView warningEditTitleTv, @NonNull TextView warningRatingStarTv) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.deleteTv = deleteTv;
    this.line = line;
    this.pickPictureCl = pickPictureCl;
    this.pictureRc = pictureRc;
    this.productImgIv = productImgIv;
    this.productTitleTv = productTitleTv;
    this.ratingLabel0Tv = ratingLabel0Tv;
    this.ratingLabel1Tv = ratingLabel1Tv;
    this.ratingV = ratingV;
    this.reviewContentEdit = reviewContentEdit;
    this.reviewContentTipsTv = reviewContentTipsTv;
    this.reviewTitleEdit = reviewTitleEdit;
    this.reviewTitleTipTv = reviewTitleTipTv;
    this.submitTv = submitTv;
    this.tip1Tv = tip1Tv;
    this.tip2Tv = tip2Tv;
    this.tip3Tv = tip3Tv;
    this.tip4Tv = tip4Tv;
    this.tipIcon1 = tipIcon1;
    this.tipIcon2 = tipIcon2;
    this.tipIcon3 = tipIcon3;
    this.tipIcon4 = tipIcon4;
    this.tipNoteTv = tipNoteTv;
    this.tipsTitleTv = tipsTitleTv;
    this.uploadImageTv = uploadImageTv;
    this.warningEditContentTv = warningEditContentTv;
    this.warningEditTitleTv = warningEditTitleTv;
    this.warningRatingStarTv = warningRatingStarTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout
   * parameters and the view is not attached anywhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentEditReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is dereferenced
   * to add the view.
   */
  @NonNull
  public static FragmentEditReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always asking not to attach lets the inflater build layout parameters
    // that match parent's type. Attaching is then done by hand so that inflate returns the layout
    // root itself rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_edit_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves 29 children in declaration order and returns only when all of them are found.
   * rootView must be a FrameLayout, otherwise the cast at the end throws ClassCastException, and
   * it does so only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentEditReviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // Each step assigns id before its lookup, so after a break id names exactly the first view
    // that was not found. For example, if delete_tv is absent, content_view has already been
    // found, the message names delete_tv, and no later view is checked.
    missingId: {
      id = R.id.content_view;
      ScrollView contentView = rootView.findViewById(R.id.content_view);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = rootView.findViewById(R.id.delete_tv);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.pick_picture_cl;
      ConstraintLayout pickPictureCl = rootView.findViewById(R.id.pick_picture_cl);
      if (pickPictureCl == null) {
        break missingId;
      }

      id = R.id.picture_rc;
      RecyclerView pictureRc = rootView.findViewById(R.id.picture_rc);
      if (pictureRc == null) {
        break missingId;
      }

      // These two ids are taken from com.iherc.R rather than com.melvovan.R. The stored id and the
      // lookup use the same class, so the error message still names the view that was searched
      // for.
      id = com.iherc.R.id.product_img_iv;
      AppCompatImageView productImgIv = rootView.findViewById(com.iherc.R.id.product_img_iv);
      if (productImgIv == null) {
        break missingId;
      }

      id = com.iherc.R.id.product_title_tv;
      TextView productTitleTv = rootView.findViewById(com.iherc.R.id.product_title_tv);
      if (productTitleTv == null) {
        break missingId;
      }

      id = R.id.rating_label0_tv;
      TextView ratingLabel0Tv = rootView.findViewById(R.id.rating_label0_tv);
      if (ratingLabel0Tv == null) {
        break missingId;
      }

      id = R.id.rating_label1_tv;
      TextView ratingLabel1Tv = rootView.findViewById(R.id.rating_label1_tv);
      if (ratingLabel1Tv == null) {
        break missingId;
      }

      id = R.id.rating_v;
      // Looked up as a plain View because only the nested binding built from it is stored, not the
      // view itself.
      View ratingV = rootView.findViewById(R.id.rating_v);
      if (ratingV == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested binding never receives a null view.
      ItemReviewStarsBinding binding_ratingV = ItemReviewStarsBinding.bind(ratingV);

      id = R.id.review_content_edit;
      EditText reviewContentEdit = rootView.findViewById(R.id.review_content_edit);
      if (reviewContentEdit == null) {
        break missingId;
      }

      id = R.id.review_content_tips_tv;
      TextView reviewContentTipsTv = rootView.findViewById(R.id.review_content_tips_tv);
      if (reviewContentTipsTv == null) {
        break missingId;
      }

      id = R.id.review_title_edit;
      EditText reviewTitleEdit = rootView.findViewById(R.id.review_title_edit);
      if (reviewTitleEdit == null) {
        break missingId;
      }

      id = R.id.review_title_tip_tv;
      TextView reviewTitleTipTv = rootView.findViewById(R.id.review_title_tip_tv);
      if (reviewTitleTipTv == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = rootView.findViewById(R.id.submit_tv);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.tip1_tv;
      TextView tip1Tv = rootView.findViewById(R.id.tip1_tv);
      if (tip1Tv == null) {
        break missingId;
      }

      id = R.id.tip2_tv;
      TextView tip2Tv = rootView.findViewById(R.id.tip2_tv);
      if (tip2Tv == null) {
        break missingId;
      }

      id = R.id.tip3_tv;
      TextView tip3Tv = rootView.findViewById(R.id.tip3_tv);
      if (tip3Tv == null) {
        break missingId;
      }

      id = R.id.tip4_tv;
      TextView tip4Tv = rootView.findViewById(R.id.tip4_tv);
      if (tip4Tv == null) {
        break missingId;
      }

      id = R.id.tip_icon1;
      View tipIcon1 = rootView.findViewById(R.id.tip_icon1);
      if (tipIcon1 == null) {
        break missingId;
      }

      id = R.id.tip_icon2;
      View tipIcon2 = rootView.findViewById(R.id.tip_icon2);
      if (tipIcon2 == null) {
        break missingId;
      }

      id = R.id.tip_icon3;
      View tipIcon3 = rootView.findViewById(R.id.tip_icon3);
      if (tipIcon3 == null) {
        break missingId;
      }

      id = R.id.tip_icon4;
      View tipIcon4 = rootView.findViewById(R.id.tip_icon4);
      if (tipIcon4 == null) {
        break missingId;
      }

      id = R.id.tip_note_tv;
      TextView tipNoteTv = rootView.findViewById(R.id.tip_note_tv);
      if (tipNoteTv == null) {
        break missingId;
      }

      id = R.id.tips_title_tv;
      TextView tipsTitleTv = rootView.findViewById(R.id.tips_title_tv);
      if (tipsTitleTv == null) {
        break missingId;
      }

      id = R.id.upload_image_tv;
      TextView uploadImageTv = rootView.findViewById(R.id.upload_image_tv);
      if (uploadImageTv == null) {
        break missingId;
      }

      id = R.id.warning_edit_content_tv;
      TextView warningEditContentTv = rootView.findViewById(R.id.warning_edit_content_tv);
      if (warningEditContentTv == null) {
        break missingId;
      }

      id = R.id.warning_edit_title_tv;
      TextView warningEditTitleTv = rootView.findViewById(R.id.warning_edit_title_tv);
      if (warningEditTitleTv == null) {
        break missingId;
      }

      id = R.id.warning_rating_star_tv;
      TextView warningRatingStarTv = rootView.findViewById(R.id.warning_rating_star_tv);
      if (warningRatingStarTv == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The object keeps the references found at
      // this moment, so if a child is later removed from the tree, its field still points to the
      // removed view.
      return new FragmentEditReviewBinding((FrameLayout) rootView, contentView, deleteTv, line,
          pickPictureCl, pictureRc, productImgIv, productTitleTv, ratingLabel0Tv, ratingLabel1Tv,
          binding_ratingV, reviewContentEdit, reviewContentTipsTv, reviewTitleEdit, reviewTitleTipTv,
          submitTv, tip1Tv, tip2Tv, tip3Tv, tip4Tv, tipIcon1, tipIcon2, tipIcon3, tipIcon4,
          tipNoteTv, tipsTitleTv, uploadImageTv, warningEditContentTv, warningEditTitleTv,
          warningRatingStarTv);
    }
    // getResourceName turns the numeric id into its package-qualified type/entry form, so the
    // message ends with something like id/delete_tv rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown for every absent view, so code that catches it can tell
    // which view was missing only from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
