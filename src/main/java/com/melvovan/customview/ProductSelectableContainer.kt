/*
 * A vertical LinearLayout that shows recommended products as checkable rows, plus a horizontal
 * strip of their images joined by plus signs, and keeps a running price total and a count of the
 * checked rows. Call init first to reset the containers, the selected set and the totals. Each
 * addProduct call then inflates a row and wires its click so the click toggles the checkbox,
 * updates selectedProducts and recomputes the total. It then clicks the row once. The listener
 * receives the selected set when the add-to-cart label is tapped, a product id when a strip image
 * is tapped, and error reports. Tapping the title expands or collapses the row list.
 */
package com.melvovan.customview

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.melvovan.R
import com.melvovan.models.RecommendedProduct
import com.melvovan.util.AnimationUtil
import com.melvovan.util.ImageLoadHolder
import com.melvovan.util.Utils
import com.melvovan.util.isNewRatingStarEnable
import com.mobile.app.customview.drawable.RatingStarDrawable
import com.mobile.app.util.LangUtils
import com.mobile.app.util.StarUtil
import io.reactivex.Observable

class ProductSelectableContainer : LinearLayout {

    /**
     * Callbacks to the host screen. They are invoked through productSelectable, so nothing is
     * delivered while it is null.
     */
    interface ProductSelectable {
        fun buySelected(selectedProducts: HashSet<RecommendedProduct>)
        fun goToProductInfo(pid: String)
        fun error(component: String, type: Int)
    }

    companion object Factory {
        val TAG: String = ProductSelectableContainer::class.java.simpleName
    }

    var productSelectable: ProductSelectable? = null
    /**
     * "0" means no current product; strip image taps are ignored while pid is "0".
     */
    var pid: String = "0"
    /**
     * Set by addProduct only when an added product's id, as a string, equals pid.
     */
    var product: RecommendedProduct? = null
    private var productContainer: LinearLayout? = null
    private var horizontalProductContainer: LinearLayout? = null
    private var priceTotalTxt: TextView? = null
    private var total: Double = 0.toDouble()
    private var isCurrencySymbolOnLeft: Boolean = true
    private var currencySymbol: String = "$"
    private var selectedCountLabel: TextView? = null
    private var frequentlyPurchasedTitle: TextView? = null
    private var addToCartWithQuantity: TextView? = null
    private var buySelectedButton: Button? = null
    /**
     * The add-to-cart tap passes this same set instance to buySelected. Later clicks keep mutating
     * it.
     */
    private val selectedProducts = HashSet<RecommendedProduct>()
    /**
     * Starts true to match the list being GONE. It is flipped through the return values of expand
     * and collapse.
     */
    private var productCollapsed: Boolean = true

    constructor(context: Context) : super(context) {
        bindViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        bindViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        bindViews()
    }

    /**
     * The listener is installed only when this Observable is subscribed, and the Observable never
     * completes. Each click toggles the checkbox, updates the selected set and then emits. The row
     * must already carry its product tag, or the cast throws.
     */
    private fun createProductSelectedObservable(v: View?): Observable<RecommendedProduct> {
        return Observable.create { emitter ->
            // Source of events
            v?.setOnClickListener {
                val cbox = v.findViewById<View>(R.id.product_checkbox) as CheckBox
                cbox.isChecked = !cbox.isChecked
                val product = v.getTag(com.iherc.R.id.product_name) as RecommendedProduct
                addRemoveProduct(product, cbox.isChecked)
                emitter.onNext(product)
            }
        }
    }

