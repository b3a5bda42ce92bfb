/*
 * Inflates the blog article layout, whose root is a ScrollView, and binds its header, text views,
 * two WebViews and two included separators. Both inflate overloads funnel into bind, which checks
 * nine IDs in order. bind wraps each included separator in its own SeparatorHGray10Binding as soon
 * as that view is found, and builds the outer object only after all nine lookups succeed. A
 * missing view ends the checks and raises a NullPointerException naming it.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentBlogArticleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The WebView fields are only located here. Loading content and configuring them is left to the
   * code that uses the binding.
   */
  @NonNull
  public final WebView articleBody;

  @NonNull
  public final TextView articleDate;

  @NonNull
  public final WebView articleFooter;

  /**
   * Same binding type as articleTitleSeparator, but each wraps a different included view, so the
   * two are separate instances.
   */
  @NonNull
  public final SeparatorHGray10Binding articleFooterSeparator;

  @NonNull
  public final RelativeLayout articleHeaderContainer;

  @NonNull
  public final ImageView articleImage;

  @NonNull
  public final TextView articleShare;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final SeparatorHGray10Binding articleTitleSeparator;

  private FragmentBlogArticleBinding(@NonNull ScrollView rootView, @NonNull WebView articleBody,
      @NonNull TextView articleDate, @NonNull WebView articleFooter,
      @NonNull SeparatorHGray10Binding articleFooterSeparator,
      @NonNull RelativeLayout articleHeaderContainer, @NonNull ImageView articleImage,
      @NonNull TextView articleShare, @NonNull TextView articleTitle,
      @NonNull SeparatorHGray10Binding articleTitleSeparator) {
    this.rootView = rootView;
    this.articleBody = articleBody;
    this.articleDate = articleDate;
    this.articleFooter = articleFooter;
    this.articleFooterSeparator = articleFooterSeparator;
    this.articleHeaderContainer = articleHeaderContainer;
    this.articleImage = articleImage;
    this.articleShare = articleShare;
    this.articleTitle = articleTitle;
    this.articleTitleSeparator = articleTitleSeparator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlogArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller decides where the ScrollView
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens through addView, so the value
    // handed to bind is the ScrollView itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_blog_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogArticleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.article_body;
      WebView articleBody = rootView.findViewById(id);
      if (articleBody == null) {
        break missingId;
      }

      id = R.id.article_date;
      TextView articleDate = rootView.findViewById(id);
      if (articleDate == null) {
        break missingId;
      }

      id = R.id.article_footer;
      WebView articleFooter = rootView.findViewById(id);
      if (articleFooter == null) {
        break missingId;
      }

      id = R.id.article_footer_separator;
      // Fetched as a plain View, because only the nested binding's bind, which is given this view
      // just below, deals with the include's own contents.
      View articleFooterSeparator = rootView.findViewById(id);
      if (articleFooterSeparator == null) {
        break missingId;
      }
      SeparatorHGray10Binding binding_articleFooterSeparator = SeparatorHGray10Binding.bind(articleFooterSeparator);

      id = R.id.article_header_container;
      RelativeLayout articleHeaderContainer = rootView.findViewById(id);
      if (articleHeaderContainer == null) {
        break missingId;
      }

      id = R.id.article_image;
      ImageView articleImage = rootView.findViewById(id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.article_share;
      TextView articleShare = rootView.findViewById(id);
      if (articleShare == null) {
        break missingId;
      }

      id = R.id.article_title;
      TextView articleTitle = rootView.findViewById(id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.article_title_separator;
      View articleTitleSeparator = rootView.findViewById(id);
      if (articleTitleSeparator == null) {
        break missingId;
      }
      // The second separator is wrapped the same way. Both nested bindings exist before the outer
      // constructor runs.
      SeparatorHGray10Binding binding_articleTitleSeparator = SeparatorHGray10Binding.bind(articleTitleSeparator);

      // Casting to ScrollView means this bind only accepts roots of that type. Any other root
      // throws a ClassCastException after all lookups have passed.
      return new FragmentBlogArticleBinding((ScrollView) rootView, articleBody, articleDate,
          articleFooter, binding_articleFooterSeparator, articleHeaderContainer, articleImage,
          articleShare, articleTitle, binding_articleTitleSeparator);
    }
    // Builds the error from the resource entry name of the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
