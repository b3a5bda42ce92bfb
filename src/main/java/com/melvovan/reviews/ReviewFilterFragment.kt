/*
 * Fragment where the user picks a review language and a rating filter, then writes the choice into
 * the host activity's sort and filter model. onAttach takes the host as
 * ReviewsSortFilterModelInterface, and onCreate registers the fragment with FilterReviewsActivity
 * as a ResetObserver. onCreateView loads both option lists from arguments. Each row click opens a
 * selection activity under request code 1 or 2. onActivityResult keeps the returned list and
 * copies the selected id into the model, and reset puts both filters back to defaults.
 */
package com.melvovan.reviews

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.OnClick

import com.melvovan.R
import com.melvovan.catalog.FilterReviewsActivity
import com.melvovan.catalog.ResetObserver
import com.melvovan.catalog.SelectableListActivity
import com.melvovan.catalog.SelectableStarredListActivity
import com.melvovan.fragments.BaseFragment
import com.melvovan.models.SelectableItemModel
import com.melvovan.util.Utils

class ReviewFilterFragment : BaseFragment(), ResetObserver {

    companion object Factory {
        /**
         * The bundle should hold "reviewLangFilter" and "reviewRatingFilter" lists; without them
         * both lists stay null.
         */
        fun newInstance(bundle: Bundle?): ReviewFilterFragment {
            val fragment = ReviewFilterFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays null when the host does not implement the interface, and then every ?. write below is
     * skipped without error.
     */
    private var reviewSortFilterModel: ReviewsSortFilterModelInterface? = null
    private var languageItemModels: ArrayList<SelectableItemModel>? = null
    private var ratingItemModels: ArrayList<SelectableItemModel>? = null

    /**
     * The cast throws ClassCastException if the host is not a FilterReviewsActivity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity as FilterReviewsActivity).registerObserver(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if(context is ReviewsSortFilterModelInterface) {
            reviewSortFilterModel = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_filter_reviews, container, false)

        bindView(rootView)

        // Read after bindView; a null argument list is passed on as a null "list" extra when a row
        // is clicked.
        languageItemModels = arguments?.getParcelableArrayList("reviewLangFilter")
        ratingItemModels = arguments?.getParcelableArrayList("reviewRatingFilter")

        return rootView
    }

    @OnClick(R.id.language_layout) internal fun languageFilter_OnClick(v: View){
        try {
            val intent = Intent(context, SelectableListActivity::class.java)
            intent.putParcelableArrayListExtra("list", languageItemModels)
            intent.putExtra("title", resources.getString(R.string.language))
            intent.putExtra("showSectionIndexer", true)
            intent.putExtra("showSubtitle", false)
            intent.putExtra("singleSelection", true)
            // Request code 1 is the one onActivityResult matches for the language result.
            startActivityForResult(intent, 1)
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.stay)
        } catch (e: Exception) {
            Utils.handleException(e)
            Utils.setLog("ReviewFilterFragment", "languageFilter_OnClick", e.message)
        }
    }

    @OnClick(R.id.rating_layout) internal fun ratingFilter_OnClick(v: View){
        try {
            val intent = Intent(context, SelectableStarredListActivity::class.java)
            intent.putParcelableArrayListExtra("list", ratingItemModels)
            intent.putExtra("title", resources.getString(R.string.rating))
            intent.putExtra("showSectionIndexer", true)
            intent.putExtra("showSubtitle", false)
            intent.putExtra("singleSelection", true)
            startActivityForResult(intent, 2)
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.stay)
        } catch (e: Exception) {
            Utils.handleException(e)
            Utils.setLog("ReviewFilterFragment", "ratingFilter_OnClick", e.message)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every selected item writes langFilter, so the last selected wins. If none is selected,
        // the previous value is kept.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK){
            languageItemModels = data?.extras?.getParcelableArrayList("list")
            languageItemModels?.forEach {
                if (it.isSelected) {
                    reviewSortFilterModel?.langFilter = it.getID()
                }
            }
        }
        else if(requestCode == 2 && resultCode == Activity.RESULT_OK){
            ratingItemModels = data?.extras?.getParcelableArrayList("list")
            // The id is parsed with toInt, so a non-numeric id throws NumberFormatException; id
            // "4" gives ratingFilter 4.
            ratingItemModels?.filter { s -> s.isSelected }?.forEach {
                reviewSortFilterModel?.ratingFilter = it.getID().toInt()
            }
        }
    }

    override fun reset() {
        // langFilter must be set before the next line, because each item's selected flag is
        // recomputed by comparing against it. The fallback is "en-US" when no languageCode
        // preference exists.
        reviewSortFilterModel?.langFilter = preferenceManager.getStringValue("languageCode", "en-US")
        languageItemModels?.forEach { s -> s.isSelected = s.getID() == reviewSortFilterModel?.langFilter }
        // Rating goes back to 0 and every rating item is unselected.
        reviewSortFilterModel?.ratingFilter = 0
        ratingItemModels?.forEach { s -> s.isSelected = false }
    }

    override fun update() {
        //Not needed.
    }
}
