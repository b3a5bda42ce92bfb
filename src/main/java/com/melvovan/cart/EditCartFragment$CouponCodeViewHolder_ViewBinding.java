/*
 * Connects a coupon row's view holder in EditCartFragment to its six child views by id, and
 * releases those fields again on unbind.
 */
package com.melvovan.cart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iherc.R;

public class EditCartFragment$CouponCodeViewHolder_ViewBinding implements Unbinder {
  private EditCartFragment.CouponCodeViewHolder target;

  /**
   * Each lookup is required: a missing id, or a view of another type, makes ButterKnife throw
   * IllegalStateException quoting the field description. Because of that, the holder never keeps a
   * half-bound set of fields past a failed constructor.
   */
  public EditCartFragment$CouponCodeViewHolder_ViewBinding(EditCartFragment.CouponCodeViewHolder target,
                                                           View source) {
    this.target = target;

    target.couponCode = Utils.findRequiredViewAsType(source, R.id.coupon_code, "field 'couponCode'", TextView.class);
    target.couponCaption = Utils.findRequiredViewAsType(source, R.id.coupon_caption, "field 'couponCaption'", TextView.class);
    target.couponDescription = Utils.findRequiredViewAsType(source, R.id.coupon_description, "field 'couponDescription'", TextView.class);
    target.couponDiscount = Utils.findRequiredViewAsType(source, R.id.coupon_discount, "field 'couponDiscount'", TextView.class);
    // Looked up without a cast, so any view type under this id satisfies couponRemove.
    target.couponRemove = Utils.findRequiredView(source, com.melvovan.R.id.couponcode_remove, "field 'couponRemove'");
    target.eligibleMessage = Utils.findRequiredViewAsType(source, R.id.eligible_message, "field 'eligibleMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    EditCartFragment.CouponCodeViewHolder target = this.target;
    // A second unbind finds target already null and throws. Target is cleared before the fields so
    // this binding cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponCode = null;
    target.couponCaption = null;
    target.couponDescription = null;
    target.couponDiscount = null;
    target.couponRemove = null;
    target.eligibleMessage = null;
  }
}
