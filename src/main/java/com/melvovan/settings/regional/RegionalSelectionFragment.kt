/*
 * Shows a selectable list for one regional setting (country, language, currency or units) and
 * reports the choice through a view model shared at activity scope. Each observer stores one
 * input: the regional response, the unit list, the page to show, or a previously chosen code. It
 * then calls initUi, which rebuilds the adapter once the page and its list are both known. The
 * adapter's callback runs setResult, which posts the selected code and name to that page's
 * selection LiveData and then posts NONE as the page. Only the country page shows the keyword
 * search box.
 */
package com.melvovan.settings.regional

import android.app.Application
import android.graphics.Canvas
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindString
import butterknife.BindView
import com.melvovan.R
import com.melvovan.api.catalog.v3.models.regional.RegionalListItem
import com.melvovan.api.catalog.v3.models.regional.RegionalResponse
import com.melvovan.base.NavigationBaseFragment
import com.melvovan.classes.STATUS
import com.melvovan.util.Utils
import com.mobile.app.util.schedulers
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_regional_selection.*
import kotlinx.android.synthetic.main.fragment_regional_selection.view.*
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class RegionalSelectionFragment : NavigationBaseFragment() {
  @BindString(R.string.country) lateinit var countryString: String
  @BindString(R.string.currency) lateinit var currencyString: String
  @BindString(R.string.language) lateinit var languageString: String
  @BindString(R.string.ids_app_ccl_unitsofmeasure) lateinit var weightString: String

  @BindView(R.id.regionalselection_radiogroup_container) lateinit var mRecyclerView: RecyclerView

  /**
   * Holds the country, language and currency lists from the last successful response, and is the
   * list that country search filters.
   */
  private var regionalApiResponse : RegionalResponse? = null
  /**
   * Units come through their own LiveData, so the WEIGHT page can render whether or not the
   * regional response has arrived.
   */
  private var weightApiResponse : List<RegionalListItem>? = null
  /**
   * Stays null until the page LiveData first emits, and initUi does nothing while it is null.
   */
  private var mSelectionIndex : RegionalViewModel.RegionalSelection? = null
  private var searchTextWatcher: TextWatcher? = null

  private var mAdapter: SelectableAdapter? = null
  /**
   * These last chosen codes come back through the selection LiveData and are passed to the adapter
   * as the preselected code when their page is rebuilt.
   */
  private var mPreviousCountryCode: String? = null
  private var mPreviousLanguageCode: String? = null
  private var mPreviousCurrencyCode: String? = null
  private var mPreviousWeightCode: String? = null

  private lateinit var viewModel: RegionalViewModel

  /**
   * Draws dividers inset 16dp on both sides, under every visible child except the last: with 5
   * children the loop runs i = 0..3 and draws 4 dividers, and with 0 or 1 children it draws none.
   */
  private fun getDecoration() : DividerItemDecoration {
    return object: DividerItemDecoration(
      this.context,
      RecyclerView.VERTICAL) {
      override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = this.drawable
        if (divider != null) {
          val padding = Utils.dip2px(KoinJavaComponent.get(Application::class.java), 16f)
          val left = padding
          val right = parent.width - padding
          val childCount = parent.childCount
          for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Starting at the child's bottom plus its bottom margin places the divider below the
            // margin, not over the item.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.getIntrinsicHeight()
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
          }
        }
      }
    }

  }

  companion object {
    fun newInstance(): RegionalSelectionFragment = RegionalSelectionFragment()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.fragment_regional_selection, container, false)
    // mRecyclerView is a lateinit field read a few lines below, so it has to be assigned before
    // that point.
    bindView(view)
    observeViewModel()

    mRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    // The decoration is added to the RecyclerView of each newly inflated view, so every view gets
    // exactly one.
    mRecyclerView.addItemDecoration(getDecoration())
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs here rather than in onCreateView because the synthetic accessors such as edt_search
    // resolve through the fragment's view.
    initSearchBox()
  }

  private fun initSearchBox() {
    searchTextWatcher = object : TextWatcher {
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Clearing the box with iv_clean sets "" and comes back through here, which restores the
        // search icon and refilters with an empty keyword. Every item with a non-null code or name
        // then matches again.
        initSearchIcon(s.toString().isNotEmpty())
        searchCountryByKeyword(s.toString())
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun afterTextChanged(s: Editable?) {
      }
    }
    edt_search.addTextChangedListener(searchTextWatcher)

    iv_clean.setOnClickListener {
      edt_search.setText("")
    }
  }

  // Filters the country list by keyword and shows the matches in the adapter.
  private fun searchCountryByKeyword(keyword: String) {
    // The map runs on whatever threads schedulers() assigns. If no response has arrived, the list
    // is null and subscribe skips it, so the adapter keeps its current items.
    Observable.just(keyword)
      .map { _ ->
        regionalApiResponse?.countryList?.filter {
          matchKeyword(it, keyword)
        }
      }
      .compose(schedulers())
      .subscribe {
        it?.let {
          // Before the first initRecyclerView there is no adapter, and the filtered result is
          // dropped.
          mAdapter?.updateItems(it)
        }
      }
  }

  /**
   * Matching is a case-insensitive substring test on the code first, then on the display name. For
   * keyword "de", code "DE" matches, and so does the name "Sweden" on its own.
   */
  private fun matchKeyword(regionalItem: RegionalListItem?, keyword: String) : Boolean {
    regionalItem ?: return false
    val keywordL = keyword.toLowerCase()
    return if (regionalItem.cclCode?.toLowerCase()?.contains(keywordL) == true) {
      true
    } else {
      regionalItem.displayName?.toLowerCase()?.contains(keywordL) == true
    }
  }

  private fun initSearchIcon(isKeywordNotEmpty: Boolean) {
    if (isKeywordNotEmpty) {
      iv_search.visibility = View.GONE
      iv_clean.visibility = View.VISIBLE
    } else {
      iv_search.visibility = View.VISIBLE
      iv_clean.visibility = View.GONE
    }
  }

  /**
   * When mSelectionIndex is null or NONE, no selection is posted, but NONE is still posted as the
   * page below.
   */
  private fun setResult() {
    Timber.d("continue clicked")
    var selectionResult: RegionalViewModel.RegionalSelectionsViewData?   = null
    val livedata = when (mSelectionIndex) {
      // View Model for result
      RegionalViewModel.RegionalSelection.COUNTRY -> viewModel.countrySelectionLiveData
      RegionalViewModel.RegionalSelection.LANGUAGE -> viewModel.languageSelectionLiveData
      RegionalViewModel.RegionalSelection.CURRENCY -> viewModel.currencySelectionLiveData
      RegionalViewModel.RegionalSelection.WEIGHT -> viewModel.weightSelectionLiveData
      else -> null
    }
    livedata?.let {
      // If the adapter has no selected item, code and displayName are both null and are posted as
      // such.
      val regionRef = mAdapter?.selectedItem
      val code = regionRef?.cclCode
      val displayName = regionRef?.displayName
      Timber.d("selected: %s, %s, %s", mSelectionIndex, code, displayName)
      selectionResult = RegionalViewModel.RegionalSelectionsViewData(code, displayName)
      livedata.postValue(selectionResult)
    }

    // The page observer then sets mSelectionIndex to NONE, and initUi falls into its empty else
    // branch, so the list on screen is left as it was.
    viewModel.regionalPageSelectionLiveData.postValue(RegionalViewModel.RegionalSelection.NONE)
  }

  private fun observeViewModel() {
    activity?.let {
      // The view model is fetched with the activity as scope, so the fragment shares it with
      // everything that uses the same activity and factory.
      viewModel = ViewModelProviders.of(it, viewModelFactory).get(RegionalViewModel::class.java)
      viewModel.regionalApiLiveData.observe(this, regionalApiResponseObserver)
      viewModel.weightApiLiveData.observe(this, weightApiResponseObserver)
      viewModel.regionalPageSelectionLiveData.observe(this, regionalPageSelectionObserver)
      viewModel.countrySelectionLiveData.observe(this, countrySelectionObserver)
      viewModel.languageSelectionLiveData.observe(this, languageSelectionObserver)
      viewModel.currencySelectionLiveData.observe(this, currencySelectionObserver)
      viewModel.weightSelectionLiveData.observe(this, weightSelectionObserver)
    }
  }

  /**
   * Only a SUCCESS status with non-null data replaces the stored response, and any other emission
   * keeps the previous lists.
   */
  private val regionalApiResponseObserver = Observer<RegionalViewModel.RegionalViewData> {
    Timber.d("observer, regional response, start")
    if (it?.status == STATUS.SUCCESS) {
      it.data?.let {
        regionalApiResponse = it
        initUi()
      }
    }
  }

  private val weightApiResponseObserver = Observer<List<RegionalListItem>> {
    Timber.d("observer, regional response, start")
    it?.let {
      weightApiResponse = it
      initUi()
    }
  }

  /**
   * A new page rebuilds the title, search box and list for that page.
   */
  private val regionalPageSelectionObserver = Observer<RegionalViewModel.RegionalSelection> {
    it?.let {
      Timber.d("open index: %s", it)
      mSelectionIndex = it
      initUi()
    }
  }

  /**
   * This also fires after setResult posts a country choice, so the new choice becomes the
   * preselected code the next time the country page is built.
   */
  private val countrySelectionObserver = Observer<RegionalViewModel.RegionalSelectionsViewData> {
    it?.let {
      mPreviousCountryCode = it.selectedCode
      initUi()
    }
  }

  private val languageSelectionObserver = Observer<RegionalViewModel.RegionalSelectionsViewData> {
    it?.let {
      mPreviousLanguageCode = it.selectedCode
      initUi()
    }
  }

  private val currencySelectionObserver = Observer<RegionalViewModel.RegionalSelectionsViewData> {
    it?.let {
      mPreviousCurrencyCode = it.selectedCode
      initUi()
    }
  }

  private val weightSelectionObserver = Observer<RegionalViewModel.RegionalSelectionsViewData> {
    it?.let {
      mPreviousWeightCode = it.selectedCode
      initUi()
    }
  }

  /**
   * Every observer calls this, so it must cope with partial inputs. If COUNTRY arrives before the
   * response, the title is set and the search box shown, but the list is null and nothing is built
   * until the response observer calls again.
   */
  private fun initUi () {
    mSelectionIndex?.let {
      var list : List<RegionalListItem>? = null
      var previouslySelectedCode: String? = null
      var title: String? = null
      when (it) {
        RegionalViewModel.RegionalSelection.COUNTRY -> {
          list = regionalApiResponse?.countryList
          previouslySelectedCode = mPreviousCountryCode
          title = countryString
          // The search box is shown here and hidden on every other page, because filtering only
          // reads countryList.
          ll_search_box.visibility = View.VISIBLE

        }
        RegionalViewModel.RegionalSelection.LANGUAGE -> {
          list = regionalApiResponse?.languageList
          previouslySelectedCode = mPreviousLanguageCode
          title = languageString
          ll_search_box.visibility = View.GONE
        }
        RegionalViewModel.RegionalSelection.CURRENCY -> {
          list = regionalApiResponse?.currencyList
          previouslySelectedCode = mPreviousCurrencyCode
          title = currencyString
          ll_search_box.visibility = View.GONE
        }
        RegionalViewModel.RegionalSelection.WEIGHT -> {
          list = weightApiResponse
          previouslySelectedCode = mPreviousWeightCode
          title = weightString
          ll_search_box.visibility = View.GONE
        }
        else -> {}
      }
      // The title goes to the host only when it is a RegionalActivity; with any other host the
      // title is skipped and the list is still built.
      title?.let {
        (activity as? RegionalActivity)?.updateCenterTitle(it)
      }
      list?.let {
        initRecyclerView(it, mSelectionIndex!!, previouslySelectedCode)
      }
    }
  }

  /**
   * A new adapter replaces the old one on every call, so an earlier filtered item set is not
   * carried over.
   */
  private fun initRecyclerView(regionalList: List<RegionalListItem>, selectionIndex : RegionalViewModel.RegionalSelection, previouslySelectedCode : String?) {

    // Passed to the adapter to mark whether this is the country page.
    val isCountrySelected = selectionIndex == RegionalViewModel.RegionalSelection.COUNTRY

    mAdapter = SelectableAdapter(regionalList, isCountrySelected, previouslySelectedCode, {
      setResult()
    })
    mRecyclerView.adapter = mAdapter
    mAdapter?.notifyDataSetChanged()
  }

  override fun onDestroyView() {
    // The watcher is removed while the view still exists, so later text changes cannot reach
    // searchCountryByKeyword.
    searchTextWatcher?.let {
      requireView().edt_search?.removeTextChangedListener(it)
    }
    super.onDestroyView()
    requireView().edt_search?.clearFocus()
  }
}
