/*
 * Binds a variant of the folder picker row that adds a share type image. inflate loads the layout
 * and passes the root to bind. bind requires, in order, the folder name, the radio button, the
 * image and the share type text, and also exposes the root LinearLayout as the row button. The
 * first missing child ends binding with a NullPointerException naming its ID.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

/**
 * Same shape as the plain folder row binding, plus one image field, so code that swaps between the
 * two must handle shareTypeImage separately.
 */
public final class SelectFolderItemRBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView folderName;

  @NonNull
  public final RadioButton radioBtn;

  @NonNull
  public final LinearLayout rowBtn;

  /**
   * Found by ID; the layout must provide an ImageView or a subclass under this ID.
   */
  @NonNull
  public final ImageView shareTypeImage;

  @NonNull
  public final TextView shareTypeText;

  private SelectFolderItemRBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView folderName, @NonNull RadioButton radioBtn,
      @NonNull LinearLayout rowBtn, @NonNull ImageView shareTypeImage,
      @NonNull TextView shareTypeText) {
    this.rootView = rootView;
    this.folderName = folderName;
    this.radioBtn = radioBtn;
    this.rowBtn = rowBtn;
    this.shareTypeImage = shareTypeImage;
    this.shareTypeText = shareTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectFolderItemRBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectFolderItemRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; it happens in the next step, only when asked,
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.select_folder_item_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectFolderItemRBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Every lookup updates id before it runs, so after a break id names the view that was null.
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

      // The root doubles as the row button; the cast fails with ClassCastException if the root is
      // not a LinearLayout, after the name and radio button were found.
      LinearLayout rowBtn = (LinearLayout) rootView;

      // Checked before the share type text. Example: when both are absent, the image's ID is the
      // one reported.
      id = com.iherc.R.id.share_type_image;
      ImageView shareTypeImage = rootView.findViewById(id);
      if (shareTypeImage == null) {
        break missingId;
      }

      id = com.iherc.R.id.share_type_text;
      TextView shareTypeText = rootView.findViewById(id);
      if (shareTypeText == null) {
        break missingId;
      }

      return new SelectFolderItemRBinding((LinearLayout) rootView, folderName, radioBtn, rowBtn,
          shareTypeImage, shareTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the failing view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
