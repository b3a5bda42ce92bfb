/*
 * Binds the mock_activity_customexpandabletextview layout, a LinearLayout holding three
 * CustomExpandableTextView views, to typed fields, one per id. inflate creates the layout and
 * calls bind, which looks the three up in a fixed order. If any is absent, bind throws a
 * NullPointerException naming the first absent id. The root is cast to LinearLayout only after all
 * lookups succeed.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.mobile.app.customview.textview.CustomExpandableTextView;

public final class MockActivityCustomexpandabletextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomExpandableTextView testCustomexpandabletextviewNotitle;

  @NonNull
  public final CustomExpandableTextView testCustomexpandabletextviewTitlewithcolon;

  @NonNull
  public final CustomExpandableTextView testCustomexpandabletextviewTitlewithnocolon;

  private MockActivityCustomexpandabletextviewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomExpandableTextView testCustomexpandabletextviewNotitle,
      @NonNull CustomExpandableTextView testCustomexpandabletextviewTitlewithcolon,
      @NonNull CustomExpandableTextView testCustomexpandabletextviewTitlewithnocolon) {
    this.rootView = rootView;
    this.testCustomexpandabletextviewNotitle = testCustomexpandabletextviewNotitle;
    this.testCustomexpandabletextviewTitlewithcolon = testCustomexpandabletextviewTitlewithcolon;
    this.testCustomexpandabletextviewTitlewithnocolon = testCustomexpandabletextviewTitlewithnocolon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockActivityCustomexpandabletextviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockActivityCustomexpandabletextviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated LinearLayout as the return value. If attachToParent is true with a
    // null parent, the addView call below is made on null.
    View root = inflater.inflate(R.layout.mock_activity_customexpandabletextview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockActivityCustomexpandabletextviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go notitle, titlewithcolon, titlewithnocolon, and id is set before each. For
    // example, when only the titlewithcolon view is missing, the message reports
    // R.id.test_customexpandabletextview_titlewithcolon and the view already found is dropped.
    missingId: {
      id = R.id.test_customexpandabletextview_notitle;
      CustomExpandableTextView testCustomexpandabletextviewNotitle = rootView.findViewById(id);
      if (testCustomexpandabletextviewNotitle == null) {
        break missingId;
      }

      id = R.id.test_customexpandabletextview_titlewithcolon;
      CustomExpandableTextView testCustomexpandabletextviewTitlewithcolon = rootView.findViewById(id);
      if (testCustomexpandabletextviewTitlewithcolon == null) {
        break missingId;
      }

      id = R.id.test_customexpandabletextview_titlewithnocolon;
      CustomExpandableTextView testCustomexpandabletextviewTitlewithnocolon = rootView.findViewById(id);
      if (testCustomexpandabletextviewTitlewithnocolon == null) {
        break missingId;
      }

      // A wrong root type fails with ClassCastException only here, when every child was found.
      return new MockActivityCustomexpandabletextviewBinding((LinearLayout) rootView,
          testCustomexpandabletextviewNotitle, testCustomexpandabletextviewTitlewithcolon,
          testCustomexpandabletextviewTitlewithnocolon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
