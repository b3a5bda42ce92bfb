/*
 * Builds a bottom-sheet dialog from a fixed container layout and sends its close and button events
 * to an optional OnBottomAction listener. setupDialog inflates the layout, binds the views,
 * registers a behaviour callback and then calls the subclass's init. init is therefore the first
 * place where setTitle, the button setters and setIcon can run, because they write to lateinit
 * views. Close is reported from three paths: the sheet reaching the hidden state, the dialog being
 * cancelled and the close button being tapped. Only the hidden-state path also dismisses the
 * dialog.
 */
package com.melvovan.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvovan.R
import com.melvovan.classes.OnBottomAction
import org.jetbrains.anko.sdk25.coroutines.onClick

/**
 * Subclasses supply their content by overriding init. The listener is set only through the
 * secondary constructor, so an instance made with the no-argument form skips every callback.
 */
abstract class CustomBottomSheetDialogFragment() : BottomSheetDialogFragment() {

    private var onBottomAction: OnBottomAction? = null
    /**
     * Only the hidden state is handled: the listener is told the sheet closed and the dialog is
     * dismissed. Sliding is ignored.
     */
    private val mBottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                onBottomAction?.onClose(this@CustomBottomSheetDialogFragment)
                dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }

    }

    /**
     * These views are assigned in setupDialog, and reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var title: TextView
    private lateinit var icon: ImageView
    private lateinit var iconContainer: FrameLayout
    private lateinit var closeButton: ImageView
    private lateinit var buttonContainer: LinearLayout
    private lateinit var button1: Button
    private lateinit var button2: Button
    private lateinit var button3: Button

    /**
     * Cancelling reports close to the listener after the base class has handled the cancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onBottomAction?.onClose(this)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {

        val contentView = View.inflate(context, R.layout.bottom_popup_container, null)
        dialog.setContentView(contentView)

        // The behaviour lives on the layout params of the content view's parent, which exists only
        // after setContentView. If that parent does not use CoordinatorLayout params, the cast
        // throws.
        val params = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior

        title = contentView.findViewById(R.id.title)
        icon = contentView.findViewById(R.id.popup_icon)
        iconContainer = contentView.findViewById(R.id.icon_container)
        closeButton = contentView.findViewById(R.id.close_button)
        buttonContainer = contentView.findViewById(R.id.button_container)
        button1 = contentView.findViewById(R.id.btn0)
        button2 = contentView.findViewById(R.id.btn1)
        button3 = contentView.findViewById(R.id.btn2)

        // The callback is attached only when the behaviour is a BottomSheetBehavior; otherwise the
        // hidden state is never reported.
        if (behavior is BottomSheetBehavior<*>) {
            behavior.setBottomSheetCallback(mBottomSheetBehaviorCallback)
        }

        // init runs after every view is bound, so setter calls made from it find the views
        // assigned.
        init()

        // Tapping close only notifies the listener; it is up to the listener whether the dialog is
        // dismissed.
        closeButton.onClick {
            onBottomAction?.onClose(this@CustomBottomSheetDialogFragment)
        }
    }

    fun setTitle(text: String) {
        title.text = text
    }

    /**
     * Each button setter makes its button visible, sets its label and routes taps to the matching
     * listener method. None of the setters dismisses the dialog.
     */
    fun setButton1(text: String) {
        button1.visibility = View.VISIBLE
        button1.text = text
        button1.onClick {
            onBottomAction?.onButton1(this@CustomBottomSheetDialogFragment)
        }
    }

    fun setButton2(text: String) {
        button2.visibility = View.VISIBLE
        button2.text = text
        button2.onClick {
            onBottomAction?.onButton2(this@CustomBottomSheetDialogFragment)
        }
    }

    fun setButton3(text: String) {
        button3.visibility = View.VISIBLE
        button3.text = text
        button3.onClick {
            onBottomAction?.onButton3(this@CustomBottomSheetDialogFragment)
        }
    }

    /**
     * drawable is a resource id, and the icon container is shown together with the image.
     */
    fun setIcon(drawable: Int) {
        iconContainer.visibility = View.VISIBLE
        icon.setImageResource(drawable)
    }

    constructor(onBottomAction: OnBottomAction) : this() {
        this.onBottomAction = onBottomAction
    }

    abstract fun init()


}
