/*
 * Finds the recycler view and the empty-state text view in the given root and stores them in
 * BaseMessagesFragment, throwing if either id is missing or has the wrong type. unbind nulls both
 * fields and throws on a second call.
 */
package com.melvovan.messagecenter.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iherc.R;

public class BaseMessagesFragment_ViewBinding implements Unbinder {
  private BaseMessagesFragment target;

  public BaseMessagesFragment_ViewBinding(BaseMessagesFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, com.melvovan.R.id.empty_textview, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseMessagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTextView = null;
  }
}
