/*
 * Shows one product question with its paged list of answers, using the "pid" and "qid" fragment
 * arguments. onCreateView builds a presenter over an interactor and asks it for the question and
 * the first answers, then sets up the RecyclerView, whose scroll listener asks the presenter for
 * more answers. The presenter then calls back into this fragment through view methods such as
 * setItem, addItems, addMoreItems and the empty-message toggles. Actions on single answers go to
 * the presenter together with this fragment's pid, while submitting and editing go up to the
 * host's QAListener. Several interface callbacks are left empty here.
 */
package com.melvovan.questionanswer

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.melvovan.R
import com.melvovan.activities.base.BaseToolBarActivity
import com.melvovan.classes.EndlessRecyclerViewScrollListener
import com.melvovan.classes.OnDialogAction
import com.melvovan.classes.Paths
import com.melvovan.dialog.DialogFactory
import com.melvovan.fragments.BaseFragment
import com.melvovan.questionanswer.models.Question
import com.melvovan.questionanswer.models.QuestionAnswerBase
import com.melvovan.questionanswer.question.Modifiable
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.DialogUtil
import com.melvovan.util.LoginUtil
import com.melvovan.util.StringUtil
import com.melvovan.util.Utils
import com.melvovan.util.attrColor
import com.melvovan.util.navigation.NavigationUtil

import timber.log.Timber

import org.jetbrains.anko.sdk25.coroutines.onClick

/**
 * Acts as the presenter's view and as the adapter's listener at once, so presenter results and row
 * actions both end in this class.
 */
class IndividualQuestionFragment : BaseFragment(), QuestionAnswerView, QAListener, QAUI, QAPermissionResponse, Modifiable {

    @JvmField
    @BindView(R.id.qa_no_questions_answers)
    var noQAMessage: TextView? = null
    @JvmField
    @BindView(R.id.qa_question_title)
    var questionTitle: TextView? = null
    @JvmField
    @BindView(R.id.qa_answer_posted_by)
    var questionPostedBy: TextView? = null
    @JvmField
    @BindView(R.id.qa_counter)
    var answerCounter: TextView? = null
    @JvmField
    @BindView(R.id.qa_see_all)
    var seeAllQAs: TextView? = null
    @JvmField
    @BindView(R.id.qa_report_abuse)
    var reportAbuse: TextView? = null
    @JvmField
    @BindView(R.id.qa_recyclerview)
    var recyclerView: RecyclerView? = null
    @JvmField
    @BindView(R.id.qa_ask_answer)
    var answerButton: TextView? = null

    /**
     * Set in onCreateView from the arguments, with an empty string when a key is missing, and read
     * by every later presenter call.
     */
    lateinit var pid: String
    lateinit var qid: String

    /**
     * Both hosts are set in onAttach only when the context implements the interface; otherwise
     * they stay null and every ?. call on them does nothing.
     */
    var callback: QAListener? = null
    var baseListener: QuestionAnswerBaseListener? = null
    lateinit var presenter: QuestionAnswerPresenter
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var answerAdapter: QuestionAnswerAdapter
    private lateinit var mScrollListener: EndlessRecyclerViewScrollListener

