/*
 * Binds the fragment_network_error layout's four required children, a button, an image and two
 * text views, to typed final fields. inflate creates the view tree and hands its root to bind.
 * bind looks up each child and throws a NullPointerException naming the first id it cannot find,
 * so a returned binding has no null views.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentNetworkErrorBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRefresh;

  @NonNull
  public final TextView descriptionNetworkError;

  @NonNull
  public final ImageView imageNetworkErrorIllustration;

  @NonNull
  public final TextView titleNetworkError;

  /**
   * Private, so instances come only from bind after every view was found.
   */
  private FragmentNetworkErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRefresh, @NonNull TextView descriptionNetworkError,
      @NonNull ImageView imageNetworkErrorIllustration, @NonNull TextView titleNetworkError) {
    this.rootView = rootView;
    this.buttonRefresh = buttonRefresh;
    this.descriptionNetworkError = descriptionNetworkError;
    this.imageNetworkErrorIllustration = imageNetworkErrorIllustration;
    this.titleNetworkError = titleNetworkError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching is the separate step below.
    View root = inflater.inflate(R.layout.fragment_network_error, parent, false);
    // Calls addView on parent, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkErrorBinding bind(@NonNull View rootView) {
    // Records the id of each attempted lookup, so after a break it names the missing view.
    int id;
    // A failed lookup breaks out of this labeled block past the return, into the throw.
    missingId: {
      id = com.iherc.R.id.button_refresh;
      Button buttonRefresh = (Button) rootView.findViewById(id);
      if (buttonRefresh == null) {
        break missingId;
      }

      id = com.iherc.R.id.description_network_error;
      TextView descriptionNetworkError = (TextView) rootView.findViewById(id);
      if (descriptionNetworkError == null) {
        break missingId;
      }

      id = R.id.image_network_error_illustration;
      ImageView imageNetworkErrorIllustration = (ImageView) rootView.findViewById(id);
      if (imageNetworkErrorIllustration == null) {
        break missingId;
      }

      id = com.iherc.R.id.title_network_error;
      TextView titleNetworkError = (TextView) rootView.findViewById(id);
      if (titleNetworkError == null) {
        break missingId;
      }

      // Runs only once all four lookups succeed. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentNetworkErrorBinding((ConstraintLayout) rootView, buttonRefresh,
          descriptionNetworkError, imageNetworkErrorIllustration, titleNetworkError);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
