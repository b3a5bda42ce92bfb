/*
 * Hosts the category filter screen and returns the chosen category to its activity as a result.
 * onCreateView builds the view, reads the starting category from the "catID" argument, and creates
 * the adapter and presenter before calling presenter.init. Loaded categories arrive through
 * updateCategories, which refills the list the adapter shares by reference. Reset clears only the
 * adapter's selection. Apply puts the selection into the activity's result and finishes the
 * activity.
 */
package com.melvovan.questionanswer.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.melvovan.R
import com.melvovan.fragments.BaseFragment
import com.melvovan.questionanswer.QAUI
import com.melvovan.questionanswer.QuestionAnswerBaseListener
import com.melvovan.questionanswer.models.Category
import com.melvovan.questionanswer.question.QuestionInteractorImpl
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.sdk25.coroutines.onClick

class QAFilterFragment : BaseFragment(), QAFilterView, QAUI {
    override fun getTheme(): Resources.Theme {
        return activity!!.theme
    }

    /**
     * Both listeners are set in onAttach only when the context implements the matching interface;
     * otherwise they stay null.
     */
    var callback: FilterCallback? = null
    @JvmField @BindView(R.id.qa_recyclerview) var categoryList: RecyclerView? = null
    @JvmField @BindView(R.id.filter_reset) var filterReset: TextView? = null
    @JvmField @BindView(R.id.filter_submit) var applyChanges: TextView? = null
    var reset = false
    var baseListener: QuestionAnswerBaseListener? = null
    lateinit var presenter: QAFilterPresenter
    lateinit var adapter: FilterCategoryAdapter
    var id: Int? = null
    /**
     * The adapter holds this same list instance, so it is changed in place and never replaced.
     */
    val categories: ArrayList<Category> = arrayListOf()

    interface FilterCallback {
        fun filterSelected(cid: Int)
        fun resetFilters()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FilterCallback) {
            callback = context
        }

        if (context is QuestionAnswerBaseListener) {
            baseListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // context!! throws if the fragment is not attached when the view is created.
        val view = QAFilterFragmentUI().createView(AnkoContext.create(context!!, this))
        bindView(view)

        // With arguments present, a missing key gives -1. Without arguments, id is null, which the
        // adapter also turns into -1.
        id = arguments?.getInt("catID", -1)

        val qaInteractorImpl = QuestionInteractorImpl(context, apiManager)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // The lateinit presenter and adapter must both be assigned before init runs, because
        // updateCategories reads adapter.
        presenter = QAFilterPresenterImpl(this, qaInteractorImpl)
        adapter = FilterCategoryAdapter(categories, id)

        categoryList?.adapter = adapter
        categoryList?.layoutManager = layoutManager

        presenter.init()
        bindListeners()

        return view
    }

    private fun bindListeners() {
        filterReset?.onClick { resetFilters() }
        applyChanges?.onClick { applyChanges() }
    }

    /**
     * Only the on-screen selection changes here; nothing reaches the activity until apply is
     * pressed.
     */
    private fun resetFilters() {
        adapter.currentRadiobutton?.isChecked = false
        adapter.currentRadiobutton = null
        adapter.categoryId = -1
    }

    /**
     * "catID" is always sent. "reset" is added only for -1, so after a reset the result carries
     * catID -1 and reset true.
     */
    private fun applyChanges() {
        val intent = Intent()
        intent.putExtra("catID", adapter.categoryId)

        if (adapter.categoryId == -1)
            intent.putExtra("reset", true)

        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
        activity?.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    companion object {
        /**
         * Stores the id under the same "catID" key that onCreateView reads back.
         */
        fun newInstance(id: Int): QAFilterFragment {
            val fragment = QAFilterFragment()
            val bundle = Bundle()
            bundle.putInt("catID", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun updateCategories(categories: List<Category>) {
        // Results that arrive after the fragment is detached are dropped.
        if (!isAdded) return

        this.categories.clear()
        for (category in categories) {
            this.categories.add(category)
        }

        // A full rebind makes each row re-derive its checked state from categoryId.
        adapter.notifyDataSetChanged()
    }
}
