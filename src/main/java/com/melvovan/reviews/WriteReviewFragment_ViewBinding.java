/*
 * Binds the write-review fragment's view fields to views inside an inflated layout, and later
 * releases them. The constructor searches the given root for each id and casts the match to the
 * field's type, writing it straight into the target fragment. unbind nulls the same fields and
 * drops the target reference. Calls must go construct first and then unbind once; a second unbind
 * throws.
 */
package com.melvovan.reviews;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iherc.R;

public class WriteReviewFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only until unbind. After that it is null, which is what the guard in unbind
   * checks to tell that the bindings were already cleared.
   */
  private WriteReviewFragment target;

  /**
   * source is the root view to search. Butterknife's findRequiredViewAsType throws when an id is
   * absent or the view has another class, and the quoted field description goes into its message,
   * so a layout mismatch fails here rather than later as a null field.
   */
  public WriteReviewFragment_ViewBinding(WriteReviewFragment target, View source) {
    this.target = target;

    target.productImgV = Utils.findRequiredViewAsType(source, R.id.product_img_iv, "field 'productImgV'", AppCompatImageView.class);
    target.productTitleTV = Utils.findRequiredViewAsType(source, R.id.product_title_tv, "field 'productTitleTV'", TextView.class);
    target.starsWrapEdit = Utils.findRequiredViewAsType(source, com.melvovan.R.id.rating_v, "field 'starsWrapEdit'", LinearLayout.class);
    target.warningRatingV = Utils.findRequiredViewAsType(source, com.melvovan.R.id.warning_rating_star_tv, "field 'warningRatingV'", TextView.class);
    target.ratingLabelLeftV = Utils.findRequiredViewAsType(source, com.melvovan.R.id.rating_label0_tv, "field 'ratingLabelLeftV'", TextView.class);
    target.ratingLabelRightV = Utils.findRequiredViewAsType(source, com.melvovan.R.id.rating_label1_tv, "field 'ratingLabelRightV'", TextView.class);
    target.reviewTitleEdit = Utils.findRequiredViewAsType(source, com.melvovan.R.id.review_title_edit, "field 'reviewTitleEdit'", EditText.class);
    target.reviewTitleTipTV = Utils.findRequiredViewAsType(source, com.melvovan.R.id.review_title_tip_tv, "field 'reviewTitleTipTV'", TextView.class);
    target.warningTitleTV = Utils.findRequiredViewAsType(source, com.melvovan.R.id.warning_edit_title_tv, "field 'warningTitleTV'", TextView.class);
    target.reviewContentEdit = Utils.findRequiredViewAsType(source, com.melvovan.R.id.review_content_edit, "field 'reviewContentEdit'", EditText.class);
    target.reviewContentTipTV = Utils.findRequiredViewAsType(source, com.melvovan.R.id.review_content_tips_tv, "field 'reviewContentTipTV'", TextView.class);
    target.warningContentTV = Utils.findRequiredViewAsType(source, com.melvovan.R.id.warning_edit_content_tv, "field 'warningContentTV'", TextView.class);
    target.photoPicker = Utils.findRequiredViewAsType(source, com.melvovan.R.id.pick_picture_cl, "field 'photoPicker'", ConstraintLayout.class);
    target.uploadedImagesRecyclerView = Utils.findRequiredViewAsType(source, com.melvovan.R.id.picture_rc, "field 'uploadedImagesRecyclerView'", RecyclerView.class);
    target.submitTV = Utils.findRequiredViewAsType(source, com.melvovan.R.id.submit_tv, "field 'submitTV'", TextView.class);
    target.deleteReviewTV = Utils.findRequiredViewAsType(source, com.melvovan.R.id.delete_tv, "field 'deleteReviewTV'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, com.melvovan.R.id.content_view, "field 'contentView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    WriteReviewFragment target = this.target;
    // The first unbind sets target to null, so a repeated call throws here instead of quietly
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding keeps no link to the fragment; the
    // local copy is only used for the steps below.
    this.target = null;

    // Nulling each view field lets the fragment outlive its view hierarchy without holding on to
    // these views.
    target.productImgV = null;
    target.productTitleTV = null;
    target.starsWrapEdit = null;
    target.warningRatingV = null;
    target.ratingLabelLeftV = null;
    target.ratingLabelRightV = null;
    target.reviewTitleEdit = null;
    target.reviewTitleTipTV = null;
    target.warningTitleTV = null;
    target.reviewContentEdit = null;
    target.reviewContentTipTV = null;
    target.warningContentTV = null;
    target.photoPicker = null;
    target.uploadedImagesRecyclerView = null;
    target.submitTV = null;
    target.deleteReviewTV = null;
    target.contentView = null;
  }
}