    /**
     * Do all inflating and finding of views
     *
     * @return void
     */
    private fun bindViews() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
        // Passing this as the root attaches the inflated layout as children of this view.
        val root = inflater?.inflate(R.layout.product_selectable_container, this)
        productContainer = root?.findViewById<View>(R.id.product_container) as? LinearLayout
        horizontalProductContainer = root?.findViewById<View>(R.id.product_horizontal_container) as? LinearLayout
        // total price
        selectedCountLabel = root?.findViewById<View>(R.id.selected_count_label) as? TextView
        priceTotalTxt = root?.findViewById<View>(R.id.price_total) as? TextView
        frequentlyPurchasedTitle = root?.findViewById<View>(R.id.frequently_purchased_title) as? TextView
        frequentlyPurchasedTitle?.setOnClickListener {
            // expand returns false and collapse returns true, so this assignment flips the flag on
            // each tap.
            productCollapsed = if (productCollapsed) {
                expand()
            } else {
                collapse()
            }
        }
        addToCartWithQuantity = root?.findViewById<View>(R.id.add_to_cart_with_quantity) as? TextView
        addToCartWithQuantity?.setOnClickListener { productSelectable?.buySelected(selectedProducts) }
        productContainer?.visibility = View.GONE
        buySelectedButton?.visibility = View.GONE
    }

    /**
     * Init the view
     *
     * @param currencySymbol
     * currency symbol for the country
     * @param pid
     * the product id of the current product
     * @param isCurrencySymbolOnLeft
     * if the country's currency symbol is on left
     */
    fun init(pid: String, currencySymbol: String, isCurrencySymbolOnLeft: Boolean) {
        this.pid = pid
        this.currencySymbol = currencySymbol
        this.isCurrencySymbolOnLeft = isCurrencySymbolOnLeft
        horizontalProductContainer?.removeAllViews()
        productContainer?.removeAllViews()
        selectedProducts.clear()
        calculateBuyTogetherTotal()
    }

    private fun expand(): Boolean {
        AnimationUtil.expand(productContainer)
        // The minus icon goes on the left in RTL and on the right otherwise, so it sits at the end
        // of the text either way.
        if (LangUtils.isRTL()) {
            frequentlyPurchasedTitle?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lined_minus_heavy_grey, 0, 0, 0)
        } else {
            frequentlyPurchasedTitle?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.lined_minus_heavy_grey, 0)
        }
        return false
    }

    private fun collapse(): Boolean {
        AnimationUtil.collapse(productContainer)
        if (LangUtils.isRTL()) {
            frequentlyPurchasedTitle?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lined_plus_heavy_grey, 0, 0, 0)
        } else {
            frequentlyPurchasedTitle?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.lined_plus_heavy_grey, 0)
        }
        return true
    }

    /**
     * Add product to the container
     *
     * @param product
     * the input product
     */
    fun addProduct(product: RecommendedProduct, originProductId: Int?): Unit? {
        return try {
            if (product.productID.toString() == pid) {
                this.product = product
            }
            val vi = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
            val viewToAdd = vi?.inflate(R.layout.selectable_horizontal_product, productContainer, false)

            val ratingImageView = viewToAdd?.findViewById<View>(R.id.product_rating) as? ImageView
            val ratingCount = viewToAdd?.findViewById<View>(R.id.product_rating_count) as? TextView

            val productName = viewToAdd?.findViewById<View>(com.iherc.R.id.product_name) as? TextView
            val productPrice = viewToAdd?.findViewById<View>(R.id.product_price) as? TextView
            val articleImage = viewToAdd?.findViewById<View>(R.id.selectable_prod_img) as? ImageView

            ImageLoadHolder.getInstance().loadImageWithoutPlaceHolder(context, product.productImageUrl, articleImage)
            viewToAdd?.setTag(com.iherc.R.id.product_name, product)


            // Zero or negative rating counts are treated as having no ratings. INVISIBLE hides the
            // stars and count but keeps their space, so rows stay aligned.
            val numberOfReviews =
                    product.numberOfRatings?.let {
                        if (it <= 0) null else it
                    }
            numberOfReviews?.let {
                ratingImageView?.visibility = View.VISIBLE
                ratingCount?.apply {
                    visibility = View.VISIBLE
                    text = it.toString()
                }
                if (isNewRatingStarEnable()) {
                    // The new star style clears the image and draws a RatingStarDrawable, sized
                    // 16, as the background in wrap-content bounds.
                    ratingImageView?.setImageDrawable(null)
                    ratingImageView?.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                    ratingImageView?.background = (StarUtil.getNewRatingDrawable(context, product.averageRating?.toString()) as RatingStarDrawable).starSize(16)
                } else {
                    ratingImageView?.setImageDrawable(StarUtil.getRatingDrawable(context, product.averageRating?.toString()))
                }
            } ?: run {
                ratingImageView?.visibility = View.INVISIBLE
                ratingCount?.visibility = View.INVISIBLE
            }

            // The origin product gets a bold prefix. With a 13-character prefix, the span covers
            // indices 0 to 12, leaving the space and the name in normal weight.
            if (product.productID == originProductId) {
                if (productName != null) {
                    val boldPrefix = context.getString(R.string.current_item_with_colon)
                    val name = product.displayName
                    val spannable = SpannableString("$boldPrefix $name")
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    spannable.setSpan(boldSpan, 0, boldPrefix.length, 0)
                    productName.text = spannable
                }
            } else {
                productName?.text = product.displayName
            }

            productPrice?.text = product.discountedPrice

            // Order matters. The row is added before the click so the recount finds it. The
            // listener is subscribed before performClick, because the click listener exists only
            // after subscription.
            productContainer?.addView(viewToAdd)
            addProductClicked(viewToAdd)
            viewToAdd?.performClick()
            selectedProducts.add(product)

            // Also adds the product's image to the horizontal strip.
            fillOutHorizontalProductContainer(product.productID.toString(), product.productImageUrl, horizontalProductContainer)
            Unit
        } catch (e: Exception) {
            // Any failure in building the row is reported to the listener with code 9999.
            e.printStackTrace()
            productSelectable?.error("ProductSelectableContainer", 9999)
        }
    }


    private fun addProductClicked(view: View?) {
        val prodClickEntity = createProductSelectedObservable(view)
        prodClickEntity?.subscribe {
            calculateBuyTogetherTotal()
        }
    }

    /**
     * Rebuilds the total from the rows on screen rather than from selectedProducts. Checked rows
     * with a null price still count toward numberSelected but add nothing to the total.
     */
    private fun calculateBuyTogetherTotal() {
        total = 0.0
        var numberSelected = 0
        for (index in 0 until (productContainer?.childCount ?: 0)) {
            val view = productContainer?.getChildAt(index)
            val product = view?.getTag(com.iherc.R.id.product_name) as? RecommendedProduct
            val cbox = view?.findViewById<View>(R.id.product_checkbox) as? CheckBox
            if (cbox?.isChecked == true) {
                numberSelected++
                product?.let { it.discountedPriceValue?.run { total += this }
                }
            }
        }
        //total of the price
        val value = if (isCurrencySymbolOnLeft) {
            String.format("$currencySymbol%.2f", total)
        } else {
            String.format("%.2f$currencySymbol", total)
        }
        priceTotalTxt?.text = value
        // The "{0}" placeholder in each string resource is replaced with the checked-row count.
        selectedCountLabel?.text = context.getString(R.string.quantity_products_selected).replace("{0}", numberSelected.toString())
        addToCartWithQuantity?.text = context.getString(R.string.add_to_cart_with_quantity).replace("{0}", numberSelected.toString())
    }

    /**
     * HashSet add and remove depend on RecommendedProduct's equals and hashCode, so two products
     * equal by those share one entry.
     */
    internal fun addRemoveProduct(inputProduct: RecommendedProduct, isAdding: Boolean) {

        when (isAdding) {
            true -> selectedProducts.add(inputProduct)
            else -> selectedProducts.remove(inputProduct)
        }
    }


    /**
     * The pid parameter shadows the field. The first image gets no plus sign, and every later one
     * is preceded by one, giving image + image + image.
     */
    private fun fillOutHorizontalProductContainer(pid: String, url: String, container: LinearLayout?) {
        // a plus sign goes between consecutive product images
        if (container == null || container.childCount != 0) {
            val plus = ImageView(context)
            plus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.lined_plus))
            val width = context.resources.getDimension(R.dimen.prod_img_size_xsmall).toInt()
            val height = context.resources.getDimension(R.dimen.prod_img_size_xsmall).toInt()
            plus.layoutParams = LayoutParams(width, height)
            container?.addView(plus)
        }
        val image = ImageView(context)
        // Each strip image is a 104dp square with 8dp of margin above and 10dp below.
        val width = Utils.dpToPx(104)
        val height = Utils.dpToPx(104)
        image.layoutParams = LayoutParams(width, height)
        (image.layoutParams as LayoutParams).topMargin = Utils.dpToPx(8)
        (image.layoutParams as LayoutParams).bottomMargin = Utils.dpToPx(10)
        image.isClickable = true

        ImageLoadHolder.getInstance().loadImageWithoutPlaceHolder(context, url, image)

        image.setOnClickListener {
            // Opens product info only when a current product is set and the tapped image belongs
            // to a different product.
            if (this@ProductSelectableContainer.pid != "0" && pid != this@ProductSelectableContainer.pid) {
                productSelectable?.goToProductInfo(pid)
            }
        }
        container?.addView(image)
    }
}
