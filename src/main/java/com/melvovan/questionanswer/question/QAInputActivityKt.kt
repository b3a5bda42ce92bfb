/*
 * Builds intents that start the input screen, putting ids and the page type under the extra keys
 * that screen reads. The longer overload also carries the answer id and text for editing.
 */
@file:JvmName("QAInputActivityKt")

package com.melvovan.questionanswer.question

import android.content.Context
import android.content.Intent

fun Context.QAInputIntent(pid: String?, qid: String?, cid: Int?, pageType: Int): Intent {
    return Intent(this, QAInputActivity::class.java).apply {
        putExtra("pid", pid)
        putExtra("qid", qid)
        putExtra("catID", cid)
        putExtra("pageType", pageType)
    }

}

fun Context.QAInputIntent(pid: String?, qid: String?, cid: Int?, aid: String?,answer: String?, pageType: Int): Intent {
    return Intent(this, QAInputActivity::class.java).apply {
        putExtra("pid", pid)
        putExtra("qid", qid)
        putExtra("aid", aid)
        putExtra("catID", cid)
        putExtra("pageType", pageType)
        putExtra("answer", answer)
    }
}
