/*
 * Dialog callbacks for adding a new item and for toggling a named item's checkbox.
 */
package com.melvovan.classes;

import androidx.fragment.app.DialogFragment;

public abstract interface OnDialogCheckBoxAction
{
  public abstract void handleAddNewItem(DialogFragment dialog);
  
  public abstract void handleCheckedChanged(DialogFragment dialog, boolean isChecked, String item);
}
