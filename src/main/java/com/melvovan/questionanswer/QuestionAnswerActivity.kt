/*
 * Hosts the Q&A screens. onCreate reads pid, qid and pageType from the intent extras, then either
 * shows a question-list or single-question fragment, or launches an input screen and finishes.
 * Input screens start through QAInputIntent with a slide animation. Filter and edit-answer results
 * return through onActivityResult. Filter choices reach qaFragment only when it implements
 * FilterCallback.
 */
package com.melvovan.questionanswer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.melvovan.R
import com.melvovan.activities.base.BaseToolBarActivity
import com.melvovan.questionanswer.filter.QAFilterFragment
import com.melvovan.questionanswer.question.QAInputActivity
import com.melvovan.questionanswer.question.QAInputIntent

import org.jetbrains.anko.sdk25.coroutines.onClick

class QuestionAnswerActivity: BaseToolBarActivity(), QAListener, QAPermissionResponse,
        QuestionAnswerBaseListener, QAFilterFragment.FilterCallback {
    /**
     * qid starts from the extras but is replaced by submitAnswer before the answer screen opens.
     */
    var pid: String? = null
    var qid: String? = null
    /**
     * qaFragment is set only in onCreate. A fragment later added by showAllAnswers is not stored
     * here, so filter results still go to the first fragment.
     */
    private var qaFragment: Fragment? = null
    /**
     * The presenter is given this activity as its QAPermissionResponse, so grants and errors come
     * back to the overrides below.
     */
    private var permissionPresenter: QAPermissionPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolBarTitle(getString(R.string.qa))

        permissionPresenter = QAPermissionPresenterImpl(this,
                QuestionAnswerInteractorImpl(this, getApiManager(), getPreferenceManager()))
        pid = intent.extras?.getString("pid")
        qid = intent.extras?.getString("qid")

        // getInt returns 0 when the key is missing but extras exist. A value of 0 matches no
        // branch, so no fragment is opened; pageType is null only when there are no extras.
        val pageType = intent.extras?.getInt("pageType")
        if (pageType != null) {
            if (pageType == QUESTIONS) {
                qaFragment = QuestionAnswerFragment.newInstance(pid, true, -1)
            } else if (pageType == ALL_ANSWERS) {
                qaFragment = IndividualQuestionFragment.newInstance(pid, qid)
            } else if (pageType == ASK_A_QUESTION) {
                // After launching the input screen, finish removes this host, so leaving the input
                // screen goes back to whatever opened this activity.
                askQuestionSelected()
                finish()
            } else if (pageType == ANSWER_QUESTION) {
                answerSelected()
                finish()
            }
        }

        // openFragment runs only when QUESTIONS or ALL_ANSWERS picked a fragment.
        qaFragment?.let {
            openFragment(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK is handled; cancelled or failed results are dropped.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == QAInputActivity.FILTER) {
                if (data?.getBooleanExtra("reset", false) == true) {
                    resetFilters()
                } else {
                    // A null intent or a missing catID both give -1.
                    val id = data?.getIntExtra("catID", -1) ?: -1
                    val frag = qaFragment
                    if (frag is QAFilterFragment.FilterCallback) {
                        frag.filterSelected(id)
                    }
                }
            } else if (requestCode == QAInputActivity.EDIT_ANSWER) {
                showSnackBar(getString(R.string.answer_edited))
            }
        }
    }

    override fun setFloatingActionButton() {
        findViewById<View>(R.id.fab).visibility = View.VISIBLE
        findViewById<FloatingActionButton>(R.id.fab).setImageResource(R.drawable.refine_new)
        findViewById<View>(R.id.fab).onClick {
            // The category sent to the filter screen is the current cid of a
            // QuestionAnswerFragment, otherwise -1.
            val categoryId = if(qaFragment is QuestionAnswerFragment) {
                    (qaFragment as QuestionAnswerFragment).cid
                } else {
                    -1
                }
            val intent = QAInputIntent(pid, qid, categoryId, QAInputActivity.FILTER)
            // The request code must match the FILTER check in onActivityResult for the result to
            // be handled.
            startActivityForResult(intent, QAInputActivity.FILTER)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    override fun hideFloatingActionButton() {
        findViewById<View>(R.id.fab).visibility = View.GONE
    }

    override fun askPermissionGranted() {
        askQuestionSelected()
    }

    override fun answerPermissionGranted() {

    }

    override fun showAskErrorDialog() {

    }

    override fun showAnswerErrorDialog() {

    }

    override fun questionAnswerAction() {

    }

    override fun askQuestionSelected() {
        startActivity(QAInputIntent(pid, qid, -1, QAInputActivity.ASK_A_QUESTION))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun answerSelected() {
        startActivity(QAInputIntent(pid, qid, -1, QAInputActivity.ANSWER_QUESTION))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun editAnswer(qid: String, aid: String, answer: String?) {
        // This screen is started for a result so that a successful edit shows the snackbar in
        // onActivityResult.
        startActivityForResult(QAInputIntent(pid, qid, -1,
                aid, answer, QAInputActivity.EDIT_ANSWER), QAInputActivity.EDIT_ANSWER)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun showAllAnswers(qid: String?) {
        addFragment(IndividualQuestionFragment.newInstance(pid, qid), "IndividualQuestionFragment")
    }

    override fun submitAnswer(qid: String?) {
        // answerSelected builds its intent from this.qid, so the field is updated first.
        this.qid = qid
        answerSelected()
    }

    override fun helpfulSelected(qid: String, aid: String) {

    }

    override fun unhelpfulSelected(qid: String, aid: String) {

    }

    override fun reportQuestionAbuse(qid: String) {

    }

    override fun reportAnswerAbuse(qid: String, aid: String) {

    }

    /**
     * When qaFragment does not implement FilterCallback, this call does nothing.
     */
    override fun resetFilters() {
        val frag = qaFragment
        if (frag is QAFilterFragment.FilterCallback) {
            frag.resetFilters()
        }
    }

    override fun filterSelected(id: Int) {
        val frag = qaFragment
        if (frag is QAFilterFragment.FilterCallback) {
            frag.filterSelected(id)
        }
    }

    /**
     * QUESTIONS through ANSWER_QUESTION are the values onCreate compares against the pageType
     * extra.
     */
    companion object {
        val QUESTIONS = 1
        val ALL_ANSWERS = 2
        val ASK_A_QUESTION = 3
        val ANSWER_QUESTION = 4
        val FILTER_REQUEST = 1002
    }
}
