/*
 * RecyclerView adapter that shows blog articles as cards, filling each row's image, title,
 * preview, formatted date and share count. It keeps the list it is given rather than a copy, so
 * addArticle and clearArticles change the caller's list, and the caller must call a notify method
 * afterwards. A card click goes to the list view if one was passed, otherwise to the
 * ItemSelectable; each constructor sets one of the two.
 */
package com.melvovan.blog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.interfaces.ItemSelectable;
import com.melvovan.models.blog.BlogArticle;
import com.melvovan.util.Utils;

import java.util.List;

public class BlogListAdapter  extends RecyclerView.Adapter<BlogListAdapter.BlogViewHolder>{
    private final static String TAG = BlogListAdapter.class.getSimpleName();
    /**
     * The same instance the caller passed; BlogListFragment hands over its own articles field.
     */
    private List<BlogArticle> articles ;
    private BaseActivity context;
    private BlogContract.BlogList.View blogListView;
    private boolean hideBottomInfoContainer;
    private ItemSelectable itemSelectable;

    /**
     * List screen form: card clicks open the article through the view.
     */
    public BlogListAdapter(BaseActivity activity, BlogContract.BlogList.View blogListFragment, List<BlogArticle> blogArticles) {
        articles = blogArticles;
        context = activity;
        blogListView = blogListFragment;
    }

    /**
     * Selection form: blogListView stays null, so clicks report the row position to
     * itemSelectable.
     */
    public BlogListAdapter(BaseActivity activity,ItemSelectable itemSelectable,List<BlogArticle> blogArticles){
        articles = blogArticles;
        context = activity;
        this.itemSelectable  = itemSelectable;
    }

    @Override
    public BlogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.blog_article_item, parent, false);
        return  new BlogViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BlogViewHolder holder, int position) {
        final BlogArticle article = articles.get(position);
        // Glide.with(activity) ties the image load to the activity's lifecycle.
        Glide.with(context)
                .load(article.getImage())
                .into(holder.image);
        holder.title.setText(article.getTitle());
        holder.preview.setText(article.getPreview());
        holder.date.setText(Utils.getFormattedDateYMD(article.getDate()));
        holder.shareCount.setText(String.valueOf(article.getShareCount()));
        // blogListView takes priority; if both listeners are null the click does nothing.
        holder.cardView.setOnClickListener(v -> {
            if (blogListView != null) {
                blogListView.showArticle(article);
            }else{
                if(itemSelectable!=null){
                    itemSelectable.itemSelected(70,position);
                }
            }
        });
        // The flag is one-way: once set, every row bound afterwards hides these views, and nothing
        // here shows them again.
        if (hideBottomInfoContainer) {
            holder.bottomDivider.setVisibility(View.GONE);
            holder.date.setVisibility(View.GONE);
            holder.shareCount.setVisibility(View.GONE);
        }
    }

    /**
     * Does not notify; BlogListFragment.addData adds a batch and then calls notifyDataSetChanged
     * once.
     */
    public void addArticle(BlogArticle article) {
        articles.add(article);
    }

    public void clearArticles(){
        articles.clear();
    }

    /**
     * Rows bound before this call keep their views visible until they are bound again.
     */
    public void hideBottomInfoContainer() {
        hideBottomInfoContainer = true;
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    public static class BlogViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.article_image)
        ImageView image;
        @BindView(R.id.article_title)
        TextView title;
        @BindView(R.id.article_preview)
        TextView preview;
        @BindView(R.id.article_date)
        TextView date;
        @BindView(R.id.article_share)
        TextView shareCount;
        @BindView(R.id.article_container)
        RelativeLayout container;
        @BindView(R.id.article_title_separator)
        View bottomDivider;
        @BindView(R.id.cardview)
        CardView cardView;

        public BlogViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
