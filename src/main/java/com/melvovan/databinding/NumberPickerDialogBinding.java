/*
 * Binds the number_picker_dialog layout, a LinearLayout holding a title, an items label, a
 * NumberPicker, a button container and three buttons. The inflate overloads produce the tree and
 * pass it to bind, which finds each child by id in field order and throws with the name of the
 * first one not found. dialogContent is the root itself, cast without a lookup.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

public final class NumberPickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn0;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final CustomTextView itemsLbl;

  @NonNull
  public final NumberPicker numberpicker;

  @NonNull
  public final CustomTextView title;

  private NumberPickerDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btn0,
      @NonNull Button btn1, @NonNull Button btn2, @NonNull LinearLayout buttonContainer,
      @NonNull LinearLayout dialogContent, @NonNull CustomTextView itemsLbl,
      @NonNull NumberPicker numberpicker, @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.buttonContainer = buttonContainer;
    this.dialogContent = dialogContent;
    this.itemsLbl = itemsLbl;
    this.numberpicker = numberpicker;
    this.title = title;
  }

  /**
   * Returns the same LinearLayout as dialogContent, because bind passes one object for both.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment happens below only when asked, so parent may be
    // null unless attachToParent is true.
    View root = inflater.inflate(R.layout.number_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPickerDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = com.iherc.R.id.btn0;
      Button btn0 = rootView.findViewById(id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      Button btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = com.iherc.R.id.button_container;
      LinearLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      // This cast sits between the lookups. If btn0 through button_container are present but the
      // root is not a LinearLayout, ClassCastException is thrown before items_lbl is checked.
      LinearLayout dialogContent = (LinearLayout) rootView;

      id = com.iherc.R.id.items_lbl;
      CustomTextView itemsLbl = rootView.findViewById(id);
      if (itemsLbl == null) {
        break missingId;
      }

      id = com.iherc.R.id.numberpicker;
      NumberPicker numberpicker = rootView.findViewById(id);
      if (numberpicker == null) {
        break missingId;
      }

      id = com.iherc.R.id.title;
      CustomTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new NumberPickerDialogBinding((LinearLayout) rootView, btn0, btn1, btn2,
          buttonContainer, dialogContent, itemsLbl, numberpicker, title);
    }
    // id holds whichever lookup broke out. For example, with btn0 present and btn1 missing, the
    // message is the fixed prefix followed by btn1's resource name. getResourceName itself throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
