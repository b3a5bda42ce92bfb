/*
 * Binds a message row's holder to its views: the constructor looks up the title, date and body
 * text views and the check box under the row view by id and stores them in the holder's fields,
 * and unbind nulls those fields again.
 */
package com.melvovan.messagecenter.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public class MessagesRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {

    private MessagesRecyclerAdapter.ItemViewHolder target;

    /**
     * Each lookup throws at once if the id is absent under source or its view is not of the given
     * class, and the error names the field.
     */
    public MessagesRecyclerAdapter$ItemViewHolder_ViewBinding(MessagesRecyclerAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.mTitleTextView =
            Utils.findRequiredViewAsType(source, R.id.message_title_textview, "field 'mTitleTextView'",
                TextView.class);
        target.mDateTextView =
            Utils.findRequiredViewAsType(source, R.id.message_date_textview, "field 'mDateTextView'",
                TextView.class);
        target.mBodyTextView = Utils.findRequiredViewAsType(source, R.id.message_body_textview, "field 'mBodyTextView'",
            TextView.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.message_checkbox, "field 'mCheckBox'",
            CheckBox.class);
    }

    @Override
    public void unbind() {
        MessagesRecyclerAdapter.ItemViewHolder target = this.target;
        // unbind may run only once; a second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleTextView = null;
        target.mDateTextView = null;
        target.mBodyTextView = null;
        target.mCheckBox = null;
    }
}
