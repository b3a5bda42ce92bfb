/*
 * Holds typed references to the twenty child views of the bottom_change_destination layout, whose
 * root is a ConstraintLayout, so callers reach them without repeated lookups. Both inflate
 * overloads build the view tree and pass its root to bind, and bind is the only caller of the
 * private constructor. bind looks up every required view by id in a fixed order and throws as soon
 * as one is absent, so an instance exists only when all of its fields are non-null. Some ids
 * resolve through this package's R class and others through a second R class, and the layout must
 * carry the ids from both.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvovan.R;

/**
 * Instances are immutable: every field is final and is assigned once, in the constructor.
 */
public final class BottomChangeDestinationBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ConstraintLayout clCountries;

  @NonNull
  public final ConstraintLayout clForms;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final View emptySpace;

  @NonNull
  public final TextInputEditText etCountryRegion;

  @NonNull
  public final TextInputEditText etZipCode;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llSearchBox;

  @NonNull
  public final RecyclerView rvCountries;

  @NonNull
  public final TextInputLayout tiCountryRegion;

  @NonNull
  public final TextInputLayout tiZipCode;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView tvUpdateChange;

  @NonNull
  public final View vClickableCountryRegion;

  /**
   * Private, so bind is the only way in; bind has already checked each argument for null, and the
   * constructor stores them without checks of its own.
   */
  private BottomChangeDestinationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSubmit,
      @NonNull ConstraintLayout clCountries, @NonNull ConstraintLayout clForms,
      @NonNull EditText edtSearch, @NonNull View emptySpace, @NonNull TextInputEditText etCountryRegion,
      @NonNull TextInputEditText etZipCode, @NonNull FrameLayout flTitle,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivClean,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivSearch, @NonNull View line,
      @NonNull LinearLayout llSearchBox, @NonNull RecyclerView rvCountries,
      @NonNull TextInputLayout tiCountryRegion, @NonNull TextInputLayout tiZipCode,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView tvUpdateChange,
      @NonNull View vClickableCountryRegion) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clCountries = clCountries;
    this.clForms = clForms;
    this.edtSearch = edtSearch;
    this.emptySpace = emptySpace;
    this.etCountryRegion = etCountryRegion;
    this.etZipCode = etZipCode;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.ivClean = ivClean;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.line = line;
    this.llSearchBox = llSearchBox;
    this.rvCountries = rvCountries;
    this.tiCountryRegion = tiCountryRegion;
    this.tiZipCode = tiZipCode;
    this.titleView = titleView;
    this.tvUpdateChange = tvUpdateChange;
    this.vClickableCountryRegion = vClickableCountryRegion;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no container, the root gets no layout params from
   * a parent and stays detached.
   */
  @NonNull
  public static BottomChangeDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static BottomChangeDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, because LayoutInflater would otherwise return parent instead
    // of the layout root, and bind needs the layout root; parent here only supplies layout params.
    View root = inflater.inflate(R.layout.bottom_change_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomChangeDestinationBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id of the lookup that
    // failed.
    int id;
    // Each failed lookup breaks straight to the error path below and skips the remaining lookups,
    // so only the first missing id in this order is reported. Example: if btnSubmit is found but
    // clCountries is not, id equals R.id.clCountries when the break runs.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clCountries;
      ConstraintLayout clCountries = rootView.findViewById(id);
      if (clCountries == null) {
        break missingId;
      }

      id = R.id.clForms;
      ConstraintLayout clForms = rootView.findViewById(id);
      if (clForms == null) {
        break missingId;
      }

      // This id resolves through the second R class, as do iv_clean, iv_search, ll_search_box and
      // titleView further down; the others use this package's R.
      id = com.iherc.R.id.edt_search;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.emptySpace;
      View emptySpace = rootView.findViewById(id);
      if (emptySpace == null) {
        break missingId;
      }

      id = R.id.etCountryRegion;
      TextInputEditText etCountryRegion = rootView.findViewById(id);
      if (etCountryRegion == null) {
        break missingId;
      }

      id = R.id.etZipCode;
      TextInputEditText etZipCode = rootView.findViewById(id);
      if (etZipCode == null) {
        break missingId;
      }

      id = R.id.flTitle;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.iherc.R.id.iv_clean;
      ImageView ivClean = rootView.findViewById(id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.iherc.R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = com.iherc.R.id.ll_search_box;
      LinearLayout llSearchBox = rootView.findViewById(id);
      if (llSearchBox == null) {
        break missingId;
      }

      id = R.id.rvCountries;
      RecyclerView rvCountries = rootView.findViewById(id);
      if (rvCountries == null) {
        break missingId;
      }

      id = R.id.tiCountryRegion;
      TextInputLayout tiCountryRegion = rootView.findViewById(id);
      if (tiCountryRegion == null) {
        break missingId;
      }

      id = R.id.tiZipCode;
      TextInputLayout tiZipCode = rootView.findViewById(id);
      if (tiZipCode == null) {
        break missingId;
      }

      id = com.iherc.R.id.titleView;
      AppCompatTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvUpdateChange;
      AppCompatTextView tvUpdateChange = rootView.findViewById(id);
      if (tvUpdateChange == null) {
        break missingId;
      }

      id = R.id.vClickableCountryRegion;
      View vClickableCountryRegion = rootView.findViewById(id);
      if (vClickableCountryRegion == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast requires a ConstraintLayout root
      // and throws ClassCastException for any other root type, even when every child id exists.
      return new BottomChangeDestinationBinding((ConstraintLayout) rootView, btnSubmit, clCountries,
          clForms, edtSearch, emptySpace, etCountryRegion, etZipCode, flTitle, ivBack, ivClean,
          ivClose, ivSearch, line, llSearchBox, rvCountries, tiCountryRegion, tiZipCode, titleView,
          tvUpdateChange, vClickableCountryRegion);
    }
    // Turns the failing numeric id into its resource name, in the form package:id/entry, so the
    // message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps bind's @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
