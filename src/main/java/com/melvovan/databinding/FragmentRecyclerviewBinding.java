/*
 * Binds the fragment_recyclerview layout, a RelativeLayout holding a RecyclerView and a text view
 * for the empty state. inflate creates the tree and delegates to bind, which looks up both
 * children by ID and throws a NullPointerException naming the first one that is absent.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyTextview;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyTextview, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.emptyTextview = emptyTextview;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater use the parent's layout
    // params. The decision to attach is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_textview;
      TextView emptyTextview = rootView.findViewById(id);
      if (emptyTextview == null) {
        break missingId;
      }

      // This ID is read from com.iherc.R rather than com.melvovan.R, so the inflated view must
      // carry that class's recyclerview ID for the lookup to succeed.
      id = com.iherc.R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded. The root must be a RelativeLayout or the cast
      // throws.
      return new FragmentRecyclerviewBinding((RelativeLayout) rootView, emptyTextview, recyclerview);
    }
    // id still holds the value set just before the failed lookup; for example, it names
    // empty_textview if the first check broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
