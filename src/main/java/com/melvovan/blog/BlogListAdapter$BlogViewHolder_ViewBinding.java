/*
 * ButterKnife binding that fills each view field of BlogListAdapter.BlogViewHolder from an
 * inflated row and nulls them all again on unbind. Every lookup is required: a missing id or a
 * view of the wrong type throws while binding, so the row layout and the holder's fields must stay
 * in step.
 */
package com.melvovan.blog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public class BlogListAdapter$BlogViewHolder_ViewBinding implements Unbinder {
  private BlogListAdapter.BlogViewHolder target;

  @UiThread
  public BlogListAdapter$BlogViewHolder_ViewBinding(BlogListAdapter.BlogViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.article_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'title'", TextView.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.article_preview, "field 'preview'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.article_date, "field 'date'", TextView.class);
    target.shareCount = Utils.findRequiredViewAsType(source, R.id.article_share, "field 'shareCount'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.article_container, "field 'container'", RelativeLayout.class);
    // Fetched as a plain View, matching the holder's field type, so no cast is checked for it.
    target.bottomDivider = Utils.findRequiredView(source, R.id.article_title_separator, "field 'bottomDivider'");
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogListAdapter.BlogViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.preview = null;
    target.date = null;
    target.shareCount = null;
    target.container = null;
    target.bottomDivider = null;
    target.cardView = null;
  }
}
