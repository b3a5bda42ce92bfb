/*
 * Shows the shopping cart as a list of section items in a RecyclerView, driven by a CartViewModel
 * shared with the hosting activity. When the activity is created, the fragment wires up the list,
 * subscribes to the view model's LiveData and builds the first section list. onResume and the
 * error-recover button then trigger reloads. The observers turn view-model state into UI:
 * visibility maps rebuild the list, cart models refresh the checkout bar, badge and popups, and
 * one-shot header or product-card events become deletions, quantity updates, wishlist calls,
 * dialogs or navigation. The shared mutable sections list is cleared and refilled in the iteration
 * order of sectionMap before each push to the adapter.
 */
package com.mobile.app.business.cart.view

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.activities.base.BaseToolBarActivity
import com.melvovan.catalog.ProductDetailActivity
import com.melvovan.classes.OnDialogAction
import com.melvovan.classes.PreferenceManager
import com.melvovan.dialog.DialogFactory
import com.melvovan.navigation.ShopActivity
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.DialogUtil
import com.melvovan.util.NetworkUtil
import com.melvovan.util.Utils
import com.melvovan.util.postEvent
import com.mobile.app.business.cart.CartItemDecoration
import com.mobile.app.business.cart.CartSectionType
import com.mobile.app.business.cart.HttpExceptionEvent
import com.mobile.app.business.cart.NoInternetEvent
import com.mobile.app.business.cart.model.Cart
import com.mobile.app.business.cart.view.sections.checkout.gotoLegacyCheckout
import com.mobile.app.business.cart.view.sections.checkout.setCheckoutButton
import com.mobile.app.business.cart.view.sections.checkout.setOrderTotal
import com.mobile.app.business.cart.view.sections.destination.ChangeDestinationFragment
import com.mobile.app.business.cart.view.sections.destination.ChangeDestinationViewState
import com.mobile.app.business.cart.view.sections.detail.CartDetailFragment
import com.mobile.app.business.cart.view.sections.header.RemoveAllEvent
import com.mobile.app.business.cart.view.sections.header.RemoveAllItemsSuccess
import com.mobile.app.business.cart.view.sections.header.RemoveError
import com.mobile.app.business.cart.view.sections.header.RemoveOutOfStockEvent
import com.mobile.app.business.cart.view.sections.header.RemoveOutOfStockSuccess
import com.mobile.app.business.cart.view.sections.productcard.DeleteSingleItemEvent
import com.mobile.app.business.cart.view.sections.productcard.GotoPDPPage
import com.mobile.app.business.cart.view.sections.productcard.MoveToWishListEvent
import com.mobile.app.business.cart.view.sections.productcard.ShowPopUpMessage
import com.mobile.app.business.cart.view.sections.productcard.UpdateQuantityEvent
import com.mobile.app.business.cart.viewmodel.CartViewModel
import com.mobile.app.business.checkout.orderreview.view.BaseNetworkErrorFragment
import com.mobile.app.extensions.observe
import com.mobile.app.extensions.update
import com.mobile.app.business.cart.model.AddUpdateRequest
import com.mobile.app.util.WishlistUtilR
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

import java.util.Date

import kotlinx.android.synthetic.main.fragment_cart_r.*

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.core.qualifier.named

import timber.log.Timber

class CartFragmentR : BaseNetworkErrorFragment() {
    /**
     * One-shot flag taken from the fragment arguments; it is cleared the first time the empty-cart
     * toast is shown, so the toast appears at most once per fragment.
     */
    private var isFromDeepLink: Boolean = false
    /**
     * Rebuilt in place by initSections and updateSectionsByVisibility, then handed to the adapter
     * by updateSections.
     */
    internal val sections = mutableListOf<Group>()
    internal val adapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Taken from the LEGACY_FLOW argument and consumed by the first cart-model emission, which
     * opens legacy checkout. It is reset before the call so that later emissions do not reopen
     * checkout.
     */
    var gotoLegacyFlow = false
    /**
     * Injected through Koin under the CartSectionItemMap qualifier; it maps each section type to
     * the item that renders it.
     */
    val sectionMap by inject<Map<CartSectionType, @JvmSuppressWildcards Item>>(
        qualifier = named("CartSectionItemMap")
    )
    /**
     * Latest basket URL from the cart model; share does nothing while it is null.
     */
    var basketUrl: String? = null

