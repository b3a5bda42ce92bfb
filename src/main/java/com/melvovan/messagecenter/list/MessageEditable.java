/*
 * Callback taking a message and a shouldRemove flag for edit selection.
 */
package com.melvovan.messagecenter.list;

import com.melvovan.messagecenter.models.message.MessageInterface;

public interface MessageEditable {
    void addToEdit(MessageInterface messageInterface, boolean shouldRemove);
}
