/*
 * Declares the view events that the note editor forwards to its presenter: note and reminder-title
 * edits, reminder date set or reset, save, delete, and delete from a dialog.
 */
package com.melvovan.mynote

interface EditMyNotePresenter {

    fun init()
    fun onNoteChanged(note: String)
    fun onReminderTitleChanged(reminderTitle: String)
    fun onDateSave(year: Int, month: Int, day: Int, hour: Int, minute: Int)
    fun saveClicked()
    fun deleteClicked()
    fun dataChanged(): Boolean
    fun reminderTimeClicked()
    fun reminderTitleClicked()
    fun reminderTimeResetClicked()
    fun reminderTitleResetClicked()
    fun deleteOnDialogClicked()
}
