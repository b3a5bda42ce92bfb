/*
 * Shows a confirmation dialog with cancel and confirm buttons that splits a product list into an
 * out-of-stock tab and an in-stock tab. newInstance stores the caller's bundle as the fragment
 * arguments, and init reads the parcelable list under PRODUCT_LIST and hands it to a pager adapter
 * that filters it by the outOfStock flag. Each page is a ProductsRefundReshipFragment built from
 * one filtered list, and each tab title carries its item count. The nested recycler adapter and
 * view holder render one row per product, labelled for refund in red or reship in green.
 */
package com.melvovan.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.tabs.TabLayout
import com.melvovan.R
import com.melvovan.api.myaccount.v2.models.rma.ProdListItem
import com.melvovan.classes.OnDialogAction
import com.melvovan.customview.CustomImageViewWithProgressBarGlide
import com.melvovan.rma.ProductsRefundReshipFragment

class ProductsRefundReshipDialogFragment : CustomDialogFragment2() {

    @BindView(R.id.productsrefundreshipdialog_tabs) lateinit var mTabLayout: TabLayout
    @BindView(R.id.productsrefundreshipdialog_viewpager) lateinit var mViewPager: ViewPager
    @BindString(R.string.products_reship_refund_message) lateinit var stringProductsReshipRefundMessage: String
    @BindString(R.string.cancel) lateinit var stringCancel: String
    @BindString(R.string.confirm) lateinit var stringConfirm: String

    companion object {
        /**
         * Bundle key under which the caller must put an ArrayList of ProdListItem.
         */
        const val PRODUCT_LIST = "PRODUCT_LIST"

        /**
         * The bundle becomes the arguments as given, so it must already hold the product list
         * under PRODUCT_LIST.
         */
        fun newInstance(
            onDialogAction: OnDialogAction,
            bundle: Bundle): ProductsRefundReshipDialogFragment {

            val productsRefundReshipDialogFragment = ProductsRefundReshipDialogFragment()
            productsRefundReshipDialogFragment.arguments = bundle
            productsRefundReshipDialogFragment.setOnDialogAction(onDialogAction)

            return productsRefundReshipDialogFragment
        }
    }

    /**
     * If there is no context or the arguments lack the list, no adapter is set and the pager stays
     * empty, but the message and buttons are still set.
     */
    override fun init() {
        super.setMessage(stringProductsReshipRefundMessage)
        super.setButton0(stringCancel)
        super.setButton1(stringConfirm)

        val productList = arguments?.getParcelableArrayList<ProdListItem>(PRODUCT_LIST)
        val context = context

        if (context != null && productList != null) {
            // The child fragment manager makes the page fragments belong to this dialog rather
            // than to the host activity.
            val fragmentManager = childFragmentManager
            val adapter = RefundReshipPagerAdapter(fragmentManager, context, productList)
            mViewPager.adapter = adapter
            mTabLayout.setupWithViewPager(mViewPager)

        }
    }

    override fun getLayout(): Int {
        return R.layout.productsrefundreship_dialog
    }

    // First tab lists the out-of-stock products, the second one the in-stock products.
    class RefundReshipPagerAdapter(
        fragmentManager: FragmentManager,
        val context: Context,
        val productList: List<ProdListItem>): FragmentPagerAdapter(fragmentManager) {

        /**
         * Holds exactly two entries, so getCount returns 2; index 0 is the out-of-stock title and
         * index 1 the in-stock title.
         */
        private val tabTitles: MutableList<String> = mutableListOf()

        /**
         * Because outOfStock is compared with true and false explicitly, a null flag puts a
         * product in neither list. For example, flags true, false and null give one out-of-stock
         * product, one in-stock product and one shown on no tab.
         */
        private val outOfStockProducts: List<ProdListItem> =
            productList.filter { product -> product.outOfStock == true }

        private val inStockProducts: List<ProdListItem> =
            productList.filter { product -> product.outOfStock == false }

        init {
            tabTitles.add(context.getString(R.string.out_of_stock))
            tabTitles.add(context.getString(R.string.in_stock))
        }

        override fun getCount(): Int {
            return tabTitles.size
        }

        /**
         * Any position other than 0 yields the in-stock page.
         */
        override fun getItem(position: Int): Fragment {

            return if (position == 0) {
                ProductsRefundReshipFragment.newInstance(outOfStockProducts)
            } else {
                ProductsRefundReshipFragment.newInstance(inStockProducts)
            }
        }

        /**
         * With three out-of-stock products, the first title reads the out-of-stock string followed
         * by (3).
         */
        override fun getPageTitle(position: Int): CharSequence? {

            return if (position == 0) {
                "%s (%s)".format(tabTitles[position], outOfStockProducts.size)
            } else {
                "%s (%s)".format(tabTitles[position], inStockProducts.size)
            }
        }
    }

    class ProductsRefundReshipRecyclerAdapter(
        var items: List<ProdListItem>
    ) : RecyclerView.Adapter<ProductsRefundReshipViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductsRefundReshipViewHolder {

            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.product_reship_refund, parent, false)

            return ProductsRefundReshipViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: ProductsRefundReshipViewHolder, position: Int) {
            val prodListItem = this.items[position]
            holder.bind(prodListItem)
        }

        override fun getItemCount(): Int {
            return this.items.size
        }
    }

    class ProductsRefundReshipViewHolder(val view: View
    ) : RecyclerView.ViewHolder(view) {

        @BindView(R.id.productreshiprefund_image)
        lateinit var mProductImage: CustomImageViewWithProgressBarGlide

        @BindView(R.id.productreshiprefund_title)
        lateinit var mProductTitle: TextView

        @BindView(R.id.productreshiprefund_message)
        lateinit var mProductMessage: TextView

        @BindString(R.string.available_for_refund)
        lateinit var stringAvailableForRefund: String

        @BindString(R.string.available_for_reship)
        lateinit var stringAvailableForReship: String

        /**
         * ButterKnife.bind fills the annotated fields on every call, so each rebinding looks up
         * the views and strings again.
         */
        fun bind(product: ProdListItem) {

            ButterKnife.bind(this, view)

            product.frontImg?.let { frontImg ->
                mProductImage.setImageUrl(itemView.context, frontImg)
            }

            mProductTitle.text = product.prodName

            // outOfStock must be non-null here, because a null flag throws on the !! operator.
            if (product.outOfStock!!) {
                mProductMessage.text = stringAvailableForRefund
                mProductMessage.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.red))
            } else {
                mProductMessage.text = stringAvailableForReship
                mProductMessage.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.primary_green))
            }
        }
    }
}
