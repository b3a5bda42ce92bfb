/*
 * Lists deal products for the deal type chosen by the "pageType" argument, optionally narrowed by
 * a promo id. Every product, banner and filter request goes to the fixed DEAL catalog path, with
 * the deal type's name as the list name. When the user is logged in and the page type and host
 * match, a communication-preference handler is created. The notification-settings screen it opens
 * reports back through onActivityResult, which refreshes the handler. The handler is released in
 * onDestroy.
 */
package com.mobile.app.business.plp.view

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.melvovan.R
import com.melvovan.catalog.DealsActivity
import com.melvovan.classes.Constants
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.Paths
import com.mobile.app.business.communicationprefs.CommunicationDialogHandler
import com.mobile.app.business.communicationprefs.CommunicationFlowType
import com.mobile.app.business.plp.model.helper.PLBeanConverter
import com.mobile.app.util.NotificationUtil

class DealsProductsFragmentR : ProductListFragmentR() {

    /**
     * Stays null unless initParams creates it, so every use goes through a safe call.
     */
    var mCommunicationDialogHandler: CommunicationDialogHandler? = null

    private var mPageType: String? = null

    private var promoId: String? = null

    /**
     * The fixed catalog path sent with every product and filter request from this fragment.
     */
    private val specialTrialNewPath = Constants.CatalogV3Path.DEAL.urlName

    override fun setPeekabooMenuText(listTitle: String?) {
        // With no page type, or one that getByType does not match, the title is left unchanged.
        mPageType?.let { type ->
            Constants.CatalogV3DealsType.getByType(type)?.let {
                setListTitleText(
                    when (it) {
                        Constants.CatalogV3DealsType.SPECIALS -> getString(R.string.specials)
                        Constants.CatalogV3DealsType.NEW -> getString(R.string.new_arrivals)
                        Constants.CatalogV3DealsType.TRIAL -> getString(R.string.trial_products)
                    }
                )
            }
        }
    }

    override fun initParams(args: Bundle?) {
        args?.let {
            // Keeps the earlier page type when the key is absent. promoId has no default, so a
            // missing key sets it to null.
            mPageType = it.getString("pageType", mPageType)
            promoId = it.getString("PROMO_ID")

            shareLink =
                Paths.getMobileWebUrl() + "/" + Constants.CatalogV3DealsType.getByType(mPageType).getName()
        }

        // The handler is created only after the arguments above are read, because the checks below
        // depend on mPageType.
        baseActivity?.let {
            // Users who are not logged in don't get the communication dialog
            if (!MelvoVanAccountManager.isLoggedIn())
                return@let
            // register communication dialog
            if (!(it is DealsActivity) && mPageType == "3") {
                mCommunicationDialogHandler = CommunicationDialogHandler(
                    CommunicationFlowType.TYPE_PROMOTION, this
                ) {
                    // The callback opens notification settings from this fragment. On return,
                    // onActivityResult receives REQUEST_CODE_NOTIFICATION.
                    NotificationUtil.startNotificationSetting(this)
                }.apply {
                    initData()
                }
            } else if (it is DealsActivity) {
                if (it.mInitialTabId == DealsActivity.SPECIALS) {
                    if (mPageType == "3") {
                        mCommunicationDialogHandler = CommunicationDialogHandler(
                            CommunicationFlowType.TYPE_PROMOTION, this
                        ) {
                            NotificationUtil.startNotificationSetting(this)
                        }.apply {
                            initData()
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result from the notification-settings screen refreshes the handler. Other
        // results go to the superclass only.
        if (requestCode == NotificationUtil.REQUEST_CODE_NOTIFICATION) {
            mCommunicationDialogHandler?.refresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mCommunicationDialogHandler?.destroy()
    }

    override fun getProductsV3() {
        // Requests the banner and the products for the same deal type name and promo id.
        productListViewModelLazy.value.getDealsBannerInfo(
            Constants.CatalogV3DealsType.getByType(mPageType).getName(),
            promoId
        )
        productListViewModelLazy.value.getAggregatedProductsByType(
            specialTrialNewPath,
            Constants.CatalogV3DealsType.getByType(mPageType).getName(),
            promoId
        )
    }

    override fun updateDescriptionText(des: String?) {
        // An empty description leaves the views as they are, so a description shown earlier is
        // never hidden here.
        if (!des.isNullOrEmpty()) {
            mDescriptionText.text = des
            separator.visibility = View.VISIBLE
            mDescriptionText.visibility = View.VISIBLE
        }
    }

    override fun filterProductsV3() {
        mSortFilterModel?.let {
            val filtersRequest = PLBeanConverter.convertSortFilterModel(it)
            productListViewModelLazy.value.filterAggregatedProductsByType(
                specialTrialNewPath,
                Constants.CatalogV3DealsType.getByType(mPageType).getName(),
                promoId,
                filtersRequest
            )
        }
    }

    override fun next() {
        // Paging runs the full load again, banner included.
        getProductsV3()
    }

    override fun getFiltersPath(): String {
        return Constants.CatalogV3Path.DEAL.urlName
    }

    override fun getFiltersName(): String {
        return Constants.CatalogV3DealsType.getByType(mPageType).getName()
    }
}
