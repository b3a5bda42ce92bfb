/*
 * Builds the My Account screen and runs it as a loop between this fragment and MyAccountViewModel.
 * User actions become MyAccountIntent objects pushed through intentSubject, which the view model
 * subscribes to. View states come back on the main thread and go to render(), which redraws every
 * menu item and toggles between the signed-in and signed-out layouts. onViewCreated must build the
 * menu before it subscribes, because render() walks menuItems. Changing the avatar is a chain of
 * requests: permission 1001, then photo picker 1002, then cropper 1003, ending in an
 * UpdateAvatarIntent that carries the image as Base64 PNG.
 */
package com.mobile.app.business.myaccount

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.google.android.gms.auth.api.Auth
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.activities.base.BaseToolBarActivity
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.OnDialogAction
import com.melvovan.classes.Paths
import com.melvovan.classes.PreferenceManager
import com.melvovan.dialog.DialogFactory
import com.melvovan.fragments.BaseFragment
import com.melvovan.models.ProfileModel
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.DialogUtil
import com.melvovan.util.LoginUtil
import com.melvovan.util.NetworkUtil
import com.melvovan.util.PermissionDialogUtil
import com.melvovan.util.Utils
import com.melvovan.util.checkIfZero
import com.melvovan.util.isAndroidRecentOrderEnable
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.clearCountrySelectionRequest
import com.mobile.app.business.communicationprefs.INotificationTool
import com.mobile.app.business.communicationprefs.viewmodel.NotificationViewModel
import com.mobile.app.business.myaccount.menu.IMenuItem
import com.mobile.app.business.myaccount.menu.ItemsFactory
import com.mobile.app.business.myaccount.menu.recentorders.RecentOrderItemModel
import com.mobile.app.business.myaccount.menu.recentorders.RecentOrdersItem
import com.mobile.app.business.myaccount.model.AvatarModel
import com.mobile.app.business.myaccount.model.LogoutIntent
import com.mobile.app.business.myaccount.model.MyAccountIntent
import com.mobile.app.business.myaccount.model.RefreshIntent
import com.mobile.app.business.myaccount.model.UpdateAvatarIntent
import com.mobile.app.extensions.addSafely
import com.mobile.app.util.DebouncedOnClickListener
import com.mobile.app.util.NotificationUtil
import com.theartofdev.edmodo.cropper.CropImage

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.io.ByteArrayOutputStream
import java.io.File

import kotlinx.android.synthetic.main.fragment_my_account_v4.*

import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

import photopicker.PhotoPicker

import timber.log.Timber

class MyAccountFragment : BaseFragment() {

    /**
     * Last state passed to render(), or null before the first one arrives; the avatar click check
     * and isRecentOrdersHaveData() read it.
     */
    private var currentViewState: MyAccountViewState? = null
    internal val myAccountViewModel: MyAccountViewModel by viewModel()
    private val notificationTool: INotificationTool = KoinJavaComponent.get(INotificationTool::class.java)
    private val notificationViewModel: NotificationViewModel = KoinJavaComponent.get(NotificationViewModel::class.java)

    /**
     * A BehaviorSubject hands its latest intent to each new subscriber, so when the view is
     * recreated and initSubscription subscribes again, the view model receives the last intent
     * sent a second time.
     */
    private val intentSubject = BehaviorSubject.create<MyAccountIntent>()
    /**
     * Holds both stream subscriptions; it is cleared when the view is destroyed so that callbacks
     * never reach views that no longer exist.
     */
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    /**
     * Every menu item from every section, kept in one flat list so that render() can call
     * initItem() on each and showRecentOrders() can find the recent-orders item.
     */
    private val menuItems =  mutableListOf<IMenuItem>()

    companion object {
        fun newInstance(): MyAccountFragment {
            return MyAccountFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_my_account_v4, container, false)
    }

