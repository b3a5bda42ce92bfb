/*
 * Shows text that either collapses to showingLine lines ending in an ellipsis and a show-more
 * label, or expands in full with a show-less label. Tapping a label switches between the two.
 * Callers set the labels, call setMainText, then setShowingLine, whose post opens the expanded
 * state first. Each state is rebuilt from mainText and applied in a later post.
 */
package com.mobile.app.customview.textview

import android.content.Context
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class MoreTextView @JvmOverloads constructor(
        mContext : Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(mContext, attrs, defStyleAttr) {
    private val dot = "..."
    private val blank = " "
    private var showMore = ""
    private var showLess = ""
    /**
     * Number of lines kept when collapsed; it stays 1 until setShowingLine gets a non-zero value.
     */
    private var showingLine = 1
    private var mainText = ""

    /**
     * Shows the full text only; nothing is collapsed or labelled until setShowingLine runs.
     */
    fun setMainText(mainText: String) {
        this.mainText = mainText
        text = mainText
    }

    // Keeps the first showingLine lines and replaces their tail with the ellipsis and show-more label
    private fun getShowMoreText(mainText: String?): String {
        val builder = StringBuilder()
        text = mainText
        var start = 0
        for (i in 0 until minOf(showingLine, layout.lineCount)) {
            val lineEnd = layout.getLineEnd(i)
            val substring = mainText!!.substring(start, lineEnd)
            builder.append(substring)
            start = lineEnd
        }
        // Trims as many trailing characters as the appended tail adds; for example, a 30-char
        // prefix with the label More loses 8 characters, leaving 22 plus ... More, 30 again. maxOf
        // keeps the cut from going below 0.
        return (builder.substring(0, maxOf(0, builder.length - (dot.length + blank.length + showMore.length))) +
                dot + blank + showMore)
    }

    private fun setShowMoreColoringAndClickable(){
        maxLines = showingLine

        val showMoreText = getShowMoreText(mainText)
        val text = SpannableString(showMoreText)
        // The clickable range is the last showMore.length characters, which is the label itself.
        text.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds?.isUnderlineText = true
            }

            override fun onClick(v: View) {
                showLessButton()
            }
        }, showMoreText.length - showMore.length, showMoreText.length, 0)

        movementMethod = LinkMovementMethod.getInstance()

        post {
            setText(text, TextView.BufferType.SPANNABLE)
        }
    }


    private fun showLessButton() {
        // If the full text takes exactly one line there is nothing to expand, so the current text
        // is kept.
        if(!checkMoreThanOneLine()) return
        val text = "$mainText$blank$showLess"
        maxLines = Integer.MAX_VALUE

        val ss = SpannableString(text)
        ss.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds?.isUnderlineText = true
            }

            override fun onClick(v: View) {
                setShowMoreColoringAndClickable()
            }
        }, text.length - showLess.length, text.length, 0)

        movementMethod = LinkMovementMethod.getInstance()
        post {
            setText(ss, TextView.BufferType.SPANNABLE)
        }
    }

    private fun checkMoreThanOneLine(): Boolean {
        text = mainText
        // Assigning the text first makes lineCount reflect mainText rather than the collapsed
        // text.
        return lineCount != 1
    }


    fun setShowingLine(lineNumber: Int) {
        // Zero is ignored, and the post defers the first build to a later message.
        if (lineNumber == 0) return

        showingLine = lineNumber

        post {
            showLessButton()
        }
    }

    /**
     * Labels are read each time a state is built, so set them before the posted build runs.
     */
    fun addShowMoreText(text: String) {
        showMore = text
    }

    fun addShowLessText(text: String) {
        showLess = text
    }

}
