/*
 * Shows a product's questions and answers in a list that a presenter fills through view callbacks
 * such as addItems, addMoreItems and the show/hide message methods. onCreateView reads the "pid"
 * argument, builds the presenter, inflates and binds the views, covers the content with a shimmer
 * skeleton, then asks the presenter for the first page, filtered by cid unless it is -1. Ask,
 * answer, vote, report and delete actions go to the presenter, and asking or answering must first
 * pass a login check. Permission results go to the host when it implements QAListener; otherwise a
 * QuestionAnswerActivity is started. Most presenter callbacks return early once the fragment is no
 * longer added, because results can arrive after it leaves its activity.
 */
package com.melvovan.questionanswer

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.melvovan.R
import com.melvovan.classes.Constants
import com.melvovan.classes.EndlessRecyclerViewScrollListener
import com.melvovan.classes.OnDialogAction
import com.melvovan.dialog.DialogFactory
import com.melvovan.fragments.BaseFragment
import com.melvovan.interfaces.LoginCallback
import com.melvovan.questionanswer.filter.QAFilterFragment
import com.melvovan.questionanswer.models.Question
import com.melvovan.questionanswer.models.QuestionAnswerBase
import com.melvovan.questionanswer.models.Questions
import com.melvovan.questionanswer.question.Modifiable
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.DialogUtil
import com.melvovan.util.LoginUtil

import org.jetbrains.anko.sdk25.coroutines.onClick

import timber.log.Timber

class QuestionAnswerFragment : BaseFragment(), QuestionAnswerView, QAListener, QAUI, QAPermissionResponse, QAFilterFragment.FilterCallback, Modifiable {

    /**
     * Created in initLayout over the shared items list; addItems clears it before appending and
     * addMoreItems only appends, so a reload and a next page differ only in that clear.
     */
    private lateinit var itemAdapter: QuestionAnswerAdapter
    lateinit var presenter: QuestionAnswerPresenter
    /**
     * Product id taken from the "pid" argument, set to an empty string when the argument is
     * missing or empty; it goes into the presenter's load, vote, answer-report and delete calls.
     */
    lateinit var pid: String
    /**
     * Question picked by the last submitAnswer call, later read by the report button,
     * answerPermissionGranted and startQAActivityAnswer; while it is null the report button does
     * nothing.
     */
    var qid: String? = null
    /**
     * Category filter, where -1 means none; onCreateView uses it to choose between the
     * one-argument and two-argument getItems, so a recreated view keeps the last filter.
     */
    var cid: Int = -1
    /**
     * Passed to the adapter in initLayout, so the adapter and this fragment share one list.
     */
    val items = ArrayList<QuestionAnswerBase>()
    private lateinit var mScrollListener: EndlessRecyclerViewScrollListener
    /**
     * Filled from the "infiniteScrollEnabled" argument in initLayout; it chooses counter or
     * see-all link, whether the floating button is set, and snack bar or toast for feedback.
     */
    private var infiniteScrollEnabled: Boolean = false

    private lateinit var contentSkeleton: ViewSkeletonScreen
    /**
     * Set only when the host activity implements QAListener; when null, this fragment opens
     * QuestionAnswerActivity itself instead of delegating.
     */
    var callback: QAListener? = null
    var baseListener: QuestionAnswerBaseListener? = null

    @JvmField
    @BindView(R.id.qa_ask_answer)
    var askAnswerButton: TextView? = null
    @JvmField
    @BindView(R.id.qa_recyclerview)
    var recyclerView: RecyclerView? = null
    @JvmField
    @BindView(R.id.fragment_question_answer_container)
    var contentContainer: View? = null
    @JvmField
    @BindView(R.id.qa_no_questions_answers)
    var noQAMessage: TextView? = null

    private lateinit var linearLayoutManager: LinearLayoutManager

    @JvmField
    @BindView(R.id.qa_see_all)
    var seeAllQuestions: TextView? = null

    @JvmField
    @BindView(R.id.qa_counter)
    var questionCounter: TextView? = null

    @JvmField
    @BindView(com.iherc.R.id.report_button)
    var reportButton: TextView? = null

    @JvmField
    @BindView(R.id.qa_answer_posted_by)
    var answerPostedBy: TextView? = null

    @JvmField
    @BindView(R.id.qa_question_title)
    var questionTitle: TextView? = null

