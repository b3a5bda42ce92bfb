/*
 * Shows a list of ProdListItem entries in a vertical RecyclerView with gray dividers, taking the
 * list from the fragment's arguments. newInstance copies the list into the argument bundle,
 * onCreateView inflates the layout and binds its views, and onViewCreated reads the list back and
 * attaches the adapter, layout manager and divider.
 */
package com.melvovan.rma

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.melvovan.R
import com.melvovan.api.myaccount.v2.models.rma.ProdListItem
import com.melvovan.dialog.ProductsRefundReshipDialogFragment
import com.melvovan.fragments.BaseFragment

class ProductsRefundReshipFragment : BaseFragment() {

    companion object {
        private const val ARG_PRODUCT_LIST = "PRODUCT_LIST"
        /**
         * Use this instead of the constructor, so the list is kept in the arguments bundle and
         * survives the fragment being recreated.
         */
        fun newInstance(
            productList: List<ProdListItem>
        ): ProductsRefundReshipFragment = ProductsRefundReshipFragment().apply {
            arguments = Bundle().apply {
                // Copied into an ArrayList because the bundle only stores parcelable lists of that
                // type.
                putParcelableArrayList(ARG_PRODUCT_LIST, ArrayList(productList))
            }
        }
    }

    @BindView(R.id.productsrefundreshipdialog_recyclerview)
    lateinit var mRecyclerView: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_refund_reship_products, container, false).apply {
            // bindView is handed the inflated root before it is returned; mRecyclerView is
            // lateinit and is read in onViewCreated, so it must be set up by then.
            bindView(this)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments or no stored list, nothing is attached and the RecyclerView stays
        // empty.
        val products = arguments?.getParcelableArrayList<ProdListItem>(ARG_PRODUCT_LIST)
        if (products != null) {
            // Reuses the adapter class that is nested in ProductsRefundReshipDialogFragment.
            mRecyclerView.adapter = ProductsRefundReshipDialogFragment.ProductsRefundReshipRecyclerAdapter(products)
            mRecyclerView.layoutManager = LinearLayoutManager(context)
            val drawable =
                ResourcesCompat.getDrawable(resources, R.drawable.divider_gray8, null) ?: return
            mRecyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(drawable)
            })
        }
    }
}
