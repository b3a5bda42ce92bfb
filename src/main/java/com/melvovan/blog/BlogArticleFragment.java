/*
 * Shows a single blog article. The article id from the fragment arguments goes to the presenter,
 * which fills the title, date, share count, image, body and footer through the setters here.
 * Dependencies are injected through BlogArticleComponent, in onCreateView if they are still
 * missing, and the presenter is bound to this view before initData runs. The fragment registers
 * with the host in onResume so toolbar share clicks and searches reach it; a search adds a list
 * fragment built with the keyword.
 */
package com.melvovan.blog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.melvovan.R;
import com.melvovan.activities.base.BaseActivityModule;
import com.melvovan.application.MelvoVanApplication;
import com.melvovan.classes.MenuActionView;
import com.melvovan.fragments.BaseFragment;
import com.melvovan.util.AnalyticsBundleFactory;
import com.melvovan.util.AnalyticsEvent;
import com.melvovan.util.AnalyticsUtil;

import javax.inject.Inject;

public class BlogArticleFragment extends BaseFragment implements BlogContract.Article.View, MenuActionView {

    @BindView(R.id.article_title)
    TextView titleTextView;
    @BindView(R.id.article_date)
    TextView dateTextView;
    @BindView(R.id.article_share)
    TextView shareTextView;
    @BindView(R.id.article_image)
    ImageView imageView;
    @BindView(R.id.article_body)
    WebView bodyWebView;
    @BindView(R.id.article_footer)
    WebView footerWebView;
    @BindView(R.id.article_footer_separator)
    View footerSeparator;

    /**
     * Filled by injectDependencies and null until then, which onCreate and onCreateView both
     * check.
     */
    @Inject BlogContract.Article.Presenter articlePresenter;
    @Inject BlogContract.Article.Interactor articleInteractor;

    /**
     * Both are set in onAttach only when the host implements the matching interface, and stay null
     * otherwise.
     */
    private BaseFragment.BaseActionable baseActionable;
    private BlogContract.IBlogActivity blogActivity;

    /**
     * The id is stored in the arguments under "blogArticleId", the same key BlogActivity reads
     * from its intent, so it is restored with the fragment.
     */
    public static BlogArticleFragment newInstance(String blogArticleId) {
        BlogArticleFragment articleFragment = new BlogArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("blogArticleId", blogArticleId);
        articleFragment.setArguments(bundle);
        return articleFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseFragment.BaseActionable) {
            baseActionable = (BaseFragment.BaseActionable) context;
        }
        if (context instanceof BlogContract.IBlogActivity) {
            blogActivity = (BlogContract.IBlogActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu below would not be called for this fragment.
        setHasOptionsMenu(true);

        // The presenter may not be injected yet at this point. If it is, binding happens here;
        // otherwise it happens in onCreateView.
        if (null != articlePresenter) {
            articlePresenter.bind(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment returns to the foreground, it re-registers as the activity's blog
        // view, shows share and hides the floating action menu.
        blogActivity.setView(this);
        baseActionable.showMenuItem(R.id.action_share);
        baseActionable.hideFloatingActionMenu();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Hides the host's info menu item while an article is shown.
        if (null != blogActivity) {
        blogActivity.showInfoMenu(false);
        }
    }

    @Override
    public void injectDependencies(MelvoVanApplication application) {
        super.injectDependencies(application);

        // Builds a new component on each call, taking the API manager from the application and the
        // base activity as the interactor's context.
        BlogArticleComponent articleComponent = DaggerBlogArticleComponent.builder()
                .apiManagerComponent(application.getApiManagerComponent())
                .blogArticleModule(new BlogArticleModule())
                .baseActivityModule(new BaseActivityModule(getBaseActivity()))
                .build();

        articleComponent.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blog_article, container, false);
        bindView(view);

        // Injects and binds here when onCreate ran before injection; once injected, the presenter
        // is non-null and this block is skipped.
        if (null == articlePresenter) {
            injectDependencies(MelvoVanApplication.get(getContext()));
            articlePresenter.bind(this);
        }

        Bundle args = getArguments();
        if (args != null) {
            // Without arguments no data is requested and the views stay empty.
            articlePresenter.initData(args);
        }
        return view;
    }

    @Override
    public void onAddNoteClick() {
    }

    @Override
    public void onCompareClick() {
    }

    @Override
    public void onSendEmailClick() {
    }

    /**
     * Called from BlogActivity's share menu item through menuActionView. The presenter starts
     * sharing, and shareArticle below receives the URL to share.
     */
    @Override
    public void onShareClick() {
        articlePresenter.initShare();
    }

    @Override
    public void shareArticle(String articleUrl) {
        // Logs a share icon event with the "s_blog" parameters, then opens sharing through the
        // host.
        AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder()
                .asType(AnalyticsEvent.EventType.E_NAV_SHARE_ICON)
                .withBundle(AnalyticsBundleFactory.getShareParams("s_blog"))
                .build());
        baseActionable.share(getString(R.string.blog_share_desc), articleUrl, false);
    }

    @Override
    public void setDate(String date) {
        // These setters check for null views because unbind sets the bound fields back to null.
        if (dateTextView == null) {
            return;
        }
        dateTextView.setText(date);
    }

    @Override
    public void setTitle(String name) {
        if (titleTextView != null) {
            titleTextView.setText(name);
        }
    }

    @Override
    public void setBody(String body) {
        if (bodyWebView != null) {
            bodyWebView.getSettings().setJavaScriptEnabled(true);
            // Loads the HTML relative to the app's assets folder, so relative references resolve
            // there; the empty last argument is the history URL.
            bodyWebView.loadDataWithBaseURL("file:///android_asset/", appendCssToHtmlBody(body), "text/html", "UTF-8", "");
        }
    }

   /**
    * Wraps the HTML in a full document whose style rules keep images and iframes within the view
    * width. For example, the body "<p>x</p>" becomes
    * "<html><head><style>...</style></head><body><p>x</p></body></html>".
    */
   private String appendCssToHtmlBody(String htmlBody){
        StringBuilder sb = new StringBuilder("<html><head><style>");
        sb.append("img{max-width: 100%; width:auto; height: auto;} ");
        sb.append("iframe { display: block; max-width:100%; border: 0; padding:0px; margin:0px;}");
        sb.append("</style></head>");
        sb.append("<body>").append(htmlBody).append("</body>");
        sb.append("</html>");

        return sb.toString();
    }

    @Override
    public void setFooter(String footer) {
        // A null footer leaves any earlier footer content in place.
        if (footerWebView != null && footer != null) {
            footerWebView.loadDataWithBaseURL("file:///android_asset/", footer, "text/html", "UTF-8", "");
        }
    }

    @Override
    public void setFooterVisibility(int visibility) {
        footerWebView.setVisibility(visibility);
    }

    @Override
    public void setShareCount(String shareCount) {
        if (shareTextView != null) {
            shareTextView.setText(shareCount);
        }
    }

    @Override
    public void setImage(String imageUrl) {
        if (imageView != null) {
            // Glide loads the image asynchronously, and the view is made visible right away.
            Glide.with(getContext()).load(imageUrl).into(imageView);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void search(String keyWord) {
        // The list fragment is added under BlogActivity's tag, so it goes through
        // BlogActivity.addFragment and becomes the new blog view and menu target.
        BlogListFragment blogListFragment = BlogListFragment.newInstance(true, keyWord);
        baseActionable.addFragment(blogListFragment, BlogActivity.TAG);
    }

    @Override
    public void openSortAndFilter(int selection) {
        // not implemented
    }
}
