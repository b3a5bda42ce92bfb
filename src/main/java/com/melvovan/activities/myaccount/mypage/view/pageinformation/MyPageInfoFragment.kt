/*
 * Lets the user view and edit a page's title and description through a view model scoped to the
 * host activity. Each resume asks that view model to fetch the page info, and a LiveData observer
 * fills both fields and enables them on success, or shows a toast on error. Saving runs through
 * the activity toolbar's menu listener. It disables the save button, sends both fields to
 * updateMyPageInfo, and re-enables the button only when the update fails.
 */
package com.melvovan.activities.myaccount.mypage.view.pageinformation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife

import com.melvovan.R
import com.melvovan.activities.base.BaseToolBarActivity
import com.melvovan.activities.myaccount.mypage.model.PageInformationModel
import com.melvovan.activities.myaccount.mypage.viewmodel.MyPageViewModel
import com.melvovan.classes.STATUS
import com.melvovan.fragments.BaseFragment

import okhttp3.ResponseBody

import timber.log.Timber

class MyPageInfoFragment : BaseFragment() {

    @BindString(R.string.err_general) lateinit var generalError: String
    @BindString(R.string.saved) lateinit var saved: String
    @BindView(R.id.edittext_page_title) lateinit var titleField: EditText
    @BindView(R.id.edittext_page_description) lateinit var descField: EditText

    private lateinit var viewModel: MyPageViewModel

    companion object {
        fun newInstance(): MyPageInfoFragment {
            return MyPageInfoFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = inflater.inflate(R.layout.fragment_my_page_info, container, false)
        ButterKnife.bind(this, layout)
        activity?.let {
            val factory = getViewModelFactory()
            // Because the view model is scoped to the activity, it outlives this fragment's view
            // and is the same instance the activity hands to any other caller.
            viewModel = ViewModelProviders.of(it, factory).get(MyPageViewModel::class.java)
        }
        bindToModels()
        return layout
    }

    private fun bindToModels() {
        // Tying the observer to viewLifecycleOwner stops updates once the inflated layout is
        // destroyed, so the bound fields are never touched after that.
        viewModel.myPageInfoLiveData.observe(viewLifecycleOwner, infoObserver)
    }

    override fun onResume() {
        super.onResume()
        // A refetch runs on every resume, so a successful result overwrites whatever the user
        // typed but had not saved.
        viewModel.fetchMyPageInfo()
        // The toolbar keeps only one click listener, so reinstalling it on each resume replaces
        // the previous one.
        initializeSaveButton()
    }

    private fun initializeSaveButton() {
        val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar) as Toolbar
        toolbar.setOnMenuItemClickListener(onMenuItemClickListener)
    }

    /** MODELS OBSERVATION */

    /** handles updating UI when [PageInformationModel] data is fetched */
    private val infoObserver = Observer<MyPageViewModel.MyPageInfoViewData> {
        // A null value or any status other than SUCCESS or ERROR falls through to the empty branch
        // and leaves the fields unchanged.
        when (it?.status) {
            STATUS.SUCCESS -> {
                val pageInfo = it?.pageInfo
                titleField.setText(pageInfo?.title)
                descField.setText(pageInfo?.description)
                // Only this branch enables the fields, and no code here disables them again.
                titleField.isEnabled = true
                descField.isEnabled = true
            }
            STATUS.ERROR -> {
                Timber.w(it.errorMessage)
                Toast.makeText(context, generalError, Toast.LENGTH_SHORT).show()
            }
            else -> {
            }
        }
    }

    private val onPageInfoUpdated: (ResponseBody) -> Unit = {
        if (isAdded) {
            Toast.makeText(context, saved, Toast.LENGTH_LONG).show()
        }
    }

    private val onMenuItemClickListener: (MenuItem?) -> Boolean = {
        if (it != null && it.itemId == R.id.action_save && it.isEnabled && isAdded) {
            val baseActivity = activity as BaseToolBarActivity?
            baseActivity?.deactivateSaveButton()
            viewModel.updateMyPageInfo(
                info = PageInformationModel(titleField.text.toString(), descField.text.toString()),
                successHandler = onPageInfoUpdated,
                errorHandler = {
                    if (isAdded) {
                        (activity as BaseToolBarActivity?)?.activateSaveButton()
                        Toast.makeText(context, generalError, Toast.LENGTH_SHORT).show()
                    }
                }
            )
        }
        true
    }
}
