/*
 * Loads health topics through an injected view model and shows each returned store as a tappable
 * grid cell with a name and an image. onViewCreated registers the observer before asking the view
 * model to fetch. When getHealthTopicsLandingResult publishes a response,
 * healthTopicsResponseObserver either sets a CategoryListAdapter on the grid or shows an error
 * toast when no stores list arrives. Tapping a cell builds a category intent from that store's
 * urlName and opens it with a slide transition.
 */
package com.mobile.app.business.catalog.healthtopics.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melvovan.R
import com.melvovan.application.MelvoVanApplication
import com.melvovan.classes.Constants
import com.melvovan.fragments.BaseFragment
import com.mobile.app.business.catalog.healthtopics.model.HealthTopicsLandingResponse
import com.mobile.app.business.catalog.healthtopics.model.StoresItem
import com.mobile.app.business.catalog.healthtopics.viewmodel.HealthTopicsViewModel
import com.mobile.app.business.plp.model.helper.BaseProductListActivityRHelper

import kotlin.Lazy

import org.koin.java.KoinJavaComponent

class HealthTopicsFragment: BaseFragment() {

    /**
     * Koin resolves the view model only on the first .value access, which happens when the view is
     * created.
     */
    private val healthTopicsViewModel: Lazy<HealthTopicsViewModel> = KoinJavaComponent.inject(HealthTopicsViewModel::class.java)

    companion object {
        fun newInstance(): HealthTopicsFragment {
            return HealthTopicsFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val layout = R.layout.fragment_category
        return inflater.inflate(layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        healthTopicsViewModel.value.getHealthTopics()
    }

    private fun observeViewModel() {
        // Uses the fragment itself as lifecycle owner, so delivery follows the fragment's
        // lifecycle rather than its view's.
        healthTopicsViewModel.value.getHealthTopicsLandingResult.observe(this, healthTopicsResponseObserver)
    }

    /**
     * Property initializers run at construction, so this observer already exists when
     * onViewCreated registers it, even though it is declared below.
     */
    private val healthTopicsResponseObserver =
        Observer<HealthTopicsLandingResponse?> {
            val stores = it?.responseBody?.stores
            // A null response, a null body and a null stores list all take the error branch; an
            // empty list still installs an adapter with zero cells.
            if (stores != null) {
                // Each update replaces any earlier adapter on the grid.
                val gridView: GridView = requireView().findViewById(R.id.category_model_gridview)
                gridView.adapter =
                    CategoryListAdapter(activity, stores)
            } else {
                baseActivity?.showToastMessage(getString(R.string.error))
            }
        }

    /**
     * Backs the grid with a fixed list of stores, using each cell's position as both its list
     * index and its item id.
     */
    class CategoryListAdapter(context: Activity?, categoryModelList: List<StoresItem>) : BaseAdapter() {
        internal val context: Activity?
        private val mCategoryModelList: List<StoresItem>

        init {
            this.context = context
            mCategoryModelList = categoryModelList
        }

        override fun getCount(): Int {
            return mCategoryModelList.size
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getItem(position: Int): Any? {
            // Returns the store at the position; a position outside the list throws from the
            // lookup.
            return mCategoryModelList[position] ?: Any()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            // Reuses the cell the grid hands back for recycling, and inflates
            // gridview_category_item only when there is none.
            var resultView = convertView
            if (resultView == null) {
                val layoutInflater = LayoutInflater.from(context)
                resultView =
                    layoutInflater.inflate(R.layout.gridview_category_item, parent, false)
            }
            if (resultView == null) {
                return resultView
            }
            val item = mCategoryModelList[position]
            val textView: TextView =
                resultView.findViewById(R.id.gridview_item_textview)
            // A missing display name shows as blank text instead of the word null.
            textView.text = item?.displayName ?: ""
            // The listener is set again on every bind, so a recycled cell opens the store now at
            // this position, not the one it showed before.
            resultView.setOnClickListener {
                val intent =
                    BaseProductListActivityRHelper.getCategoryIntent(
                        context,
                        item?.urlName,
                        Constants.CatalogV3Path.HEALTH_TOPIC.urlName
                    )
                // If the helper returns no intent, tapping does nothing; the slide transition runs
                // only after an activity is started.
                if (intent != null) {
                    context?.startActivity(intent)
                    context?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            }
            val application: MelvoVanApplication = MelvoVanApplication.get(context)
            val imageUrl = item?.imageUrl
            // No image is loaded under unit tests or when the store has no image URL; SOURCE
            // caches the original downloaded data on disk.
            if (!application.isUnitTest && imageUrl != null) {
                Glide.with(context).load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().into(resultView.findViewById<ImageView>(R.id.gridview_item_imageview))
            }
            return resultView
        }
    }
}
