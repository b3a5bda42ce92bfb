/*
 * Shows an AlertDialog with an OK button over a vertical list of products, each row holding a
 * Glide-loaded image and a name. newInstance turns each ProductModelInterface into a parcelable
 * RestrictedProduct and stores the list in the arguments. onCreateDialog inflates the layout,
 * binds the fragment's views with ButterKnife, reads the list back and sets up the RecyclerView.
 * Each adapter row binds its own views through ButterKnife when the ViewHolder is created.
 */
package com.melvovan.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.melvovan.R
import com.melvovan.models.ProductModelInterface
import kotlinx.android.parcel.Parcelize

class RestrictedItemsDialog : AppCompatDialogFragment() {

    @BindView(R.id.rv_prohibited_items)
    lateinit var restrictedItemList: RecyclerView

    @BindView(R.id.text_prohibited_message)
    lateinit var titleText: TextView


    /**
     * Throws IllegalStateException when there is no activity. ButterKnife.bind has to run before
     * initializeProhibitedItemList, because that method reads the lateinit restrictedItemList.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            val inflater = requireActivity().layoutInflater
            val view = inflater.inflate(R.layout.dialog_restricted_products, null)
            builder.setView(view)
                    .setPositiveButton(R.string.ok) { dialog, id ->
                        dialog.dismiss()
                    }
            val mDialog = builder.create()
            ButterKnife.bind(this, view)
            val prohibitedItems = arguments?.getParcelableArrayList<RestrictedProduct>(ARG_RESTRICTED_PRODUCTS)
            initializeProhibitedItemList(prohibitedItems)
            mDialog
        } ?: throw IllegalStateException("Activity null on dialog creation")
    }


    /**
     * A null list returns early and leaves the RecyclerView without an adapter. An empty list
     * still gets an adapter with zero rows, plus the divider.
     */
    private fun initializeProhibitedItemList(products: List<RestrictedProduct>?) {
        products ?: return

        restrictedItemList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        restrictedItemList.adapter = RestrictedItemAdapter(context = context, products = products)
        restrictedItemList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }


    /**
     * Carries only the name and image URL, since those two values are all the adapter reads.
     */
    @Parcelize
    data class RestrictedProduct(
            val prodName: String,
            val imgUrl: String
    ) : Parcelable

    class RestrictedItemAdapter(

            val context: Context?,
            val products: List<RestrictedProduct>

    ) : RecyclerView.Adapter<RestrictedItemAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.recycle_restricted_product_item, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return products.size
        }


        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val product = products[position]

            holder.prodName.text = product.prodName
            // Without a context, no image load is started for this row.
            context?.let { ctx ->
                Glide.with(ctx)
                        .load(product.imgUrl)
                        .into(holder.prodImg)
            }

        }


        /**
         * ButterKnife binds both lateinit views in init, so they are set before onBindViewHolder
         * reads them.
         */
        inner class ViewHolder (val root: View): RecyclerView.ViewHolder(root) {

            @BindView(R.id.restrictedprod_image_productimg)
            lateinit var prodImg: ImageView

            @BindView(R.id.restrictedprod_label_product_name)
            lateinit var prodName: TextView

            init {
                ButterKnife.bind(this, root)
            }
        }

    }


    companion object {

        /**
         * The key under which newInstance writes the list and onCreateDialog reads it back.
         */
        private var ARG_RESTRICTED_PRODUCTS = "arg restricted products"

        /**
         * The mapped list is copied into an ArrayList because putParcelableArrayList takes one. An
         * empty input yields an empty list argument, not a missing one.
         */
        fun newInstance(products: List<ProductModelInterface>): RestrictedItemsDialog {
            val dialog = RestrictedItemsDialog()
            val bundle = Bundle()

            val prohibitedItemList = products.map { pmi-> RestrictedProduct(pmi.prodName, pmi.imgUrl)}
            bundle.putParcelableArrayList(ARG_RESTRICTED_PRODUCTS, ArrayList(prohibitedItemList))

            dialog.arguments = bundle
            return dialog
        }

    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
