/*
 * Hosts one question-and-answer input screen chosen by the "pageType" extra. It reads ids and the
 * answer text from the launching intent, maps the page type to a fragment built from those values,
 * and places that fragment in the layout's content container. An unknown or absent page type
 * leaves the container empty.
 */
package com.melvovan.questionanswer.question

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.questionanswer.answer.AnswerFragment
import com.melvovan.questionanswer.answer.EditAnswerFragment
import com.melvovan.questionanswer.filter.QAFilterFragment

class QAInputActivity: BaseActivity() {

    private var fragment: Fragment? = null
    private var pid: String? = null
    private var qid: String? = null
    private var cid: Int = -1
    private var aid: String? = null
    private var answer: String? = null

    /**
     * These are the page-type codes matched against the "pageType" extra; callers pass one of them
     * to the intent builders.
     */
    companion object {
        val ASK_A_QUESTION = 1096
        val ANSWER_QUESTION = 1097
        val FILTER = 1099
        val EDIT_ANSWER = 1100
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_qa_input)

        pid = intent.extras?.getString("pid")
        qid = intent.extras?.getString("qid")
        aid = intent.extras?.getString("aid")
        // With no extras at all, the elvis operator gives 0, so the initial -1 never survives
        // onCreate.
        cid = intent.extras?.getInt("catID")?:0
        answer = intent.extras?.getString("answer")

        if(pid==null){
            finish()
        }

        val type = intent.extras?.getInt("pageType")

        fragment = when(type){
            ASK_A_QUESTION ->{
                QuestionFragment.newInstance(pid)
            }
            ANSWER_QUESTION ->{
                AnswerFragment.newInstance(pid,qid)
            }
            FILTER ->{
                QAFilterFragment.newInstance(cid)
            }
            EDIT_ANSWER -> {
                EditAnswerFragment.newInstance(pid, qid, aid, answer)
            }
            else ->{
                null
            }
        }

        fragment?.let { openFragment(it) }
    }

    /**
     * replace drops whatever fragment the container held before.
     */
    private fun openFragment(fragment:Fragment){
        supportFragmentManager.beginTransaction().replace(com.iherc.R.id.content_main, fragment).commit()
    }

}
