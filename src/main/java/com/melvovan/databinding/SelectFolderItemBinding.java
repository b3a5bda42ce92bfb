/*
 * Binds a folder picker row layout to typed fields. inflate loads the layout and passes its root
 * to bind. bind requires a folder name text, a radio button and a share type text. The root
 * LinearLayout is exposed both as the root and as the row button field. A missing child stops
 * binding with a NullPointerException naming its ID.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

/**
 * rowBtn and getRoot return the same LinearLayout, so click handling on the row and the root view
 * are one and the same.
 */
public final class SelectFolderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView folderName;

  @NonNull
  public final RadioButton radioBtn;

  @NonNull
  public final LinearLayout rowBtn;

  @NonNull
  public final TextView shareTypeText;

  private SelectFolderItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView folderName, @NonNull RadioButton radioBtn,
      @NonNull LinearLayout rowBtn, @NonNull TextView shareTypeText) {
    this.rootView = rootView;
    this.folderName = folderName;
    this.radioBtn = radioBtn;
    this.rowBtn = rowBtn;
    this.shareTypeText = shareTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps build layout params but is not attached to here; attachToParent true means
    // addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.select_folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectFolderItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks out with id still naming that view, and the throw below reports it.
    missingId: {
      id = com.iherc.R.id.folder_name;
      CustomTextView folderName = rootView.findViewById(id);
      if (folderName == null) {
        break missingId;
      }

      id = com.iherc.R.id.radio_btn;
      RadioButton radioBtn = rootView.findViewById(id);
      if (radioBtn == null) {
        break missingId;
      }

      // The row button is the root cast, not a child; a layout whose root is not a LinearLayout
      // throws ClassCastException at this point.
      LinearLayout rowBtn = (LinearLayout) rootView;

      id = com.iherc.R.id.share_type_text;
      TextView shareTypeText = rootView.findViewById(id);
      if (shareTypeText == null) {
        break missingId;
      }

      return new SelectFolderItemBinding((LinearLayout) rootView, folderName, radioBtn, rowBtn,
          shareTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the radio button is missing, the message carries its resource name, and the
    // share type text is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
