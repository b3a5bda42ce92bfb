/*
 * Loads blog articles for the home screen's Blogs section and exposes them through blogData as a
 * BlogViewState. A FetchDataIntent starts a load that shows a skeleton. The success or error
 * handler then sets currentState, updates blogData and sends an UpdateVisibilityIntent for
 * SectionType.Blogs. A RefreshIntent reloads only when the last load failed, and each finished
 * load records an end event with OptimizeEventManager.
 */
package com.mobile.app.business.catalog.newhome.sections.blogs

import androidx.lifecycle.MutableLiveData
import com.melvovan.classes.STATUS
import com.melvovan.models.blog.BlogArticle
import com.mobile.app.business.catalog.home.model.BlogSummaryModel
import com.mobile.app.business.catalog.newhome.IHomeService
import com.mobile.app.business.catalog.newhome.SectionType
import com.mobile.app.business.catalog.newhome.intent.FetchDataIntent
import com.mobile.app.business.catalog.newhome.intent.HomeIntent
import com.mobile.app.business.catalog.newhome.intent.RefreshIntent
import com.mobile.app.business.catalog.newhome.intent.UpdateVisibilityIntent
import com.mobile.app.business.catalog.newhome.sections.SectionViewModel
import com.mobile.app.event.OptimizeEventManager
import com.mobile.app.event.OptimizeEventManager.TrackAPI.HomePage_Blog_Articles
import com.mobile.app.event.OptimizeEventManager.TrackPage
import com.mobile.app.extensions.update
import com.mobile.app.util.schedulers
import com.zendesk.util.CollectionUtils

class BlogsViewModel(private val homeService: IHomeService) : SectionViewModel() {
    val blogData = MutableLiveData<BlogViewState>().apply { value = BlogViewState()  }
    /**
     * Starts as EMPTY, and only ERROR makes refresh() reload, so after a success, even an empty
     * one, a refresh does nothing.
     */
    private var currentState: STATUS = STATUS.EMPTY

    override fun processIntent(homeIntent: HomeIntent) {
        when(homeIntent) {
            is FetchDataIntent -> fetchBlogArticles()
            is RefreshIntent -> refresh()
            else -> { }
        }
    }

    private fun refresh() {
        if (currentState == STATUS.ERROR) {
            fetchBlogArticles()
        }
    }

    private fun fetchBlogArticles() {
        // The section is made visible with its skeleton before the request, and it stays that way
        // until a handler clears the skeleton.
        blogData.update { it.copy(isVisible = true, showSkeleton = true) }
        compositeDisposable.add(homeService.getBlogArticles().compose(schedulers()).subscribe({
            onFetchBlogArticlesSuccess(it)
        }, { onFetchBlogArticlesError(it) }))
    }

    private fun onFetchBlogArticlesSuccess(articles: List<BlogSummaryModel?>?) {
        // A null list leaves blogData and currentState unchanged, so the skeleton stays shown;
        // only the tracking call below still runs.
        articles?.apply {
            // Keeps at most the first five, so 8 articles become items 0 to 4. A null entry still
            // yields a BlogArticle whose fields are all null.
            val trimmedArticles = if (size > 5) articles.subList(0, 5) else articles
            val convertedArticles = trimmedArticles.map {
                BlogArticle().apply {
                    articleID = it?.articleId
                    articleURL = it?.url
                    image = it?.imageUrl
                    title = it?.title
                    preview = it?.summary
                }
            }
            // This is set even for an empty list, so a later RefreshIntent will not retry.
            currentState = STATUS.SUCCESS
            if (!CollectionUtils.isEmpty(trimmedArticles)) {
                blogData.update { it.copy(isVisible = true, showSkeleton = false, blogList = convertedArticles) }
                updateVisibility(true)
            } else {
                //hide section
                blogData.update { it.copy(isVisible = false, showSkeleton = false) }
                updateVisibility(false)
            }
        }
        // The success path passes the current time, while the error path uses the default of 0.
        trackBlogAPIEnd(System.currentTimeMillis())
    }

    private fun onFetchBlogArticlesError(throwable: Throwable?) {
        trackBlogAPIEnd()
        currentState = STATUS.ERROR
        //hide section
        blogData.update { it.copy(isVisible = false, showSkeleton = false) }
        updateVisibility(false)
    }

    private fun updateVisibility(isVisible: Boolean) {
        sendIntent(UpdateVisibilityIntent(SectionType.Blogs, isVisible))
    }

    private fun trackBlogAPIEnd(time: Long = 0) {
        OptimizeEventManager.getInstance().trackEnd(TrackPage.HomePageLoadData,
            time,
            HomePage_Blog_Articles
        )
    }
}
