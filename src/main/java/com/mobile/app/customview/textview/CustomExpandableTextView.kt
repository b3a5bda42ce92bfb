/*
 * Shows a text that toggles between a short and a long version, each followed by a clickable
 * read-more or read-less label. The short text, long text and optional title come from layout
 * attributes read during init. Clicking the label calls swapStrings, which rebuilds the whole
 * styled text for the other version and flips mIsShowingShort.
 */
package com.mobile.app.customview.textview

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import butterknife.BindString
import butterknife.ButterKnife
import com.melvovan.R
import com.melvovan.util.StringUtil
import com.melvovan.util.attrColor
import timber.log.Timber

/**
 * This class extends the TextView to use Read Less / Read More containing Expandable
 * Text.  The following attributes need to be made available
 *
 * title - optional
 * shortText - required
 * longText - required
 *
 */
class CustomExpandableTextView @JvmOverloads constructor(
                            mContext: Context,
                            attrs: AttributeSet? = null,
                            defStyleAttr: Int = 0) : TextView(mContext, attrs, defStyleAttr) {
    /**
     * True while the short version is shown; it changes only when the target version's text
     * exists.
     */
    private var mIsShowingShort = true
    private var mTitle: String? = null
    private var mShortText: String? = null
    private var mLongText: String? = null

    @BindString(R.string.read_less)
    lateinit var readLessString: String

    @BindString(R.string.read_more)
    lateinit var readMoreString: String

    /**
     * ButterKnife must fill the label strings, and the attributes must be read, before
     * setShortStrings runs, because it reads both; an unbound lateinit label would throw.
     */
    init {
        ButterKnife.bind(this)
        initTextView()
        initLayoutAttributes(attrs)
        setShortStrings()
    }

    private fun initTextView() {
        // LinkMovementMethod is what lets the ClickableSpan on the label receive taps.
        movementMethod = LinkMovementMethod.getInstance()
        setBackgroundResource(R.drawable.transparent_rectangle)
    }


    private fun initLayoutAttributes(attrs: AttributeSet?) {
        // Without attrs, as when the view is built from code, all three texts stay null and init
        // shows nothing.
        if (context != null && attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.CustomExpandableTextView).let {
                typedArray ->
                for (i in 0 until typedArray.indexCount) {
                    val index = typedArray.getIndex(i)
                    when (index) {
                        R.styleable.CustomExpandableTextView_longText -> mLongText = typedArray.getString(index)
                        R.styleable.CustomExpandableTextView_shortText -> mShortText = typedArray.getString(index)
                        // A title without a trailing colon gets one, so Note becomes Note:.
                        R.styleable.CustomExpandableTextView_title -> {
                            mTitle = typedArray.getString(index)
                            var tempTitle = mTitle
                            tempTitle?.let {
                                if (!it.endsWith(":")) {
                                    tempTitle = "$it:"
                                }
                            }
                            mTitle = tempTitle
                        }
                    }
                }
                typedArray.recycle()
            }
        }
        // Missing texts are only logged, and the matching set call then does nothing.
        if (null == mShortText) {
            Timber.w("shortText is not defined in layout file")
        }
        if (null == mLongText) {
            Timber.w("longText is not defined in layout file")
        }
    }


    private fun swapStrings() {
        if (mIsShowingShort) {
            setLongStrings()
        } else {
            setShortStrings()
        }
    }

    /**
     * With no short text this returns without touching the text or the flag, so a click on the
     * long version leaves it showing.
     */
    private fun setShortStrings(){
        mShortText?.let {
            setTextStrings(mTitle, it, readMoreString)
            mIsShowingShort = true
        }
    }

    private fun setLongStrings() {
        mLongText?.let {
            setTextStrings(mTitle, it, readLessString)
            mIsShowingShort = false
        }

    }

    /**
     * Joins title, text and label with spaces; for example, title Note:, text Hi and label Read
     * more give realForText Note: Hi (8 chars) and fullText Note: Hi Read more (18 chars). Bold
     * then covers 0 to 5 and 8 to 18, and italic covers 0 to 18.
     */
    private fun setTextStrings(title: String?, text: String, readMoreLess: String) {
        var realForText = text
        title?.let {
            realForText = "$title $realForText"
        }
        val fullText = "$realForText $readMoreLess"
        val callback = object : ClickableSpan() {
            override fun onClick(textView: View) {
                swapStrings()
            }
        }
        // The label, the click callback, true and the theme's colorPrimary go to
        // StringUtil.formatSubstringInText, and the Spannable it returns receives the style spans
        // below.
        val spannableString = StringUtil.formatSubstringInText(
                fullText,
                readMoreLess,
                callback,
                true,
                context.theme.attrColor(R.attr.colorPrimary))
        title?.let {
            val titleLength = it.length
            spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, titleLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        // This bold range starts right after the body, so it covers the separating space as well
        // as the label.
        spannableString.setSpan(StyleSpan(Typeface.BOLD), realForText.length, fullText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.ITALIC), 0, fullText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        setText(spannableString)
    }
}
