/*
 * Binds one blog article into a list row. It sets the row's title and loads the article image,
 * with no placeholder, into the rounded image view.
 */
package com.mobile.app.business.catalog.newhome.sections.blogs

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.melvovan.R
import com.melvovan.models.blog.BlogArticle
import com.melvovan.util.ImageLoadHolder
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class BlogsItem(val context: Context, val blogsItem: BlogArticle?) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // A null article gives a null title, which a TextView shows as empty text.
        viewHolder.containerView.findViewById<TextView>(R.id.tv_blog_title).text = blogsItem?.title
        // Uses the bound view's context, not the context field passed to the constructor.
        setBlogImage(viewHolder.itemView.context, blogsItem?.image, viewHolder.containerView.findViewById<ImageView>(R.id.roundedImageView))
    }

    private fun setBlogImage(context: Context, imageUrl: String?, image: ImageView) {
        ImageLoadHolder.getInstance().loadImageWithoutPlaceHolder(context,
                imageUrl,
                image)
    }

    override fun getLayout(): Int = R.layout.item_blog_new_home_page
}
