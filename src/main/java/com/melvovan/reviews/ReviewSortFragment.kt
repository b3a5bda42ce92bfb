/*
 * Fragment with four radio buttons that choose the review sort order. The selection is stored as
 * an ordinal of Constants.ProductReviewExpressions in the host's sortBy. onCreateView checks the
 * button whose ordinal equals the "sortBy" argument, and each click handler writes its ordinal
 * back. Like the filter fragment, it takes the host as the model in onAttach and registers with
 * FilterReviewsActivity in onCreate, so reset can restore the MostRelevant default.
 */
package com.melvovan.reviews

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import butterknife.BindView
import butterknife.OnClick

import com.melvovan.R
import com.melvovan.catalog.FilterReviewsActivity
import com.melvovan.catalog.ResetObserver
import com.melvovan.classes.Constants
import com.melvovan.fragments.BaseFragment

class ReviewSortFragment: BaseFragment(), ResetObserver {

    companion object Factory {
        fun newInstance(bundle: Bundle?): ReviewSortFragment {
            val fragment = ReviewSortFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    @BindView(R.id.most_relevant_radio_button) lateinit var mostRelevantRadioButton: RadioButton
    @BindView(R.id.most_helpful_radio_button) lateinit var mostHelpfulRadioButton: RadioButton
    @BindView(R.id.newest_radio_button) lateinit var newestRadioButton: RadioButton
    @BindView(R.id.oldest_radio_button) lateinit var oldestRadioButton: RadioButton

    /**
     * Null if the host does not implement the interface, in which case clicks change nothing.
     */
    private var reviewSortFilterModel: ReviewsSortFilterModelInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity as FilterReviewsActivity).registerObserver(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val myActivity = context
        if(myActivity is ReviewsSortFilterModelInterface) {
            reviewSortFilterModel = myActivity
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        var rootView = inflater.inflate(R.layout.fragment_sort_reviews_melvovan, container, false)

        bindView(rootView)

        // Null when arguments are null, so no branch matches and no button is checked. A missing
        // key yields Bundle.getInt's default of 0.
        val sortedBy = arguments?.getInt("sortBy")

        when(sortedBy) {
            Constants.ProductReviewExpressions.MostRelevant.ordinal -> mostRelevantRadioButton.isChecked = true
            Constants.ProductReviewExpressions.MostHelpFul.ordinal -> mostHelpfulRadioButton.isChecked = true
            Constants.ProductReviewExpressions.Newest.ordinal -> newestRadioButton.isChecked = true
            Constants.ProductReviewExpressions.Oldest.ordinal -> oldestRadioButton.isChecked = true
        }

        return rootView
    }

    override fun reset() {
        // callOnClick runs the click handler to set sortBy to MostRelevant but does not check the
        // button. toggle then checks it, and a RadioButton's toggle never unchecks itself.
        mostRelevantRadioButton.callOnClick()
        mostRelevantRadioButton.toggle()
    }

    @OnClick(R.id.most_relevant_radio_button)
    internal fun mostRelevant_OnClick(v: View) {
        reviewSortFilterModel?.sortBy= Constants.ProductReviewExpressions.MostRelevant.ordinal
    }

    @OnClick(R.id.most_helpful_radio_button)
    internal fun mostHelpful_OnClick(v: View) {
        reviewSortFilterModel?.sortBy= Constants.ProductReviewExpressions.MostHelpFul.ordinal
    }

    @OnClick(R.id.newest_radio_button)
    internal fun newest_OnClick(v: View) {
        reviewSortFilterModel?.sortBy= Constants.ProductReviewExpressions.Newest.ordinal
    }

    /**
     * Bound to the oldest button and stores the Oldest ordinal.
     */
    @OnClick(R.id.oldest_radio_button)
    internal fun highToLowRating_OnClick(v: View) {
        reviewSortFilterModel?.sortBy= Constants.ProductReviewExpressions.Oldest.ordinal
    }

    override fun update() {
        //Not needed.
    }
}
