/*
 * Builds the Intents that open BaseProductListActivityR, each carrying the extras that one kind of
 * product list needs. parseUrl2Intent turns a web URL into one of these Intents. It takes the
 * URL's last path segment from getLastSegmentOfURL, picks health topic, specialty, deals or plain
 * category, and hands off to getDealsIntent or getCategoryIntent. Every builder returns null when
 * the Context is null. Most builders set a productListType extra, which ProductListFragmentFactory
 * uses to choose the fragment class.
 */
package com.mobile.app.business.plp.model.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import com.melvovan.R
import com.melvovan.classes.Constants
import com.melvovan.exception.ProductListNonFatalException
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.Utils
import com.mobile.app.business.plp.view.BaseProductListActivityR

import java.util.EnumSet

class BaseProductListActivityRHelper {

    companion object {
        /**
         * Both markers are matched as plain substrings anywhere in the URL text, so the scheme and
         * anything before the host do not affect the match.
         */
        const val healthTopicUrl = "shop.example/ht/"
        const val specialtyUrl = "shop.example/hs/"
        /**
         * This is the query parameter whose value is forwarded unchanged as the "specials" extra.
         */
        const val specialtyFilters: String = "specialtyFilters"
        fun parseUrl2Intent(
            context: Context?,
            url: String
        ): Intent? {
            // This is empty for URLs with no path or with more than two segments, and an empty
            // segment makes the method return null.
            val lastSegmentOfURL = getLastSegmentOfURL(url)
            var catPath = Constants.CatalogV3Path.CATEGORY.urlName
            val parsedUrl: Uri = Uri.parse(url)
            val specialFilters = parsedUrl.getQueryParameter(specialtyFilters)
            if (!TextUtils.isEmpty(lastSegmentOfURL)) {
                if (url.contains(healthTopicUrl)) {
                    catPath = Constants.CatalogV3Path.HEALTH_TOPIC.urlName
                    return getCategoryIntent(context, lastSegmentOfURL, catPath, specialFilters)
                } else if (url.contains(specialtyUrl)) {
                    catPath = Constants.CatalogV3Path.SPECIALTY.urlName
                    return getCategoryIntent(context, lastSegmentOfURL, catPath, specialFilters)
                } else {
                    // A segment equal to the name of any deals type opens the deals list. The
                    // first match returns, and any other segment falls through to a category under
                    // the default CATEGORY path.
                    val typeArray: EnumSet<Constants.CatalogV3DealsType> =
                        EnumSet.allOf(
                            Constants.CatalogV3DealsType::class
                                .java
                        )
                    for (dealsType: Constants.CatalogV3DealsType in typeArray) {
                        if (dealsType.getName() == lastSegmentOfURL) {
                            return getDealsIntent(
                                context,
                                lastSegmentOfURL,
                                specialFilters
                            )
                        }
                    }

                    return getCategoryIntent(context, lastSegmentOfURL, catPath, specialFilters)

                }
            }
            return null
        }

        /**
         * pageType comes from CatalogV3DealsType.getByName(catName), so catName is expected to be
         * a deals type name. parseUrl2Intent checks this before calling.
         */
        fun getDealsIntent(context: Context?, catName: String, specials: String?): Intent? {
            context?.let {
                val intent = Intent(it, BaseProductListActivityR::class.java)
                intent.putExtra("title", it.resources?.getString(R.string.products))
                intent.putExtra("productListType", ProductListFragmentFactory.ProductListType.Deal.typeName)
                intent.putExtra("pageType", Constants.CatalogV3DealsType.getByName(catName).type)
                intent.putExtra("specials", specials)
                return intent
            } ?: run {
                return null
            }
        }

        fun getSearchIntent(context: Context?, keyword: String): Intent? {
            context?.let {
                val intent = Intent(it, BaseProductListActivityR::class.java)
                intent.putExtra("title", it.resources?.getString(R.string.products))
                intent.putExtra("keyword", keyword)
                intent.putExtra("productListType", ProductListFragmentFactory.ProductListType.Search.typeName)
                return intent
            } ?: run {
                return null
            }
        }
        /**
         * Unlike the other builders, this one sets no productListType extra. It carries only the
         * title and products_set_name, which is the key BestSellerFragmentR reads.
         */
        fun getProductSetIntent(context: Context?, title: String?, productSetName: String?): Intent? {
            context?.let {
                val intent = Intent(it, BaseProductListActivityR::class.java)
                intent.putExtra("title", title)
                intent.putExtra("products_set_name", productSetName)
                return intent
            } ?: run {
                return null
            }
        }
        /**
         * When specials is left at its null default, the extra is still put but holds null.
         */
        fun getCategoryIntent(context: Context?, catUrlName: String?, catPath: String?, specials: String? = null): Intent? {
            context?.let {
                val intent = Intent(it, BaseProductListActivityR::class.java)
                intent.putExtra("catUrlName", catUrlName)
                intent.putExtra("catPath", catPath)
                intent.putExtra("productListType", ProductListFragmentFactory.ProductListType.Category.typeName)
                intent.putExtra("specials", specials)
                return intent
            } ?: run {
                return null
            }
        }
        /**
         * These keys are the ones BrandProductsFragmentR reads, and BrandProductSet maps to that
         * fragment in ProductListFragmentFactory.
         */
        fun getBrandIntent(context: Context?, brandUrlName: String?, catUrlName: String?): Intent? {
            return context?.let {
                Intent(it, BaseProductListActivityR::class.java).apply {
                    putExtra("brandUrlName", brandUrlName)
                    putExtra("categoryUrlName", catUrlName)
                    putExtra("productListType", ProductListFragmentFactory.ProductListType.BrandProductSet.typeName)
                }
            }
        }
        fun getCollectionsIntent(context: Context?, prefix: String?, name: String?): Intent? {
            return context?.let {
                Intent(it, BaseProductListActivityR::class.java).apply {
                    putExtra("collection_prefix", prefix)
                    putExtra("collection_name", name)
                    putExtra("productListType", ProductListFragmentFactory.ProductListType.Collections.typeName)
                }
            }
        }
        /**
         * The category id goes into the Intent's data URI as a catID query parameter, not into an
         * extra. A null url leaves the Intent with no data.
         */
        fun getUriDataIntent(
            context: Context?,
            url: String?,
            categoryId: String?
        ): Intent? {
            context?.let {
                val intent = Intent(it, BaseProductListActivityR::class.java)
                try {
                    url?.let {
                        val uri = Uri.parse(it)
                        intent.data =
                            uri.buildUpon().appendQueryParameter(
                                "catID",
                                categoryId
                            ).build()
                    }
                } catch (e: Exception) {
                    // A failure while parsing or building the URI is logged and reported, and the
                    // Intent is still returned, just without data.
                    Utils.handleException(e)
                    Utils.setLog("ProductListDeepLinkHandlerActivity", "getUriDataIntent", e.message)
                    AnalyticsUtil.getInstance()
                        .logException(
                            ProductListNonFatalException(
                                (e.message + "url: " + url) + "categoryId: " + categoryId
                            )
                        )
                }
                return intent
            } ?: run {
                return null
            }
        }

        /**
         * Only one- and two-segment paths give a result. "/sleep" gives "sleep" and "/ht/sleep"
         * gives "sleep". "/a/b/c", an empty path and any exception all give an empty string.
         */
        fun getLastSegmentOfURL(url: String) : String {
            return try {
                val uri = Uri.parse(url)
                val paths = uri.pathSegments
                when {
                    (paths.size == 2) -> paths[1]
                    (paths.size == 1) -> paths[0]
                    else -> ""
                }
            } catch (e: Exception) {
                ""
            }
        }
    }
}
