/*
 * Binds the fragment_recyclebin layout: an empty-state text view, a RelativeLayout container, a
 * RecyclerView and an included layout wrapped in its own binding. inflate builds the layout and
 * hands it to bind, which resolves the four children by ID and throws naming the first one
 * missing. The public root field is not looked up; it is the same object as the private rootView,
 * so getRoot() and root return one view.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentRecyclebinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyRecyclebin;

  @NonNull
  public final RelativeLayout mainview;

  @NonNull
  public final RecyclerView productInfoList;

  /**
   * A nested binding over the view found under recyclebin_peekaboo, giving access to that included
   * layout's children.
   */
  @NonNull
  public final PeekabooRecyclebinBinding recyclebinPeekaboo;

  /**
   * This is the same instance as rootView. bind fills it by casting the root rather than by an ID
   * lookup, so it is never the cause of a missing-view failure.
   */
  @NonNull
  public final RelativeLayout root;

  private FragmentRecyclebinBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyRecyclebin, @NonNull RelativeLayout mainview,
      @NonNull RecyclerView productInfoList, @NonNull PeekabooRecyclebinBinding recyclebinPeekaboo,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.emptyRecyclebin = emptyRecyclebin;
    this.mainview = mainview;
    this.productInfoList = productInfoList;
    this.recyclebinPeekaboo = recyclebinPeekaboo;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclebinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclebinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only supplies layout params here. Attaching happens separately
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recyclebin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclebinBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that the code after this labeled block can report which
    // view was null.
    missingId: {
      id = R.id.empty_recyclebin;
      TextView emptyRecyclebin = rootView.findViewById(id);
      if (emptyRecyclebin == null) {
        break missingId;
      }

      id = R.id.mainview;
      RelativeLayout mainview = rootView.findViewById(id);
      if (mainview == null) {
        break missingId;
      }

      id = R.id.product_info_list;
      RecyclerView productInfoList = rootView.findViewById(id);
      if (productInfoList == null) {
        break missingId;
      }

      id = R.id.recyclebin_peekaboo;
      View recyclebinPeekaboo = rootView.findViewById(id);
      if (recyclebinPeekaboo == null) {
        break missingId;
      }
      PeekabooRecyclebinBinding binding_recyclebinPeekaboo = PeekabooRecyclebinBinding.bind(recyclebinPeekaboo);

      // This throws ClassCastException if the view passed to bind is not a RelativeLayout. The
      // same cast is repeated for rootView in the constructor call.
      RelativeLayout root = (RelativeLayout) rootView;

      return new FragmentRecyclebinBinding((RelativeLayout) rootView, emptyRecyclebin, mainview,
          productInfoList, binding_recyclebinPeekaboo, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
