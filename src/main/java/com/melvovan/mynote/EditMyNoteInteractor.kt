/*
 * Declares the presenter's data operations: loading a note with or without a product id, saving,
 * deleting, and scheduling or cancelling reminder notifications.
 */
package com.melvovan.mynote

interface EditMyNoteInteractor {

    fun getNote(pid: String, callback: (noteResponse: MyNoteWrapperModel) -> Unit)
    fun getNote(callback: (noteResponse: MyNoteWrapperModel) -> Unit)
    fun saveNote(myNoteModel: MyNoteModel, callback: () -> Unit)
    fun deleteNote(noteId: Int, callback: () -> Unit)

    fun scheduleNotification(date: Long, notificationId: Int, prodImg: String, prodName: String)
    fun cancelNotification(notificationId: Int, prodImg: String, prodName: String)

}
