/*
 * Binds the peekaboo_wish_list layout to typed, final fields, so callers reach its seven children
 * without repeated lookups. Both inflate overloads build the view tree and end in bind; bind can
 * also be called directly on a view inflated elsewhere. bind resolves each child by ID under the
 * root, casts the root to LinearLayout and builds the holder. If any child is absent, binding
 * stops with a NullPointerException that names that ID. The separator child is not held as a plain
 * view but wrapped in its own SeparatorHGray10Binding.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

public final class PeekabooWishListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addListToCartTv;

  @NonNull
  public final RelativeLayout peekabooWishListMenu;

  @NonNull
  public final CustomTextView productlistProductcountTextview;

  @NonNull
  public final ImageButton productlistSwapButton;

  /**
   * Wraps the separator view, so its inner views are reached through this nested binding, not by
   * further lookups.
   */
  @NonNull
  public final SeparatorHGray10Binding separator;

  @NonNull
  public final TextView sortTv;

  @NonNull
  public final TextView wishlistFoldername;

  private PeekabooWishListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addListToCartTv, @NonNull RelativeLayout peekabooWishListMenu,
      @NonNull CustomTextView productlistProductcountTextview,
      @NonNull ImageButton productlistSwapButton, @NonNull SeparatorHGray10Binding separator,
      @NonNull TextView sortTv, @NonNull TextView wishlistFoldername) {
    this.rootView = rootView;
    this.addListToCartTv = addListToCartTv;
    this.peekabooWishListMenu = peekabooWishListMenu;
    this.productlistProductcountTextview = productlistProductcountTextview;
    this.productlistSwapButton = productlistSwapButton;
    this.separator = separator;
    this.sortTv = sortTv;
    this.wishlistFoldername = wishlistFoldername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeekabooWishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeekabooWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds layout params for that container, and
    // attachToRoot stays false so the inflated root comes back rather than the parent. Attaching
    // is then done by addView. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.peekaboo_wish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeekabooWishListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the return and falls to the error path below, with
    // id still holding the ID just tried. For example, if sort_tv is missing, the first five
    // lookups succeed, id equals R.id.sort_tv, and the exception names that resource.
    missingId: {
      id = R.id.add_list_to_cart_tv;
      TextView addListToCartTv = rootView.findViewById(id);
      if (addListToCartTv == null) {
        break missingId;
      }

      id = R.id.peekaboo_wish_list_menu;
      RelativeLayout peekabooWishListMenu = rootView.findViewById(id);
      if (peekabooWishListMenu == null) {
        break missingId;
      }

      id = R.id.productlist_productcount_textview;
      CustomTextView productlistProductcountTextview = rootView.findViewById(id);
      if (productlistProductcountTextview == null) {
        break missingId;
      }

      id = R.id.productlist_swap_button;
      ImageButton productlistSwapButton = rootView.findViewById(id);
      if (productlistSwapButton == null) {
        break missingId;
      }

      id = com.iherc.R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested binding is never handed a null view.
      SeparatorHGray10Binding binding_separator = SeparatorHGray10Binding.bind(separator);

      id = R.id.sort_tv;
      TextView sortTv = rootView.findViewById(id);
      if (sortTv == null) {
        break missingId;
      }

      id = R.id.wishlist_foldername;
      TextView wishlistFoldername = rootView.findViewById(id);
      if (wishlistFoldername == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view that is not a LinearLayout, for
      // example a child view instead of the layout's top view.
      return new PeekabooWishListBinding((LinearLayout) rootView, addListToCartTv,
          peekabooWishListMenu, productlistProductcountTextview, productlistSwapButton,
          binding_separator, sortTv, wishlistFoldername);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message, and throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
