/*
 * Fills the order-tracking fragment's view fields from the inflated layout: delivery estimate,
 * carrier name, tracking number, carrier website, carrier logo and status list. It also loads
 * three label strings from resources in the same pass. Unbind nulls only the view fields; the
 * strings stay on the fragment afterwards.
 */
package com.melvovan.activities.myaccount.ordertracking.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

/**
 * In the form ButterKnife generates: binds the annotated view fields; reads the annotated strings.
 * A required view missing from the layout throws while binding.
 */
public class OrderTrackingFragment_ViewBinding implements Unbinder {
  private OrderTrackingFragment target;

  @UiThread
  public OrderTrackingFragment_ViewBinding(final OrderTrackingFragment target, View source) {
    this.target = target;

    target.labelEstDelivery = Utils.findRequiredViewAsType(source, R.id.label_estimated_delivery, "field 'labelEstDelivery'", TextView.class);
    target.textEstDelivery = Utils.findRequiredViewAsType(source, R.id.text_est_delivery, "field 'textEstDelivery'", TextView.class);
    target.textCarrierName = Utils.findRequiredViewAsType(source, R.id.text_carrier_name, "field 'textCarrierName'", TextView.class);
    target.textTrackingNumber = Utils.findRequiredViewAsType(source, R.id.text_tracking_number, "field 'textTrackingNumber'", TextView.class);
    target.textCarrierWebsite = Utils.findRequiredViewAsType(source, R.id.text_carrier_website, "field 'textCarrierWebsite'", TextView.class);
    target.imageCarrierLogo = Utils.findRequiredViewAsType(source, R.id.image_carrier_logo, "field 'imageCarrierLogo'", ImageView.class);
    // The status list is looked up like the text views; no adapter or layout manager is set on it
    // here.
    target.recyclerDeliveryStatus = Utils.findRequiredViewAsType(source, R.id.recyclerview_delivery_status, "field 'recyclerDeliveryStatus'", RecyclerView.class);

    // The strings come from the source view's context, so they match that context's resources
    // (locale and configuration) at the moment of binding and are not refreshed later.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.dateNotAvailableString = res.getString(R.string.date_not_available);
    target.estimatedDeliveryString = res.getString(R.string.est_delivery);
    target.deliveryDateString = res.getString(R.string.delivery_date);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTrackingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind throw. The string fields
    // are left as read, since they hold no views.
    this.target = null;

    target.labelEstDelivery = null;
    target.textEstDelivery = null;
    target.textCarrierName = null;
    target.textTrackingNumber = null;
    target.textCarrierWebsite = null;
    target.imageCarrierLogo = null;
    target.recyclerDeliveryStatus = null;
  }
}
