/*
 * Binds the three views of an uploaded-image row to the holder's fields by view id, and clears
 * those fields again on unbind. The constructor fails if the item layout lacks any of the ids, and
 * unbind can run only once per binding.
 */
package com.melvovan.reviews.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public class UploadedReviewImagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UploadedReviewImagesAdapter.ViewHolder target;

  @UiThread
  public UploadedReviewImagesAdapter$ViewHolder_ViewBinding(UploadedReviewImagesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.reviewImage = Utils.findRequiredViewAsType(source, R.id.review_image, "field 'reviewImage'", ImageView.class);
    target.overflowButton = Utils.findRequiredViewAsType(source, R.id.overflow_button, "field 'overflowButton'", ImageView.class);
    target.progressBar = Utils.findRequiredView(source, com.iherc.R.id.progress_bar, "field 'progressBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadedReviewImagesAdapter.ViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewImage = null;
    target.overflowButton = null;
    target.progressBar = null;
  }
}
