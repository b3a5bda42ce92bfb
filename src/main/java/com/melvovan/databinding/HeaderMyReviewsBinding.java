/*
 * Gives typed, fixed references to the views of the header_my_reviews layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and hand it to bind. bind looks up nine
 * child views by id and stops at the first one that is absent; otherwise it passes all of them to
 * the private constructor. The object holds no other state, and its fields do not change after
 * construction.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class HeaderMyReviewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountPicture;

  @NonNull
  public final ConstraintLayout badgeContainer;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final RelativeLayout desc1;

  @NonNull
  public final ImageButton editProfile;

  @NonNull
  public final TextView helpfulVotes;

  @NonNull
  public final TextView helpfulVotesNumber;

  @NonNull
  public final TextView username;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private HeaderMyReviewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView accountPicture,
      @NonNull ConstraintLayout badgeContainer, @NonNull ImageView badgeImage,
      @NonNull TextView badgeText, @NonNull RelativeLayout desc1, @NonNull ImageButton editProfile,
      @NonNull TextView helpfulVotes, @NonNull TextView helpfulVotesNumber,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.accountPicture = accountPicture;
    this.badgeContainer = badgeContainer;
    this.badgeImage = badgeImage;
    this.badgeText = badgeText;
    this.desc1 = desc1;
    this.editProfile = editProfile;
    this.helpfulVotes = helpfulVotes;
    this.helpfulVotesNumber = helpfulVotesNumber;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMyReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMyReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only for layout params, and addView below does
    // the attaching. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.header_my_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMyReviewsBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this labeled block, skips the constructor and reaches the exception below.
    // The lookups run in order, so a missing badge_container stops the method before badge_image
    // is tried.
    missingId: {
      id = R.id.account_picture;
      ImageView accountPicture = (ImageView) rootView.findViewById(id);
      if (accountPicture == null) {
        break missingId;
      }

      id = R.id.badge_container;
      ConstraintLayout badgeContainer = (ConstraintLayout) rootView.findViewById(id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = (ImageView) rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.badge_text;
      TextView badgeText = (TextView) rootView.findViewById(id);
      if (badgeText == null) {
        break missingId;
      }

      id = com.iherc.R.id.desc_1;
      RelativeLayout desc1 = (RelativeLayout) rootView.findViewById(id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.edit_profile;
      ImageButton editProfile = (ImageButton) rootView.findViewById(id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.helpful_votes;
      TextView helpfulVotes = (TextView) rootView.findViewById(id);
      if (helpfulVotes == null) {
        break missingId;
      }

      id = R.id.helpful_votes_number;
      TextView helpfulVotesNumber = (TextView) rootView.findViewById(id);
      if (helpfulVotesNumber == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = (TextView) rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a LinearLayout, even when
      // every child lookup succeeded.
      return new HeaderMyReviewsBinding((LinearLayout) rootView, accountPicture, badgeContainer,
          badgeImage, badgeText, desc1, editProfile, helpfulVotes, helpfulVotesNumber, username);
    }
    // The id still holds the value that failed, and it is turned into its resource name for the
    // message. getResourceName throws Resources.NotFoundException if the id has no name in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
