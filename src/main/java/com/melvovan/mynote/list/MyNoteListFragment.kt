/*
 * Shows the user's product notes as a vertical list and acts as the view side of a presenter pair.
 * After Dagger injection in injectDependencies, each onResume asks the presenter to load notes,
 * and the presenter answers through setMyNoteAdapterModel or showEmptyListView. Taps from the list
 * adapter, which receives this fragment as its callback target, go to the presenter. The presenter
 * then calls back into openProductDetail, openEditNote, addProdToCart or addProdToWishList. The
 * RecyclerView and the empty text are toggled together, so one is visible while the other is gone.
 */
package com.melvovan.mynote.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.melvovan.R
import com.melvovan.application.MelvoVanApplication
import com.melvovan.catalog.ProductDetailActivity
import com.melvovan.classes.CartManager
import com.melvovan.fragments.BaseFragment
import com.melvovan.models.ProductModel
import com.melvovan.mynote.EditMyNoteActivity
import com.melvovan.mynote.EditMyNoteInteractor
import com.melvovan.mynote.MyNoteModel

import javax.inject.Inject

class MyNoteListFragment : BaseFragment(), MyNoteListContract.View {

    @Inject
    lateinit var myNoteListPresenter: MyNoteListContract.Presenter
    @Inject
    lateinit var editMyNoteInteractor: EditMyNoteInteractor

    /**
     * Nullable because ButterKnife fills these only in bindView; every use goes through ?. so
     * calls before binding do nothing.
     */
    @BindView(R.id.recyclerview)
    @JvmField
    var recyclerView: RecyclerView? = null

    @BindView(R.id.empty_textview)
    @JvmField
    var emptyListText: TextView? = null

    private var myNoteListAdapter: MyNoteListAdapter? = null
    private var myNoteLinearLayoutManager: LinearLayoutManager? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_recyclerview, container, false)
        // Must run before the setup below, because recyclerView stays null until binding and the
        // ?. calls would silently skip the layout manager and adapter.
        bindView(view)

        // The adapter gets this fragment so its row actions reach the click callbacks further
        // down.
        myNoteListAdapter = MyNoteListAdapter(context, this)
        myNoteLinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView?.layoutManager = myNoteLinearLayoutManager
        recyclerView?.adapter = myNoteListAdapter
        recyclerView?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        return view
    }

    override fun injectDependencies(application: MelvoVanApplication) {
        // The module receives this view and the host activity, and the component also depends on
        // the application-wide apiManagerComponent.
        val myNoteListModule = MyNoteListModule(this, baseActivity)

        val apiManagerComponent = application.apiManagerComponent

        val myNoteListComponent = DaggerMyNoteListComponent.builder()
                                                           .apiManagerComponent(apiManagerComponent)
                                                           .myNoteListModule(myNoteListModule)
                                                           .build()

        myNoteListComponent.inject(this)
    }

    override fun setPresenter(myNoteListPresenter: MyNoteListContract.Presenter) {
        this.myNoteListPresenter = myNoteListPresenter
    }

    override fun setMyNoteAdapterModel(list: List<MyNoteModel>) {
        // Skips the update when the fragment is not attached to an activity; otherwise it shows
        // the list, hides the empty text, replaces the adapter's whole list and redraws every row.
        if (this.isAdded.not()) return
        recyclerView?.visibility = View.VISIBLE
        emptyListText?.visibility = View.GONE
        myNoteListAdapter?.myNoteList = list
        myNoteListAdapter?.notifyDataSetChanged()
    }

    override fun showEmptyListView() {
        if (this.isAdded.not()) return
        recyclerView?.visibility = View.GONE
        emptyListText?.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means that returning from the edit or detail screen started
        // below shows the current notes.
        myNoteListPresenter.init()
    }

    /**
     * This dialog callback and onDeleteNoteClick both lead to the same presenter delete path.
     */
    override fun onDeleteOnDialogClick(noteId: String) {
        myNoteListPresenter.deleteNoteClicked(noteId)
    }

    override fun onEditNoteClick(pid: String, prodImg: String, prodName: String) {
        myNoteListPresenter.editNoteClicked(pid, prodImg, prodName)
    }

    override fun onDeleteNoteClick(nid: String) {
        myNoteListPresenter.deleteNoteClicked(nid)
    }

    override fun onProductClick(pid: String) {
        myNoteListPresenter.productClicked(pid)
    }

    override fun onAddToCartClick(pid: String) {
        myNoteListPresenter.addToCartClick(pid)
    }

    override fun onAddToWishListClick(pid: String) {
        myNoteListPresenter.addToWishListClick(pid)
    }

    override fun openProductDetail(pid: String) {
        val openProdIntent = Intent(context, ProductDetailActivity::class.java)
        openProdIntent.putExtra("pid", pid)
        startActivity(openProdIntent)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun openEditNote(pid: String, prodImg: String, prodName: String) {
        val editNoteIntent = Intent(context, EditMyNoteActivity::class.java)
        editNoteIntent.putExtra("pid", pid)
        editNoteIntent.putExtra("imgUrl", prodImg)
        editNoteIntent.putExtra("prodName", prodName)
        startActivity(editNoteIntent)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun addProdToCart(pid: String) {
        CartManager.addToCartRequest(baseActivity, pid, "1", null, null, null, null)
    }

    override fun addProdToWishList(pid: String) {
        baseActivity.addToWishListRequest(ProductModel(pid, null, null, null, null, "1"))
    }

}
