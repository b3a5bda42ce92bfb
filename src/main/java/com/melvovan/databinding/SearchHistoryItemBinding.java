/*
 * Binds the search_history_item layout, a ConstraintLayout holding an arrow image and two text
 * views, into typed fields. Both inflate overloads create the tree and pass it to bind. bind
 * resolves the three children in order, stops at the first one missing and reports it by resource
 * name. A binding built here has all three fields set and is never changed afterward.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class SearchHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchHistoryItemArrow;

  @NonNull
  public final AppCompatTextView searchHistoryItemText;

  @NonNull
  public final AppCompatTextView searchHistoryItemType;

  /**
   * Private, so the only way to get an instance is through bind and its null checks.
   */
  private SearchHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchHistoryItemArrow, @NonNull AppCompatTextView searchHistoryItemText,
      @NonNull AppCompatTextView searchHistoryItemType) {
    this.rootView = rootView;
    this.searchHistoryItemArrow = searchHistoryItemArrow;
    this.searchHistoryItemText = searchHistoryItemText;
    this.searchHistoryItemType = searchHistoryItemType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout params from a container until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so attaching is controlled only by attachToParent; passing true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.search_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Each step stores its id before the lookup, so a break leaves id pointing at exactly the view
    // that was missing.
    missingId: {
      id = R.id.search_history_item_arrow;
      ImageView searchHistoryItemArrow = rootView.findViewById(id);
      if (searchHistoryItemArrow == null) {
        break missingId;
      }

      id = R.id.search_history_item_text;
      AppCompatTextView searchHistoryItemText = rootView.findViewById(id);
      if (searchHistoryItemText == null) {
        break missingId;
      }

      id = R.id.search_history_item_type;
      AppCompatTextView searchHistoryItemType = rootView.findViewById(id);
      if (searchHistoryItemType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException before any
      // binding exists.
      return new SearchHistoryItemBinding((ConstraintLayout) rootView, searchHistoryItemArrow,
          searchHistoryItemText, searchHistoryItemType);
    }
    // Only the first missing view is reported; for example, if the arrow and the type text are
    // both absent, only search_history_item_arrow appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
