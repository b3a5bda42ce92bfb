/*
 * Base for the category screens: inflates a grid of categories, binds it, then calls the
 * subclass's callApi to load data. newInstance maps a type constant to one of three concrete
 * subclasses. CategoryListAdapter draws each category as a name and image cell whose click goes
 * through CategoryViewInterface to openCategory. openCategory builds a product-list intent from
 * the category code and starts it with a slide transition.
 */
package com.melvovan.catalog;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.classes.Constants;
import com.melvovan.fragments.BaseFragment;
import com.mobile.app.business.plp.model.helper.BaseProductListActivityRHelper;

import java.util.List;

public abstract class CategoryFragment extends BaseFragment implements CategoryViewInterface {
    /**
     * Filled from the inflated layout during view binding and cleared to null when the binding is
     * undone.
     */
    @BindView(com.iherc.R.id.category_model_gridview)
    GridView mGridView;

    /**
     * Left for subclasses to fill; nothing in this class assigns it.
     */
    protected List<CategoryModelInterface> mCategoryModelList;

    /**
     * The only values newInstance accepts; they start at 1000, so 0 or any other number is
     * rejected.
     */
    public static final int HEALTH_TOPICS = 1000;
    public static final int PRODUCT       = 1001;
    public static final int SPECIALTY     = 1002;


    public static Fragment newInstance(int categoryType) {
        Fragment result = null;
        if (categoryType == HEALTH_TOPICS) {
            result = new HealthTopicsFragment();
        }  else if (categoryType == PRODUCT) {
            result = new ProductCategoriesFragment();
        } else if (categoryType == SPECIALTY) {
            result = new SpecialtyFragment();
        }
        // Any categoryType other than the three constants leaves result null and ends here with a
        // RuntimeException.
        if (result == null) {
            throw(new RuntimeException("Please specify right type of category fragment!!!"));
        }
        // Each fragment gets an empty bundle, so getArguments() is non-null from the start.
        result.setArguments(new Bundle());
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(com.melvovan.R.layout.fragment_category, container, false);
        bindView(root);

        // setNestedScrollingEnabled exists on views only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mGridView.setNestedScrollingEnabled(true);
        }
        // Runs on every view creation, including a recreated view, and only after the grid is
        // bound so the subclass can fill it.
        callApi();
        return root;
    }

    public abstract void callApi();

    @Override
    public void openCategory(CategoryModelInterface categoryModelInterface) {
        // Only categories with a non-null ID open; the intent itself is keyed by the category code
        // and the CATEGORY path name.
        if (categoryModelInterface != null && categoryModelInterface.getCatID() != null) {
            Intent intent = BaseProductListActivityRHelper.Companion.getCategoryIntent(getContext(), categoryModelInterface.getCatCode(), Constants.CatalogV3Path.CATEGORY.urlName, null);
            // getContext() is null once detached, and then nothing starts; otherwise the host is
            // cast to BaseActivity to slide the new screen in from the right.
            if (intent != null && getContext() != null) {
                startActivity(intent);
                ((BaseActivity) getContext()).overridePendingTransition(com.melvovan.R.anim.slide_in_right, com.melvovan.R.anim.slide_out_left);
            }
        }
    }

    /**
     * Adapter over a list passed in by the caller; positions double as item IDs.
     */
    public static class CategoryListAdapter extends BaseAdapter {
        private CategoryViewInterface       categoryViewInterface;
        private List<CategoryModelInterface> mCategoryModelList;
        private Context                     context;

        CategoryListAdapter(Context context, List<CategoryModelInterface> categoryModelList, CategoryViewInterface categoryViewInterface) {
            this.mCategoryModelList = categoryModelList;
            this.context = context;
            this.categoryViewInterface = categoryViewInterface;
        }

        Context getContext() {
            return context;
        }

        @Override
        public int getCount() {
            return mCategoryModelList.size();
        }

        @Override
        public Object getItem(int position) {
            return mCategoryModelList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rootView = convertView;

            if (rootView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                rootView = inflater.inflate(com.melvovan.R.layout.gridview_category_item, parent, false);
            }

            TextView gridViewTextView = (TextView) rootView.findViewById(com.iherc.R.id.gridview_item_textview);
            gridViewTextView.setText(mCategoryModelList.get(position).getName());

            // The listener is set on every bind so it refers to the row's current position; a null
            // entry, null ID or missing view interface makes the click do nothing.
            rootView.setOnClickListener(v -> {
                if (mCategoryModelList.get(position) != null && mCategoryModelList.get(position).getCatID() != null) {
                    if (categoryViewInterface != null) {
                        categoryViewInterface.openCategory(mCategoryModelList.get(position));
                    }
                }
            });

            ImageView categoryImage = (ImageView) rootView.findViewById(com.iherc.R.id.gridview_item_imageview);
            // Glide stores the original downloaded image on disk (DiskCacheStrategy.SOURCE); both
            // listener methods return false, so Glide still handles errors and sets the image
            // itself.
            Glide.with(getContext())
                    .load(mCategoryModelList.get(position).getImgUrl())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(categoryImage);

            return rootView;
        }
    }
}
