/*
 * Callbacks for a CustomBottomSheetDialogFragment's three buttons and its close action, each
 * receiving the dialog that fired it.
 */
package com.melvovan.classes;

import com.melvovan.dialog.CustomBottomSheetDialogFragment;

public interface OnBottomAction 
{
	public void onButton1(CustomBottomSheetDialogFragment dialog);
	public void onButton2(CustomBottomSheetDialogFragment dialog);
	public void onButton3(CustomBottomSheetDialogFragment dialog);
	public void onClose(CustomBottomSheetDialogFragment dialog);
}
