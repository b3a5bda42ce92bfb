/*
 * Shows and edits the user's avatar and public URL name, reading both from view models shared with
 * the host activity. onCreateView binds the views, gets the view models and subscribes the two
 * observers, and onResume then requests fresh data and wires the toolbar's save item. A successful
 * profile load installs a text watcher that keeps a URL preview current and enables save by the
 * name's length and whether it changed. Pressing save disables the button, sends the name through
 * updateUrlName and re-enables it on either callback.
 */
package com.melvovan.activities.myaccount.mypage.view.profileinformation

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.melvovan.R
import com.melvovan.activities.base.BaseToolBarActivity
import com.melvovan.activities.myaccount.mypage.model.ErrorModel
import com.melvovan.activities.myaccount.mypage.model.UrlNameModel
import com.melvovan.activities.myaccount.mypage.viewmodel.MyPageViewModel
import com.melvovan.activities.myaccount.profile.viewmodel.MyAccountV3ViewModel
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.STATUS
import com.melvovan.customview.CustomTextWatcher
import com.melvovan.fragments.BaseFragment

import timber.log.Timber

class MyPageProfileFragment : BaseFragment() {
    companion object {
        /**
         * Method to create new instance of the MyPage profile page
         * @return Fragment for MyPage Profile
         */
        fun newInstance(): MyPageProfileFragment {
            return MyPageProfileFragment()
        }
    }

    @BindView(R.id.image_profile_picture) lateinit var profilePicture: ImageView
    @BindView(R.id.container_profile_picture) lateinit var profilePictureContainer: View
    @BindView(R.id.edittext_url_name) lateinit var urlNameField: EditText
    @BindView(R.id.text_full_url_preview) lateinit var urlNamePreview: TextView
    @BindString(R.string.err_general) lateinit var generalError: String
    @BindView(R.id.root) lateinit var root: View

    private lateinit var myPageViewModel: MyPageViewModel
    private lateinit var myAccountViewModel: MyAccountV3ViewModel
    private var urlNameWatcher: CustomTextWatcher? = null