    /**
     * Order matters: listeners and menu items must exist before initSubscription, because a
     * replayed view state can call render() straight away.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVersionView()
        initListener()
        initMenu()
        initSubscription()
    }

    private fun initSubscription() {
        // The view model's state is produced on the single scheduler and rendered on the main
        // thread; stream errors go to onError and are only logged to analytics.
        compositeDisposable?.addSafely(myAccountViewModel.viewStateObservable
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    render(it)
                }, {
                    onError(it)
                }))

        // The view model is itself the Observer of the intents, so each sendIntent() call reaches
        // it on the main thread.
        compositeDisposable?.addSafely(intentSubject.subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myAccountViewModel))
    }

    private fun initVersionView() {
        val actvity = activity ?: return
        // Shows the version label followed by the version name, for example "Version 4.2.0".
        tv_version.text = "${getString(R.string.app_version)} ${NetworkUtil.getAppVersionName(actvity)}"
    }

    private fun initListener() {
        tv_sign_in.setOnClickListener(loginListener)
        tv_sign_out.setOnClickListener(logoutListener)
        iv_avatar.setOnClickListener(avatarListener)
    }

    private fun initMenu() {
        // Resets the list before rebuilding it. Views that were already added to the section
        // layouts are not removed here.
        menuItems.clear()
        val context = context ?: return
        val itemsFactory = ItemsFactory()

        // The recent-orders section exists only while this flag is on; showRecentOrders() depends
        // on that item being present.
        if (isAndroidRecentOrderEnable()) {
            addMenuForSection(fl_recent_orders, itemsFactory.getRecentOrdersItem(context, this))
        }
        addMenuForSection(ll_quick_link_menu, itemsFactory.getQuickLinkItems(context, this))
        addMenuForSection(ll_my_account_menu, itemsFactory.getMyAccountItems(context, this))
        addMenuForSection(ll_information_menu, itemsFactory.getInformationItems(context, this))
        addMenuForSection(ll_setting_menu, itemsFactory.getSettingItems(context, this))
    }

    /**
     * Every item is tracked in menuItems, but only items that are also Views are attached to the
     * layout.
     */
    private fun addMenuForSection(viewGroup: ViewGroup, items: List<IMenuItem>) {
        menuItems.addAll(items)
        items.forEach { item ->
            if (item is View) {
                viewGroup.addView(item)
            }
        }
    }

    private fun initMenuItems() {
        menuItems.forEach { item ->
            item.initItem()
        }
    }

    /**
     * Runs on each emitted state. Menu items are re-initialised every time, even when the state
     * reports neither signed in nor signed out (isLogin null counts as signed out).
     */
    private fun render(vs: MyAccountViewState) {
        currentViewState = vs
        Timber.v("Login Status:${vs.isLogin}")
        initMenuItems()
        if (vs.isLogin == true) {
            initLoginView()
            setAvatar(vs.avatarModel)
            setProfile(vs.profileModel)
            showMessageCount(vs.newMessagesCount)
            showRecentOrders(vs.recentOrdersModels)
            // Runs on every signed-in render, but the preference check inside lets the dialog
            // appear only once.
            showFirstInPushDialog()
        } else {
            initLogoutView()
        }
        showErrorMsg(vs.errorMessage)
    }

    private fun showRecentOrders(recentOrderItemModels: List<RecentOrderItemModel>?) {
        // Null or empty lists leave the recent-orders item unchanged. A non-empty list requires a
        // RecentOrdersItem in menuItems, because first() throws when nothing matches.
        if (recentOrderItemModels.isNullOrEmpty()) {
            return
        }
        val recentOrderItem = menuItems.first { it is RecentOrdersItem } as RecentOrdersItem
        recentOrderItem.setData(recentOrderItemModels)
    }

    private fun showFirstInPushDialog() {
        // The flag is stored before the dialog is shown, so even a dismissed or interrupted dialog
        // never comes back.
        val showOptIn = PreferenceManager.getInstance().getBooleanValue("PROPERTY_OPT_IN_POP_UP_FIRST_IN", false)
        if (showOptIn) return

        PreferenceManager.getInstance().setBooleanValue("PROPERTY_OPT_IN_POP_UP_FIRST_IN", true)
        val notificationDialogBundle = Bundle()
        notificationDialogBundle.apply {
            putString("EXTRA_TITLE", getString(R.string.ids_app_txt_noti_title))
            putString("EXTRA_CONTENT", getString(R.string.ids_app_txt_noti_desc))
            putString("EXTRA_LEFT_BUTTON", getString(R.string.not_now))
            putString("EXTRA_RIGHT_BUTTON", getString(R.string.ids_app_btn_allow))
        }

        val notificationDialog = DialogFactory.getDialogWithBundle(DialogFactory.COMMUNICATION_ENABLE_DIALOG, notificationDialogBundle, object : OnDialogAction {
            // The left "not now" button only closes the dialog.
            override fun onButton1(dialogFragment: DialogFragment?) {
                dialogFragment?.dismissAllowingStateLoss()
            }

            // The allow button opts the device in only when a session ID exists. It then opens the
            // system notification settings if notifications are off, so the opt-in can take
            // effect.
            override fun onButton2(dialogFragment: DialogFragment?) {
                val sessionId = MelvoVanAccountManager.getSessionID()
                if (sessionId != null) {
                    notificationViewModel.optInSubscribe(sessionId, "push", "0", Utils.getDeviceID(context))
                }

                if (!notificationTool.isNotificationEnabled()) {
                    NotificationUtil.startNotificationSetting(this@MyAccountFragment)
                }
                dialogFragment?.dismissAllowingStateLoss()
            }

            override fun onButton3(dialogFragment: DialogFragment?) {
            }

        })
        DialogUtil.showForceDialog(activity, notificationDialog)
    }