    /**
     * Given to the adapter when it is constructed; its contents are then changed through the
     * adapter's clearItems and addItem.
     */
    val items: ArrayList<QuestionAnswerBase> = arrayListOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is QAListener) {
            callback = context
        }
        if (context is QuestionAnswerBaseListener) {
            baseListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        baseListener?.hideFloatingActionButton()
        baseListener?.showToolBar()

        // These must be read before the presenter calls below, which take pid and qid as
        // arguments.
        pid = arguments?.getString("pid") ?: ""
        qid = arguments?.getString("qid") ?: ""

        // This fragment fills two argument positions of the presenter's constructor.
        presenter = QuestionAnswerPresenterImpl(this, QuestionAnswerInteractorImpl(context, apiManager, preferenceManager), this)
        val viewRoot = inflater.inflate(R.layout.fragment_question_answer, container, false)
        bindView(viewRoot)

        presenter.getQuestion(pid, qid)
        presenter.getAnswers(pid, qid)

        initLayout()

        answerButton?.onClick {
            questionAnswerAction()
            AnalyticsUtil.getInstance().logEvent(AnalyticsEvent.Builder()
                    .asType(AnalyticsEvent.EventType.E_UGC_PRODUCT)
                    .withBundle(AnalyticsBundleFactory.getProductUGCEventParams("q_a", "submit_answser"))
                    .build())
        }

        return viewRoot
    }

    private fun initLayout() {
        // Every callback that touches views or resources starts with this isAdded check, so a
        // result that arrives after detaching is dropped.
        if (!isAdded) return

        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        answerAdapter = QuestionAnswerAdapter(items, this, true, this)
        // The page number and total are only logged; getMoreAnswers receives only pid and qid, so
        // the presenter decides which page comes next.
        mScrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                Timber.d("Page: $page" + "\nTotalCount: $totalItemsCount")
                presenter.getMoreAnswers(pid, qid)
            }
        }
        recyclerView?.adapter = answerAdapter
        recyclerView?.layoutManager = linearLayoutManager
        recyclerView?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        recyclerView?.addOnScrollListener(mScrollListener)

        answerButton?.text = getString(R.string.submit_an_answer)
        seeAllQAs?.visibility = View.GONE
        reportAbuse?.visibility = View.VISIBLE

        // Reports the shown question itself; abuse reports on answers come from the adapter
        // through reportAnswerAbuse.
        reportAbuse?.onClick {
            presenter.reportQuestionAbuse(qid)
        }

        reportAbuse?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
    }

    override fun addItems(questions: List<QuestionAnswerBase>?) {
        if (!isAdded) return

        // Replaces the list: clearing first and then adding turns addItems into a full refresh,
        // while addMoreItems alone appends one page.
        answerAdapter.clearItems()
        addMoreItems(questions)
    }

    override fun addMoreItems(questions: List<QuestionAnswerBase>?) {
        if (!isAdded) return

        // A null list adds nothing and null entries are skipped, but the adapter is still notified
        // in both cases.
        questions?.filterNotNull()?.forEach {
            answerAdapter.addItem(it)
        }

        answerAdapter.notifyDataSetChanged()
    }

    override fun setQACounter(counter: Int) {
        if (!isAdded) return

        // Fills the count into the "{0}" placeholder; for a counter of 3, every "{0}" in the
        // answers_count string becomes "3".
        answerCounter?.text = getString(R.string.answers_count).replace("{0}", counter.toString())
    }

    override fun questionAnswerAction() {
        // Asks the presenter whether this user may answer only if the login flow reports success
        // and the fragment is still attached.
        LoginUtil.launchSecureAction(baseActivity) { loggedIn ->
            if (isAdded && loggedIn) {
                presenter.getCanAnswerQuestion(pid, qid)
            }
        }
    }

    override fun setItem(question: Question?) {
        if (!isAdded) return

        questionTitle?.text = question?.content
        // A missing nickname or date falls back to the "unknown" string, and that fallback is also
        // what gets passed to the date formatter.
        val poster = question?.customerNickname ?: getString(R.string.unknown)
        val date = question?.postedDate ?: getString(R.string.unknown)
        val textPostedBy = String.format(getString(R.string.posted_by_on), poster, Utils.getFormattedDateFullMonth(date))

        // Uses the theme's colorPrimary for the link and falls back to primary_green when that
        // lookup gives null.
        val linkColor = context?.theme?.attrColor(R.attr.colorPrimary)
                ?: Utils.getColor(context, R.color.primary_green)
        // Makes the poster's nickname inside the sentence clickable; a tap opens the browser at
        // the my-page URL plus the profile link, and does nothing when the question has no profile
        // link.
        val spannable = StringUtil.formatSubstringInText(textPostedBy, poster, object : ClickableSpan() {
            override fun onClick(widget: View) {
                val profileLink = question?.customerProfileLink ?: return
                NavigationUtil.openUrlInBrowser(context, Paths.getMyPageUrl(context) + profileLink)
            }
        }, true, linkColor)

        // When formatSubstringInText returns null, the plain sentence is shown without a link.
        // LinkMovementMethod is needed so that taps reach the ClickableSpan.
        if (spannable != null) {
            questionPostedBy?.movementMethod = LinkMovementMethod.getInstance()
            questionPostedBy?.setBackgroundResource(R.drawable.transparent_rectangle)
            questionPostedBy?.setText(spannable, TextView.BufferType.SPANNABLE)
        } else {
            questionPostedBy?.text = textPostedBy
        }
    }

    /**
     * Row callbacks supply only qid and aid; this fragment adds its pid before passing them to the
     * presenter.
     */
    override fun helpfulSelected(qid: String, aid: String) {
        presenter.helpfulSelected(pid, qid, aid)
    }

    override fun unhelpfulSelected(qid: String, aid: String) {
        presenter.unhelpfulSelected(pid, qid, aid)
    }

    override fun reportAnswerAbuse(qid: String, aid: String) {
        presenter.reportAnswerAbuse(pid, qid, aid)
    }

    override fun reportQuestionAbuse(qid: String) {
        presenter.reportQuestionAbuse(qid)
    }

    /**
     * Returns the hosting activity's theme rather than a theme of the fragment's own.
     */
    override fun getTheme(): Resources.Theme {
        return activity!!.theme
    }

    /**
     * This and showNoAnswersMessage both hide the list and reuse the same TextView, differing only
     * in the text; hideNoAnswerMessage reverses this.
     */
    override fun showNoQuestionsMessage() {
        if (!isAdded) return

        recyclerView?.visibility = View.GONE
        noQAMessage?.visibility = View.VISIBLE
        noQAMessage?.text = getString(R.string.no_questions_yet)
    }

    override fun hideNoQuestionsMessage() {
        // no-op
    }

    override fun showNoAnswersMessage() {
        if (!isAdded) return

        recyclerView?.visibility = View.GONE
        noQAMessage?.visibility = View.VISIBLE
        noQAMessage?.text = getString(R.string.no_answer)
    }

    override fun hideNoAnswerMessage() {
        if (!isAdded) return

        recyclerView?.visibility = View.VISIBLE
        noQAMessage?.visibility = View.GONE
    }

    override fun askQuestionSelected() {
        // no-op
    }

    override fun startQAActivityAsk() {
        // no-op
    }

    override fun answerSelected() {
        // no-op
    }

    override fun startQAActivityAnswer() {
        // no-op
    }

    override fun askPermissionGranted() {
        // no-op
    }

    /**
     * Passes the question id from the arguments to the host, which starts the answer submission.
     */
    override fun answerPermissionGranted() {
        if (!isAdded) return

        callback?.submitAnswer(qid)
    }

    override fun showAskErrorDialog() {
        // no-op
    }

    override fun showAnswerErrorDialog() {
        if (!isAdded) return

        // A forced dialog telling the user a purchase is needed to answer; only the first button
        // acts, and it only dismisses.
        DialogUtil.showForceDialog(activity, DialogFactory.getDialog(DialogFactory.MUST_PURCHASE_TO_ANSWER_DIALOG, object : OnDialogAction {
            override fun onButton1(dialog: DialogFragment) {
                dialog.dismiss()
            }

            override fun onButton2(dialog: DialogFragment) {
                // no-op
            }

            override fun onButton3(dialog: DialogFragment) {
                // no-op
            }

        }))
    }

    override fun showUnsuccessful() {
        if (!isAdded) return

        val errorMessage = getString(R.string.error)
        baseListener?.showSnackBar(errorMessage)
    }

    override fun showQuestionDeleted() {
        // no-op
    }

    /**
     * Resets the filters and reloads the answers so that the list no longer shows the deleted
     * answer.
     */
    override fun showAnswerDeleted() {
        if (!isAdded) return

        presenter.resetFilters()
        presenter.getAnswers(pid, qid)

        baseListener?.showSnackBar(getString(R.string.answer_deleted))
    }

    override fun showFeedbackThankYouDialog() {
        if (!isAdded) return

        // Shown through the host activity, cast to BaseToolBarActivity, rather than through
        // baseListener.
        val message = getString(R.string.thanks_for_feedback)
        (baseActivity as BaseToolBarActivity).showSnackBar(message)
    }

    override fun showAnswerEdited() {
        baseListener?.showSnackBar(getString(R.string.answer_edited))
    }

    override fun submitAnswer(qid: String?) {
        // no-op
    }

    override fun showAllAnswers(qid: String?) {
        // no-op
    }

    /**
     * Editing is handled by the host, which gets the answer's current text along with the ids.
     */
    override fun editAnswer(qid: String, aid: String, answer: String?) {
        callback?.editAnswer(qid, aid, answer)
    }

    override fun deleteQuestion(qid: String) {
        // no-op
    }

    override fun deleteAnswer(qid: String, aid: String) {
        // Button 1 cancels; button 2 dismisses the dialog and then asks the presenter to delete
        // the answer under this pid. The dialog is always built but is shown only while the
        // fragment is attached.
        val deleteDialog = DialogFactory.getDialog(DialogFactory.DELETE_ANSWER_DIALOG, object : OnDialogAction {
            override fun onButton1(dialog: DialogFragment?) {
                dialog?.dismiss()
            }

            override fun onButton2(dialog: DialogFragment?) {
                dialog?.dismiss()
                presenter.deleteAnswer(pid, qid, aid)
            }

            override fun onButton3(dialog: DialogFragment?) {
                // no-op
            }

        })

        if (isAdded) DialogUtil.showForceDialog(activity, deleteDialog)
    }

    companion object Factory {
        /**
         * Stores the ids under the same keys that onCreateView reads; a null id is read back there
         * as an empty string.
         */
        fun newInstance(pid: String?, qid: String?): IndividualQuestionFragment {
            val fragment = IndividualQuestionFragment()
            val bundle = Bundle()
            bundle.putString("pid", pid)
            bundle.putString("qid", qid)
            fragment.arguments = bundle
            return fragment
        }
    }
}
