/*
 * Gives typed access to the fragment_edit_answer layout: a RelativeLayout root, a title TextView,
 * a CustomFloatingEditText, cancel and save TextViews, and two included dividers. bind finds each
 * divider's root view and passes it to SeparatorHGray1005Binding.bind, so those two fields hold
 * nested bindings rather than plain views. inflate creates the tree, optionally adds it to the
 * parent, and hands the root to bind. Every required view must be found before the constructor
 * runs.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomFloatingEditText;

public final class FragmentEditAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested binding for an included divider, not a View; the divider's root view is
   * reached through getRoot on this object.
   */
  @NonNull
  public final SeparatorHGray1005Binding bottomDivider;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView editAnswerTitle;

  @NonNull
  public final CustomFloatingEditText editInputText;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final SeparatorHGray1005Binding topDivider;

  private FragmentEditAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull SeparatorHGray1005Binding bottomDivider, @NonNull TextView cancelButton,
      @NonNull TextView editAnswerTitle, @NonNull CustomFloatingEditText editInputText,
      @NonNull TextView saveButton, @NonNull SeparatorHGray1005Binding topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.cancelButton = cancelButton;
    this.editAnswerTitle = editAnswerTitle;
    this.editInputText = editInputText;
    this.saveButton = saveButton;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that its own root, not the parent, comes back for bind;
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_edit_answer, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAnswerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // This is looked up as a plain View, and its typed wrapper comes from the nested bind call
      // below, which runs only after this null check passes.
      View bottomDivider = rootView.findViewById(R.id.bottom_divider);
      if (bottomDivider == null) {
        id = R.id.bottom_divider;
        break missingId;
      }
      // The nested bind is called before the later lookups, so it runs even when a later view
      // turns out to be missing and this method throws.
      SeparatorHGray1005Binding bottomDivider_ = SeparatorHGray1005Binding.bind(bottomDivider);
      TextView cancelButton = rootView.findViewById(R.id.cancel_button);
      if (cancelButton == null) {
        id = R.id.cancel_button;
        break missingId;
      }
      TextView editAnswerTitle = rootView.findViewById(R.id.edit_answer_title);
      if (editAnswerTitle == null) {
        id = R.id.edit_answer_title;
        break missingId;
      }
      CustomFloatingEditText editInputText = rootView.findViewById(R.id.edit_input_text);
      if (editInputText == null) {
        id = R.id.edit_input_text;
        break missingId;
      }
      TextView saveButton = rootView.findViewById(R.id.save_button);
      if (saveButton == null) {
        id = R.id.save_button;
        break missingId;
      }
      View topDivider = rootView.findViewById(R.id.top_divider);
      if (topDivider == null) {
        id = R.id.top_divider;
        break missingId;
      }
      // Both dividers are bound the same way. The order of checks decides which missing ID is
      // named: with cancel_button and top_divider both absent, the message names cancel_button.
      SeparatorHGray1005Binding topDivider_ = SeparatorHGray1005Binding.bind(topDivider);
      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentEditAnswerBinding((RelativeLayout) rootView, bottomDivider_, cancelButton,
          editAnswerTitle, editInputText, saveButton, topDivider_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