    lateinit var questions: Questions

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each listener is kept only if the host implements it, so both stay null for other hosts
        // and every use goes through a null-safe call.
        if (context is QAListener) {
            callback = context
        }
        if(context is QuestionAnswerBaseListener){
            baseListener = context
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        baseListener?.showToolBar()

        // A missing argument and an empty one both end as "", so the later !! only runs on a
        // non-empty value.
        if(arguments?.getString("pid").isNullOrEmpty()){
            pid = ""
        }else {
            pid = arguments?.getString("pid")!!
        }

        presenter = QuestionAnswerPresenterImpl(this, QuestionAnswerInteractorImpl(context, apiManager, preferenceManager), this)
        val v = inflater.inflate(R.layout.fragment_question_answer, container, false)
        bindView(v)
        // The skeleton stays over contentContainer until one of the four show/hide message methods
        // calls hide, so the presenter must end each load with one of them.
        contentSkeleton = Skeleton.bind(contentContainer)
                .shimmer(Constants.DEFAULT_SKELETON_VIEW_SHIMMER_SETTINGS)
                .angle(20)
                .duration(1200)
                .load(R.layout.product_detail_viewpager_tab_skeleton)
                .show()
        // Must run before the check below, because initLayout is where infiniteScrollEnabled is
        // read from the arguments.
        initLayout()
        if(infiniteScrollEnabled){
            baseListener?.setFloatingActionButton()
        }
        bindListeners()

        if(cid==-1) {
            presenter.getItems(pid)
        }else {
            presenter.getItems(pid, cid)
        }

        return v
    }

