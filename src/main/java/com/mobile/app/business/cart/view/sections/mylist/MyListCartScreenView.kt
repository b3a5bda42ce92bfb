/*
 * Shows the my-list cart section as a single horizontal row of products. initView sets up the
 * recycler inside the cart_section_my_list child and gives CartProductAdapter the mMyList buffer.
 * After a lifecycle owner is attached, each MyListViewState from the cart view model refills that
 * same buffer and refreshes the adapter.
 */
package com.mobile.app.business.cart.view.sections.mylist

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.R
import com.melvovan.customview.CustomRecyclerView
import com.mobile.app.business.cart.CartItemDecoration
import com.mobile.app.business.cart.CartProductAdapter
import com.mobile.app.business.cart.CartSectionType
import com.mobile.app.business.cart.base.CartBaseSectionView
import com.mobile.app.business.cart.model.CartProductInterface
import com.mobile.app.business.cart.viewmodel.CartViewModel
import com.mobile.app.extensions.observe
import org.koin.java.KoinJavaComponent

class MyListCartScreenView(context: Context,attributeSet: AttributeSet?) : CartBaseSectionView(context,attributeSet) {

    /**
     * This is the same list instance handed to the adapter in initView. renderList clears and
     * refills it in place instead of assigning a new list.
     */
    private val mMyList = mutableListOf<CartProductInterface>()
    private val cartViewModel: CartViewModel = KoinJavaComponent.inject(CartViewModel::class.java).value
    /**
     * Passed to CartProductAdapter as its third argument, next to the list.
     */
    val limit = 15

    override fun initView() {
        super.initView()

        findViewById<TextView>(R.id.cart_section_title).text = context.getString(R.string.my_list)
        // The recycler is looked up inside cart_section_my_list on every access. A horizontal,
        // non-reversed layout puts the products in one row.
        findViewById<View>(R.id.cart_section_my_list).findViewById<CustomRecyclerView>(R.id.cart_section_recyclerview).layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
        findViewById<View>(R.id.cart_section_my_list).findViewById<CustomRecyclerView>(R.id.cart_section_recyclerview).isVerticalScrollBarEnabled = false
        findViewById<View>(R.id.cart_section_my_list).findViewById<CustomRecyclerView>(R.id.cart_section_recyclerview).adapter = CartProductAdapter(context, mMyList, limit)
        findViewById<View>(R.id.cart_section_my_list).findViewById<CustomRecyclerView>(R.id.cart_section_recyclerview).addItemDecoration(CartItemDecoration(CartSectionType.MyList))
    }

    override fun onLifeCycleOwnerAttached(lifecycleOwner: LifecycleOwner) {
        // Each state emitted by myListLiveData goes through render.
        lifecycleOwner.observe(cartViewModel.myListLiveData){
            render(it)
        }
    }

    private fun render(viewState: MyListViewState) {
        // A hidden state or a null list leaves the current items and adapter untouched, so the
        // previous products stay on screen. An empty non-null list still clears the row.
        if(viewState.isVisible) {
            viewState.list?.let {
                renderList(it)
            }
        }
    }

    private fun renderList(myList: List<CartProductInterface>) {
        mMyList.clear()
        mMyList.addAll(myList.toMutableList())
        // This is a full refresh with no per-item diff, so every visible item rebinds after each
        // state.
        findViewById<View>(R.id.cart_section_my_list).findViewById<CustomRecyclerView>(R.id.cart_section_recyclerview).adapter?.notifyDataSetChanged()
    }
}
