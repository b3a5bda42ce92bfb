/*
 * Shows and edits the note and reminder for one product as a passive view. onCreateView builds the
 * interactor and presenter from the "pid", "imgUrl" and "prodName" arguments, then forwards
 * keystrokes and clicks to the presenter. The presenter calls back through the EditMyNoteView
 * methods to fill fields, toggle visibility and open dialogs. Save and delete button state go to
 * the host activity when it implements EditMyNoteActivityView. Back, back arrow and product info
 * first ask dataChanged(), and when it is true a confirm dialog runs before any navigation.
 */
package com.melvovan.mynote

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import butterknife.BindView
import butterknife.OnClick

import com.bumptech.glide.Glide
import com.fullstory.instrumentation.InstrumentInjector
import com.melvovan.R
import com.melvovan.catalog.ProductDetailActivity
import com.melvovan.classes.EditMyNoteActivityView
import com.melvovan.classes.OnDialogAction
import com.melvovan.dialog.CustomDialogFragment2
import com.melvovan.dialog.DialogFactory
import com.melvovan.fragments.BaseFragment
import com.melvovan.util.DialogUtil

class EditMyNoteFragment : BaseFragment(), EditMyNoteView, OnSaveDateTime {

    val TAG = "EditNoteFragment"

    /**
     * View fields are filled by bindView in onCreateView and stay null until then, so every access
     * uses ?. and skips work when binding has not happened.
     */
    @JvmField
    @BindView(R.id.product_title)
    var productTitle: TextView? = null

    @JvmField
    @BindView(R.id.product_image)
    var productImage: ImageView? = null

    @JvmField
    @BindView(R.id.editmynote_reminder_textview)
    var addReminderTextView: TextView? = null

    @JvmField
    @BindView(R.id.editmynote_reminder_wrapper)
    var reminderWrapper: View? = null

    @JvmField
    @BindView(R.id.editmynote_reminder_date_time_textview)
    var reminderDateTimeTextView: TextView? = null

    @JvmField
    @BindView(R.id.editmynote_reminder_title_textview)
    var reminderTitleTextView: TextView? = null

    @JvmField
    @BindView(R.id.editmynote_note_edittext)
    var noteEditText: EditText? = null

    /**
     * Created once per view in onCreateView and handed to the presenter; the fragment itself does
     * not call it afterwards.
     */
    private lateinit var editMyNoteInteractor: EditMyNoteInteractor
    /**
     * Null until onCreateView, so presenter calls made before then through ?. are dropped.
     */
    private var editMyNotePresenter: EditMyNotePresenter? = null

