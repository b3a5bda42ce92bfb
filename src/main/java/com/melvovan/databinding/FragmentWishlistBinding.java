/*
 * Binds the fragment_wishlist layout. inflate creates the tree and passes its root to bind, which
 * looks up two text views, a RelativeLayout and a RecyclerView by id. bind throws a
 * NullPointerException naming the first of these that is absent. The root LinearLayout is kept
 * both as rootView and as the public field root.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

public final class FragmentWishlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView emptyFolder;

  @NonNull
  public final CustomTextView emptyWl;

  /**
   * Unlike root, this is a child found by its own id, mainview.
   */
  @NonNull
  public final RelativeLayout mainview;

  @NonNull
  public final RecyclerView productInfoList;

  /**
   * The same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  private FragmentWishlistBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView emptyFolder, @NonNull CustomTextView emptyWl,
      @NonNull RelativeLayout mainview, @NonNull RecyclerView productInfoList,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.emptyFolder = emptyFolder;
    this.emptyWl = emptyWl;
    this.mainview = mainview;
    this.productInfoList = productInfoList;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the inflated root is added to parent as the last step, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWishlistBinding bind(@NonNull View rootView) {
    int id;
    // Checks run empty_folder, empty_wl, mainview, product_info_list. For example, if empty_wl is
    // missing, empty_folder has already been found, id holds empty_wl, and the message names it.
    missingId: {
      id = R.id.empty_folder;
      CustomTextView emptyFolder = (CustomTextView) rootView.findViewById(id);
      if (emptyFolder == null) {
        break missingId;
      }

      id = R.id.empty_wl;
      CustomTextView emptyWl = (CustomTextView) rootView.findViewById(id);
      if (emptyWl == null) {
        break missingId;
      }

      id = R.id.mainview;
      RelativeLayout mainview = (RelativeLayout) rootView.findViewById(id);
      if (mainview == null) {
        break missingId;
      }

      id = R.id.product_info_list;
      RecyclerView productInfoList = (RecyclerView) rootView.findViewById(id);
      if (productInfoList == null) {
        break missingId;
      }

      // Taken by cast once all lookups have succeeded; it is passed to the constructor twice, once
      // as rootView and once as root.
      LinearLayout root = (LinearLayout) rootView;

      return new FragmentWishlistBinding((LinearLayout) rootView, emptyFolder, emptyWl, mainview,
          productInfoList, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
