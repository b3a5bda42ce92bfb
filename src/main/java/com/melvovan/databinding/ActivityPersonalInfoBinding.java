/*
 * Binds the activity_personal_info layout, a ScrollView root with three floating edit texts and a
 * submit text view, to typed fields. inflate inflates the layout and passes the root to bind. bind
 * looks up the four children in order and throws a NullPointerException naming the first one
 * missing. Otherwise it returns a binding whose fields are all non-null.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomFloatingEditText;
import com.melvovan.customview.CustomTextView;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  /**
   * No public field mirrors the root, so getRoot is the only accessor.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomFloatingEditText email;

  @NonNull
  public final CustomFloatingEditText fullName;

  @NonNull
  public final CustomFloatingEditText personalinfoEdittextPassword;

  @NonNull
  public final CustomTextView submitBtn;

  /**
   * Private, so only bind creates instances after all four lookups succeed.
   */
  private ActivityPersonalInfoBinding(@NonNull ScrollView rootView,
      @NonNull CustomFloatingEditText email, @NonNull CustomFloatingEditText fullName,
      @NonNull CustomFloatingEditText personalinfoEdittextPassword,
      @NonNull CustomTextView submitBtn) {
    this.rootView = rootView;
    this.email = email;
    this.fullName = fullName;
    this.personalinfoEdittextPassword = personalinfoEdittextPassword;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching is optional and needs a non-null parent when
    // requested.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.email;
      // A view under this id that is not a CustomFloatingEditText throws ClassCastException on
      // assignment rather than the missing-view error.
      CustomFloatingEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.full_name;
      CustomFloatingEditText fullName = rootView.findViewById(id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.personalinfo_edittext_password;
      CustomFloatingEditText personalinfoEdittextPassword = rootView.findViewById(id);
      if (personalinfoEdittextPassword == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      CustomTextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // The ScrollView cast comes last, so a root of another type is detected only after every
      // child was found.
      return new ActivityPersonalInfoBinding((ScrollView) rootView, email, fullName,
          personalinfoEdittextPassword, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
