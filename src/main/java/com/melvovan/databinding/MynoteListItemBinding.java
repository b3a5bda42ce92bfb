/*
 * Binds the mynote_list_item layout, a LinearLayout, to eleven typed child fields. These include
 * image views, text views, an image button and two RelativeLayout containers. The inflate
 * overloads build the layout and pass its root to bind. bind looks up each child by id in
 * declaration order and throws a NullPointerException naming the first one missing. Every field is
 * final and set once in the private constructor, so an instance never changes after bind returns,
 * and callers reach the root through getRoot.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class MynoteListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addToCartBtn;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView editmynotePreviewTextview;

  @NonNull
  public final RelativeLayout editmynotePreviewWrapper;

  @NonNull
  public final ImageView editmynoteReminderImageview;

  @NonNull
  public final TextView editmynoteReminderTextview;

  @NonNull
  public final TextView lastEdit;

  @NonNull
  public final ImageButton overflowMenu;

  @NonNull
  public final ImageView productImage;

  /**
   * Typed as RelativeLayout, so only View and ViewGroup methods apply to it, not Button ones.
   */
  @NonNull
  public final RelativeLayout productInfoBtn;

  @NonNull
  public final TextView productTitle;

  private MynoteListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView addToCartBtn,
      @NonNull TextView editButton, @NonNull TextView editmynotePreviewTextview,
      @NonNull RelativeLayout editmynotePreviewWrapper,
      @NonNull ImageView editmynoteReminderImageview,
      @NonNull TextView editmynoteReminderTextview, @NonNull TextView lastEdit,
      @NonNull ImageButton overflowMenu, @NonNull ImageView productImage,
      @NonNull RelativeLayout productInfoBtn, @NonNull TextView productTitle) {
    this.rootView = rootView;
    this.addToCartBtn = addToCartBtn;
    this.editButton = editButton;
    this.editmynotePreviewTextview = editmynotePreviewTextview;
    this.editmynotePreviewWrapper = editmynotePreviewWrapper;
    this.editmynoteReminderImageview = editmynoteReminderImageview;
    this.editmynoteReminderTextview = editmynoteReminderTextview;
    this.lastEdit = lastEdit;
    this.overflowMenu = overflowMenu;
    this.productImage = productImage;
    this.productInfoBtn = productInfoBtn;
    this.productTitle = productTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MynoteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MynoteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; false keeps the LinearLayout root as the result
    // passed to bind.
    View root = inflater.inflate(R.layout.mynote_list_item, parent, false);
    // Callers must pass a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MynoteListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Across eleven sequential lookups, id holds the last id tried, so on a break it names the
    // failing view. For example, if only overflow_menu is absent, seven lookups succeed, the
    // eighth breaks and the message names R.id.overflow_menu.
    missingId: {
      id = R.id.add_to_cart_btn;
      ImageView addToCartBtn = rootView.findViewById(id);
      if (addToCartBtn == null) {
        break missingId;
      }

      id = R.id.edit_button;
      TextView editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.editmynote_preview_textview;
      TextView editmynotePreviewTextview = rootView.findViewById(id);
      if (editmynotePreviewTextview == null) {
        break missingId;
      }

      id = R.id.editmynote_preview_wrapper;
      RelativeLayout editmynotePreviewWrapper = rootView.findViewById(id);
      if (editmynotePreviewWrapper == null) {
        break missingId;
      }

      id = R.id.editmynote_reminder_imageview;
      ImageView editmynoteReminderImageview = rootView.findViewById(id);
      if (editmynoteReminderImageview == null) {
        break missingId;
      }

      id = R.id.editmynote_reminder_textview;
      TextView editmynoteReminderTextview = rootView.findViewById(id);
      if (editmynoteReminderTextview == null) {
        break missingId;
      }

      id = R.id.last_edit;
      TextView lastEdit = rootView.findViewById(id);
      if (lastEdit == null) {
        break missingId;
      }

      id = R.id.overflow_menu;
      ImageButton overflowMenu = rootView.findViewById(id);
      if (overflowMenu == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      // The lookup key is productInfo_btn in mixed case, unlike the snake_case ids around it,
      // while the field is productInfoBtn.
      id = R.id.productInfo_btn;
      RelativeLayout productInfoBtn = rootView.findViewById(id);
      if (productInfoBtn == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = rootView.findViewById(id);
      if (productTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only once all lookups succeed; any other root type throws
      // ClassCastException here.
      return new MynoteListItemBinding((LinearLayout) rootView, addToCartBtn, editButton,
          editmynotePreviewTextview, editmynotePreviewWrapper, editmynoteReminderImageview,
          editmynoteReminderTextview, lastEdit, overflowMenu, productImage, productInfoBtn,
          productTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
