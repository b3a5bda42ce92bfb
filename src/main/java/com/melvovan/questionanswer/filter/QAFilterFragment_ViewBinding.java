/*
 * Binds a category RecyclerView and the reset and apply buttons of a filter layout into a
 * QAFilterFragment, then nulls those fields when unbind runs.
 */
package com.melvovan.questionanswer.filter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public final class QAFilterFragment_ViewBinding implements Unbinder {
  private QAFilterFragment target;

  public QAFilterFragment_ViewBinding(QAFilterFragment target, View source) {
    this.target = target;

    // The list field is read from qa_recyclerview. Like both buttons the lookup is optional, so a
    // layout lacking the id leaves the field null.
    target.categoryList = Utils.findOptionalViewAsType(source, R.id.qa_recyclerview, "field 'categoryList'", RecyclerView.class);
    target.filterReset = Utils.findOptionalViewAsType(source, R.id.filter_reset, "field 'filterReset'", TextView.class);
    target.applyChanges = Utils.findOptionalViewAsType(source, R.id.filter_submit, "field 'applyChanges'", TextView.class);
  }

  @Override
  public void unbind() {
    QAFilterFragment target = this.target;
    // Once this check passes, the target is dropped, so only the first unbind call clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryList = null;
    target.filterReset = null;
    target.applyChanges = null;
  }
}