    /**
     * Set only when the host activity implements the interface; otherwise the save/delete button
     * calls and superOnBackPressed are silently skipped.
     */
    private var editMyNoteActivityView: EditMyNoteActivityView? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_edit_my_note, container, false)
        bindView(view)

        // When arguments are absent the three values passed to the presenter are null.
        editMyNoteInteractor = EditMyNoteInteractorImpl(context, apiManager)
        editMyNotePresenter = EditMyNotePresenterImpl(
                this,
                editMyNoteInteractor,
                arguments?.getString("pid"),
                arguments?.getString("imgUrl"),
                arguments?.getString("prodName")
        )

        // setText in setNote also fires onTextChanged, so the presenter sees loaded text as well
        // as typed text.
        noteEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                editMyNotePresenter?.onNoteChanged(s.toString())
            }

            override fun afterTextChanged(s: Editable) {}

        })

        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is EditMyNoteActivityView) {
            this.editMyNoteActivityView = context
        }
    }

    override fun onResume() {
        super.onResume()
        // init runs on every resume, not once, so the presenter reloads after returning from
        // another screen such as ProductDetailActivity.
        if (!isAdded) return
        editMyNotePresenter?.init()
    }

    override fun onBackPressed() {
        if (!isAdded) return

        // Unsaved changes open the confirm dialog with no intent, so confirming finishes the
        // activity; otherwise the host's default back handling runs.
        if (editMyNotePresenter?.dataChanged()!!) {
            showConfirmChangesDialog(null)
        } else {
            editMyNoteActivityView?.superOnBackPressed()
        }
    }

    /**
     * Unlike onBackPressed, a clean exit finishes the activity here with the backward slide
     * animation.
     */
    override fun onBackArrowPressed() {
        if (!isAdded) return

        if (editMyNotePresenter?.dataChanged()!!) {
            showConfirmChangesDialog(null)
        } else {
            finishActivity()
            activity?.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    // Asks before leaving with unsaved changes; opens the given intent or finishes the activity
    private fun showConfirmChangesDialog(intent: Intent?) {
        if (!isAdded) return

        // Button1 stays on the screen; Button2 leaves and discards edits, starting the intent with
        // the forward animation or finishing with the backward one; Button3 does nothing.
        val dialogFragment = DialogFactory.getDialog(DialogFactory.LEAVE_WITHOUT_SAVING_DIALOG,
                object : OnDialogAction {
                    override fun onButton1(dialogFragment: DialogFragment) {
                        dialogFragment.dismiss()
                    }

                    override fun onButton2(dialogFragment: DialogFragment) {
                        if (intent != null) {
                            dialogFragment.dismiss()
                            startActivity(intent)
                            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        } else {
                            dialogFragment.dismiss()
                            finishActivity()
                            activity?.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                        }
                    }

                    override fun onButton3(dialogFragment: DialogFragment) {}
                })

        DialogUtil.showForceDialog(activity, dialogFragment)
    }

    fun onSaveClick() {
        if (!isAdded) return

        InstrumentInjector.log_d(TAG, "On Save Click")
        editMyNotePresenter?.saveClicked()
    }

    fun onDeleteClick() {
        if (!isAdded) return

        InstrumentInjector.log_d(TAG, "On Delete Click")
        editMyNotePresenter?.deleteClicked()
    }

    @OnClick(R.id.product_info_wrapper)
    fun onProdInfoClick() {
        if (!isAdded) return

        // The product id is copied from this fragment's arguments; with unsaved changes the start
        // waits for the confirm dialog.
        val intent = Intent(context, ProductDetailActivity::class.java)
        intent.putExtra("pid", arguments?.getString("pid"));

        if (editMyNotePresenter?.dataChanged()!!) {
            showConfirmChangesDialog(intent)
        } else {
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }


    /**
     * Both the add-reminder text and the date/time text call reminderTimeClicked, so they open the
     * same date/time flow.
     */
    @OnClick(R.id.editmynote_reminder_textview)
    fun onAddReminderClick() {
        if (!isAdded) return
        editMyNotePresenter?.reminderTimeClicked()
    }

    @OnClick(R.id.editmynote_reminder_date_time_textview)
    fun onReminderDateTimeClick() {
        if (!isAdded) return
        editMyNotePresenter?.reminderTimeClicked()
    }

    @OnClick(R.id.editmynote_reminder_title_textview)
    fun onReminderTitleClick() {
        if (!isAdded) return
        editMyNotePresenter?.reminderTitleClicked()
    }

    @OnClick(R.id.editmynote_reminder_title_reset)
    fun onReminderTitleResetClick() {
        if (!isAdded) return
        editMyNotePresenter?.reminderTitleResetClicked()
    }

    @OnClick(R.id.editmynote_reminder_date_time_reset)
    fun onReminderDateTimeResetClick() {
        if (!isAdded) return
        editMyNotePresenter?.reminderTimeResetClicked()
    }

    override fun setProductInfo(imgUrl: String, prodName: String) {
        if (!isAdded) return

        // The placeholder shows until the image loads; dontAnimate removes the transition when it
        // appears.
        Glide.with(context)
                .load(imgUrl)
                .dontAnimate()
                .placeholder(R.drawable.icon_placeholder_medium)
                .into(productImage)

        productTitle?.text = prodName
    }

    override fun setReminder(dateTime: String) {
        if (!isAdded) return

        InstrumentInjector.log_d(TAG, "Set Reminder ")
        reminderDateTimeTextView?.text = dateTime
    }

    override fun setNote(note: String) {
        if (!isAdded) return
        noteEditText?.setText(note)
    }

    /**
     * Called by DateAndTimeDialogFragment after openCalendar registers this fragment; the five
     * values reach the presenter unchanged.
     */
    override fun onSave(year: Int, month: Int, day: Int, hour: Int, minute: Int) {
        if (!isAdded) return
        InstrumentInjector.log_d(TAG, "onsave")
        editMyNotePresenter?.onDateSave(year, month, day, hour, minute)
    }

    override fun openCalendar(bundle: Bundle) {
        if (!isAdded) return
        InstrumentInjector.log_d(TAG, "open Calendar")
        val dateAndTimeDialogFragment = DateAndTimeDialogFragment()
        // The listener is set before showing so the picker can report back; if fragmentManager is
        // null the picker is not shown.
        dateAndTimeDialogFragment.setOnSaveDateTime(this)
        dateAndTimeDialogFragment.setArguments(bundle)
        fragmentManager?.let { dateAndTimeDialogFragment.show(it, "calendar_time") }
    }

    override fun openReminderTitleInputDialog(bundle: Bundle) {
        if (!isAdded) return
        val dialog = DialogFactory.getDialogWithBundle(DialogFactory.REMINDER_TITLE_DIALOG,
                bundle, object : OnDialogAction {
            override fun onButton1(dialogFragment: DialogFragment) {
                dialogFragment.dismiss()
            }

            override fun onButton2(dialogFragment: DialogFragment) {
                dialogFragment.dismiss()
                // The text is read after dismiss; the cast requires REMINDER_TITLE_DIALOG to
                // produce a CustomDialogFragment2, or it throws ClassCastException.
                val data = (dialogFragment as CustomDialogFragment2).editTextString
                editMyNotePresenter?.onReminderTitleChanged(data)
            }

            override fun onButton3(dialogFragment: DialogFragment) {}

        })
        DialogUtil.showForceDialog(activity, dialog)
    }

    override fun setReminderTitle(reminderTitle: String) {
        if (!isAdded) return
        reminderTitleTextView?.setText(reminderTitle)
    }

    /**
     * Only logs the request code after the default handling; no result is acted on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!isAdded) return
        super.onActivityResult(requestCode, resultCode, data)
        InstrumentInjector.log_d(TAG, "ActivityResult $requestCode")
    }

    /**
     * The presenter chooses between the reminder wrapper and the add-reminder text; these methods
     * only change visibility, and GONE also frees the layout space.
     */
    override fun showReminderWrapper() {
        if (!isAdded) return
        reminderWrapper?.visibility = View.VISIBLE
    }

    override fun hideReminderWrapper() {
        if (!isAdded) return
        reminderWrapper?.visibility = View.GONE
    }

    override fun showAddReminderTextView() {
        if (!isAdded) return
        addReminderTextView?.visibility = View.VISIBLE
    }

    override fun hideAddReminderTextView() {
        if (!isAdded) return
        addReminderTextView?.visibility = View.GONE
    }

    /**
     * The delete and save buttons belong to the host activity, so these methods only forward the
     * presenter's choice.
     */
    override fun showDeleteButton() {
        if (!isAdded) return
        InstrumentInjector.log_d(TAG, "Show Delete Button")
        editMyNoteActivityView?.showDeleteButton()
    }

    override fun hideDeleteButton() {
        if (!isAdded) return
        InstrumentInjector.log_d(TAG, "Hide Delete Button")
        editMyNoteActivityView?.hideDeleteButton()
    }

    override fun openDeleteNoteDialog() {
        if (!isAdded) return
        // Button2 confirms the delete and lets the presenter run it; Button1 only closes the
        // dialog.
        val dialogFragment = DialogFactory.getDialog(DialogFactory.DELETE_NOTE_DIALOG,
                object : OnDialogAction {
                    override fun onButton1(dialogFragment: DialogFragment) {
                        dialogFragment.dismiss()
                    }

                    override fun onButton2(dialogFragment: DialogFragment) {
                        dialogFragment.dismiss()
                        editMyNotePresenter?.deleteOnDialogClicked()
                    }

                    override fun onButton3(dialogFragment: DialogFragment) {}
                })

        // Checked again just before showing, so a fragment detached while the dialog was built
        // shows nothing.
        if (!isAdded) return
        DialogUtil.showForceDialog(activity, dialogFragment)
    }

    override fun showSavedMessage() {
        if (!isAdded) return
        Toast.makeText(context, getString(R.string.saved), Toast.LENGTH_SHORT).show()
    }

    override fun activateSaveButton() {
        if (!isAdded) return
        editMyNoteActivityView?.activateSaveButton()
    }

    override fun deactivateSaveButton() {
        if (!isAdded) return
        InstrumentInjector.log_d(TAG, "Deactiavte save button")
        editMyNoteActivityView?.deactivateSaveButton()
    }

    /**
     * The save button is deactivated first so it cannot start a second save during navigation.
     */
    override fun afterSave() {
        if (!isAdded) return
        deactivateSaveButton()

        // getBoolean yields false when the key is missing, so only a note opened from a push
        // notification goes on to product detail; the !! throws only when the arguments bundle
        // itself is null.
        if (arguments?.getBoolean("fromPushNotif")!!) {
            val intent = Intent(context, ProductDetailActivity::class.java)
            intent.putExtra("pid", arguments?.getString("pid"));
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        } else {
            // A normal save closes the screen with the backward slide, the same as a clean
            // back-arrow exit.
            finishActivity()
            activity?.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    /**
     * Arguments are set before the fragment is added, so "pid", "imgUrl", "prodName" and
     * "fromPushNotif" are readable in onCreateView and afterSave.
     */
    companion object Factory {
        fun getInstance(bundle: Bundle?): EditMyNoteFragment {
            val frag = EditMyNoteFragment()
            frag.setArguments(bundle)
            return frag
        }
    }
}
