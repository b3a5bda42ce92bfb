package com.mobile.app.business.cart.view.sections.destination

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.melvovan.R
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.databinding.ItemChooseShippingMethodBinding
import com.melvovan.exception.SpanNonFatalException
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.ImageLoadHolder
import com.melvovan.util.Utils
import com.mobile.app.business.cart.ILifeCycle
import com.mobile.app.business.cart.helper.getSpannableString
import com.mobile.app.business.cart.helper.makeUnderlineAndClick
import com.mobile.app.business.cart.shippingmethod.view.SelectShippingMethodActivity
import com.mobile.app.business.cart.viewmodel.CartViewModel
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.CountrySelectionRequest
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.countrySelectionRequest
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.updateCountrySelectionRequest
import com.mobile.app.extensions.observe
import com.mobile.app.extensions.update
import com.mobile.app.util.parseDate
import org.koin.java.KoinJavaComponent

/**
 * Cart section view that shows the chosen destination country, postcode, weight and shipping
 * method. It redraws itself from each emission of cartViewModel.chooseShippingData, and its click
 * handlers write flags back into that same state.
 */
class ChooseDestinationView(
    context: Context,
    attributeSet: AttributeSet?,
) : FrameLayout(context, attributeSet), ILifeCycle {

    /**
     * Resolved from Koin when the view is constructed, so a CartViewModel binding must be
     * registered before this view is inflated.
     */
    private val cartViewModel: CartViewModel = KoinJavaComponent.inject(CartViewModel::class.java).value
    /**
     * Inflated with attachToParent = true, so the layout's views become children of this
     * FrameLayout and no addView call is needed.
     */
    private val binding: ItemChooseShippingMethodBinding =
        ItemChooseShippingMethodBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true
        )

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Observation starts only once the view has been inflated from XML. A host context that is
        // not a LifecycleOwner throws here instead of failing silently.
        onLifeCycleOwnerAttached(context as? LifecycleOwner ?: throw CartLifeCycleOwnerCastException())
    }

    /**
     * Maps one view state onto the bound views. It shows the destination block when a service ID
     * exists and the "select" action when it does not.
     */
    private fun render(viewState: ChooseDestinationViewState) {
        with(viewState) {
            // When the view is hidden, or either askForDestination or showShippingDescription is
            // set, this branch is skipped and every view keeps what the last render left on it.
            if (isVisible && !askForDestination && !showShippingDescription) {
                // Captured once per render; the click listener and the request update below both
                // read this snapshot.
                val request: CountrySelectionRequest = countrySelectionRequest
                if (shipMethod?.serviceID != null) {
                    val headDisplayName = cartModel?.countryDisplayName
                    val spannable: SpannableStringBuilder = getSpannableString(
                        context,
                        resources.getString(R.string.ids_card_destination_title),
                        headDisplayName
                    ) {
                        cartViewModel.chooseShippingData.update { it.copy(showShippingDescription = true) }
                    }
                    if (headDisplayName != null) {
                        try {
                            // Bolds the trailing display name, assuming getSpannableString puts it
                            // last. For example, a 20-character spannable ending in "Canada" (6)
                            // gets bold over 14..20. If the name is not at the end, bad bounds
                            // throw, and the error is logged instead of crashing.
                            spannable.setSpan(
                                object : StyleSpan(Typeface.BOLD) {
                                },
                                spannable.length - headDisplayName.length,
                                spannable.length, 0
                            )
                        } catch (e: Exception) {
                            AnalyticsUtil.getInstance().logException(SpanNonFatalException(e.localizedMessage))
                        }
                    }

                    binding.tvDestination.apply {
                        // LinkMovementMethod is what makes the ClickableSpan respond to taps. The
                        // transparent highlight stops a coloured box from showing on press.
                        movementMethod = LinkMovementMethod()
                        highlightColor = Color.TRANSPARENT
                        setText(spannable, TextView.BufferType.SPANNABLE)
                    }
                    binding.tvActionSelect.visibility = GONE
                    binding.tvDestination.visibility = VISIBLE
                    binding.tvActionChange.visibility = VISIBLE

                    cartModel?.postCode?.let {
                        // For postcode "12345" the text is the label, ": ", then "12345", and the
                        // bold span covers the last 5 characters.
                        val zip = SpannableStringBuilder(resources.getString(R.string.ids_lbl_zip_code) + ": " + it)
                        try {
                            zip.setSpan(
                                object : StyleSpan(Typeface.BOLD) {
                                },
                                zip.length - it.length,
                                zip.length, 0
                            )
                        } catch (e: Exception) {
                            AnalyticsUtil.getInstance().logException(SpanNonFatalException(e.localizedMessage))
                        }
                        binding.tvZipCode.setText(zip, TextView.BufferType.SPANNABLE)
                        binding.tvZipCode.visibility = VISIBLE
                    } ?: run {
                        // Text is cleared as well as hidden, so a previous postcode cannot
                        // reappear if visibility changes elsewhere.
                        binding.tvZipCode.text = null
                        binding.tvZipCode.visibility = GONE
                    }

                    // A null or empty weight hides the row. Otherwise the value is formatted by
                    // Utils.formatLbsAndKg after the label.
                    if (weight.isNullOrEmpty()) {
                        binding.tvWeight.text = null
                        binding.tvWeight.visibility = GONE
                    } else {
                        binding.tvWeight.text = resources.getString(R.string.total_weight_colon) +
                                " " + Utils.formatLbsAndKg(context, weight)
                        binding.tvWeight.visibility = VISIBLE
                    }

                    cartModel?.shippingMethod?.let {
                        ImageLoadHolder.getInstance().loadImageWithPlaceHolder(
                            context,
                            it.logoUrl,
                            binding.methodIcon,
                            R.drawable.icon_placeholder_medium
                        )
                        // When isMethodFree is null, neither branch runs and methodPrice and
                        // freeShipping keep their earlier values.
                        it.isMethodFree?.let { free ->
                            if (free) {
                                binding.methodPrice.text =
                                    (it.methodServiceDisplayName ?: "") + " - " + context.getString(
                                        R.string.free
                                    )
                                binding.freeShipping.visibility = VISIBLE
                                binding.freeShipping.text = context.getString(R.string.free_shipping)
                            } else {
                                // A missing name or cost becomes an empty string, so the text can
                                // read " - " with nothing around it.
                                binding.methodPrice.text =
                                    (it.methodServiceDisplayName ?: "") + " - " + (it.methodShippingCost ?: "")
                                binding.freeShipping.visibility = GONE
                            }
                        }

                        // The delivery date is shown only when both ends of the range are present
                        arrayOf(it.methodOrderDeliveryRangeFrom, it.methodOrderDeliveryRangeTo)
                            .run {
                                // Blank or null ends are dropped. Only when both survive does the
                                // size check pass and the date row show.
                                filter {
                                    !it.isNullOrEmpty()
                                }
                            }
                            .takeIf { it.size == 2 }
                            ?.let {
                                // parseDate's result is preferred, with the raw string as
                                // fallback. When both ends give the same text, for example "Jun 3"
                                // and "Jun 3", only one date is printed instead of a range.
                                val rangeFrom: String = parseDate(it[0]) ?: it[0] ?: ""
                                val rangeTo: String = parseDate(it[1]) ?: it[1] ?: ""
                                binding.deliveryDate.text = if (rangeFrom == rangeTo) {
                                    context.getString(R.string.estimated_delivery) + " $rangeFrom"
                                } else {
                                    context.getString(R.string.estimated_delivery) + " $rangeFrom - $rangeTo"
                                }
                                binding.deliveryDate.visibility = VISIBLE
                            } ?: run {
                            binding.deliveryDate.visibility = GONE
                        }

                        // The listener is replaced on every render and closes over this render's
                        // request and viewState, so it always sends the latest country, zip and
                        // selected service ID.
                        binding.methodSelect.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putString(
                                "EXTRA_COUNTRY_CODE",
                                request.shippingCountry ?: MelvoVanAccountManager.getCountryCode()
                            )
                            bundle.putString(
                                "EXTRA_ZIP_CODE",
                                viewState.cartModel?.postCode
                            )
                            bundle.putString("EXTRA_selectedId", viewState.shipMethod?.serviceID)
                            context.startActivity(SelectShippingMethodActivity.newIntent(context, bundle))
                        }
                        binding.infoContainer.visibility = VISIBLE
                        // Writes the shown values back into the shared request, preferring the
                        // cart's postcode, the request's country (or the account's) and the
                        // method's service ID.
                        updateCountrySelectionRequest(
                            zipcode = viewState.cartModel?.postCode ?: request.zipcode,
                            countryCode = request.shippingCountry ?: MelvoVanAccountManager.getCountryCode(),
                            shippingServiceID = it.serviceID ?: request.shippingServiceID
                        )
                    }
                } else {
                    // Without a service ID, all details are hidden and only the "select" action
                    // stays visible.
                    binding.infoContainer.visibility = GONE
                    binding.tvWeight.visibility = GONE
                    binding.tvZipCode.visibility = GONE
                    binding.tvDestination.visibility = GONE
                    binding.tvActionChange.visibility = GONE
                    binding.tvActionSelect.visibility = VISIBLE
                }
            }
        }
    }

    /**
     * Runs after cartViewModel and binding are initialised, because they are declared above it.
     * Moving this block higher would touch an uninitialised binding.
     */
    init {
        // One underlined span serves both the "change" and the "select" action
        val span = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Setting askForDestination makes render skip its body, leaving the screen as it
                // is while the destination is being chosen.
                cartViewModel.chooseShippingData.update { it.copy(askForDestination = true) }
                // Redraws the tapped text so its draw state refreshes after the click.
                widget.invalidate()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                // The underline takes the text colour, so both action labels match whatever colour
                // the span's text is drawn in.
                ds.underlineColor = ds.color
            }
        }
        binding.tvActionChange.makeUnderlineAndClick(span)
        binding.tvActionSelect.makeUnderlineAndClick(span)
    }

    override fun onLifeCycleOwnerAttached(lifecycleOwner: LifecycleOwner) {
        // render runs for each value that chooseShippingData emits while the owner's lifecycle
        // allows observation.
        lifecycleOwner.observe(cartViewModel.chooseShippingData) {
            render(it)
        }
    }
}
