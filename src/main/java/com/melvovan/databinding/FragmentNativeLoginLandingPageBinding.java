/*
 * Binds the fragment_native_login_landing_page layout to thirteen typed, required child views plus
 * a ConstraintLayout root. These include the layout containers, several text views, an image and
 * two custom sign-in button classes. inflate builds the tree and passes the root to bind, or
 * callers call bind directly on an existing root. bind checks every id in a fixed order and throws
 * a NullPointerException naming the first one missing, so a returned instance holds no null views.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.mobile.app.business.auth.view.FacebookButton;
import com.mobile.app.business.auth.view.GoogleButton;

/**
 * {@link ViewBinding} implementation for {@code fragment_native_login_landing_page}.
 */
public final class FragmentNativeLoginLandingPageBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container fields keep their concrete layout types rather than View, so callers can use those
   * classes' methods directly.
   */
  @NonNull
  public final FrameLayout flSignUpperContainer;

  @NonNull
  public final LinearLayout llFingerprintSignIn;

  @NonNull
  public final TextView loginPageAccountInfo;

  @NonNull
  public final TextView loginPageButtonSignInWithEmail;

  /**
   * A second required text view alongside loginPageButtonSignInWithEmail. bind fails if either is
   * missing.
   */
  @NonNull
  public final TextView loginPageButtonSignInWithEmail2;

  /**
   * Typed as a custom view class, so the layout must declare this class or a subclass at this id,
   * or bind's cast throws ClassCastException.
   */
  @NonNull
  public final FacebookButton loginPageButtonSignInWithFacebook;

  @NonNull
  public final TextView loginPageButtonSignInWithFingerprint;

  @NonNull
  public final GoogleButton loginPageButtonSignInWithGoogle;

  @NonNull
  public final RelativeLayout loginPageDivider;

  @NonNull
  public final TextView loginPageDividerText;

  /**
   * Typed as AppCompatImageView, so a plain ImageView at this id would fail the cast in bind.
   */
  @NonNull
  public final AppCompatImageView loginPageLogoIcon;

  @NonNull
  public final TextView loginPageSlogan;

  @NonNull
  public final TextView loginPageTerm;

  /**
   * Private, so bind is the only way in, and every argument has been checked there. Parameter
   * order matches the bind call.
   */
  private FragmentNativeLoginLandingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSignUpperContainer, @NonNull LinearLayout llFingerprintSignIn,
      @NonNull TextView loginPageAccountInfo, @NonNull TextView loginPageButtonSignInWithEmail,
      @NonNull TextView loginPageButtonSignInWithEmail2,
      @NonNull FacebookButton loginPageButtonSignInWithFacebook,
      @NonNull TextView loginPageButtonSignInWithFingerprint,
      @NonNull GoogleButton loginPageButtonSignInWithGoogle,
      @NonNull RelativeLayout loginPageDivider, @NonNull TextView loginPageDividerText,
      @NonNull AppCompatImageView loginPageLogoIcon, @NonNull TextView loginPageSlogan,
      @NonNull TextView loginPageTerm) {
    this.rootView = rootView;
    this.flSignUpperContainer = flSignUpperContainer;
    this.llFingerprintSignIn = llFingerprintSignIn;
    this.loginPageAccountInfo = loginPageAccountInfo;
    this.loginPageButtonSignInWithEmail = loginPageButtonSignInWithEmail;
    this.loginPageButtonSignInWithEmail2 = loginPageButtonSignInWithEmail2;
    this.loginPageButtonSignInWithFacebook = loginPageButtonSignInWithFacebook;
    this.loginPageButtonSignInWithFingerprint = loginPageButtonSignInWithFingerprint;
    this.loginPageButtonSignInWithGoogle = loginPageButtonSignInWithGoogle;
    this.loginPageDivider = loginPageDivider;
    this.loginPageDividerText = loginPageDividerText;
    this.loginPageLogoIcon = loginPageLogoIcon;
    this.loginPageSlogan = loginPageSlogan;
    this.loginPageTerm = loginPageTerm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNativeLoginLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNativeLoginLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here. Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_native_login_landing_page, parent, false);
    // parent.addView is called on the given parent, so parent must be non-null when attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNativeLoginLandingPageBinding bind(@NonNull View rootView) {
    // After a break this still holds the id that failed, which is then reported.
    int id;
    // Every null lookup breaks out of this block past the return and reaches the throw. The first
    // missing id in this order is the one named.
    missingId: {
      id = R.id.fl_sign_upper_container;
      FrameLayout flSignUpperContainer = (FrameLayout) rootView.findViewById(id);
      if (flSignUpperContainer == null) {
        break missingId;
      }

      id = R.id.ll_fingerprint_sign_in;
      LinearLayout llFingerprintSignIn = (LinearLayout) rootView.findViewById(id);
      if (llFingerprintSignIn == null) {
        break missingId;
      }

      id = R.id.login_page_account_info;
      TextView loginPageAccountInfo = (TextView) rootView.findViewById(id);
      if (loginPageAccountInfo == null) {
        break missingId;
      }

      id = R.id.login_page_button_sign_in_with_email;
      TextView loginPageButtonSignInWithEmail = (TextView) rootView.findViewById(id);
      if (loginPageButtonSignInWithEmail == null) {
        break missingId;
      }

      // This id differs from the previous one only by a trailing 2. Both are resolved separately
      // and both must exist.
      id = R.id.login_page_button_sign_in_with_email2;
      TextView loginPageButtonSignInWithEmail2 = (TextView) rootView.findViewById(id);
      if (loginPageButtonSignInWithEmail2 == null) {
        break missingId;
      }

      id = R.id.login_page_button_sign_in_with_facebook;
      // The cast to the custom button class throws ClassCastException if another view type holds
      // this id.
      FacebookButton loginPageButtonSignInWithFacebook = (FacebookButton) rootView.findViewById(id);
      if (loginPageButtonSignInWithFacebook == null) {
        break missingId;
      }

      id = R.id.login_page_button_sign_in_with_fingerprint;
      TextView loginPageButtonSignInWithFingerprint = (TextView) rootView.findViewById(id);
      if (loginPageButtonSignInWithFingerprint == null) {
        break missingId;
      }

      id = R.id.login_page_button_sign_in_with_google;
      GoogleButton loginPageButtonSignInWithGoogle = (GoogleButton) rootView.findViewById(id);
      if (loginPageButtonSignInWithGoogle == null) {
        break missingId;
      }

      id = R.id.login_page_divider;
      RelativeLayout loginPageDivider = (RelativeLayout) rootView.findViewById(id);
      if (loginPageDivider == null) {
        break missingId;
      }

      id = R.id.login_page_divider_text;
      TextView loginPageDividerText = (TextView) rootView.findViewById(id);
      if (loginPageDividerText == null) {
        break missingId;
      }

      id = R.id.login_page_logo_icon;
      // findViewById searches the whole subtree of rootView, not only its direct children.
      AppCompatImageView loginPageLogoIcon = (AppCompatImageView) rootView.findViewById(id);
      if (loginPageLogoIcon == null) {
        break missingId;
      }

      id = R.id.login_page_slogan;
      TextView loginPageSlogan = (TextView) rootView.findViewById(id);
      if (loginPageSlogan == null) {
        break missingId;
      }

      id = R.id.login_page_term;
      TextView loginPageTerm = (TextView) rootView.findViewById(id);
      if (loginPageTerm == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentNativeLoginLandingPageBinding((ConstraintLayout) rootView,
          flSignUpperContainer, llFingerprintSignIn, loginPageAccountInfo,
          loginPageButtonSignInWithEmail, loginPageButtonSignInWithEmail2,
          loginPageButtonSignInWithFacebook, loginPageButtonSignInWithFingerprint,
          loginPageButtonSignInWithGoogle, loginPageDivider, loginPageDividerText, loginPageLogoIcon,
          loginPageSlogan, loginPageTerm);
    }
    // getResourceName expands the numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
