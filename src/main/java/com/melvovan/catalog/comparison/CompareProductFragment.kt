/*
 * Shows a horizontally scrolling list of products to compare. The list is fed by the presenter and
 * interactor pair built in onCreate. The fragment keeps one mutable list, and the adapter is given
 * that list in onCreate. Updates refill the list in place and then notify the adapter. Each resume
 * asks the presenter to reload, so the list follows the stored selection whenever the screen comes
 * back.
 */
package com.melvovan.catalog.comparison

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.fullstory.instrumentation.InstrumentInjector
import com.melvovan.R
import com.melvovan.classes.SpacesItemDecoration
import com.melvovan.fragments.BaseFragment
import com.melvovan.models.DetailProductModelInterface

class CompareProductFragment : BaseFragment(), CompareProductContract.View {

    lateinit var compareProductInteractor: CompareProductContract.Interactor

    @JvmField
    @BindView(R.id.compare_product_recyclerview)
    var compareProductRecyclerView: RecyclerView? = null

    lateinit var compareProductPresenter: CompareProductContract.Presenter
    lateinit var adapter: CompareProductAdapter

    val TAG = CompareProductFragment::class.simpleName

    val list: MutableList<DetailProductModelInterface> = mutableListOf()

    override fun updateCompareProducts(list: List<DetailProductModelInterface>) {
        // Results arrive asynchronously, so an update that lands after the fragment is detached is
        // dropped.
        if (isAdded) {
            this.list.clear()
            this.list.addAll(list)
            adapter.notifyDataSetChanged()
            InstrumentInjector.log_d(TAG, "Updating. ${this.list}")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = CompareProductAdapter(context)
        // updateCompareProducts clears and refills this same instance and then calls
        // notifyDataSetChanged, rather than handing the adapter a new list.
        adapter.productList = list
        compareProductInteractor = CompareProductInteractor(context, apiManager, preferenceManager)
        compareProductPresenter = CompareProductPresenter(this, compareProductInteractor)


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view = LayoutInflater.from(context).inflate(R.layout.fragment_compare_product, container, false)
        bindView(view)


        compareProductRecyclerView?.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            it.addItemDecoration(SpacesItemDecoration(1))
            it.isNestedScrollingEnabled = false
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        // The reload runs on every resume, not just the first, so changes made elsewhere to the
        // stored selection show up.
        compareProductPresenter.init()
    }


}
