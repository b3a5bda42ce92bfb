/*
 * Shows the home page blog carousel, a horizontal list of blog items fed by the blogData LiveData
 * in BlogsViewModel, with a skeleton shown while loading. initView sets up the list, click
 * handlers and skeleton, then renders any cached state. Later states come through the same render
 * path once a lifecycle owner is attached.
 */
package com.mobile.app.business.catalog.newhome.sections.blogs

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.RelativeLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.melvovan.R
import com.melvovan.blog.BlogDisclaimerActivity
import com.melvovan.customview.CustomRecyclerView
import com.melvovan.models.blog.BlogArticle
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.mobile.app.business.catalog.newhome.sections.SectionView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import org.koin.java.KoinJavaComponent

class BlogsView(context: Context,
                attrs: AttributeSet?) : SectionView<BlogsViewModel>(context, attrs) {

    private var blogsSkeleton: RecyclerViewSkeletonScreen? = null
    /**
     * Resolved from Koin eagerly, when the view is constructed.
     */
    override val viewModel: BlogsViewModel = KoinJavaComponent.inject<BlogsViewModel>(BlogsViewModel::class.java).value
    private val blogAdapter = GroupAdapter<GroupieViewHolder>()


    /**
     * initView finds child views by id, so it can only run once inflation has finished.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
    }


    /**
     * This can run more than once: from onFinishInflate, and from BlogsSection on every bind. Each
     * run sets the adapter, layout manager, listeners and skeleton field again.
     */
    override fun initView() {
        findViewById<CustomRecyclerView>(R.id.homepage_blog_recyclerview).adapter = blogAdapter
        findViewById<CustomRecyclerView>(R.id.homepage_blog_recyclerview).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<CustomRecyclerView>(R.id.homepage_blog_recyclerview).isVerticalScrollBarEnabled = false
        findViewById<RelativeLayout>(R.id.iv_blog_more).setOnClickListener { openMore() }

        // The position is read from the adapter at click time. Items that are not BlogsItem are
        // ignored.
        blogAdapter.setOnItemClickListener { item, _->
            if (item is BlogsItem){
                blogItemClicked(item.blogsItem, blogAdapter.getAdapterPosition(item))
            }
        }

        // Binding must come before the cached render, or the null-safe skeleton calls in
        // renderSkeleton would do nothing.
        bindSkeleton()

        //check and render cache
        viewModel.blogData.value?.let {
            render(it)
        }
    }

    private fun render(viewState: BlogViewState) {
        // A hidden state is ignored entirely, so the skeleton and list keep whatever they last
        // showed.
        if (viewState.isVisible){
            renderSkeleton(viewState.showSkeleton)
            // A null list keeps the current rows, while an empty list clears them.
            viewState.blogList?.let {
                renderList(it)
            }
        }
    }

    private fun renderSkeleton(show: Boolean) {
        if (show){
            blogsSkeleton?.show()
        } else {
            blogsSkeleton?.hide()
        }
    }

    private fun bindSkeleton() {
        blogsSkeleton = bindRvSkeleton(findViewById(R.id.homepage_blog_recyclerview), R.layout.blog_article_item_skeleton)
    }

    private fun renderList(list: List<BlogArticle>){
        // Clears the list and adds every item again, so each state replaces the whole list. For
        // example, 3 articles arriving after 5 leave exactly 3 rows.
        blogAdapter.run {
            clear()
            list.forEach {
                blogAdapter.add(BlogsItem(context, it))
            }
            notifyDataSetChanged()
        }
    }

    private fun blogItemClicked(
            blog: BlogArticle?, position: Int) {
        val intent = Intent(context, BlogDisclaimerActivity::class.java)
        // The id is converted to Int and then to String before it is put in the extra. The extra
        // is skipped when the blog or its id is null.
        blog?.articleID?.let {  intent.putExtra("blogArticleId", it.toInt().toString()) }

        // The event is still logged when blog is null, with a null title.
        AnalyticsUtil.getInstance().logEvent(AnalyticsEvent.Builder()
                .asType(AnalyticsEvent.EventType.E_CONTENT_CLICK)
                .withBundle(AnalyticsBundleFactory.getBlogLogEventParams(blog?.title))
                .build())

        context.startActivity(intent)
    }

    private fun openMore() {
        // Opens the same activity as an item click, but without an article id extra.
        val browserIntent = Intent(context, BlogDisclaimerActivity::class.java)
        context.startActivity(browserIntent)
    }

    override fun onLifecycleOwnerAttached(lifecycleOwner: LifecycleOwner) {
        // Every state goes through render while the owner is active, including the value already
        // held.
        viewModel.blogData.observe(lifecycleOwner, Observer {
            render(it)
        })
    }
}
