/*
 * Binds the activity_iterable layout, a CoordinatorLayout root holding a card and a text view, to
 * typed fields. inflate inflates the layout and delegates to bind, which checks each required
 * child and throws a NullPointerException naming the first missing id.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ActivityIterableBinding implements ViewBinding {
  /**
   * Same object as mainLayout, since both come from casting the view given to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final CardView textCardView;

  @NonNull
  public final TextView textview;

  private ActivityIterableBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout mainLayout, @NonNull CardView textCardView,
      @NonNull TextView textview) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.textCardView = textCardView;
    this.textview = textview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIterableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIterableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching happens below. attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_iterable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIterableBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException before the
      // card or text view is checked.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = com.iherc.R.id.text_card_view;
      CardView textCardView = rootView.findViewById(id);
      if (textCardView == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      return new ActivityIterableBinding((CoordinatorLayout) rootView, mainLayout, textCardView,
          textview);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
