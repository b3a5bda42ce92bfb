/*
 * Binds the attribute_filter_item layout, whose root LinearLayout serves as both the binding root
 * and the attributeWrapper field, plus two CustomTextView children found by ID. Inflate builds the
 * tree and calls bind, which throws a NullPointerException that names the first ID it cannot
 * resolve.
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
import com.melvovan.customview.CustomTextView;

public final class AttributeFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView attributeName;

  /**
   * The same object as rootView, so changes made through either reference affect the one root
   * layout.
   */
  @NonNull
  public final LinearLayout attributeWrapper;

  @NonNull
  public final CustomTextView selectedAttributeTypes;

  private AttributeFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView attributeName, @NonNull LinearLayout attributeWrapper,
      @NonNull CustomTextView selectedAttributeTypes) {
    this.rootView = rootView;
    this.attributeName = attributeName;
    this.attributeWrapper = attributeWrapper;
    this.selectedAttributeTypes = selectedAttributeTypes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttributeFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttributeFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.attribute_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttributeFilterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attribute_name;
      CustomTextView attributeName = rootView.findViewById(id);
      if (attributeName == null) {
        break missingId;
      }

      // The root layout itself is the attribute wrapper.
      LinearLayout attributeWrapper = (LinearLayout) rootView;

      // The cast above runs before this lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when attribute_name was found.
      id = R.id.selected_attribute_types;
      CustomTextView selectedAttributeTypes = rootView.findViewById(id);
      if (selectedAttributeTypes == null) {
        break missingId;
      }

      return new AttributeFilterItemBinding((LinearLayout) rootView, attributeName,
          attributeWrapper, selectedAttributeTypes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
