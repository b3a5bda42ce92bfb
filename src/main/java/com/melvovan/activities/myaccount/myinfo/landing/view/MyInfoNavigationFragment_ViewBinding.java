/*
 * Connects MyInfoNavigationFragment's fields to the views of its inflated layout and releases them
 * again. The constructor looks each view up by id under source; text fields are cast to TextView,
 * while edit buttons stay plain View. A required view that is absent, or of the wrong type, makes
 * the lookup fail, and the quoted field name identifies it in the error. unbind nulls every bound
 * field and the stored target, so a second call throws.
 */
package com.melvovan.activities.myaccount.myinfo.landing.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public final class MyInfoNavigationFragment_ViewBinding implements Unbinder {
   /**
    * Fragment whose fields are bound; it is set to null by unbind and marks the binding as
    * cleared.
    */
   private MyInfoNavigationFragment target;

   public MyInfoNavigationFragment_ViewBinding(MyInfoNavigationFragment target, View source) {
      this.target = target;

      // Each TextView lookup must find the id under source with a matching type, or binding fails
      // for the named field.
      target.fullNameText = Utils.findRequiredViewAsType(source, R.id.myinfo_text_full_name, "field 'fullNameText'", TextView.class);
      target.phoneNumberText = Utils.findRequiredViewAsType(source, R.id.myinfo_text_phone_number, "field 'phoneNumberText'", TextView.class);
      target.emailAddressText = Utils.findRequiredViewAsType(source, R.id.myinfo_text_email_address, "field 'emailAddressText'", TextView.class);
      target.shippingAddressText = Utils.findRequiredViewAsType(source, R.id.myinfo_text_shipping_address, "field 'shippingAddressText'", TextView.class);
      target.paymentMethodText = Utils.findRequiredViewAsType(source, R.id.myinfo_text_payment_method, "field 'paymentMethodText'", TextView.class);
      target.billingAddressText = Utils.findRequiredViewAsType(source, R.id.myinfo_text_billing_address, "field 'billingAddressText'", TextView.class);
      target.rewardsAddressText = Utils.findRequiredViewAsType(source, R.id.myinfo_text_rewards_address, "field 'rewardsAddressText'", TextView.class);
      // Edit buttons are bound as plain View, so any view type satisfies these lookups.
      target.editPersonalInfoButton = Utils.findRequiredView(source, R.id.myinfo_button_edit_full_name, "field 'editPersonalInfoButton'");
      target.editPhoneNumberButton = Utils.findRequiredView(source, R.id.myinfo_button_edit_phone_number, "field 'editPhoneNumberButton'");
      target.editEmailButton = Utils.findRequiredView(source, R.id.myinfo_button_edit_email, "field 'editEmailButton'");
      target.editPasswordButton = Utils.findRequiredView(source, R.id.myinfo_button_edit_password, "field 'editPasswordButton'");
      target.editCountryButton = Utils.findRequiredView(source, R.id.myinfo_button_edit_country, "field 'editCountryButton'");
      target.editShipAddressButton = Utils.findRequiredView(source, R.id.myinfo_button_edit_shipping_address, "field 'editShipAddressButton'");
      target.editPaymentMethodButton = Utils.findRequiredView(source, R.id.myinfo_button_edit_payment_method, "field 'editPaymentMethodButton'");
      target.editBillAddressButton = Utils.findRequiredView(source, R.id.myinfo_button_edit_billing_address, "field 'editBillAddressButton'");
      target.editRewardsAddressButton = Utils.findRequiredView(source, R.id.myinfo_button_edit_rewards_address, "field 'editRewardsAddressButton'");
   }

   @Override
   public void unbind() {
      MyInfoNavigationFragment target = this.target;
      // A repeated unbind fails loudly instead of silently clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target is cleared before its fields, so the binder no longer references the fragment.
      this.target = null;

      target.fullNameText = null;
      target.phoneNumberText = null;
      target.emailAddressText = null;
      target.shippingAddressText = null;
      target.paymentMethodText = null;
      target.billingAddressText = null;
      target.rewardsAddressText = null;
      target.editPersonalInfoButton = null;
      target.editPhoneNumberButton = null;
      target.editEmailButton = null;
      target.editPasswordButton = null;
      target.editCountryButton = null;
      target.editShipAddressButton = null;
      target.editPaymentMethodButton = null;
      target.editBillAddressButton = null;
      target.editRewardsAddressButton = null;
   }
}
