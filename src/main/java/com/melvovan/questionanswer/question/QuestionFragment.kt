/*
 * Shows a form for asking a question: a text field, a category dropdown, and a submit button that
 * is enabled only once non-blank text is typed and a real category is picked. Views come from an
 * Anko layout and are bound by id. A presenter backed by an interactor loads categories and sends
 * the question, calling back updateCategories and the success or error handlers. The presenter,
 * the fragment and the adapter all hold one shared category list, whose first row is a hint rather
 * than a category. Either result shows a toast and closes the host activity.
 */
package com.melvovan.questionanswer.question

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import butterknife.BindView
import com.melvovan.R
import com.melvovan.fragments.BaseFragment
import com.melvovan.questionanswer.QAUI
import com.melvovan.questionanswer.QuestionAnswerBaseListener
import com.melvovan.questionanswer.models.Category
import com.melvovan.util.attrColor
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.sdk25.coroutines.onClick

class QuestionFragment : BaseFragment(), QAUI, QuestionView {

    companion object Factory {
        fun newInstance(pid: String?):QuestionFragment {
            val frag = QuestionFragment()
            val args = Bundle()
            args.putString("pid", pid)
            frag.arguments = args
            return frag
        }
    }

    /**
     * Stays null unless the host context implements the listener interface.
     */
    var baseListener: QuestionAnswerBaseListener? = null

    lateinit var pid: String
    @JvmField @BindView(R.id.question_text_input) var questionTextInput: EditText? = null
    @JvmField @BindView(R.id.question_submit_button) var submitButton: TextView? = null
    @JvmField @BindView(R.id.question_type_dropdown) var categoryTypeSpinner: Spinner? = null

    /**
     * Submit is enabled only while both flags are true; each listener sets its own flag and checks
     * the other's.
     */
    var validQuestionType: Boolean = false
    var validQuestion: Boolean = false
    /**
     * The same list instance is handed to the presenter and the adapter, so it is cleared and
     * refilled in place rather than reassigned.
     */
    var categories = ArrayList<Category>()
    lateinit var adapter: CategoryAdapter

    lateinit var interactor: QuestionInteractor
    lateinit var presenter: QuestionPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is QuestionAnswerBaseListener) {
            baseListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A missing argument gives an empty pid, which is then passed to submitQuestion as is.
        pid = arguments?.getString("pid")?:""

        interactor = QuestionInteractorImpl(context, apiManager)
        presenter = QuestionPresenterImpl(this, interactor, categories)

        val view = QuestionFragmentUI().createView(AnkoContext.create(context!!, this))
        bindView(view)

        presenter.initQuestionTypes()
        adapter = CategoryAdapter(context!!, R.layout.spinner_number, categories)
        adapter.setDropDownViewResource(R.layout.spinner_wrap_item);
        categoryTypeSpinner?.adapter = adapter

        bindErrorCheck()

        submitButton?.onClick {
            submit()
        }

        return view
    }

    /**
     * Ignores results that arrive after the fragment is detached, since getString needs an
     * attached fragment.
     */
    override fun updateCategories(categories: List<Category>?) {
        if(!isAdded){
            return
        }
        this.categories.clear()
        // Puts the hint row at index 0; for example, a list of 3 categories yields 4 rows, with
        // the real ones at positions 1 to 3.
        this.categories.add(Category("${getString(R.string.question_type)}*", null, null, null))
        for (category in categories.orEmpty()) {
            this.categories.add(category)
        }
        // Refreshes the spinner, since the adapter reads the shared list directly.
        adapter.notifyDataSetChanged()
    }

    override fun getTheme(): Resources.Theme {
        return activity!!.theme
    }

    /**
     * Sends the untrimmed text along with the saved language code, which defaults to "en-US".
     */
    fun submit() {
        val questionText = questionTextInput?.text.toString()
        val languageCode = preferenceManager.getStringValue("languageCode", "en-US")
        presenter.submitQuestion(pid, questionText, languageCode)
    }

    private fun bindErrorCheck() {
        categoryTypeSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?,position: Int, id: Long) {
                // Position 0 is the hint, so selecting it invalidates the form. Any other position
                // is passed to the presenter as is, including the one-row offset.
                if (position != 0) {
                    validQuestionType = true
                    presenter.onItemClicked(position)
                    if (validQuestion) {
                        enableSubmit()
                    }
                } else {
                    validQuestionType = false
                    disableSubmit()
                }
            }
            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }

        questionTextInput?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                val questionText = questionTextInput?.text.toString()
                // Whitespace-only text such as "   " counts as empty and disables submit.
                if (!questionText.trim().isEmpty()) {
                    validQuestion = true
                    if (validQuestionType) {
                        enableSubmit()
                    }
                } else {
                    validQuestion = false
                    disableSubmit()
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {

            }
        })
    }

    fun enableSubmit(){
        submitButton?.isEnabled = true
        // Uses the theme's primary color for the enabled state; the disabled state uses the same
        // gray as the hint row.
        context?.let { submitButton?.setTextColor(it.theme.attrColor( R.attr.colorPrimary)) }
    }

    fun disableSubmit(){
        submitButton?.isEnabled = false
        context?.let { submitButton?.setTextColor(ContextCompat.getColor(it, R.color.gray8)) }
    }

    /**
     * Closes the whole host activity rather than popping the fragment, with a slide-out
     * transition.
     */
    override fun onBackPressed(){
        activity?.finish()
        activity?.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    /**
     * Both result handlers skip detached fragments and end by closing the screen.
     */
    override fun showSuccessMessage() {
        if(!isAdded){
            return
        }
        Toast.makeText(context, getString(R.string.question_submitted), Toast.LENGTH_SHORT).show()
        onBackPressed()
    }

    override fun showErrorMessage() {
        if(!isAdded){
            return
        }
        Toast.makeText(context, getString(R.string.error), Toast.LENGTH_SHORT).show()
        onBackPressed()
    }

    inner class CategoryAdapter (context: Context, val layout:Int, val categories: ArrayList<Category>):ArrayAdapter<Category>(context,layout,categories){
        // The first entry is the hint row and can't be picked
        override fun isEnabled(position: Int): Boolean {
            if(position==0){
                return false
            }

            return true
        }

        /**
         * The color is set for every row because recycled views would otherwise keep the hint's
         * gray.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View? {
            val view = super.getDropDownView(position, convertView, parent) as TextView

            if(position == 0){
                view.setTextColor(ContextCompat.getColor(context,R.color.gray8))
            }else{
                view.setTextColor(ContextCompat.getColor(context,R.color.black))
            }
            return view
        }
    }
}
