/*
 * Binds the fragment_wish_list_folders_r layout, whose root is a NestedScrollView, to three
 * required children: a LinearLayout under new_list_btn, a LinearLayout with id root, and a
 * RecyclerView. inflate creates the tree and passes its root to bind. bind checks the three
 * children in that order and throws on the first one missing.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentWishListFoldersRBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout newListBtn;

  /**
   * Despite its name, this is a child found by id, not the view that getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvFolderList;

  private FragmentWishListFoldersRBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout newListBtn, @NonNull LinearLayout root,
      @NonNull RecyclerView rvFolderList) {
    this.rootView = rootView;
    this.newListBtn = newListBtn;
    this.root = root;
    this.rvFolderList = rvFolderList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishListFoldersRBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWishListFoldersRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the optional addView below is the only attach step.
    View root = inflater.inflate(R.layout.fragment_wish_list_folders_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWishListFoldersRBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run new_list_btn, root, rv_folder_list; the first null leaves its id in id and skips
    // to the throw.
    missingId: {
      id = com.iherc.R.id.new_list_btn;
      LinearLayout newListBtn = (LinearLayout) rootView.findViewById(id);
      if (newListBtn == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = (LinearLayout) rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = com.iherc.R.id.rv_folder_list;
      RecyclerView rvFolderList = (RecyclerView) rootView.findViewById(id);
      if (rvFolderList == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView here, so a layout with another root type fails with
      // ClassCastException.
      return new FragmentWishListFoldersRBinding((NestedScrollView) rootView, newListBtn, root,
          rvFolderList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
