/*
 * Gives typed access to a RelativeLayout-rooted panel layout holding two RelativeLayout sections,
 * three TextViews, a RecyclerView and an ImageButton. inflate loads the layout and passes its root
 * to bind. bind looks up all seven views as children by id, in a fixed order. None of the fields
 * aliases the root, which is reachable only through getRoot. The first id that cannot be found
 * ends the build with an exception naming that resource.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class IncludeSlidePanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by id as a separate view from expandedSlide; this binding only holds both references
   * and does not switch between them.
   */
  @NonNull
  public final RelativeLayout collapseSlide;

  @NonNull
  public final TextView compareProductCollapse;

  @NonNull
  public final TextView expandedComparedTitle;

  @NonNull
  public final RelativeLayout expandedSlide;

  @NonNull
  public final RecyclerView productImageRecyclerView;

  @NonNull
  public final TextView slideOpen;

  @NonNull
  public final ImageButton slideOverflowMenu;

  private IncludeSlidePanelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout collapseSlide, @NonNull TextView compareProductCollapse,
      @NonNull TextView expandedComparedTitle, @NonNull RelativeLayout expandedSlide,
      @NonNull RecyclerView productImageRecyclerView, @NonNull TextView slideOpen,
      @NonNull ImageButton slideOverflowMenu) {
    this.rootView = rootView;
    this.collapseSlide = collapseSlide;
    this.compareProductCollapse = compareProductCollapse;
    this.expandedComparedTitle = expandedComparedTitle;
    this.expandedSlide = expandedSlide;
    this.productImageRecyclerView = productImageRecyclerView;
    this.slideOpen = slideOpen;
    this.slideOverflowMenu = slideOverflowMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSlidePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the panel is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSlidePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_slide_panel, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSlidePanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Every lookup sets id first, so the error path below can report the exact view that was not
      // found.
      id = com.iherc.R.id.collapse_slide;
      RelativeLayout collapseSlide = rootView.findViewById(id);
      if (collapseSlide == null) {
        break missingId;
      }

      id = R.id.compare_product_collapse;
      TextView compareProductCollapse = rootView.findViewById(id);
      if (compareProductCollapse == null) {
        break missingId;
      }

      id = R.id.expanded_compared_title;
      TextView expandedComparedTitle = rootView.findViewById(id);
      if (expandedComparedTitle == null) {
        break missingId;
      }

      id = com.iherc.R.id.expanded_slide;
      RelativeLayout expandedSlide = rootView.findViewById(id);
      if (expandedSlide == null) {
        break missingId;
      }

      id = com.iherc.R.id.product_image_recycler_view;
      RecyclerView productImageRecyclerView = rootView.findViewById(id);
      if (productImageRecyclerView == null) {
        break missingId;
      }

      id = com.iherc.R.id.slide_open;
      TextView slideOpen = rootView.findViewById(id);
      if (slideOpen == null) {
        break missingId;
      }

      id = com.iherc.R.id.slide_overflow_menu;
      ImageButton slideOverflowMenu = rootView.findViewById(id);
      if (slideOverflowMenu == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups succeed, so a missing child is
      // reported before a wrong root type would cause a ClassCastException.
      return new IncludeSlidePanelBinding((RelativeLayout) rootView, collapseSlide,
          compareProductCollapse, expandedComparedTitle, expandedSlide, productImageRecyclerView,
          slideOpen, slideOverflowMenu);
    }
    // Converts the last assigned id to its resource name; for example, if the overflow button
    // alone is absent, the message names slide_overflow_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
