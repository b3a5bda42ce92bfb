/*
 * Binds the recommendation cart section, whose root is a RecommendationView holding one included
 * child layout. Inflate builds that tree from the recommendation layout and passes its root to
 * bind. bind finds the child by id, wraps it with CartBaseSectionBinding.bind, and stores the
 * result as a nested binding. A missing child leads to a NullPointerException naming its id.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.mobile.app.business.cart.view.sections.recomendation.RecommendationView;

public final class CartSectionRecommendationBinding implements ViewBinding {
  @NonNull
  private final RecommendationView rootView;

  /**
   * The field is a nested binding rather than a View, so callers reach the section's inner views
   * through it.
   */
  @NonNull
  public final CartBaseSectionBinding cartSectionRecommendation;

  private CartSectionRecommendationBinding(@NonNull RecommendationView rootView,
      @NonNull CartBaseSectionBinding cartSectionRecommendation) {
    this.rootView = rootView;
    this.cartSectionRecommendation = cartSectionRecommendation;
  }

  @Override
  @NonNull
  public RecommendationView getRoot() {
    return rootView;
  }

  @NonNull
  public static CartSectionRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    // Called with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartSectionRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and the addView below attaches instead, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.cart_section_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartSectionRecommendationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = com.iherc.R.id.cart_section_recommendation;
      View cartSectionRecommendation = rootView.findViewById(id);
      if (cartSectionRecommendation == null) {
        break missingId;
      }
      // Runs only after the null check above, so CartBaseSectionBinding.bind always receives a
      // found view here.
      CartBaseSectionBinding binding_cartSectionRecommendation = CartBaseSectionBinding.bind(cartSectionRecommendation);

      // The cast throws ClassCastException if the root is not a RecommendationView.
      return new CartSectionRecommendationBinding((RecommendationView) rootView,
          binding_cartSectionRecommendation);
    }
    // Reached only through the single break; the message names the included section's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
