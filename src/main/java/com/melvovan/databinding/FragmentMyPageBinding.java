/*
 * Binds the views of the fragment_my_page layout to typed final fields, so callers reach each view
 * without repeated lookups. A caller gets an instance from inflate, which builds the view tree and
 * hands its root to bind, or calls bind directly on a root that is already inflated. bind resolves
 * seven required children one by one, then either builds the binding or throws. A returned
 * instance therefore never holds a null view.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentMyPageBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonPageInformation;

  @NonNull
  public final Button buttonProfileInformation;

  @NonNull
  public final View containerMyPageHeader;

  @NonNull
  public final TextView labelMyPage;

  @NonNull
  public final TextView labelMyPageInformation;

  @NonNull
  public final TextView labelMypageInstructions;

  @NonNull
  public final Switch switchShowRankingOnProfile;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentMyPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonPageInformation, @NonNull Button buttonProfileInformation,
      @NonNull View containerMyPageHeader, @NonNull TextView labelMyPage,
      @NonNull TextView labelMyPageInformation, @NonNull TextView labelMypageInstructions,
      @NonNull Switch switchShowRankingOnProfile) {
    this.rootView = rootView;
    this.buttonPageInformation = buttonPageInformation;
    this.buttonProfileInformation = buttonProfileInformation;
    this.containerMyPageHeader = containerMyPageHeader;
    this.labelMyPage = labelMyPage;
    this.labelMyPageInformation = labelMyPageInformation;
    this.labelMypageInstructions = labelMypageInstructions;
    this.switchShowRankingOnProfile = switchShowRankingOnProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens below, and calls parent.addView, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_my_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still names the view that was not found, and
    // the error message reports it.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw. For example, if button_profile_information is absent, id keeps that value and
    // the exception names it.
    missingId: {
      id = R.id.button_page_information;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // the view with this id has another type.
      Button buttonPageInformation = (Button) rootView.findViewById(id);
      if (buttonPageInformation == null) {
        break missingId;
      }

      id = R.id.button_profile_information;
      Button buttonProfileInformation = (Button) rootView.findViewById(id);
      if (buttonProfileInformation == null) {
        break missingId;
      }

      id = R.id.container_my_page_header;
      View containerMyPageHeader = rootView.findViewById(id);
      if (containerMyPageHeader == null) {
        break missingId;
      }

      id = R.id.label_my_page;
      TextView labelMyPage = (TextView) rootView.findViewById(id);
      if (labelMyPage == null) {
        break missingId;
      }

      id = R.id.label_my_page_information;
      TextView labelMyPageInformation = (TextView) rootView.findViewById(id);
      if (labelMyPageInformation == null) {
        break missingId;
      }

      id = R.id.label_mypage_instructions;
      TextView labelMypageInstructions = (TextView) rootView.findViewById(id);
      if (labelMypageInstructions == null) {
        break missingId;
      }

      id = R.id.switch_show_ranking_on_profile;
      Switch switchShowRankingOnProfile = (Switch) rootView.findViewById(id);
      if (switchShowRankingOnProfile == null) {
        break missingId;
      }

      // This cast runs only after every child was found, and it throws ClassCastException if the
      // root itself is not a ConstraintLayout.
      return new FragmentMyPageBinding((ConstraintLayout) rootView, buttonPageInformation,
          buttonProfileInformation, containerMyPageHeader, labelMyPage, labelMyPageInformation,
          labelMypageInstructions, switchShowRankingOnProfile);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