    /**
     * Scoped to the hosting activity's ViewModelStore, so other fragments of the same activity get
     * this same instance.
     */
    internal val cartViewModel by sharedViewModel<CartViewModel>(from = { activity as ViewModelStoreOwner })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cart_r, container, false)
    }

    /**
     * initView runs first because it attaches the adapter and layout manager that the observers
     * and updateSections work with.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initObservers()
        initSections()
        // Reloads only when checkNetWork reports a connection; that call also swaps the error view
        // and the content view.
        btn_error_recover.setOnClickListener {
            if (checkNetWork()) {
                cartViewModel.updateSectionsByLoginState()
                cartViewModel.loadDataByLoginState()
            }
        }
        isFromDeepLink = arguments?.getBoolean("is_from_deeplink", false) ?: false
        gotoLegacyFlow =
            arguments?.getBoolean("LEGACY_FLOW", false) ?: false
    }

    /**
     * The result of checkNetWork is ignored here, so the reload is requested even when the error
     * view is showing.
     */
    override fun onResume() {
        super.onResume()
        checkNetWork()
        cartViewModel.updateSectionsByLoginState()
        cartViewModel.loadDataByLoginState()
    }

    /**
     * Toggles between the error view and the cart content and returns whether a network is
     * available. For example, when offline the error text is the no-internet string, a space, then
     * the check-connection string, and the method returns false.
     */
    private fun checkNetWork(): Boolean {
        return if (!NetworkUtil.isNetworkAvailable(context)) {
            error_view.visibility = View.VISIBLE
            cart_content_view.visibility = View.GONE
            val errorText =
                getString(R.string.network_error_no_internet) + " " + getString(R.string.network_error_check_connection)
            tv_error_status.text = errorText
            false
        } else {
            error_view.visibility = View.GONE
            cart_content_view.visibility = View.VISIBLE
            true
        }
    }

    /**
     * Adds the item for every entry in sectionMap, whatever its visibility; visibility filtering
     * only happens once sectionVisibilities emits.
     */
    private fun initSections() {
        sections.clear()
        sectionMap.entries.forEach {
            getSectionByType(it.key)?.run { sections.add(this) }
        }
        updateSections()
    }

    private fun initObservers() {
        observe(cartViewModel.sectionVisibilities) {
            updateSectionsByVisibility(it.visibility)
        }

        // Coupon warnings are re-posted as ShowPopUpMessage events, so they reach the dialog
        // through the product-event observer below. A null info gives a null message, which
        // showPopupMessage ignores.
        observe(cartViewModel.couponCodeInfoLiveData) {
            cartViewModel.productEventsLiveData.postEvent(
                ShowPopUpMessage(
                    it?.warningPopupTitle,
                    it?.warningPopupMsg
                )
            )

        }

        // Runs on every cart emission: it refreshes the checkout bar, total, scroll anchor,
        // disclaimer popup, badge and disclaimer visibility, consumes the legacy-checkout flag,
        // and finally stores the basket URL for share.
        observe(cartViewModel.cartModelLiveData) {
            setCheckoutButton(
                it,
                activity,
                requireView().findViewById(R.id.details_checkout_button),
                requireView().findViewById(R.id.details_checkout_button_container)
            )
            setCheckoutDetailText()
            setOrderTotal(it, requireView().findViewById(R.id.details_checkout_total_price))
            shiftTopForFirstItem()
            showDLPopupMessage(it)
            updateCartCount(it)
            hideDisclaimer(it)
            if (gotoLegacyFlow) {
                gotoLegacyFlow = false
                gotoLegacyCheckout(activity, it.cart?.basketUrl)
            }
            basketUrl = it.cart?.basketUrl
        }

        // Each flag is cleared before acting, so a later emission of the same state does not
        // reopen the sheet or popup. When both flags are set, the early return leaves the
        // description for a later emission.
        observe(cartViewModel.chooseShippingData) {
            if (it.askForDestination) {
                cartViewModel.chooseShippingData.update { state -> state.copy(askForDestination = false) }
                showBottomDestination()
                return@observe
            }

            if (it.showShippingDescription) {
                cartViewModel.chooseShippingData.update { state -> state.copy(showShippingDescription = false) }
                showPopupMessage(message = cartViewModel.cartModelLiveData.value?.cart?.countryGeneralDescription)
            }
        }

        observe(cartViewModel.productsLiveData) {
            // A null list counts as empty. With zero products, the start-shopping card shows, the
            // checkout bar hides, the coupon, product, shipping and disclaimer sections hide, and
            // the empty card shows; one or more products reverses all of these.
            val dataEmpty = it.list?.isEmpty() ?: true
            start_shopping_card.visibility = if (dataEmpty) View.VISIBLE else View.GONE
            cart_sticky_checkout_bar_details_container.visibility =
                if (dataEmpty) View.GONE else View.VISIBLE
            cartViewModel.updateSectionVisibility(
                listOf(
                    CartSectionType.CouponCode,
                    CartSectionType.ProductCard,
                    CartSectionType.ShippingDestination,
                    CartSectionType.Disclaimer
                ), !dataEmpty
            )
            cartViewModel.updateSectionVisibility(listOf(CartSectionType.ProductEmptyCard), dataEmpty)

            if (dataEmpty && isFromDeepLink) {
                isFromDeepLink = false
                Toast.makeText(context, R.string.ids_your_shopping_cart_is_empty, Toast.LENGTH_SHORT)
                    .show()
            }
        }

        // Only the content returned by contentIfNotHandled is acted on; null or any other type
        // falls to the empty else branch.
        observe(cartViewModel.headerEventsLiveData) {
            when (it.contentIfNotHandled) {
                is RemoveAllEvent -> performRemoveAllItems()
                is RemoveOutOfStockEvent -> performRemoveOutOfStock()
                is RemoveAllItemsSuccess -> Toast.makeText(
                    context,
                    R.string.ids_success_remove_all_from_cart,
                    Toast.LENGTH_SHORT
                ).show()
                is RemoveOutOfStockSuccess -> Toast.makeText(
                    context,
                    R.string.ids_success_remove_all_oos_items,
                    Toast.LENGTH_SHORT
                ).show()
                is RemoveError -> Toast.makeText(context, R.string.ids_error_in_cart, Toast.LENGTH_SHORT).show()
                else -> {}
            }
        }

        // Product-card events are dispatched the same way: deletions and quantity changes go to
        // the view model, and the rest are handled in the UI.
        observe(cartViewModel.productEventsLiveData) {
            when (val event = it.contentIfNotHandled) {
                is DeleteSingleItemEvent -> cartViewModel.deleteSingleItem(event.pid)
                is UpdateQuantityEvent -> cartViewModel.updateQuantity(
                    AddUpdateRequest(
                        pid = event.pid,
                        qty = event.quantity
                    )
                )
                is MoveToWishListEvent -> (context as? BaseActivity)?.apply {
                    WishlistUtilR.callWishListFoldersForProductApi(
                        event.pid,
                        this,
                        object : WishlistUtilR.WishFolderListListener {
                            override fun onWishListAddSucceed() {
                                cartViewModel.getMyListProducts(15)
                            }

                            override fun onWishListAddFailed() {
                                cartViewModel.getMyListProducts(15)
                            }
                        })
                }
                is ShowPopUpMessage -> showPopupMessage(event.title, event.message)
                is GotoPDPPage -> {
                    val pid = event.pid
                    if (pid != null) {
                        val intent = Intent(context, ProductDetailActivity::class.java)
                        intent.putExtra("pid", pid)
                        context?.startActivity(intent)
                    }
                }
                else -> {}
            }
        }

        // Maps API failures to short toasts; any other event type is ignored.
        observe(cartViewModel.callApiErrorLiveData) {
            when (it) {
                is HttpExceptionEvent -> {
                    Toast.makeText(
                        context,
                        R.string.network_error_server_unavailable,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                is NoInternetEvent -> {
                    Toast.makeText(
                        context,
                        R.string.network_error_check_connection,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Only ever hides the disclaimer section. The products observer turns it back on whenever
     * products are present, so the final state depends on which emission arrives last.
     */
    private fun hideDisclaimer(cart: Cart) {
        val orderDisclaimers = cart.cart?.orderDisclaimers
        if (orderDisclaimers.isNullOrEmpty()) {
            cartViewModel.updateSectionVisibility(listOf(CartSectionType.Disclaimer), false)
        }
    }

    /**
     * Called on each cart emission, so the text, underline flag and click listener are reapplied
     * every time; OR-ing the flag keeps any paint flags already set.
     */
    private fun setCheckoutDetailText() {
        requireView().findViewById<TextView>(R.id.details_checkout_text).text =
            context?.getString(R.string.details)
        requireView().findViewById<TextView>(R.id.details_checkout_text).apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        requireView().findViewById<TextView>(R.id.details_checkout_text).setOnClickListener { openOrderDetailPage() }
    }

    /**
     * Does nothing once fragmentManager is null, for example after the fragment is detached.
     */
    private fun openOrderDetailPage() {
        fragmentManager?.let {
            CartDetailFragment.newInstance(Bundle()).show(it, CartDetailFragment::class.simpleName)
        }
    }

    private fun performRemoveAllItems() {
        cartViewModel.deleteAllItems()
    }

    /**
     * Collects the integer pids of items flagged out of stock. For example, out-of-stock pids
     * "12", "abc" and "7" give [12, 7], because toIntOrNull drops "abc". No request is sent when
     * nothing qualifies.
     */
    private fun performRemoveOutOfStock() {
        val ids = cartViewModel.productsLiveData.value?.list?.filter {
            it?.getIsOutOfStock() == true
        }?.mapNotNull {
            it?.productPid?.toIntOrNull()
        }

        if (!ids.isNullOrEmpty()) {
            cartViewModel.deleteOutOfStockItems(ids)
        }
    }

    /**
     * Updates the activity badge only when the host is a BaseActivity.
     */
    private fun updateCartCount(data: Cart) {
        (activity as? BaseActivity)?.apply {
            setCartCount(data.cart?.prodQty, false)
        }
    }

    /**
     * Shows the disclaimer dialog only when all of these hold: the fragment is added,
     * showGLPopupMsg is true, the first disclaimer is non-null, Utils.isExpiredOneDay accepts the
     * stored timestamp, and the stored show flag is still true.
     */
    private fun showDLPopupMessage(data: Cart) {
        if (!isAdded) return
        if (data.cart?.showGLPopupMsg != true) {
            return
        }

        val orderDisclaimers = data.cart.orderDisclaimers

        if (orderDisclaimers.isNullOrEmpty()) {
            return
        }

        // A null first element ends the method here, even when later disclaimers exist.
        orderDisclaimers[0] ?: return

        val showGlPopupTime =
            PreferenceManager.getInstance().getLongValue("property_last_show_of_gl_popup_msg_dialog", 0)
        val firstTime =
            PreferenceManager.getInstance().getBooleanValue("property_show_gl_popup_msg_dialog", true)

        if (!Utils.isExpiredOneDay(showGlPopupTime) || !firstTime) {
            return
        }

        val message = orderDisclaimers[0]?.toolTipMessage

        // A blank or missing tooltip title falls back to the important-message string.
        val messageTitle =
            if (orderDisclaimers[0]?.toolTipTitle.isNullOrBlank())
                getString(R.string.important_message)
            else
                orderDisclaimers[0]?.toolTipTitle

        // The timestamp is saved before the dialog is shown, so the throttle applies however the
        // dialog is later closed.
        PreferenceManager.getInstance().setLongValue("property_last_show_of_gl_popup_msg_dialog", Date().time)

        val bundle = Bundle()
        bundle.putString("message", message)
        bundle.putString("messageTitle", messageTitle)
        bundle.putBoolean("neverShowAgain", true)

        DialogUtil.showForceDialog(
            activity,
            DialogFactory.getDialogWithBundle(DialogFactory.CART_UME_GL_POPUP_MSG, bundle, object : OnDialogAction {
                override fun onButton1(dialogFragment: DialogFragment) {
                }

                // Button 2 clears the preference for good, so the checks above stop this popup on
                // every later emission.
                override fun onButton2(dialogFragment: DialogFragment) {
                    PreferenceManager.getInstance().setBooleanValue("property_show_gl_popup_msg_dialog", false)
                    dialogFragment.dismiss()
                }

                override fun onButton3(dialogFragment: DialogFragment) {
                    dialogFragment.dismiss()
                }
            })
        )
    }

    /**
     * Ignored when the fragment is not added or the message is null or empty; a blank title is
     * replaced by the important-message string. Only button 3 dismisses the dialog.
     */
    fun showPopupMessage(title: String? = null, message: String?) {
        if (!isAdded) return
        if (message.isNullOrEmpty()) return

        val messageTitle = if (title.isNullOrBlank()) {
            context?.getString(R.string.important_message)
        } else title

        val bundle = Bundle()
        bundle.putString("message", message)
        bundle.putString("messageTitle", messageTitle)

        DialogUtil.showForceDialog(
            activity,
            DialogFactory.getDialogWithBundle(DialogFactory.CART_UME_SCROLL_POPUP_MSG, bundle, object : OnDialogAction {
                override fun onButton1(dialogFragment: DialogFragment) {
                }

                override fun onButton2(dialogFragment: DialogFragment) {
                }

                override fun onButton3(dialogFragment: DialogFragment) {
                    dialogFragment.dismiss()
                }
            })
        )
    }

    /**
     * Keeps only the types mapped to true. A type absent from the visibility map counts as hidden,
     * and a type absent from sectionMap is never shown.
     */
    private fun updateSectionsByVisibility(visibility: Map<CartSectionType, Boolean>) {
        sections.clear()
        sectionMap.filter { visibility[it.key] == true }.let { visibilitySectionMap ->
            visibilitySectionMap.entries.forEach {
                getSectionByType(it.key)?.run { sections.add(this) }
            }
        }
        updateSections()
    }

    internal fun getSectionByType(type: CartSectionType) = sectionMap[type]


    /**
     * Every rebuild of the sections goes through here, so the list is re-anchored after each
     * adapter update.
     */
    internal fun updateSections() {
        adapter.update(sections)
        shiftTopForFirstItem()
    }

    /**
     * When the first item is fully visible, the list scrolls to position 0 so it stays pinned at
     * the top as sections change. requireView throws if the view is already gone.
     */
    private fun shiftTopForFirstItem() {
        requireView().findViewById<RecyclerView>(R.id.cart_recyclerview)
            ?: return
        val lm =
            requireView().findViewById<RecyclerView>(R.id.cart_recyclerview).layoutManager as LinearLayoutManager
        if (lm.findFirstCompletelyVisibleItemPosition() == 0) {
            lm.scrollToPosition(0)
        }
    }

    /**
     * The layout manager and decoration are set only when a context exists. The adapter is reset
     * to the current sections before being attached, and the empty-state card opens ShopActivity
     * at the home destination.
     */
    fun initView() {
        context?.let {
            cart_recyclerview.layoutManager = LinearLayoutManager(it)
            cart_recyclerview.addItemDecoration(CartItemDecoration(CartSectionType.Header))
        }
        adapter.clear()
        adapter.addAll(sections)
        cart_recyclerview.adapter = adapter
        start_shopping_card?.setOnClickListener {
            val intent = Intent(it.context, ShopActivity::class.java)
                .putExtra("navigation_task_root_id", R.id.home_dest)
            context?.startActivity(intent)
        }

    }

    /**
     * The content and error views are switched by checkNetWork instead, so these base hooks stay
     * empty.
     */
    override fun hideContentView() {
    }

    override fun showContentView() {
    }

    /**
     * Resets changeShippingData to a default state before opening the destination sheet, so the
     * sheet does not start from earlier choices.
     */
    private fun showBottomDestination() {
        Timber.d("show choose")
        cartViewModel.changeShippingData.postValue(
            ChangeDestinationViewState()
        )
        fragmentManager?.let {
            ChangeDestinationFragment.newInstance(Bundle())
                .show(it, "chooseDestination")
        }
    }

    /**
     * Does nothing until a cart emission has supplied a basket URL. Otherwise it logs the share
     * analytics event and shares the URL when the host is a BaseToolBarActivity.
     */
    fun share() {
        basketUrl?.run {
            AnalyticsUtil.getInstance().logEvent(
                AnalyticsEvent.Builder()
                    .asType(AnalyticsEvent.EventType.E_CART_SHARE)
                    .build()
            )
            (activity as? BaseToolBarActivity)?.share(getString(R.string.share_cart), this, true)
        }
    }

    override fun onErrorRefreshClick() {
    }

    companion object {
        /**
         * Copies the two flags from the launching intent into the arguments; a missing extra is
         * stored as false.
         */
        fun newInstance(intent: Intent) = CartFragmentR().apply {
            arguments = Bundle().apply {
                putBoolean(
                    "is_from_deeplink",
                    intent.extras?.getBoolean("is_from_deeplink", false) ?: false
                )
                putBoolean("LEGACY_FLOW", intent.getBooleanExtra("LEGACY_FLOW", false))
            }
        }
    }
}
