/*
 * Binds the my-list cart section, whose root is a MyListCartScreenView holding one included child
 * layout. Inflate builds that tree and then calls bind. bind finds the child by id and passes it
 * to CartBaseSectionBinding.bind. The result is exposed as a nested binding rather than a raw
 * view, so its own children are reached through that nested object.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.mobile.app.business.cart.view.sections.mylist.MyListCartScreenView;

public final class CartSectionMyListBinding implements ViewBinding {
  @NonNull
  private final MyListCartScreenView rootView;

  /**
   * A nested binding, not a View; it is built from the child subtree found in bind.
   */
  @NonNull
  public final CartBaseSectionBinding cartSectionMyList;

  private CartSectionMyListBinding(@NonNull MyListCartScreenView rootView,
      @NonNull CartBaseSectionBinding cartSectionMyList) {
    this.rootView = rootView;
    this.cartSectionMyList = cartSectionMyList;
  }

  @Override
  @NonNull
  public MyListCartScreenView getRoot() {
    return rootView;
  }

  @NonNull
  public static CartSectionMyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places getRoot into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartSectionMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching happens through addView below,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.cart_section_my_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartSectionMyListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The child is checked for null before it is handed to CartBaseSectionBinding.bind, so that
    // call never receives null from this method.
    missingId: {
      id = com.iherc.R.id.cart_section_my_list;
      View cartSectionMyList = rootView.findViewById(id);
      if (cartSectionMyList == null) {
        break missingId;
      }
      CartBaseSectionBinding binding_cartSectionMyList = CartBaseSectionBinding.bind(cartSectionMyList);

      // The cast fails with ClassCastException if the root is not a MyListCartScreenView.
      return new CartSectionMyListBinding((MyListCartScreenView) rootView, binding_cartSectionMyList
      );
    }
    // Reached only when the single lookup breaks out, so the message names the included section's
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
