/*
 * Callbacks a presenter calls to drive the note editing screen.
 */
package com.melvovan.classes

interface EditMyNoteActivityView{
    fun superOnBackPressed()
    fun showDeleteButton()
    fun hideDeleteButton()
    fun activateSaveButton()
    fun deactivateSaveButton()
}
