/*
 * Connects a RmaOrderIssueFragment to its inflated layout. The constructor fills the fragment's
 * reason and product spinners, message field, photo wrapper and photo hint. It routes clicks on
 * the two spinners, on a photo_picker view and on a continue button to the fragment's onClick
 * through debouncing listeners; the last two are optional. unbind clears fields and listeners and
 * works only once.
 */
package com.melvovan.rma;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvovan.R;
import com.melvovan.customview.CustomFloatingEditText;
import com.melvovan.customview.CustomFloatingEditTextSpinner;

public class RmaOrderIssueFragment_ViewBinding implements Unbinder {
  private RmaOrderIssueFragment target;

  private View view2131298630;

  private View view2131298629;

  private View view2131298249;

  private View view2131296908;

  public RmaOrderIssueFragment_ViewBinding(final RmaOrderIssueFragment target, View source) {
    this.target = target;

    View view;
    // Required views fail binding with an exception naming the field when the id is missing or of
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.rma_info_reason_spinner, "field 'reasonSpinner'");
    target.reasonSpinner = Utils.castView(view, R.id.rma_info_reason_spinner, "field 'reasonSpinner'", CustomFloatingEditTextSpinner.class);
    view2131298630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rma_info_products_spinner, "field 'productsSpinner'");
    target.productsSpinner = Utils.castView(view, R.id.rma_info_products_spinner, "field 'productsSpinner'", CustomFloatingEditTextSpinner.class);
    view2131298629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.message = Utils.findRequiredViewAsType(source, R.id.rma_info_message_text, "field 'message'", CustomFloatingEditText.class);
    target.photoListWrapper = Utils.findRequiredViewAsType(source, R.id.rma_info_photo_list_wrapper, "field 'photoListWrapper'", LinearLayout.class);
    target.rmaPhotoHint = Utils.findRequiredView(source, R.id.rma_photo_hint, "field 'rmaPhotoHint'");
    // findViewById returns only the first photo_picker in the tree, and only that view gets a
    // listener here; rows the fragment inflates later get their own.
    view = source.findViewById(R.id.photo_picker);
    if (view != null) {
      view2131298249 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.continue_button);
    if (view != null) {
      view2131296908 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    RmaOrderIssueFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasonSpinner = null;
    target.productsSpinner = null;
    target.message = null;
    target.photoListWrapper = null;
    target.rmaPhotoHint = null;

    // Required click targets were always set by the constructor, so they are cleared without a
    // check.
    view2131298630.setOnClickListener(null);
    view2131298630 = null;
    view2131298629.setOnClickListener(null);
    view2131298629 = null;
    // Optional views are cleared only if they were found when binding.
    if (view2131298249 != null) {
      view2131298249.setOnClickListener(null);
      view2131298249 = null;
    }
    if (view2131296908 != null) {
      view2131296908.setOnClickListener(null);
      view2131296908 = null;
    }
  }
}