    private fun initLayout() {

        // -1 when "size" is absent or there are no arguments, and passed to the adapter as
        // limitSize.
        val itemsToDisplay = arguments?.getInt("size", -1)?:-1

        infiniteScrollEnabled = arguments?.getBoolean("infiniteScrollEnabled", false)?:false

        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        itemAdapter = QuestionAnswerAdapter(items, this, false, this, limitSize = itemsToDisplay)

        // Each trigger asks the presenter for the next page by pid alone; cid is not passed here.
        mScrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                Timber.d("Page: $page\nTotalCount: $totalItemsCount")
                presenter.getMoreItems(pid)
            }
        }

        recyclerView?.layoutManager = linearLayoutManager
        recyclerView?.adapter = itemAdapter
        recyclerView?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        recyclerView?.addOnScrollListener(mScrollListener)

        // In full-list mode the counter shows and the see-all link hides; in embedded mode the
        // reverse, and hideNoQuestionsMessage repeats the link rule.
        if(infiniteScrollEnabled) {
            questionCounter?.visibility = View.VISIBLE
            seeAllQuestions?.visibility = View.GONE
        }else{
            questionCounter?.visibility = View.GONE
            seeAllQuestions?.visibility = View.VISIBLE
        }

        askAnswerButton?.text = getString(R.string.ask_a_question)
        answerPostedBy?.visibility = View.GONE
        questionTitle?.visibility = View.GONE
        reportButton?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
    }

    private fun bindListeners(){
        seeAllQuestions?.onClick {
            showAllQuestions()
        }

        askAnswerButton?.onClick {
            questionAnswerAction()
            // Ask a question button analytics
            AnalyticsUtil.getInstance().logEvent(
                    AnalyticsEvent.Builder()
                            .asType(AnalyticsEvent.EventType.E_UGC_PRODUCT)
                            .withBundle(AnalyticsBundleFactory.getProductUGCEventParams("q_a", "ask_question"))
                            .build())
        }

        reportButton?.onClick {
            // qid is only set by submitAnswer, so before that a tap on report sends nothing.
            qid?.let { presenter.reportQuestionAbuse(it) }
        }
    }

    /**
     * The chosen cid is stored before reloading so that a recreated view requests the same
     * filtered list.
     */
    override fun filterSelected(cid: Int) {
        this.cid = cid
        presenter.getItems(pid, cid)
    }

    /**
     * The presenter's filters are cleared and this.cid returns to -1, so a recreated view
     * reloads without a category filter.
     */
    override fun resetFilters() {
        cid = -1
        presenter.resetFilters()
        presenter.getItems(pid)
    }


    /**
     * Replaces the list: e.g. 5 shown items and 3 new ones end as 3, because addMoreItems only
     * appends.
     */
    override fun addItems(questions: List<QuestionAnswerBase>?) {
        if(!isAdded){
            return
        }
        itemAdapter.clearItems()
        addMoreItems(questions)
    }

    override fun addMoreItems(questions: List<QuestionAnswerBase>?) {
        if(!isAdded){
            return
        }
        // Null entries are dropped and a null list adds nothing, yet the adapter is still notified
        // in both cases.
        questions?.filterNotNull()?.forEach { itemAdapter.addItem(it) }
        itemAdapter.notifyDataSetChanged()
    }

    /**
     * qid is stored before the login flow so answerPermissionGranted and startQAActivityAnswer can
     * read it later; a null qid reaches the presenter as "".
     */
    override fun submitAnswer(qid:String?) {
        this.qid = qid
        LoginUtil.launchSecureAction(baseActivity, object : LoginCallback {
            override fun onLoginCallback(success: Boolean) {
                if (isAdded && success) {
                    presenter.getCanAnswerQuestion(pid, qid ?: "")
                }
            }
        })
    }

    /**
     * Reads "pid" straight from the arguments, so a missing argument puts null in the intent where
     * the pid field would hold "".
     */
    private fun showAllQuestions() {

        val intent = Intent(context, QuestionAnswerActivity::class.java)
        intent.putExtra("pid", arguments?.getString("pid"));
        intent.putExtra("pageType", QuestionAnswerActivity.QUESTIONS)
        startActivity(intent);
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * The presenter's permission check runs only after a successful login and only while the
     * fragment is still added.
     */
    override fun questionAnswerAction() {
        LoginUtil.launchSecureAction(baseActivity, object : LoginCallback {
            override fun onLoginCallback(success: Boolean) {
                if (isAdded && success) {
                    presenter.getCanAskQuestion()
                }
            }
        })
    }

    /**
     * When the host implements QAListener it handles asking; otherwise this fragment opens the ask
     * page itself.
     */
    override fun askPermissionGranted() {
        callback?.askQuestionSelected()
        if (callback == null) {
            startQAActivityAsk()
        }
    }

    /**
     * Same split as askPermissionGranted, with the stored qid handed to the host or to the answer
     * page.
     */
    override fun answerPermissionGranted() {
        callback?.submitAnswer(qid)
        if (callback == null) {
            startQAActivityAnswer()
        }
    }

    override fun showAnswerErrorDialog() {
        if(!isAdded){
            return
        }

        // Only the first button acts, closing the dialog; the other two do nothing.
        DialogUtil.showForceDialog(activity, DialogFactory.getDialog(DialogFactory.MUST_PURCHASE_TO_ANSWER_DIALOG, object : OnDialogAction{
            override fun onButton1(dialogFragment: DialogFragment) {
                dialogFragment.dismiss()
            }

            override fun onButton2(dialogFragment: DialogFragment) {
            }

            override fun onButton3(dialogFragment: DialogFragment) {
            }

        }))
    }

    override fun showAskErrorDialog() {
        DialogUtil.showForceDialog(activity, DialogFactory.getDialog(DialogFactory.MUST_BE_CUSTOMER_TO_ASK_DIALOG, object : OnDialogAction{
            override fun onButton1(dialogFragment: DialogFragment) {
                dialogFragment.dismiss()
            }

            override fun onButton2(dialogFragment: DialogFragment) {
            }

            override fun onButton3(dialogFragment: DialogFragment) {
            }

        }))
    }

    /**
     * The activity reads the product and the page type from the intent extras, with ASK_A_QUESTION
     * choosing the ask page.
     */
    override fun startQAActivityAsk() {
        if(!isAdded){
            return
        }

        val intent = Intent(context, QuestionAnswerActivity::class.java)
        intent.putExtra("pid", pid);
        intent.putExtra("pageType", QuestionAnswerActivity.ASK_A_QUESTION)
        startActivity(intent);
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    override fun startQAActivityAnswer() {
        if(!isAdded){
            return
        }

        val intent = Intent(context, QuestionAnswerActivity::class.java)
        intent.putExtra("pid", pid)
        intent.putExtra("qid", qid)
        intent.putExtra("pageType", QuestionAnswerActivity.ANSWER_QUESTION)

        startActivity(intent);
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * A host that implements QAListener shows the answers itself; otherwise the ALL_ANSWERS page
     * is opened with both ids.
     */
    override fun showAllAnswers(qid: String?) {
        callback?.showAllAnswers(qid)
        if(callback==null) {
            val intent = Intent(context, QuestionAnswerActivity::class.java);
            intent.putExtra("qid", qid);
            intent.putExtra("pid", pid);
            intent.putExtra("pageType", QuestionAnswerActivity.ALL_ANSWERS)
            startActivity(intent);
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    override fun setQACounter(counter: Int) {
        if(!isAdded){
            return
        }

        // "{0}" in the string resource is replaced by the count: with a resource of "{0}
        // Questions", a counter of 12 shows "12 Questions".
        questionCounter?.setText(getString(R.string.questions_count).replace("{0}", counter.toString()))
    }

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

    override fun answerSelected() {
    }

    override fun askQuestionSelected() {
    }

    override fun setItem(question: Question?) {
    }

    /**
     * activity!! throws when the fragment is not attached to an activity.
     */
    override fun getTheme(): Resources.Theme {
        return activity!!.theme
    }

    companion object Factory{
        /**
         * The three keys stored here are read back in onCreateView and initLayout; a null pid
         * becomes "" there.
         */
        fun newInstance(pid:String?, infiniteScrollEnabled:Boolean, size:Int): QuestionAnswerFragment {
            val fragment = QuestionAnswerFragment()
            val args:Bundle = Bundle()
            args.putString("pid", pid)
            args.putBoolean("infiniteScrollEnabled", infiniteScrollEnabled)
            args.putInt("size", size)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The see-all link is hidden too, since there is nothing to see all of.
     */
    override fun showNoQuestionsMessage() {
        if(!isAdded){
            return
        }

        seeAllQuestions?.visibility = View.GONE
        recyclerView?.visibility = View.GONE
        noQAMessage?.visibility = View.VISIBLE
        noQAMessage?.text = getString(R.string.no_questions_yet)

        contentSkeleton.hide()
    }

    override fun hideNoQuestionsMessage(){
        if(!isAdded){
            return
        }

        // Restores the link only in embedded mode, matching the rule in initLayout.
        seeAllQuestions?.visibility = if(infiniteScrollEnabled) View.GONE else View.VISIBLE
        recyclerView?.visibility = View.VISIBLE
        noQAMessage?.visibility = View.GONE

        contentSkeleton.hide()
    }

    override fun showNoAnswersMessage() {
        if(!isAdded){
            return
        }

        recyclerView?.visibility = View.GONE
        noQAMessage?.visibility = View.VISIBLE
        noQAMessage?.text = getString(R.string.no_answer)

        contentSkeleton.hide()
    }

    override fun hideNoAnswerMessage() {
        if(!isAdded){
            return
        }

        recyclerView?.visibility = View.VISIBLE
        noQAMessage?.visibility = View.GONE
        contentSkeleton.hide()
    }

    /**
     * Only the second button deletes; the dialog is built every time but shown only while the
     * fragment is added.
     */
    override fun deleteQuestion(qid:String) {

        val dialog = DialogFactory.getDialog(DialogFactory.DELETE_QUESTION_DIALOG, object : OnDialogAction {
            override fun onButton1(dialogFragment: DialogFragment?) {
                dialogFragment?.dismiss()
            }

            override fun onButton2(dialogFragment: DialogFragment?) {
                dialogFragment?.dismiss()
                presenter.deleteQuestion(pid, qid)
            }

            override fun onButton3(dialogFragment: DialogFragment?) {
            }
        })

        if(isAdded) {
            DialogUtil.showForceDialog(activity, dialog)
        }
    }

    /**
     * Editing is only handed to the host; with no QAListener host nothing happens.
     */
    override fun editAnswer(qid: String, aid: String, answer: String?) {
        callback?.editAnswer(qid, aid, answer)
    }

    /**
     * Same confirm flow as deleteQuestion: the second button dismisses and then asks the presenter
     * to delete the answer.
     */
    override fun deleteAnswer(qid: String, aid:String) {
        val dialog = DialogFactory.getDialog(DialogFactory.DELETE_ANSWER_DIALOG, object : OnDialogAction {
            override fun onButton1(dialogFragment: DialogFragment?) {
                dialogFragment?.dismiss()
            }

            override fun onButton2(dialogFragment: DialogFragment?) {
                dialogFragment?.dismiss()
                presenter.deleteAnswer(pid, qid, aid)
            }

            override fun onButton3(dialogFragment: DialogFragment?) {
            }
        })

        if(isAdded) {
            DialogUtil.showForceDialog(activity, dialog)
        }
    }

    /**
     * resetFilters clears cid and the presenter's filters and then reloads, so after a delete the
     * list is shown unfiltered.
     */
    override fun showQuestionDeleted() {
        if(!isAdded){
            return
        }

        baseListener?.showSnackBar(getString(R.string.question_deleted))
        resetFilters()
    }

    override fun showUnsuccessful() {
        if(!isAdded){
            return
        }

        baseListener?.showSnackBar(getString(R.string.error))
    }

    override fun showAnswerDeleted() {
        if(!isAdded){
            return
        }

        baseListener?.showSnackBar(getString(R.string.answer_deleted))
    }

    override fun showAnswerEdited() {
        if(!isAdded){
            return
        }

        baseListener?.showSnackBar(getString(R.string.answer_edited))
    }

    override fun showFeedbackThankYouDialog() {
        if(!isAdded){
            return
        }

        // Full-list mode reports through the host's snack bar; embedded mode uses a toast from the
        // base activity instead.
        if(infiniteScrollEnabled) {
            baseListener?.showSnackBar(getString(R.string.thanks_for_feedback))
        }else{
            baseActivity.showToastMessage(getString(R.string.thanks_for_feedback))
        }
    }
}
