/*
 * Binds the __picker_fragment_photo_picker layout, a RelativeLayout root with a preview button, a
 * second button and a RecyclerView of photos, to final fields. The inflate overloads produce the
 * view tree and pass its root to bind. bind checks the three children in a fixed order and throws
 * a NullPointerException naming the first missing ID, so a partly bound holder is never returned.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class PickerFragmentPhotoPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView rvPhotos;

  private PickerFragmentPhotoPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPreview, @NonNull Button button, @NonNull RecyclerView rvPhotos) {
    this.rootView = rootView;
    this.btnPreview = btnPreview;
    this.button = button;
    this.rvPhotos = rvPhotos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerFragmentPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root is not attached and has no parent layout params; the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerFragmentPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Adding to it happens below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.__picker_fragment_photo_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerFragmentPhotoPickerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Example: if only rv_photos is missing, btn_preview and button are found first, id is left at
    // R.id.rv_photos, and that name ends up in the exception text.
    missingId: {
      id = R.id.btn_preview;
      Button btnPreview = rootView.findViewById(id);
      if (btnPreview == null) {
        break missingId;
      }

      id = com.iherc.R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = rootView.findViewById(id);
      if (rvPhotos == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PickerFragmentPhotoPickerBinding((RelativeLayout) rootView, btnPreview, button,
          rvPhotos);
    }
    // The numeric ID becomes its resource name here, so the message reads as a name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