    private fun showMessageCount(num: Int) {
        // A count of 0 hides the badge; any other value, for example 3, shows "3".
        if (num == 0) {
            hideMessageCount()
        } else {
            tv_message_counter?.text = num.toString()
            tv_message_counter?.visibility = View.VISIBLE
        }
    }

    private fun hideMessageCount() {
        // The text is reset to "0" so that a hidden badge never keeps an old count.
        tv_message_counter?.text = 0.toString()
        tv_message_counter?.visibility = View.GONE
    }

    private fun setAvatar(avatarModel: AvatarModel?) {
        //use the base64 image if there is one, otherwise load the image url
        val imgBase64 = avatarModel?.imgBase64
        // A null or empty Base64 string falls through to the URL. A null model therefore ends up
        // showing the default avatar through loadPictureUrl.
        if (!imgBase64.isNullOrEmpty()) {
            val picBytes = Base64.decode(imgBase64, Base64.DEFAULT)
            loadPictureBmp(picBytes)
            return
        }
        loadPictureUrl(avatarModel?.data?.imgUrl)
    }

    /**
     * Public and guarded with isAdded/context, because the views it touches exist only while the
     * fragment is attached.
     */
    fun setProfile(profileModel: ProfileModel?) {
        if (!isAdded || context == null) {
            return
        }

        profileModel?.let {
            // An empty or missing full name falls back to the generic greeting string.
            tv_name.text = if (TextUtils.isEmpty(it.prf?.custInfo?.fullName)) {
                getString(R.string.hey)
            } else {
                it.prf?.custInfo?.fullName
            }
            val prf = it.prf
            // A non-empty, non-zero rewards balance shows both the balance row and the
            // rewards-code row, and hides the member-since line.
            if (!TextUtils.isEmpty(prf?.rewardsAvailable) && !checkIfZero(prf?.rewardsAvailable)) {
                ll_balance.visibility = View.VISIBLE
                ll_rcode.visibility = View.VISIBLE
                tv_since.visibility = View.GONE
                tv_rcode.text = HtmlCompat.fromHtml("${resources.getString(R.string.rewards_code)}: <b>${prf?.rewardsCode}</b>", HtmlCompat.FROM_HTML_MODE_LEGACY)

                tv_balance.text = "${resources.getString(R.string.ids_lbl_your_balance)}: ${prf?.rewardsAvailable}"
                // The return inside let leaves setProfile entirely once the share button has its
                // listener, which skips the name and date reset at the end.
                iv_share?.let {
                    it.setOnClickListener(shareListener)
                    return
                }
            } else {
                // With no usable balance, a rewards code still takes priority over the
                // member-since line. Without a code, the registration year and month are shown
                // instead.
                ll_balance.visibility = View.GONE
                if (prf?.rewardsCode != null) {
                    ll_rcode.visibility = View.VISIBLE
                    tv_since.visibility = View.GONE
                    tv_rcode.text = HtmlCompat.fromHtml("${resources.getString(R.string.rewards_code)}: <b>${prf.rewardsCode}</b>", HtmlCompat.FROM_HTML_MODE_LEGACY)

                    iv_share?.let {
                        it.setOnClickListener(shareListener)
                        return
                    }
                }
                ll_rcode.visibility = View.GONE
                tv_since.visibility = View.VISIBLE
                tv_since.text = prf?.registerYearMonth
                return
            }
        }

        // Reached when profileModel is null, which clears the name and date lines.
        tv_name.text = null
        tv_since.text = null
    }

    private val loginListener = object : DebouncedOnClickListener() {
        override fun onDebouncedClick(v: View) {
            signIn()
        }
    }

    private val logoutListener = View.OnClickListener {
        onLogout()
    }

    /**
     * Avatar taps do nothing unless the last rendered state was signed in.
     */
    private val avatarListener = View.OnClickListener {
        if (currentViewState?.isLogin == true) {
            changeAvatar()
        }
    }

