/*
 * Looks up the fragment's list view and empty-state text view in a layout root, and clears both
 * again on unbind. Both lookups are optional, so a missing id leaves the field null instead of
 * failing.
 */
package com.melvovan.mynote.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iherc.R;

public final class MyNoteListFragment_ViewBinding implements Unbinder {
  private MyNoteListFragment target;

  public MyNoteListFragment_ViewBinding(MyNoteListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.emptyListText = Utils.findOptionalViewAsType(source, com.melvovan.R.id.empty_textview, "field 'emptyListText'", TextView.class);
  }

  @Override
  public void unbind() {
    MyNoteListFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyListText = null;
  }
}
