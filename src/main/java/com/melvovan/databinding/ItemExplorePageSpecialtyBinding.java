/*
 * Gives typed access to the explore-page specialty card, a CardView with a background image, an
 * icon and a title. inflate creates the tree, and bind resolves the three children before building
 * the binding, whose fields never change afterwards.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ItemExplorePageSpecialtyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBkgSpecialty;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  private ItemExplorePageSpecialtyBinding(@NonNull CardView rootView,
      @NonNull ImageView ivBkgSpecialty, @NonNull ImageView ivIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBkgSpecialty = ivBkgSpecialty;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExplorePageSpecialtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExplorePageSpecialtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Attaching happens separately, so root stays the card rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_explore_page_specialty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExplorePageSpecialtyBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break, it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = com.iherc.R.id.iv_bkg_specialty;
      ImageView ivBkgSpecialty = rootView.findViewById(id);
      if (ivBkgSpecialty == null) {
        break missingId;
      }

      id = com.iherc.R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // Searches rootView and its descendants, returning the first view with this ID, or null when
      // none exists.
      id = com.iherc.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemExplorePageSpecialtyBinding((CardView) rootView, ivBkgSpecialty, ivIcon,
          tvTitle);
    }
    // For example, if the icon is present but the title is not, the first two checks pass and the
    // message carries the title's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
