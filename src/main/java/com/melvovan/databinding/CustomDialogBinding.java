/*
 * Binds a general-purpose dialog layout with a LinearLayout root: a title inside a wrapper, a
 * content text, an editable field and three text buttons, two of them inside their own wrapper
 * layouts. Callers inflate it through the overloads, which end in bind, or call bind on an
 * existing root. bind checks nine ids in a fixed order and throws on the first one absent, so
 * every field of a returned binding is non-null.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomFloatingEditText;
import com.melvovan.customview.CustomTextView;

public final class CustomDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CustomTextView btn1;

  public final CustomTextView btn2;

  /**
   * Kept as a field of its own next to btn2, and bind requires both to be present.
   */
  public final LinearLayout btn2Wrapper;

  public final CustomTextView btn3;

  public final LinearLayout btn3Wrapper;

  public final CustomTextView content;

  /**
   * Typed as CustomFloatingEditText. The view under edit_text_with_error must have that type, or
   * bind throws ClassCastException at the assignment.
   */
  public final CustomFloatingEditText editTextWithError;

  public final CustomTextView title;

  public final LinearLayout titleWrap;

  private CustomDialogBinding(LinearLayout rootView, CustomTextView btn1, CustomTextView btn2,
      LinearLayout btn2Wrapper, CustomTextView btn3, LinearLayout btn3Wrapper,
      CustomTextView content, CustomFloatingEditText editTextWithError, CustomTextView title,
      LinearLayout titleWrap) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn2Wrapper = btn2Wrapper;
    this.btn3 = btn3;
    this.btn3Wrapper = btn3Wrapper;
    this.content = content;
    this.editTextWithError = editTextWithError;
    this.title = title;
    this.titleWrap = titleWrap;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CustomDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The dialog root is inflated unattached and added to parent only on request. With the
   * one-argument overload, parent is null and no layout params are created for the root.
   */
  public static CustomDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomDialogBinding bind(View rootView) {
    int id;
    missingId: {
      // The lookups run btn1, btn2, btn2_wrapper, btn3, btn3_wrapper, content,
      // edit_text_with_error, title, title_wrap. Only the first one missing is reported.
      id = R.id.btn1;
      CustomTextView btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      CustomTextView btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn2_wrapper;
      LinearLayout btn2Wrapper = rootView.findViewById(id);
      if (btn2Wrapper == null) {
        break missingId;
      }

      id = R.id.btn3;
      CustomTextView btn3 = rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn3_wrapper;
      LinearLayout btn3Wrapper = rootView.findViewById(id);
      if (btn3Wrapper == null) {
        break missingId;
      }

      // content and title come from com.iherc.R, the other ids from com.melvovan.R. Every one must
      // exist in custom_dialog, or binding fails here.
      id = com.iherc.R.id.content;
      CustomTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edit_text_with_error;
      CustomFloatingEditText editTextWithError = rootView.findViewById(id);
      if (editTextWithError == null) {
        break missingId;
      }

      id = com.iherc.R.id.title;
      CustomTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_wrap;
      LinearLayout titleWrap = rootView.findViewById(id);
      if (titleWrap == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless custom_dialog's root is a LinearLayout.
      return new CustomDialogBinding((LinearLayout) rootView, btn1, btn2, btn2Wrapper, btn3,
          btn3Wrapper, content, editTextWithError, title, titleWrap);
    }
    // For example, if btn3_wrapper is the first id not found, id still holds it here, and the
    // message ends with id/btn3_wrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
