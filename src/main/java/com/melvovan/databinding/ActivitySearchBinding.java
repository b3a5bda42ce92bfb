/*
 * Wraps the search screen's ConstraintLayout and its seven required children: two guidelines, the
 * text input, two image views, a fragment placeholder frame and a plain view. Each inflate
 * overload passes its result to bind. bind resolves the ids one by one in field order and, on the
 * first null, throws with that id's resource name. The constructor is private, so a holder always
 * has every field set.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.melvovan.R;

/** The binding class for the {@code activity_search.xml} layout file. */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** The object reference for the {@code clear_search_text_image} View. */
  @NonNull
  public final ImageView clearSearchTextImage;

  /**
   * Bound from the guideline2 id, like the other fields. Without it, bind stops after
   * clear_search_text_image and throws.
   */
  @NonNull
  public final Guideline guideline2;

  /** The object reference for the {@code guideline3} View. */
  @NonNull
  public final Guideline guideline3;

  /** The object reference for the {@code placeholder_fragment} View. */
  @NonNull
  public final FrameLayout placeholderFragment;

  /** The object reference for the {@code search_clear_icon} View. */
  @NonNull
  public final ImageView searchClearIcon;

  /** The object reference for the {@code search_text_input} View. */
  @NonNull
  public final TextInputEditText searchTextInput;

  /**
   * Typed as plain View, so the lookup accepts whatever widget carries the view id.
   */
  @NonNull
  public final View view;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearSearchTextImage, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull FrameLayout placeholderFragment,
      @NonNull ImageView searchClearIcon, @NonNull TextInputEditText searchTextInput,
      @NonNull View view) {
    this.rootView = rootView;
    this.clearSearchTextImage = clearSearchTextImage;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.placeholderFragment = placeholderFragment;
    this.searchClearIcon = searchClearIcon;
    this.searchTextInput = searchTextInput;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached. The caller adds it to a hierarchy or
    // sets it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given. Attaching is done separately, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The ids are checked in field order. If guideline3 and view are both absent, guideline3 is
    // named, because the block breaks at the first null.
    missingId: {
      id = com.iherc.R.id.clear_search_text_image;
      ImageView clearSearchTextImage = rootView.findViewById(id);
      if (clearSearchTextImage == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.placeholder_fragment;
      FrameLayout placeholderFragment = rootView.findViewById(id);
      if (placeholderFragment == null) {
        break missingId;
      }

      id = com.iherc.R.id.search_clear_icon;
      ImageView searchClearIcon = rootView.findViewById(id);
      if (searchClearIcon == null) {
        break missingId;
      }

      id = com.iherc.R.id.search_text_input;
      TextInputEditText searchTextInput = rootView.findViewById(id);
      if (searchTextInput == null) {
        break missingId;
      }

      id = R.id.view;
      // findViewById also matches the root itself, so a root carrying this id would satisfy the
      // lookup.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException after all
      // seven lookups have passed.
      return new ActivitySearchBinding((ConstraintLayout) rootView, clearSearchTextImage,
          guideline2, guideline3, placeholderFragment, searchClearIcon, searchTextInput, view);
    }
    // The failure reports the id's resource name, not its number, so the message points to the
    // layout entry to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
