/*
 * Runs the edit screen for one product's note and its optional reminder, standing between the view
 * and the interactor. On init the save button is disabled and the note for the product id is
 * fetched; populateNote copies the stored note into the local fields and the view. Each edit
 * updates those fields, and dataChanged compares them with myNoteModel to enable or disable save.
 * Saving writes the fields into the model, stores the reminder as a UTC string, then refetches and
 * schedules a notification. A delete confirmed in the dialog clears the state and cancels that
 * notification.
 */
package com.melvovan.mynote

import android.os.Bundle

import com.fullstory.instrumentation.InstrumentInjector
import com.melvovan.classes.PreferenceManager
import com.melvovan.util.Utils

import java.util.Calendar
import java.util.TimeZone

class EditMyNotePresenterImpl(editMyNoteView: EditMyNoteView, editMyNoteInteractor: EditMyNoteInteractor, pid : String?, prodImg :String?, prodName : String?): EditMyNotePresenter {
    val TAG: String  = "EditMyNotePresenterImpl"

    val editMyNoteInteractor: EditMyNoteInteractor
    val editMyNoteView: EditMyNoteView
    /**
     * A year of 0 means no reminder is set. The month is 1-based (1..12) and is reduced by 1
     * wherever it goes into Calendar.set.
     */
    var year : Int = 0
    var month : Int = 1
    var day : Int = 1
    var hour : Int = 1
    var minute : Int = 1
    var noteMsg : String? = ""
    var reminderTitle : String = ""
    /**
     * Starts as an empty note for this product and is replaced by the first stored note once the
     * fetch returns one.
     */
    var myNoteModel = MyNoteModel(pid, "", "", null, null, null, null, null, null, null, null)
    /**
     * Stays false until the first fetch finishes, so dataChanged reports no change and save stays
     * disabled until then.
     */
    var isNotePopulated : Boolean = false
    var prodImg : String?
    var pid : String?
    var prodName : String?

    init {
        this.editMyNoteView = editMyNoteView
        this.editMyNoteInteractor = editMyNoteInteractor
        this.pid  = pid
        this.prodImg = prodImg
        this.prodName = prodName
    }

    override fun init() {
       editMyNoteView.deactivateSaveButton()
       getNote()
    }

    /**
     * Does nothing when the product id is null. Otherwise the interactor's callback passes the
     * fetched wrapper to populateNote.
     */
    fun getNote() {
        myNoteModel.pid?.let {
            editMyNoteInteractor.getNote(it) {
                populateNote(it)
            }
        }

    }

    override fun saveClicked() {
        if (pid == null) {
            return
        }

        InstrumentInjector.log_d(TAG, "Save Clicked")
        // The reminder is built in device local time and formatted in UTC. For example, 14:30
        // local on a UTC+2 device is stored as 12:30.
        if(year != 0) {
            val cal = Calendar.getInstance()
            cal.set(year, month -1, day, hour, minute, 0)
            cal.timeZone = TimeZone.getDefault()
            val date = cal.time
            // The formatter is a shared object in Utils, so this UTC zone stays set for every
            // later caller.
            Utils.longDateFormatWithoutMillis.timeZone = TimeZone.getTimeZone("UTC");
            myNoteModel.reminderDate = Utils.longDateFormatWithoutMillis.format(date)
            myNoteModel.reminderTitle = reminderTitle
            myNoteModel.noteMsg = noteMsg
            editMyNoteInteractor.saveNote(myNoteModel) {
                afterSave()
            }
        } else {
            // With no reminder, only the date is cleared. Any reminderTitle already on the model
            // is kept.
            myNoteModel.reminderDate = null
            myNoteModel.noteMsg = noteMsg
            editMyNoteInteractor.saveNote(myNoteModel) {
                afterSave()
            }
        }

    }

    /**
     * Refetches so that myNoteModel matches the stored copy, which dataChanged then compares
     * against. The product id is parsed with toInt, so a non-numeric id throws
     * NumberFormatException.
     */
    fun afterSave() {
        getNote()

        editMyNoteView.showSavedMessage()

        if(year != 0) {
            val cal = Calendar.getInstance()
            cal.set(year, month -1, day, hour, minute, 0)
            cal.timeZone = TimeZone.getDefault()

            // The notification is scheduled only when a reminder exists and the product id, image
            // and name are all non-null.
            if((myNoteModel?.pid != null) && (prodImg != null) && (prodName != null)) {
                editMyNoteInteractor.scheduleNotification(cal.timeInMillis, myNoteModel.pid!!.toInt(), prodImg!!, prodName!!);
            }
        }
        editMyNoteView.afterSave()
    }

