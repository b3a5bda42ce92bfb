/*
 * Declares the screen operations the note presenter calls, covering the save button, the reminder
 * row, the dialogs and the product info.
 */
package com.melvovan.mynote

import android.os.Bundle

import com.melvovan.interfaces.BaseView

interface EditMyNoteView: BaseView {

    fun deactivateSaveButton()

    fun activateSaveButton()

    fun setReminder(dateTime : String)

    fun setReminderTitle(reminderTitle: String)

    fun hideReminderWrapper()

    fun showReminderWrapper()

    fun showAddReminderTextView()

    fun hideAddReminderTextView()

    /**
     * The bundle is either empty or carries year, month (1-based), day, hour and minute.
     */
    fun openCalendar(bundle: Bundle)

    fun setProductInfo(imgUrl: String, prodName : String)

    fun setNote(note: String)

    fun showSavedMessage()

    fun openDeleteNoteDialog()

    fun afterSave()

    fun openReminderTitleInputDialog(bundle: Bundle)

    fun hideDeleteButton()

    fun showDeleteButton()

}
