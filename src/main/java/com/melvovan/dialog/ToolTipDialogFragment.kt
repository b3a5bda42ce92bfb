/*
 * Shows a tooltip as a small, cancelable dialog. The caller creates it with newInstance and stores
 * the text with setTipContent, and onViewCreated then copies that text into the message view.
 * onCreateView restyles the base layout with a gray rounded background and white, non-uppercase
 * text. onStart removes the dim behind the window. init adds an okay button and installs a
 * listener whose onButton1 dismisses the dialog.
 */
package com.melvovan.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class ToolTipDialogFragment : CustomDialogFragment2() {
    /**
     * This is kept in a field because setTipContent may be called before the view exists. It stays
     * empty until it is set.
     */
    private var tipContent = ""

    companion object {
        fun newInstance() = ToolTipDialogFragment()
    }

    override fun init() {
        activity?.apply {
            super.setButton0(getString(R.string.ids_btn_okay))
            initActions()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        mDialogContentView?.setBackgroundResource(R.drawable.background_gray_corners_4)
        view?.context?.let { context ->
            mButton0?.apply {
                isAllCaps = false
                this.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            mMessageTextView?.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMessage(tipContent)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onStart() {
        super.onStart()
        setBackgroundTransparent()
    }

    private fun setBackgroundTransparent() {
        val window: WindowManager.LayoutParams? = dialog?.window?.attributes
        window?.dimAmount = 0.toFloat()
        window?.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        dialog?.window?.attributes = window
    }

    private fun initActions() {
        this.onDialogAction = object : OnDialogAction {
            override fun onButton1(dialogFragment: DialogFragment) {
                dismissAllowingStateLoss()
            }

            override fun onButton2(dialogFragment: DialogFragment) {}

            override fun onButton3(dialogFragment: DialogFragment) {}
        }
    }

    fun setTipContent(content: String) {
        tipContent = content
    }
}
