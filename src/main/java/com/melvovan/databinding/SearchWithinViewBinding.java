/*
 * Binds the search_within_view layout, a FrameLayout containing a chip group, a clear button, a
 * horizontal scroller and a text box, into typed fields. Both inflate overloads route the new tree
 * through bind. bind checks the four children in order and returns a binding only when all are
 * present, otherwise it throws naming the first missing id. Every field is final and set once.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.mobile.app.business.plp.view.supplements.SupplementsGroup;

public final class SearchWithinViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as the custom group type the lookup returns, so callers can use its own methods without a
   * cast.
   */
  @NonNull
  public final SupplementsGroup chipGroupView;

  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final AppCompatEditText searchTxtbox;

  /**
   * Called only from bind, after all four children have passed their null checks.
   */
  private SearchWithinViewBinding(@NonNull FrameLayout rootView,
      @NonNull SupplementsGroup chipGroupView, @NonNull AppCompatImageView clearButton,
      @NonNull HorizontalScrollView horizontalScroll, @NonNull AppCompatEditText searchTxtbox) {
    this.rootView = rootView;
    this.chipGroupView = chipGroupView;
    this.clearButton = clearButton;
    this.horizontalScroll = horizontalScroll;
    this.searchTxtbox = searchTxtbox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchWithinViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the FrameLayout detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchWithinViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflating so attachToParent alone decides it; true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.search_within_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchWithinViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Order is chip group, clear button, scroller, text box; if the scroller and the text box were
    // both missing, only horizontalScroll would be reported.
    missingId: {
      id = com.iherc.R.id.chipGroupView;
      SupplementsGroup chipGroupView = rootView.findViewById(id);
      if (chipGroupView == null) {
        break missingId;
      }

      id = com.iherc.R.id.clearButton;
      AppCompatImageView clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = com.iherc.R.id.horizontalScroll;
      HorizontalScrollView horizontalScroll = rootView.findViewById(id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = com.iherc.R.id.search_txtbox;
      // The text box is typed as an AppCompatEditText; a view of another type under this id throws
      // ClassCastException instead of the missing-view message.
      AppCompatEditText searchTxtbox = rootView.findViewById(id);
      if (searchTxtbox == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast.
      return new SearchWithinViewBinding((FrameLayout) rootView, chipGroupView, clearButton,
          horizontalScroll, searchTxtbox);
    }
    // The error names the id that broke out of the block, turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