    override fun deleteClicked() {
        InstrumentInjector.log_d(TAG, "Delete Clicked")
        editMyNoteView.openDeleteNoteDialog()
    }

    /**
     * An empty list marks a new note, which gets the stored language code (default "en-US").
     * Otherwise only the first note is used.
     */
    private fun populateNote(myNoteWrapperModel: MyNoteWrapperModel){
        prodImg?.let {
            prodName?.let {
                editMyNoteView.setProductInfo(prodImg!!, prodName!!)
            }
        }

        if(myNoteWrapperModel.productNote.size == 0) {
            editMyNoteView.hideDeleteButton()
            myNoteModel.languageCode = PreferenceManager.getInstance().getStringValue("languageCode", "en-US")
        } else {
            editMyNoteView.showDeleteButton()
            myNoteModel = myNoteWrapperModel.productNote[0]
            InstrumentInjector.log_d(TAG, myNoteModel.toString())
            myNoteModel.noteMsg?.let {
                editMyNoteView.setNote(myNoteModel.noteMsg!!)
            }
            if(myNoteModel.reminderDate != null) {
                // Parses the stored UTC string and reformats it in the device zone for display.
                val date = Utils.longDateFormatWithoutMillis.apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }.parse(myNoteModel.reminderDate!!.substringBefore("\\."))
                Utils.DATE_MONTH_DAY_AND_TIME_FORMAT.timeZone = TimeZone.getDefault()
                setReminder(Utils.DATE_MONTH_DAY_AND_TIME_FORMAT.format(date))

                // populate time details
                val currentDate = Utils.longDateFormatWithoutMillis.parse(myNoteModel.reminderDate!!)
                val gcal = Calendar.getInstance()
                gcal.time = currentDate

                // The Date getters read in the default zone, which keeps these fields in local
                // time, the same zone saveClicked uses. Date.month is 0-based, so 1 is added.
                hour = currentDate.hours
                minute = currentDate.minutes
                year = gcal.get(Calendar.YEAR)
                month = currentDate.month + 1
                day = currentDate.date

                InstrumentInjector.log_d(TAG, "populating $hour $minute $year $month $day")

                // populate reminder title
                myNoteModel.reminderTitle?.let {
                    reminderTitle = myNoteModel.reminderTitle!!
                    editMyNoteView.setReminderTitle(myNoteModel.reminderTitle!!)
                }

            } else {
                setReminder("")
            }
        }
        // Set in both branches, so a new note also enables change tracking.
        isNotePopulated = true;

    }

    override fun reminderTimeClicked() {
        var bundle = Bundle()
        // The bundle carries values only when a reminder exists, with the month in its 1-based
        // form.
        if(year != 0) {
            bundle.putInt("year", year)
            bundle.putInt("month", month)
            bundle.putInt("day", day)
            bundle.putInt("hour", hour)
            bundle.putInt("minute", minute)
        }
        editMyNoteView.openCalendar(bundle)
    }

    override fun reminderTitleClicked() {
        InstrumentInjector.log_d(TAG, "reminder Clicked")

        var bundle = Bundle()
        editMyNoteView.openReminderTitleInputDialog(bundle)
    }

    /**
     * The month is expected to be 1-based, because generateReminderDate subtracts 1.
     */
    override fun onDateSave(year : Int, month: Int, day : Int, hour: Int, minute : Int) {
        InstrumentInjector.log_d(TAG, "Save date ")
        this.year = year
        this.month = month
        this.day = day
        this.hour = hour
        this.minute = minute

        setReminder(generateReminderDate())
        changeSaveIcon(dataChanged())
    }

    /**
     * Returns "" when no reminder is set, and setReminder reads that as a signal to hide the
     * reminder row.
     */
    fun generateReminderDate() : String {
        if(year != 0) {
            val cal = Calendar.getInstance()
            cal.set(year, month -1, day, hour, minute, 0)
            return Utils.DATE_MONTH_DAY_AND_TIME_FORMAT.format(cal.time)
        }
        return ""
    }
    override fun onReminderTitleChanged(reminderTitle : String) {
        this.reminderTitle = reminderTitle
        setReminderTitleOnView()
        changeSaveIcon(dataChanged())
    }

    override fun onNoteChanged(note : String) {
        InstrumentInjector.log_d(TAG, "On Note Changed "+note)
        noteMsg = note
        changeSaveIcon(dataChanged())
    }

    fun setReminderTitleOnView() {
        editMyNoteView.setReminderTitle(reminderTitle)
    }

    fun setReminder(reminderDate : String) {
        if(reminderDate.isEmpty()) {
            editMyNoteView.hideReminderWrapper()
            editMyNoteView.showAddReminderTextView()
        } else {
            editMyNoteView.setReminder(reminderDate)
            editMyNoteView.hideAddReminderTextView()
            editMyNoteView.showReminderWrapper()
        }
    }

    /**
     * onReminderTitleChanged already refreshes the view and the save icon, so the next two calls
     * repeat that work.
     */
    override fun reminderTitleResetClicked() {
        InstrumentInjector.log_d(TAG, "Reminder title Reset")
        onReminderTitleChanged("")
        setReminderTitleOnView()
        changeSaveIcon(dataChanged())
    }

    /**
     * Clears only the year. The other time fields are kept, so they are reused if a reminder is
     * set again.
     */
    override fun reminderTimeResetClicked() {
        InstrumentInjector.log_d(TAG, "Reminder Time Reset")
        year = 0
        setReminder(generateReminderDate())
        changeSaveIcon(dataChanged())
    }

    /**
     * Checks run in order and the first match wins. A note that is empty with no reminder never
     * counts as changed, even if the title differs. For example, when a saved note "a" is cleared
     * with year 0, the result is false.
     */
    override fun dataChanged() : Boolean {
        if(!isNotePopulated) {
            return false;
        }
        InstrumentInjector.log_d(TAG, "check Data Change "+year +" "+noteMsg);
        if(noteMsg != null) {
            if(noteMsg!!.isEmpty()) {
                if(year == 0)
                    return false
            }
        }

        if(myNoteModel.noteMsg != noteMsg) {
            InstrumentInjector.log_d(TAG, "NoteMsg "+noteMsg+" "+myNoteModel.noteMsg)
            return true
        } else if(myNoteModel.reminderTitle == null && reminderTitle.length > 0) {
            InstrumentInjector.log_d(TAG, "ReminderTitle model null")
            return true
        } else if ((myNoteModel.reminderTitle != null) && (myNoteModel.reminderTitle != reminderTitle)) {
            InstrumentInjector.log_d(TAG, "ReminderTitle "+reminderTitle+" "+myNoteModel.reminderTitle)
            return true
        } else if(myNoteModel.reminderDate == null) {
            InstrumentInjector.log_d(TAG, "ReminderDate")
            if (year != 0) {
               return true
            }
        } else {
            // check time
            val savedReminderDate = Utils.DATE_MONTH_DAY_AND_TIME_FORMAT.format(Utils.longDateFormatWithoutMillis.parse(myNoteModel.reminderDate!!.substringBefore("\\.")))
            val newReminderDate = generateReminderDate()
            InstrumentInjector.log_d(TAG, "Time Diff: $savedReminderDate $newReminderDate")
            if(savedReminderDate != newReminderDate) {
                return true
            }

        }

        return false
    }

    fun changeSaveIcon(flag : Boolean) {
        InstrumentInjector.log_d(TAG, "change save icon "+flag);
        if(flag) {
            editMyNoteView.activateSaveButton()
        } else {
            editMyNoteView.deactivateSaveButton()
        }
    }

    /**
     * Does nothing when noteId is null or -1.
     */
    override fun deleteOnDialogClicked() {
        // delete the note
        myNoteModel.noteId?.let {
            if(myNoteModel.noteId == -1) {
            } else {
                editMyNoteInteractor.deleteNote(myNoteModel.noteId!!) {
                    afterDelete()
                }
            }
        }
    }

    /**
     * Resets the local title and time and clears the model back to a new note. isNotePopulated
     * stays true, so later edits are compared against the cleared model.
     */
    fun afterDelete() {
        reminderTitleResetClicked()
        reminderTimeResetClicked()
        myNoteModel.noteMsg = ""
        editMyNoteView.setNote("")
        myNoteModel.reminderDate = null
        myNoteModel.reminderTitle = null
        myNoteModel.noteId = null
        year = 0
        changeSaveIcon(dataChanged())

        editMyNoteView.hideDeleteButton()

        // Cancels using the same product id, image and name used when the notification was
        // scheduled.
        if((myNoteModel.pid != null) && (prodImg != null) && (prodName != null)) {
            val pid = myNoteModel.pid!!.toInt()
            editMyNoteInteractor.cancelNotification(pid, prodImg!!, prodName!!);
        }
    }
}
