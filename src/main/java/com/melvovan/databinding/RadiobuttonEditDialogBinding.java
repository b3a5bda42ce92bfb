/*
 * Holds references to the views of the radiobutton_edit_dialog layout so dialog code can reach
 * them without its own id lookups. inflate builds the view tree, optionally adds it to a parent,
 * and hands it to bind. bind looks each required view up under the root and either returns a
 * populated instance or throws a NullPointerException naming the first missing id. Unlike the
 * other views, dialogContent is not searched for; it is the root itself.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomFloatingEditText;

public final class RadiobuttonEditDialogBinding implements ViewBinding {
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

  /**
   * Refers to the same object as rootView, so changes made through dialogContent and through
   * getRoot affect one view.
   */
  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final CustomFloatingEditText floatingEditText;

  @NonNull
  public final TextView message;

  @NonNull
  public final RadioButton radioButton0;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView title;

  /**
   * Private, and bind is the only caller, so all fields are non-null once an instance exists.
   */
  private RadiobuttonEditDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btn0,
      @NonNull Button btn1, @NonNull Button btn2, @NonNull LinearLayout buttonContainer,
      @NonNull LinearLayout dialogContent, @NonNull CustomFloatingEditText floatingEditText,
      @NonNull TextView message, @NonNull RadioButton radioButton0,
      @NonNull RadioButton radioButton1, @NonNull RadioGroup radioGroup, @NonNull TextView title) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.buttonContainer = buttonContainer;
    this.dialogContent = dialogContent;
    this.floatingEditText = floatingEditText;
    this.message = message;
    this.radioButton0 = radioButton0;
    this.radioButton1 = radioButton1;
    this.radioGroup = radioGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadiobuttonEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadiobuttonEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's root, which bind
    // requires. If a parent is given, it only supplies layout parameters until addView below.
    View root = inflater.inflate(R.layout.radiobutton_edit_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadiobuttonEditDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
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

      // Needs no lookup or null check because the root itself serves as dialogContent. The cast
      // fails with a ClassCastException if the root is not a LinearLayout.
      LinearLayout dialogContent = (LinearLayout) rootView;

      id = R.id.floating_edit_text;
      CustomFloatingEditText floatingEditText = rootView.findViewById(id);
      if (floatingEditText == null) {
        break missingId;
      }

      id = com.iherc.R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.radioButton0;
      RadioButton radioButton0 = rootView.findViewById(id);
      if (radioButton0 == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      RadioButton radioButton1 = rootView.findViewById(id);
      if (radioButton1 == null) {
        break missingId;
      }

      // The radio buttons and the group are each looked up directly from rootView, so bind never
      // checks that radioButton0 and radioButton1 sit inside radioGroup.
      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = com.iherc.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casts rootView again for the root field; both casts yield the same object passed as
      // dialogContent.
      return new RadiobuttonEditDialogBinding((LinearLayout) rootView, btn0, btn1, btn2,
          buttonContainer, dialogContent, floatingEditText, message, radioButton0, radioButton1,
          radioGroup, title);
    }
    // For example, if title is the only missing view, id still holds R.id.title from its last
    // assignment, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
