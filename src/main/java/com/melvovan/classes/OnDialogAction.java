/*
 * Callbacks for three dialog buttons, each receiving the DialogFragment that raised it.
 */
package com.melvovan.classes;

import androidx.fragment.app.DialogFragment;

public interface OnDialogAction 
{
	public void onButton1(DialogFragment dialog);
	public void onButton2(DialogFragment dialog);
	public void onButton3(DialogFragment dialog);
}