    private val shareListener = View.OnClickListener {
        // Sharing needs the share() helper of BaseToolBarActivity; any other host activity makes
        // the tap do nothing.
        val baseToolBarActivity = activity as? BaseToolBarActivity ?: return@OnClickListener
        AnalyticsUtil.getInstance().logEvent(AnalyticsEvent.Builder()
                .asType(AnalyticsEvent.EventType.E_MYACC_SHARE)
                .build())
        // Shares the rewards-code text together with the mobile web base URL plus a trailing
        // slash.
        baseToolBarActivity.share(getString(R.string.share_rewards_code), "${Paths.getMobileWebUrl()}/", true)
    }

    private fun loadPictureUrl(imgUrl: String?) {
        if (!isAdded || context == null) {
            return
        }

        // With no URL the default drawable is shown directly. Otherwise Glide shows it as a
        // placeholder until the bitmap loads.
        if (imgUrl.isNullOrEmpty()) {
            iv_avatar.setImageResource(R.drawable.avatar)
        } else {
            Glide.with(this)
                .load(imgUrl)
                .asBitmap()
                .centerCrop()
                .placeholder(R.drawable.avatar)
                .into(object : BitmapImageViewTarget(iv_avatar) {
                    // The loaded bitmap is wrapped in a circular drawable, so the avatar appears
                    // round instead of in its centre-cropped square.
                    override fun setResource(resource: Bitmap?) {
                        val circularBitmapDrawable = RoundedBitmapDrawableFactory.create(
                                resources, resource)
                        circularBitmapDrawable.isCircular = true
                        iv_avatar.setImageDrawable(circularBitmapDrawable)
                    }
                })
        }
    }

    /**
     * Same circular Glide pipeline as loadPictureUrl, but fed with the decoded Base64 bytes
     * instead of a URL.
     */
    private fun loadPictureBmp(img: ByteArray) {
        if (!isAdded || context == null) {
            return
        }

        Glide.with(this)
            .load(img)
            .asBitmap()
            .centerCrop()
            .placeholder(R.drawable.avatar)
            .into(object : BitmapImageViewTarget(iv_avatar) {
                override fun setResource(resource: Bitmap?) {
                    val circularBitmapDrawable = RoundedBitmapDrawableFactory.create(
                            resources, resource)
                    circularBitmapDrawable.isCircular = true
                    iv_avatar.setImageDrawable(circularBitmapDrawable)
                }
            })
    }

    /**
     * Signed-in layout: hides the sign-in link and shows the user info block and the sign-out
     * button.
     */
    private fun initLoginView() {
        tv_sign_in.visibility = View.GONE
        ll_user_info.visibility = View.VISIBLE
        tv_sign_out.visibility = View.VISIBLE
    }

    private fun initLogoutView() {
        // The underline flag is added to the existing paint flags.
        tv_sign_in.paint.flags = tv_sign_in.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        tv_sign_in.visibility = View.VISIBLE
        ll_user_info.visibility = View.GONE
        // The avatar returns to the default image, so the previous user's picture is not left on
        // screen.
        iv_avatar.setImageResource(R.drawable.avatar)
        tv_sign_out.visibility = View.GONE
        ll_balance.visibility = View.GONE
        hideMessageCount()
    }

    private fun onError(throwable: Throwable) {
        AnalyticsUtil.getInstance().logException(MyAccountException(throwable))
    }