    /**
     * Each successful profile emission reinstalls the URL-name watcher and refills the field.
     * Errors are logged and shown as the generic message, and other statuses are ignored.
     */
    private val profileObserver = Observer<MyPageViewModel.MyPageProfileViewData> { viewData ->
        when (viewData?.status) {
            STATUS.SUCCESS -> {
                initializeUrlNameFields(viewData.profile?.urlName)
            }
            STATUS.ERROR -> {
                Timber.w(viewData.errorMessage)
                Toast.makeText(context, generalError, Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
    }

    private val avatarObserver = Observer<MyAccountV3ViewModel.AvatarViewData> { viewData ->
        when (viewData?.status) {
            // An empty avatar still goes through loadProfilePicture, with a null URL, rather than
            // skipping the load.
            STATUS.EMPTY -> loadProfilePicture(null)
            STATUS.SUCCESS -> loadProfilePicture(viewData.data?.imgUrl)
            STATUS.ERROR -> {
                Timber.w(viewData.errorMessage)
                Toast.makeText(context, generalError, Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
    }

    /**
     * This is the success callback for updateUrlName. It re-enables save and shows any non-empty
     * message, and it does nothing once the fragment is detached.
     */
    private val onUrlNameUpdated: (ErrorModel) -> Unit = { errorModel ->
        if (isAdded) {
            val toolBarActivity = activity as BaseToolBarActivity?
            toolBarActivity?.activateSaveButton()

            errorModel.errMsg?.takeIf { it.isNotEmpty() }?.let {
                Toast.makeText(context, it, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Handles every toolbar item click and always returns true. Only an enabled save item on an
     * attached fragment starts an update, and save is disabled first so a second tap cannot resend
     * while the request is pending.
     */
    private val onMenuItemClickListener: (MenuItem?) -> Boolean = {
        if (it != null && it.itemId == R.id.action_save && it.isEnabled && isAdded) {
            val toolBarActivity = activity as BaseToolBarActivity?
            toolBarActivity?.deactivateSaveButton()

            val url = UrlNameModel(urlNameField.text.toString())
            // The failure callback logs the error, re-enables save and shows the generic message,
            // again only while the fragment is attached.
            myPageViewModel.updateUrlName(url, onUrlNameUpdated, { error ->
                Timber.w(error)
                if (isAdded) {
                    (activity as BaseToolBarActivity?)?.activateSaveButton()
                    Toast.makeText(context, generalError, Toast.LENGTH_SHORT).show()
                }
            })
        }
        true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = inflater.inflate(R.layout.fragment_my_page_profile, container, false)
        ButterKnife.bind(this, layout)

        // Both view models are scoped to the activity, so they outlive this fragment, and they
        // must be assigned before bindToModels reads them.
        activity?.let {
            myAccountViewModel = ViewModelProviders.of(it, viewModelFactory)[MyAccountV3ViewModel::class.java]
            myPageViewModel = ViewModelProviders.of(it, viewModelFactory)[MyPageViewModel::class.java]
        }

        bindToModels()

        // Avatar changes are handed to the host activity, and the tap is ignored when no account
        // is logged in.
        profilePictureContainer.setOnClickListener {
            if (MelvoVanAccountManager.isLoggedIn()) {
                (baseActivity as BaseToolBarActivity).changeAvatar()
            }
        }

        return layout
    }

    override fun onResume() {
        super.onResume()

        // Both fetches run on every resume, and the observers registered in onCreateView deliver
        // the results.
        myAccountViewModel.fetchAvatar()
        myPageViewModel.fetchMyPageProfile()

        initializeSaveButton()
    }

    private fun bindToModels() {
        // Tying the observers to the view lifecycle drops them when the view is destroyed, so a
        // recreated view does not stack registrations.
        myPageViewModel.myPageProfileLiveData.observe(this.viewLifecycleOwner, profileObserver)
        myAccountViewModel.avatarInfoLiveData.observe(this.viewLifecycleOwner, avatarObserver)
    }

    private fun loadProfilePicture(imgUrl: String?) {
        // Center-crops the bitmap, then shows it as a circular rounded drawable instead of the raw
        // bitmap.
        val profileImageTarget = Glide.with(context).load(imgUrl).asBitmap().centerCrop()
        profileImageTarget.into(object : BitmapImageViewTarget(profilePicture) {
            override fun setResource(resource: Bitmap) {
                RoundedBitmapDrawableFactory.create(resources, resource).let {
                    it.isCircular = true
                    profilePicture.setImageDrawable(it)
                }
            }
        })
    }

    private fun initializeUrlNameFields(urlName: String?) {
        // The previous watcher is removed first, because a repeated SUCCESS would otherwise stack
        // watchers that each compare against an older name.
        urlNameWatcher?.let { urlNameField.removeTextChangedListener(it) }
        val watcher = object : CustomTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                urlNamePreview.text = "melvovan.com/me/$s"

                val activity = activity as BaseToolBarActivity

                // For example, with the loaded name "alice1", typing "alice12" (7 characters)
                // enables save, while "alice" (5) or "alice1" again disables it. A null text
                // leaves the button as it is.
                if (s != null) {
                    // Save is allowed only for a changed name of 6 to 25 characters
                    if (s.toString() != urlName && (s.length in 6..25)) {
                        activity.activateSaveButton()
                    } else {
                        activity.deactivateSaveButton()
                    }
                }
            }
        }
        urlNameWatcher = watcher
        urlNameField.addTextChangedListener(watcher)

        // Setting the loaded text fires the new watcher, which sees an unchanged name and disables
        // save, so save starts off after each load.
        urlNameField.setText(urlName)
    }

    private fun initializeSaveButton() {
        // Finds the activity's toolbar by id and replaces its menu listener on each resume.
        val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar) as Toolbar
        toolbar.setOnMenuItemClickListener { onMenuItemClickListener(it) }
    }
}
