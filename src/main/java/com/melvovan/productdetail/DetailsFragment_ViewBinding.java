/*
 * Connects a DetailsFragment to its inflated view tree. The constructor looks up each view by id,
 * casts it and assigns it to the fragment's fields, and it wires the expiration-date and
 * shipping-weight labels to specificationItem_OnClick. unbind reverses this by nulling those
 * fields and detaching the two listeners, and it may be called only once per instance.
 */
package com.melvovan.productdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvovan.R;

public class DetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private DetailsFragment target;

  /**
   * Held only so unbind can remove the click listener from the expiration-date label.
   */
  private View view7f0b05fd;

  /**
   * Held only so unbind can remove the click listener from the shipping-weight label.
   */
  private View view7f0b07f5;

  public DetailsFragment_ViewBinding(final DetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field in
    // that error.
    target.contentContainer = Utils.findRequiredView(source, R.id.fragment_product_detail_details_container, "field 'contentContainer'");
    target.prodOverviewMoreWebviewWrapperLinearLayout = Utils.findRequiredViewAsType(source, R.id.prod_overview_more_webview_wrapper, "field 'prodOverviewMoreWebviewWrapperLinearLayout'", LinearLayout.class);
    target.supplementFactsWebviewWrapperLinearLayout = Utils.findRequiredViewAsType(source, R.id.supp_facts_webview_wrapper, "field 'supplementFactsWebviewWrapperLinearLayout'", LinearLayout.class);
    target.specialNoteWebviewWrapperLinearLayout = Utils.findRequiredViewAsType(source, R.id.special_note_webview_wrapper, "field 'specialNoteWebviewWrapperLinearLayout'", LinearLayout.class);
    target.llExpDate = Utils.findRequiredViewAsType(source, R.id.exp_date_wrap, "field 'llExpDate'", LinearLayout.class);
    target.txtExpDate = Utils.findRequiredViewAsType(source, R.id.exp_date_txt, "field 'txtExpDate'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.exp_date_lbl, "field 'txtExpDateLabel' and method 'specificationItem_OnClick'");
    target.txtExpDateLabel = Utils.castView(view, R.id.exp_date_lbl, "field 'txtExpDateLabel'", TextView.class);
    view7f0b05fd = view;
    // The debouncing listener drops clicks that arrive in quick succession before forwarding the
    // view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.specificationItem_OnClick(p0);
      }
    });
    target.llShipWeight = Utils.findRequiredViewAsType(source, R.id.shipping_weight_wrap, "field 'llShipWeight'", LinearLayout.class);
    target.txtShipWeight = Utils.findRequiredViewAsType(source, R.id.shipping_weight_txt, "field 'txtShipWeight'", TextView.class);
    // Same pattern as the expiration-date label: the view is found once, then cast, kept and given
    // a forwarding listener.
    view = Utils.findRequiredView(source, R.id.shipping_weight_lbl, "field 'txtShipWeightLabel' and method 'specificationItem_OnClick'");
    target.txtShipWeightLabel = Utils.castView(view, R.id.shipping_weight_lbl, "field 'txtShipWeightLabel'", TextView.class);
    view7f0b07f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.specificationItem_OnClick(p0);
      }
    });
    target.txtProdCode = Utils.findRequiredViewAsType(source, R.id.product_code, "field 'txtProdCode'", TextView.class);
    target.txtUpcCode = Utils.findRequiredViewAsType(source, R.id.upc_code, "field 'txtUpcCode'", TextView.class);
    target.txtPackQty = Utils.findRequiredViewAsType(source, R.id.package_qty, "field 'txtPackQty'", TextView.class);
    target.txtDimen = Utils.findRequiredViewAsType(source, R.id.dimension, "field 'txtDimen'", TextView.class);
    target.txtImportantNote = Utils.findRequiredViewAsType(source, R.id.important_note, "field 'txtImportantNote'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailsFragment target = this.target;
    // A second call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to a view tree that is being torn
    // down.
    target.contentContainer = null;
    target.prodOverviewMoreWebviewWrapperLinearLayout = null;
    target.supplementFactsWebviewWrapperLinearLayout = null;
    target.specialNoteWebviewWrapperLinearLayout = null;
    target.llExpDate = null;
    target.txtExpDate = null;
    target.txtExpDateLabel = null;
    target.llShipWeight = null;
    target.txtShipWeight = null;
    target.txtShipWeightLabel = null;
    target.txtProdCode = null;
    target.txtUpcCode = null;
    target.txtPackQty = null;
    target.txtDimen = null;
    target.txtImportantNote = null;

    // Listeners are removed so the views no longer hold target through the anonymous listener
    // classes.
    view7f0b05fd.setOnClickListener(null);
    view7f0b05fd = null;
    view7f0b07f5.setOnClickListener(null);
    view7f0b07f5 = null;
  }
}
