/*
 * Binds the article layout's views into BlogArticleFragment's fields and clears them again on
 * unbind. Butter Knife's findRequiredView calls throw when a view is missing or has another type,
 * and the message names the field.
 */
package com.melvovan.blog;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public class BlogArticleFragment_ViewBinding implements Unbinder {
	private BlogArticleFragment target;

	public BlogArticleFragment_ViewBinding(BlogArticleFragment target, View source) {
		this.target = target;

		target.titleTextView = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'titleTextView'", TextView.class);
		target.dateTextView = Utils.findRequiredViewAsType(source, R.id.article_date, "field 'dateTextView'", TextView.class);
		target.shareTextView = Utils.findRequiredViewAsType(source, R.id.article_share, "field 'shareTextView'", TextView.class);
		target.imageView = Utils.findRequiredViewAsType(source, R.id.article_image, "field 'imageView'", ImageView.class);
		target.bodyWebView = Utils.findRequiredViewAsType(source, R.id.article_body, "field 'bodyWebView'", WebView.class);
		target.footerWebView = Utils.findRequiredViewAsType(source, R.id.article_footer, "field 'footerWebView'", WebView.class);
		target.footerSeparator = Utils.findRequiredView(source, R.id.article_footer_separator, "field 'footerSeparator'");
	}

	@Override
	@CallSuper
	public void unbind() {
		BlogArticleFragment target = this.target;
		// A second unbind throws, because target is cleared before the fields are.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// The fragment's setters check these nulls, so calls made after unbinding are ignored.
		target.titleTextView = null;
		target.dateTextView = null;
		target.shareTextView = null;
		target.imageView = null;
		target.bodyWebView = null;
		target.footerWebView = null;
		target.footerSeparator = null;
	}
}