    private fun changeAvatar() {
        val activity = baseActivity ?: return
        // Both camera and storage permission are needed to open the picker. If either is missing,
        // a rationale dialog is shown first and the request follows only after the user agrees.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startPhotoPickerActivity(activity)
        } else {
            val msg = getString(R.string.permission_camera)
            PermissionDialogUtil.showDialog(activity, msg, object : PermissionDialogUtil.PermissionCallBack {
                override fun onPermitted() {
                    // Request code 1001 is matched in onRequestPermissionsResult.
                    requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE), 1001)
                }
            })
        }
    }

    private fun startPhotoPickerActivity(activity: BaseActivity) {
        try {
            // Asks the picker for a single photo from a 4-column grid with a camera option, no
            // GIFs and no preview; the result comes back as 1002.
            startActivityForResult(PhotoPicker.builder()
                    .setPhotoCount(1)
                    .setShowCamera(true)
                    .setShowGif(false)
                    .setPreviewEnabled(false)
                    .setGridColumnCount(4)
                    .getIntent(activity), 1002)
        } catch (e: Exception) {
            // A failure to start the picker is logged and the tap has no other effect.
            Timber.e(e)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1001) {
            // An empty result, which happens when the request is interrupted, is ignored. A single
            // denied permission among the results stops the flow.
            if (grantResults.isNotEmpty()) {
                for (grantResult in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED)
                        return
                }

                val activity = baseActivity ?: return
                startPhotoPickerActivity(activity)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1002 is the picker result; only its first selected path is used.
        if (requestCode == 1002) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val photos = data.getStringArrayListExtra("SELECTED_PHOTOS")
                if (photos.size > 0) {
                    val fileSource = Uri.fromFile(File(photos[0]))
                    val activity = baseActivity ?: return
                    // Crops to a square of at most 200x200 saved as PNG; the result returns as
                    // 1003.
                    startActivityForResult(CropImage.activity(fileSource)
                            .setAspectRatio(1, 1)
                            .setRequestedSize(200, 200)
                            .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                            .getIntent(activity), 1003)
                }
            }
        } else if (requestCode == 1003) {
            // A cancelled crop can come back without data; that case and any non-OK result leave
            // the avatar unchanged.
            data ?: return
            if (resultCode == Activity.RESULT_OK) {
                val cropImageResult = CropImage.getActivityResult(data)
                val baseToolBarActivity = baseActivity as? BaseToolBarActivity ?: return
                // The bitmap is read through the host activity's helper; a null result ends the
                // flow without sending anything.
                val rst = baseToolBarActivity.bitmapFromUri(cropImageResult.uri)
                rst ?: return
                submitAvatar(rst)
            }
        }

    }

    private fun submitAvatar(bmp: Bitmap) {
        val avatarBase64 = ByteArrayOutputStream().run {
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, this)
            Base64.encodeToString(this.toByteArray(), Base64.DEFAULT)
        }
        // The view model receives the Base64 text, so the new avatar is only shown once a later
        // view state carries it.
        sendIntent(UpdateAvatarIntent(avatarBase64))
    }

    private fun signIn() {
        if (!isAdded) {
            return
        }

        LoginUtil.launchLoginActivity(activity)
    }

    /**
     * Logs the sign-out event, tells the view model to sign out, then clears the Iterable
     * subscription and Google sign-in. It finally scrolls back to the top and clears the stored
     * country selection.
     */
    private fun onLogout() {
        AnalyticsUtil.getInstance().logEvent(AnalyticsEvent.Builder()
                .asType(AnalyticsEvent.EventType.AUTH)
                .withBundle(AnalyticsBundleFactory.getAuthRevokeEventParams()).build())
        sendIntent(LogoutIntent())
        LoginUtil.unsubscribeIterable(context)
        googleSignOut()
        my_account_scroll_view.scrollTo(0, 0)
        clearCountrySelectionRequest()
    }

    private fun googleSignOut() {
        // Signing out of Google needs a connected API client. When there is none, an API_ERROR
        // analytics event is logged instead and no sign-out call is made.
        if (baseActivity.googleApiClient != null && baseActivity.googleApiClient.isConnected) {
            try {

                Auth.GoogleSignInApi.signOut(
                        baseActivity.googleApiClient).setResultCallback { status -> Timber.d("Google signout status: " + status.statusMessage) }
            } catch (e: Exception) {
                Utils.handleException(e)
            }

        } else {
            AnalyticsUtil.getInstance().logEvent(AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.API_ERROR)
                    .withBundle(AnalyticsBundleFactory.getGoogleSingOutEventParams()).build())
        }
    }

    private fun showErrorMsg(errorMessage: String?) {
        // Null or blank messages are ignored. The raw message is only logged, while the user sees
        // the generic error text.
        if (!errorMessage.isNullOrBlank()) {
            Timber.w(errorMessage)
            Toast.makeText(context, getString(R.string.err_general), Toast.LENGTH_SHORT).show()
        }
    }

    fun isRecentOrdersHaveData(): Boolean {
        // False both before the first state arrives and when the list is null or empty.
        return currentViewState?.recentOrdersModels?.isNotEmpty() == true
    }

    override fun onResume() {
        super.onResume()
        // Every resume asks the view model for fresh data. The intent subscription already exists
        // at this point, because onViewCreated runs before onResume.
        sendIntent(RefreshIntent())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable?.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subscriptions live until the view is destroyed and are made again in onViewCreated.
        // clear() leaves the container usable for later adds.
        compositeDisposable?.clear()
    }

    /**
     * Single entry point for intents; all of them reach the view model through intentSubject.
     */
    private fun sendIntent(intent: MyAccountIntent) {
        intentSubject.onNext(intent)
    }
}
