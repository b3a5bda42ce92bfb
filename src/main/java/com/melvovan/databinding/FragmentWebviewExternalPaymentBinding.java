/*
 * Binds the fragment_webview_external_payment layout. inflate builds the tree and hands its root
 * to bind, which finds five child views by id in a fixed order. bind stops at the first view that
 * is missing and throws a NullPointerException naming its resource. The root LinearLayout doubles
 * as mainview, so getRoot and that field return the same object.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

public final class FragmentWebviewExternalPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView bottomButton;

  @NonNull
  public final LinearLayout closeBtn;

  @NonNull
  public final CustomTextView closeClickableBtn;

  /**
   * Set from the root by a cast, not by a lookup, so it always equals what getRoot returns.
   */
  @NonNull
  public final LinearLayout mainview;

  @NonNull
  public final LinearLayout webviewPageWrap;

  @NonNull
  public final LinearLayout webviewWrap;

  private FragmentWebviewExternalPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView bottomButton, @NonNull LinearLayout closeBtn,
      @NonNull CustomTextView closeClickableBtn, @NonNull LinearLayout mainview,
      @NonNull LinearLayout webviewPageWrap, @NonNull LinearLayout webviewWrap) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.closeBtn = closeBtn;
    this.closeClickableBtn = closeClickableBtn;
    this.mainview = mainview;
    this.webviewPageWrap = webviewPageWrap;
    this.webviewWrap = webviewWrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewExternalPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, which leaves the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewExternalPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled on the next lines, not by the inflater; when it is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_webview_external_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewExternalPaymentBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw below, with id still set to the id that was just
    // looked up. If webview_page_wrap is absent, webview_wrap is never checked.
    missingId: {
      id = R.id.bottom_button;
      CustomTextView bottomButton = (CustomTextView) rootView.findViewById(id);
      if (bottomButton == null) {
        break missingId;
      }

      id = com.iherc.R.id.close_btn;
      LinearLayout closeBtn = (LinearLayout) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.close_clickable_btn;
      CustomTextView closeClickableBtn = (CustomTextView) rootView.findViewById(id);
      if (closeClickableBtn == null) {
        break missingId;
      }

      // Cast without a null check; a root of another type throws ClassCastException before the
      // remaining lookups.
      LinearLayout mainview = (LinearLayout) rootView;

      id = R.id.webview_page_wrap;
      LinearLayout webviewPageWrap = (LinearLayout) rootView.findViewById(id);
      if (webviewPageWrap == null) {
        break missingId;
      }

      id = R.id.webview_wrap;
      LinearLayout webviewWrap = (LinearLayout) rootView.findViewById(id);
      if (webviewWrap == null) {
        break missingId;
      }

      return new FragmentWebviewExternalPaymentBinding((LinearLayout) rootView, bottomButton,
          closeBtn, closeClickableBtn, mainview, webviewPageWrap, webviewWrap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
