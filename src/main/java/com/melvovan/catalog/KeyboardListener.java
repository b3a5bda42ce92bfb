/*
 * Callback that reports whether the soft keyboard was shown or hidden.
 */
package com.melvovan.catalog;

public interface KeyboardListener {

	void OnKeyboardShown(boolean shown);

}
