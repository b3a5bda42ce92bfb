/*
 * Gives typed access to the twelve views of the fragment_edit_my_note layout, whose root is a
 * CustomNestedScrollView. The views are an EditText, two ImageButtons, three ImageViews, four
 * TextViews, a LinearLayout and a RelativeLayout. Both inflate overloads inflate the layout
 * without attaching it, optionally add it to a parent, and delegate to bind. bind looks up every
 * ID in field order and throws a NullPointerException naming the first one it cannot find.
 * Otherwise it passes all views to the private constructor, so an instance never holds a null
 * field.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomNestedScrollView;

public final class FragmentEditMyNoteBinding implements ViewBinding {
  /**
   * The root is the custom scroll view, so getRoot returns it typed as CustomNestedScrollView and
   * callers can use its own methods without casting.
   */
  @NonNull
  private final CustomNestedScrollView rootView;

  @NonNull
  public final EditText editmynoteNoteEdittext;

  @NonNull
  public final ImageView editmynoteNoteImageview;

  /**
   * Both reset buttons are required ImageButtons; the binding exposes them but attaches no click
   * handling.
   */
  @NonNull
  public final ImageButton editmynoteReminderDateTimeResetButton;

  @NonNull
  public final TextView editmynoteReminderDateTimeTextview;

  @NonNull
  public final ImageView editmynoteReminderImageview;

  @NonNull
  public final TextView editmynoteReminderTextview;

  @NonNull
  public final ImageButton editmynoteReminderTitleResetButton;

  @NonNull
  public final TextView editmynoteReminderTitleTextview;

  /**
   * All fields are final and set once in the constructor, so the binding keeps referring to these
   * same view objects even if the caller later removes them from the tree.
   */
  @NonNull
  public final LinearLayout editmynoteReminderWrapper;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RelativeLayout productInfoContainer;

  @NonNull
  public final TextView productTitle;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every argument; the arguments are stored as given with no further checks.
   */
  private FragmentEditMyNoteBinding(@NonNull CustomNestedScrollView rootView,
      @NonNull EditText editmynoteNoteEdittext, @NonNull ImageView editmynoteNoteImageview,
      @NonNull ImageButton editmynoteReminderDateTimeResetButton,
      @NonNull TextView editmynoteReminderDateTimeTextview,
      @NonNull ImageView editmynoteReminderImageview, @NonNull TextView editmynoteReminderTextview,
      @NonNull ImageButton editmynoteReminderTitleResetButton,
      @NonNull TextView editmynoteReminderTitleTextview,
      @NonNull LinearLayout editmynoteReminderWrapper, @NonNull ImageView productImage,
      @NonNull RelativeLayout productInfoContainer, @NonNull TextView productTitle) {
    this.rootView = rootView;
    this.editmynoteNoteEdittext = editmynoteNoteEdittext;
    this.editmynoteNoteImageview = editmynoteNoteImageview;
    this.editmynoteReminderDateTimeResetButton = editmynoteReminderDateTimeResetButton;
    this.editmynoteReminderDateTimeTextview = editmynoteReminderDateTimeTextview;
    this.editmynoteReminderImageview = editmynoteReminderImageview;
    this.editmynoteReminderTextview = editmynoteReminderTextview;
    this.editmynoteReminderTitleResetButton = editmynoteReminderTitleResetButton;
    this.editmynoteReminderTitleTextview = editmynoteReminderTitleTextview;
    this.editmynoteReminderWrapper = editmynoteReminderWrapper;
    this.productImage = productImage;
    this.productInfoContainer = productInfoContainer;
    this.productTitle = productTitle;
  }

  @Override
  @NonNull
  public CustomNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditMyNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and nothing attached, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditMyNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root rather than the parent, which is
    // the view bind expects; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_edit_my_note, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditMyNoteBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in field order. For example, if the note EditText is present but its
      // ImageView is missing, bind stops at editmynote_note_imageview and the remaining ten
      // lookups never run.
      EditText editmynoteNoteEdittext = rootView.findViewById(R.id.editmynote_note_edittext);
      if (editmynoteNoteEdittext == null) {
        id = R.id.editmynote_note_edittext;
        break missingId;
      }
      ImageView editmynoteNoteImageview = rootView.findViewById(R.id.editmynote_note_imageview);
      if (editmynoteNoteImageview == null) {
        id = R.id.editmynote_note_imageview;
        break missingId;
      }
      ImageButton editmynoteReminderDateTimeResetButton = rootView.findViewById(R.id.editmynote_reminder_date_time_reset_button);
      if (editmynoteReminderDateTimeResetButton == null) {
        id = R.id.editmynote_reminder_date_time_reset_button;
        break missingId;
      }
      TextView editmynoteReminderDateTimeTextview = rootView.findViewById(R.id.editmynote_reminder_date_time_textview);
      if (editmynoteReminderDateTimeTextview == null) {
        id = R.id.editmynote_reminder_date_time_textview;
        break missingId;
      }
      ImageView editmynoteReminderImageview = rootView.findViewById(R.id.editmynote_reminder_imageview);
      if (editmynoteReminderImageview == null) {
        id = R.id.editmynote_reminder_imageview;
        break missingId;
      }
      TextView editmynoteReminderTextview = rootView.findViewById(R.id.editmynote_reminder_textview);
      if (editmynoteReminderTextview == null) {
        id = R.id.editmynote_reminder_textview;
        break missingId;
      }
      ImageButton editmynoteReminderTitleResetButton = rootView.findViewById(R.id.editmynote_reminder_title_reset_button);
      if (editmynoteReminderTitleResetButton == null) {
        id = R.id.editmynote_reminder_title_reset_button;
        break missingId;
      }
      TextView editmynoteReminderTitleTextview = rootView.findViewById(R.id.editmynote_reminder_title_textview);
      if (editmynoteReminderTitleTextview == null) {
        id = R.id.editmynote_reminder_title_textview;
        break missingId;
      }
      LinearLayout editmynoteReminderWrapper = rootView.findViewById(R.id.editmynote_reminder_wrapper);
      if (editmynoteReminderWrapper == null) {
        id = R.id.editmynote_reminder_wrapper;
        break missingId;
      }
      ImageView productImage = rootView.findViewById(R.id.product_image);
      if (productImage == null) {
        id = R.id.product_image;
        break missingId;
      }
      RelativeLayout productInfoContainer = rootView.findViewById(R.id.product_info_container);
      if (productInfoContainer == null) {
        id = R.id.product_info_container;
        break missingId;
      }
      TextView productTitle = rootView.findViewById(R.id.product_title);
      if (productTitle == null) {
        id = R.id.product_title;
        break missingId;
      }
      // The cast requires the layout root to be a CustomNestedScrollView; any other root type
      // throws ClassCastException.
      return new FragmentEditMyNoteBinding((CustomNestedScrollView) rootView, editmynoteNoteEdittext,
          editmynoteNoteImageview, editmynoteReminderDateTimeResetButton,
          editmynoteReminderDateTimeTextview, editmynoteReminderImageview,
          editmynoteReminderTextview, editmynoteReminderTitleResetButton,
          editmynoteReminderTitleTextview, editmynoteReminderWrapper, productImage,
          productInfoContainer, productTitle);
    }
    // This line is reached only through a break, so id is always assigned here. The local String
    // reuses the label's name, which Java allows because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
