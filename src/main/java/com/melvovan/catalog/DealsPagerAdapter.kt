/*
 * Supplies the five tabs of a deals pager, each a product-list fragment from
 * ProductListFragmentFactory set up through Intent extras, with a localized title. getItem builds
 * a fragment only when the pager needs a new one. instantiateItem records the instance the
 * FragmentManager actually uses, and getFragItem returns that instance for each tab.
 */
package com.melvovan.catalog

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.melvovan.R
import com.melvovan.classes.Constants
import com.mobile.app.business.plp.model.helper.ProductListFragmentFactory

class DealsPagerAdapter(fm: FragmentManager, val context: Context) : FragmentPagerAdapter(fm) {

    /**
     * These hold the live fragment for each tab and are filled only by instantiateItem. Reading
     * one through getFragItem before its tab has been instantiated throws, because a lateinit
     * field has no value until it is assigned.
     */
    private lateinit var specialsFragment: Fragment
    private lateinit var brandsOfTheWeekFragment: Fragment
    private lateinit var bestSellerFragment: Fragment
    private lateinit var newFragment: Fragment
    private lateinit var trialsFragment: Fragment

    /**
     * The strings are resolved once from the context at construction and give the titles for
     * positions 0 to 4. getCount returns the list's size, which is five.
     */
    private val tabTitles = listOf(
            context.getString(R.string.specials),
            context.getString(R.string.brands_of_the_week),
            context.getString(R.string.best_sellers),
            context.getString(R.string.new_),
            context.getString(R.string.trials))


    /**
     * The Intent is never started; it only carries extras that the factory reads to set up the
     * fragment, and the second argument picks the fragment kind. Specials, new and trials all use
     * the Deal kind and differ only in specialPageType and pageType.
     */
    override fun getItem(position: Int): Fragment {
        val intent = Intent()

        when (position) {
            DealsActivity.SPECIALS -> {
                intent.putExtra("specialPageType", "gsp");
                intent.putExtra("pageType", "3");
                intent.putExtra("dealsPageIndex", 0);
                return ProductListFragmentFactory.getFragment(intent, ProductListFragmentFactory.ProductListType.Deal.typeName)
            }
            // Unlike the deal tabs, this one also passes a title, a fixed catID and a category url
            // name, and uses its own list kind.
            DealsActivity.BRANDS_OF_THE_WEEK -> {
                intent.putExtra("title", context.getString(R.string.brands_of_the_week));
                intent.putExtra("specialPageType", "gbw");
                intent.putExtra("catID", "9084");
                intent.putExtra("dealsPageIndex", 1);
                intent.putExtra("catBrandCategoryName", "brands-of-the-week");
                return ProductListFragmentFactory.getFragment(intent, ProductListFragmentFactory.ProductListType.BrandsOfTheWeek.typeName)
            }
            // Best sellers are selected by a product set name from Constants rather than by
            // specialPageType.
            DealsActivity.BEST_SELLERS -> {
                intent.putExtra("title", context.getString(R.string.best_sellers));
                intent.putExtra("dealsPageIndex", 2);

                intent.putExtra("products_set_name", Constants.ProductSetsName.BEST_SELLING.urlName);
                return ProductListFragmentFactory.getFragment(intent, ProductListFragmentFactory.ProductListType.BestSeller.typeName)
            }
            DealsActivity.NEW_ -> {
                intent.putExtra("specialPageType", "gnp");
                intent.putExtra("pageType", "5");
                intent.putExtra("dealsPageIndex", 3);
                return ProductListFragmentFactory.getFragment(intent, ProductListFragmentFactory.ProductListType.Deal.typeName)
            }
            DealsActivity.TRIALS -> {
                intent.putExtra("specialPageType", "gtp");
                intent.putExtra("pageType", "6");
                intent.putExtra("dealsPageIndex", 4);
                return ProductListFragmentFactory.getFragment(intent, ProductListFragmentFactory.ProductListType.Deal.typeName)
            }
            else -> {
                // Any unmatched position falls back to the same extras as specials, so an
                // unexpected index still yields a deals list.
                intent.putExtra("specialPageType", "gsp");
                intent.putExtra("pageType", "3");
                intent.putExtra("dealsPageIndex", 0);

                return ProductListFragmentFactory.getFragment(intent, ProductListFragmentFactory.ProductListType.Deal.typeName)
            }
        }
    }

    /**
     * super.instantiateItem returns the fragment the FragmentManager already holds when there is
     * one, for example after a restore, and calls getItem only otherwise. Storing its result keeps
     * the fields pointing at the fragment actually shown.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment: Fragment = super.instantiateItem(container, position) as Fragment
        when (position) {
            DealsActivity.SPECIALS -> specialsFragment = fragment
            DealsActivity.BRANDS_OF_THE_WEEK -> brandsOfTheWeekFragment = fragment
            DealsActivity.BEST_SELLERS -> bestSellerFragment = fragment
            DealsActivity.NEW_ -> newFragment = fragment
            DealsActivity.TRIALS -> trialsFragment = fragment
        }
        return fragment
    }

    /**
     * Returns null only for positions outside the five known constants.
     */
    fun getFragItem(position: Int): Fragment? {
        return when (position) {
            DealsActivity.SPECIALS -> specialsFragment
            DealsActivity.BRANDS_OF_THE_WEEK -> brandsOfTheWeekFragment
            DealsActivity.BEST_SELLERS -> bestSellerFragment
            DealsActivity.NEW_ -> newFragment
            DealsActivity.TRIALS -> trialsFragment
            else -> null
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabTitles[position]
    }

    override fun getCount(): Int {
        return tabTitles.size
    }
}
