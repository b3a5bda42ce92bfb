/*
 * Gives typed access to the fragment_home_new layout: its ConstraintLayout root, a banner image, a
 * banner text, a second ConstraintLayout called homeBanner and a RecyclerView. inflate inflates
 * the layout and passes the root to bind. bind finds the four children by id and builds the object
 * only if all are present, otherwise it throws a NullPointerException with the first missing id.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentHomeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so the view with banner_image must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final ConstraintLayout homeBanner;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentHomeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bannerImage, @NonNull TextView bannerText,
      @NonNull ConstraintLayout homeBanner, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerText = bannerText;
    this.homeBanner = homeBanner;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_image;
      AppCompatImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.banner_text;
      TextView bannerText = rootView.findViewById(id);
      if (bannerText == null) {
        break missingId;
      }

      // homeBanner and recyclerView are looked up with ids from another package's R class, while
      // the banner image and text use the imported R; each lookup still needs a view with that
      // exact id in the layout.
      id = com.iherc.R.id.home_banner;
      ConstraintLayout homeBanner = rootView.findViewById(id);
      if (homeBanner == null) {
        break missingId;
      }

      id = com.iherc.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after all four lookups, so a wrongly typed root fails with
      // ClassCastException rather than the missing-view message.
      return new FragmentHomeNewBinding((ConstraintLayout) rootView, bannerImage, bannerText,
          homeBanner, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
