/*
 * Callbacks for the note, email, share and compare menu actions.
 */
package com.melvovan.classes;

public interface MenuActionView
{
	public void onAddNoteClick();
	public void onSendEmailClick();
	public void onShareClick();
	public void onCompareClick();
}
