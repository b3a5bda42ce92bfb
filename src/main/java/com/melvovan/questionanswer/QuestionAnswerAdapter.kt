/*
 * Feeds a RecyclerView from a mutable list of QuestionAnswerBase items, building each row from one
 * layout into a QAViewHolder that shares the callback, answers flag and modifiable object.
 * clearItems and addItem change the list in place without notifying the adapter, so the view
 * refreshes only when the caller notifies it.
 */
package com.melvovan.questionanswer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.R
import com.melvovan.questionanswer.models.QuestionAnswerBase
import com.melvovan.questionanswer.question.Modifiable

class QuestionAnswerAdapter(
    var items: ArrayList<QuestionAnswerBase>,
    val callback: QAListener,
    val answers: Boolean,
    private val modifiable: Modifiable,
    private val limitSize: Int = -1
) : RecyclerView.Adapter<QAViewHolder>() {

    /**
     * The parent is passed with attachToRoot false because RecyclerView attaches the row view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        QAViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.question_answer_item, parent, false), parent.context, callback, answers, modifiable
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: QAViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun clearItems() {
        items.clear()
    }

    // A limitSize of -1 means the list is unbounded
    fun addItem(item: QuestionAnswerBase) {
        if (limitSize != -1) {
            // When full, the item is silently dropped: with limitSize 3 and three items, a fourth
            // add does nothing.
            if (items.size == limitSize) return
            else {
                items.add(item)
            }
        } else {
            items.add(item)
        }
    }
}
