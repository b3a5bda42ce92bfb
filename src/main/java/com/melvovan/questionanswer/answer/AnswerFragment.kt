/*
 * Shows a screen where the user writes an answer to one question about a product and submits it.
 * newInstance stores the product and question IDs in the arguments, and onCreateView reads them
 * back after building the Anko layout and binding its views. onCreateView also creates the
 * interactor and presenter before bindViews attaches the handlers, so every click can reach the
 * presenter. submit hands the text and the stored language code to the presenter, which reports
 * back through showSuccessMessage; success and cancel both close the host activity.
 */
package com.melvovan.questionanswer.answer

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import butterknife.BindView

import com.google.android.material.textfield.TextInputLayout
import com.melvovan.R
import com.melvovan.fragments.BaseFragment
import com.melvovan.questionanswer.QAUI
import com.melvovan.questionanswer.QuestionAnswerBaseListener
import com.melvovan.util.attrColor

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.sdk25.coroutines.onClick

class AnswerFragment : BaseFragment(), QAUI, AnswerView {
    @BindView(R.id.answer_text_input) @JvmField var answerTextInput: TextInputLayout? = null
    @BindView(R.id.answer_submit_button) @JvmField var submitButton: TextView? = null
    @BindView(R.id.answer_cancel_button) @JvmField var cancelButton: TextView? = null
    /**
     * Assigned only in onCreateView, so they must not be read before the view is created.
     */
    lateinit var presenter: AnswerPresenter
    lateinit var pid: String
    lateinit var qid: String
    lateinit var interactor: AnswerInteractor
    /**
     * Set only when the host context implements the listener; otherwise it stays null and the
     * toolbar call in onDestroyView is skipped.
     */
    var baseListener: QuestionAnswerBaseListener? = null

    companion object Factory {
        /**
         * Returns a new instance of AnswerFragment
         * @param pid product ID that this question is about
         * @param qid question ID that this answer is about
         **/
        fun newInstance(pid: String?, qid: String?): AnswerFragment {
            // The IDs go into the arguments bundle, which Android keeps when it recreates the
            // fragment; a null ID is stored as null.
            val fragment = AnswerFragment()
            val bundle = Bundle()
            bundle.putString("pid", pid)
            bundle.putString("qid", qid)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is QuestionAnswerBaseListener) {
            baseListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Throws if the fragment is not attached to a context.
        val view = AnswerFragmentUI().createView(AnkoContext.create(context!!, this))
        bindView(view)
        // A missing or null argument becomes an empty string, which is still passed to the
        // presenter.
        pid = arguments?.getString("pid") ?: ""
        qid = arguments?.getString("qid") ?: ""
        interactor = AnswerInteractorImpl(context!!, apiManager)
        presenter = AnswerPresenterImpl(this, interactor)
        bindViews()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Shows the host's toolbar again once this screen's view is removed.
        baseListener?.showToolBar()
    }

    private fun bindViews() {
        submitButton?.onClick { submit() }
        cancelButton?.onClick { onBackPressed() }
        answerTextInput?.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) { }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                           after: Int) { }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The submit button's state changes only after the first edit; for example, "   "
                // trims to empty and disables it in gray, while " a" enables it in the theme's
                // primary color.
                val message = answerTextInput?.editText?.text.toString()
                if(message.trim().isNotEmpty()) {
                    submitButton?.isEnabled = true
                    context?.apply {
                        submitButton?.setTextColor(this.theme.attrColor(R.attr.colorPrimary))
                    }
                } else {
                    submitButton?.isEnabled = false
                    context?.apply {
                        submitButton?.setTextColor(ContextCompat.getColor(this, R.color.gray8))
                    }
                }
            }
        })
    }

    /**
     * Displays that the answer has been submitted
     */
    override fun showSuccessMessage() {
        // Presenter callbacks can arrive after the fragment is detached, when getString and
        // activity are not usable.
        if(!isAdded) return
        Toast.makeText(context, getString(R.string.answer_submitted), Toast.LENGTH_SHORT).show()
        onBackPressed()
    }

    override fun onBackPressed() {
        if(!isAdded) return
        activity?.finish()
        // Called right after finish so that closing the screen uses the slide animations.
        activity?.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    /**
     * Submits the user's answer
     */
    private fun submit() {
        if(!isAdded) return
        // The answer is sent as typed, without trimming.
        val answer = answerTextInput?.editText?.text.toString()
        // Falls back to "en-US" when no language code has been stored.
        val languageCode: String = preferenceManager.getStringValue("languageCode", "en-US")
        presenter.submitAnswer(pid, qid, answer, languageCode)
    }

    override fun getTheme(): Resources.Theme {
        // Throws if the fragment has no activity.
        return activity!!.theme
    }

    override fun showEditSuccessMessage() {
    }
}
