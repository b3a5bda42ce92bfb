/*
 * Binds one credit card row layout, whose root is a LinearLayout, to its image, its text fields
 * and its action views. The inflate overloads always end in bind, which looks up eight required
 * children in a fixed order. On the first one it cannot find, bind throws with that id's resource
 * name, so a returned binding always has every field non-null.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomFlowLayout;
import com.melvovan.customview.CustomImageViewWithProgressBar;

public final class CreditCardItemLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as CustomFlowLayout, not as a button. The view under action_btn must be of that type, or
   * the assignment in bind throws ClassCastException.
   */
  public final CustomFlowLayout actionBtn;

  public final CustomImageViewWithProgressBar creditCardImg;

  public final TextView deleteBtn;

  public final TextView desc;

  public final TextView modifyBtn;

  /**
   * A second text view separate from modifyBtn. Both ids must be present for bind to succeed.
   */
  public final TextView modifyBtn1;

  public final TextView name;

  public final TextView nickname;

  private CreditCardItemLayoutBinding(LinearLayout rootView, CustomFlowLayout actionBtn,
      CustomImageViewWithProgressBar creditCardImg, TextView deleteBtn, TextView desc,
      TextView modifyBtn, TextView modifyBtn1, TextView name, TextView nickname) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.creditCardImg = creditCardImg;
    this.deleteBtn = deleteBtn;
    this.desc = desc;
    this.modifyBtn = modifyBtn;
    this.modifyBtn1 = modifyBtn1;
    this.name = name;
    this.nickname = nickname;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CreditCardItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params even when attachToParent is false. When attachToParent is
   * true, parent must be non-null, because the root is added to it directly.
   */
  public static CreditCardItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_card_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CreditCardItemLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // The eight lookups run in field order and stop at the first miss. For example, with
      // delete_btn and name both absent, only delete_btn is reported, because it is checked first.
      id = R.id.action_btn;
      CustomFlowLayout actionBtn = rootView.findViewById(id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.credit_card_img;
      CustomImageViewWithProgressBar creditCardImg = rootView.findViewById(id);
      if (creditCardImg == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      TextView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.modify_btn;
      TextView modifyBtn = rootView.findViewById(id);
      if (modifyBtn == null) {
        break missingId;
      }

      id = R.id.modify_btn1;
      TextView modifyBtn1 = rootView.findViewById(id);
      if (modifyBtn1 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root has another type.
      return new CreditCardItemLayoutBinding((LinearLayout) rootView, actionBtn, creditCardImg,
          deleteBtn, desc, modifyBtn, modifyBtn1, name, nickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
