/*
 * Shows shipment tracking for one order. When the view is created it binds views, attaches an
 * adapter over a shared status list, and asks a presenter to load data for the order and tracking
 * numbers taken from the fragment arguments. The presenter then calls back the view methods below.
 * Each of them returns early when the fragment is not added, so results that arrive after
 * detachment are dropped. The carrier link opens in another app only when one can handle the URL.
 */
package com.melvovan.activities.myaccount.ordertracking.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindString
import butterknife.BindView

import com.bumptech.glide.Glide
import com.melvovan.R
import com.melvovan.activities.myaccount.ordertracking.model.OrderTrackingInteractor
import com.melvovan.activities.myaccount.ordertracking.model.TrackingStatusModel
import com.melvovan.activities.myaccount.ordertracking.presenter.OrderTrackingPresenter
import com.melvovan.fragments.BaseFragment
import com.melvovan.util.StringUtil

import org.jetbrains.anko.sdk25.coroutines.onClick

class OrderTrackingFragment : BaseFragment(), OrderTrackingContract.View {

    @BindView(R.id.label_estimated_delivery)
    lateinit var labelEstDelivery: TextView

    @BindView(R.id.text_est_delivery)
    lateinit var textEstDelivery: TextView

    @BindView(R.id.text_carrier_name)
    lateinit var textCarrierName: TextView

    @BindView(R.id.text_tracking_number)
    lateinit var textTrackingNumber: TextView

    @BindView(R.id.text_carrier_website)
    lateinit var textCarrierWebsite: TextView

    @BindView(R.id.image_carrier_logo)
    lateinit var imageCarrierLogo: ImageView

    @BindView(R.id.recyclerview_delivery_status)
    lateinit var recyclerDeliveryStatus: RecyclerView

    @BindString(R.string.date_not_available)
    lateinit var dateNotAvailableString: String

    @BindString(R.string.est_delivery)
    lateinit var estimatedDeliveryString: String

    @BindString(R.string.delivery_date)
    lateinit var deliveryDateString: String

    lateinit var presenter: OrderTrackingPresenter

    /**
     * The adapter holds this same list instance, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private val trackingStatusList = mutableListOf<TrackingStatusModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_order_tracking, container, false)
        // The annotated fields are read only after this call, starting with the adapter assignment
        // below.
        bindView(view)

        recyclerDeliveryStatus.adapter = TrackingStatusAdapter(baseActivity, trackingStatusList)

        presenter = OrderTrackingPresenter(OrderTrackingInteractor(context, apiManager))
        presenter.bind(this)
        // Either value is null when arguments are absent or lack the key, and nulls are passed on
        // unchanged.
        presenter.loadInfo(arguments?.getString("orderNumber"), arguments?.getString("trackingNumber"))

        return view
    }

    override fun setPackageDelivered() {
        if (!isAdded) {
            return
        }
        labelEstDelivery.text = deliveryDateString
    }

    override fun setPackageInTransit() {
        if (!isAdded) {
            return
        }
        labelEstDelivery.text = estimatedDeliveryString
    }

    override fun setDeliveryDateUnavailable() {
        if (!isAdded) {
            return
        }
        labelEstDelivery.text = dateNotAvailableString
    }

    override fun setDeliveryDate(dateText: String?) {
        if (!isAdded) {
            return
        }

        textEstDelivery.text = dateText
    }

    override fun setCarrierInformation(logoImageUrl: String?, carrierName: String?, trackingNumber: String?,
                                       carrierUrl: String?) {
        if (!isAdded) {
            return
        }

        // A null URL leaves whatever image the view already shows.
        if (logoImageUrl != null) {
            Glide.with(context).load(logoImageUrl).into(imageCarrierLogo)
        }

        textCarrierName.text = carrierName

        textTrackingNumber.text = trackingNumber

        // Null or empty hides the link. Otherwise the click handler captures carrierUrl from this
        // call.
        if (StringUtil.isNullOrEmpty(carrierUrl)) {
            textCarrierWebsite.visibility = View.GONE
        } else {
            textCarrierWebsite.onClick {
                if (!isAdded || activity == null) {
                    return@onClick
                }

                val openWebsiteIntent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(carrierUrl)
                }

                // A null result means no installed app handles the URL, so the click does nothing
                // instead of letting startActivity throw.
                if (openWebsiteIntent.resolveActivity(activity!!.packageManager) != null) {
                    startActivity(openWebsiteIntent)
                }
            }
        }
    }

    override fun populateStatusGraph(status: List<TrackingStatusModel>?) {
        if (!isAdded) {
            return
        }

        // Clearing first makes each call replace the entries rather than append, and a null status
        // leaves the list empty.
        trackingStatusList.clear()

        if (status != null) {
            // Entries are shown in reverse order, for example a status list A, B, C appears as C,
            // B, A.
            trackingStatusList.addAll(status.reversed())
        }
        recyclerDeliveryStatus.adapter?.notifyDataSetChanged()
    }

    companion object {
        /**
         * No arguments are set here, so loadInfo receives null numbers unless the caller supplies
         * arguments.
         */
        fun newInstance() = OrderTrackingFragment()
    }
}
