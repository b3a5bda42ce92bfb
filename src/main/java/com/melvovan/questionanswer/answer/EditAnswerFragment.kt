/*
 * Shows a screen for editing an existing answer: ids and the current answer text come in through
 * the arguments, the text fills an input field, and saving sends the edited text with a stored
 * language code to the presenter. When the edit succeeds, the presenter calls
 * showEditSuccessMessage, which sets RESULT_OK on the host activity and finishes it with a slide
 * animation. The arguments must be set through newInstance, because onCreateView reads them.
 */
package com.melvovan.questionanswer.answer

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import com.melvovan.R
import com.melvovan.customview.CustomFloatingEditText
import com.melvovan.fragments.BaseFragment
import com.melvovan.questionanswer.QuestionAnswerBaseListener
import com.melvovan.util.attrColor
import org.jetbrains.anko.sdk25.coroutines.onClick

class EditAnswerFragment : BaseFragment(), AnswerView {

	@JvmField
	@BindView(R.id.edit_input_text)
	var answerEditText: CustomFloatingEditText? = null

	@JvmField
	@BindView(R.id.cancel_button)
	var cancelButton: TextView? = null

	@JvmField
	@BindView(R.id.save_button)
	var saveButton: TextView? = null

	// Bundle args
	lateinit var pid: String
	lateinit var qid: String
	lateinit var aid: String
	var answer: String? = null

	lateinit var interactor: AnswerInteractor
	lateinit var presenter: AnswerPresenter

	var baseListener: QuestionAnswerBaseListener? = null

	companion object Factory {

		/**
		 * Null ids are stored as they are, and onCreateView turns them into empty strings.
		 */
		fun newInstance(pid: String?, qid: String?, aid: String?, answer: String?): EditAnswerFragment {
			val editAnswerFragment = EditAnswerFragment()
			val args = Bundle()
			args.putString("pid", pid)
			args.putString("qid", qid)
			args.putString("aid", aid)
			args.putString("answer", answer)
			editAnswerFragment.arguments = args
			return editAnswerFragment
		}
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)

		if (context is QuestionAnswerBaseListener) {
			baseListener = context
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val v = inflater.inflate(R.layout.fragment_edit_answer, container, false)
		bindView(v)

		// The fallbacks keep the lateinit fields initialized even when arguments are missing, so
		// later reads never throw.
		pid = arguments?.getString("pid") ?: ""
		qid = arguments?.getString("qid") ?: ""
		aid = arguments?.getString("aid") ?: ""
		answer = arguments?.getString("answer")

		// A new interactor and presenter are created with each view, and the presenter reports
		// back through this fragment's AnswerView methods.
		interactor = AnswerInteractorImpl(context, apiManager)
		presenter = AnswerPresenterImpl(this, interactor)

		bindViews()

		return v
	}

	override fun showSuccessMessage() { }

	override fun showEditSuccessMessage() {
		// This guard drops callbacks that arrive after the fragment has been detached.
		if (!isAdded) return

		activity?.setResult(Activity.RESULT_OK)
		onBackPressed()
	}

	private fun bindViews() {
		answerEditText?.editText?.setText(answer)

		saveButton?.onClick { save() }
		cancelButton?.onClick { onBackPressed() }

		// The watcher is attached after setText, so the prefilled answer does not trigger it, and
		// the save button keeps its layout state until the first edit.
		answerEditText?.editText?.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable) { }

			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
				val text = answerEditText?.editText?.text.toString()

				// Whitespace-only input, such as "   ", trims to empty, which disables save and
				// greys the button.
				if (text.trim().isNotEmpty()) {
					saveButton?.isEnabled = true
					context?.let {
						saveButton?.setTextColor(it.theme.attrColor(R.attr.colorPrimary))
					}
				} else {
					saveButton?.isEnabled = false
					context?.let {
						saveButton?.setTextColor(ContextCompat.getColor(it, R.color.gray8))
					}
				}
			}
		})
	}

	private fun save() {
		if (!isAdded) return

		val description = answerEditText?.editText?.text.toString()
		// "en-US" is used when no language code has been stored.
		val languageCode = preferenceManager.getStringValue("languageCode", "en-US")
		presenter.editAnswer(pid, qid, aid, description, languageCode)
	}

	override fun onBackPressed() {
		if (!isAdded) return

		activity?.finish()
		// Called right after finish so the exit plays the slide transition.
		activity?.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
	}
}
