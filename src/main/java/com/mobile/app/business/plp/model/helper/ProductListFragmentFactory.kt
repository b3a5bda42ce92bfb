/*
 * Chooses and creates the fragment that shows a product list, keyed by the productListType string
 * that BaseProductListActivityRHelper puts on the Intent. ProductListType holds those strings, and
 * map ties each string to a fragment class. getFragment instantiates the chosen class, gives it
 * the Intent's extras as arguments, and falls back to a deals fragment when nothing was created.
 */
package com.mobile.app.business.plp.model.helper

import android.content.Intent
import androidx.fragment.app.Fragment

import com.melvovan.exception.ProductListNonFatalException
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.Utils
import com.mobile.app.business.plp.view.BestSellerFragmentR
import com.mobile.app.business.plp.view.BrandCategoryFragmentR
import com.mobile.app.business.plp.view.BrandProductsFragmentR
import com.mobile.app.business.plp.view.BrandsOfTheWeekFragmentR
import com.mobile.app.business.plp.view.CategoryProductsFragmentR
import com.mobile.app.business.plp.view.DealsProductsFragmentR
import com.mobile.app.business.plp.view.ProductCollectionListFragmentR
import com.mobile.app.business.plp.view.ProductListFragmentR
import com.mobile.app.business.plp.view.ProductSetsFragmentR
import com.mobile.app.business.plp.view.SearchProductsFragmentR

class ProductListFragmentFactory {
    /**
     * The Intent builders and map both use typeName, so this string is the only link between a
     * launching Intent and its fragment class.
     */
    enum class ProductListType(val typeName: String) {
        Search("search"),
        Category("category"),
        Deal("deal"),
        Brand("brand"),
        BrandsOfTheWeek("brandOfTheWeek"),
        BestSeller("bestSeller"),
        ProductSet("productSet"),
        BrandProductSet("brandProductSet"),
        Collections("collections")
    }

    companion object {
        val map = mapOf(
            ProductListType.Search.typeName to SearchProductsFragmentR::class.java,
            ProductListType.Category.typeName to CategoryProductsFragmentR::class.java,
            ProductListType.Deal.typeName to DealsProductsFragmentR::class.java,
            ProductListType.Brand.typeName to BrandCategoryFragmentR::class.java,
            ProductListType.BrandsOfTheWeek.typeName to BrandsOfTheWeekFragmentR::class.java,
            ProductListType.BestSeller.typeName to BestSellerFragmentR::class.java,
            ProductListType.ProductSet.typeName to ProductSetsFragmentR::class.java,
            ProductListType.BrandProductSet.typeName to BrandProductsFragmentR::class.java,
            ProductListType.Collections.typeName to ProductCollectionListFragmentR::class.java
        )

        fun getFragment(intent: Intent?, typeName: String?): Fragment {
            var fragment: Fragment? = null
            try {
                // The fragment is created by reflection through its no-argument constructor. A
                // null or unknown typeName gives null here rather than an exception.
                fragment = map[typeName]?.newInstance()
                // Only ProductListFragmentR subclasses receive the extras, and a null Intent
                // leaves the arguments null.
                if (fragment is ProductListFragmentR) {
                    fragment.arguments = intent?.extras
                }
            } catch (e: Exception) {
                // Instantiation failures are logged and reported, and the fallback below then
                // handles them.
                Utils.handleException(e)
                Utils.setLog("ProductListFragmentR", "newInstance", e.message)
                AnalyticsUtil.getInstance().logException(
                    ProductListNonFatalException(
                        e.message
                    )
                )
            }
            // Unknown type: fall back to the deals list
            if (fragment == null) {
                fragment = DealsProductsFragmentR()
                // An empty Intent serves only to build a Bundle that holds pageType "5". None of
                // the original Intent's extras reach the fallback fragment.
                val bundle = Intent()
                bundle.putExtra(
                    "pageType",
                    "5"
                )
                fragment.setArguments(bundle.extras)
            }
            return fragment
        }
    }
}
