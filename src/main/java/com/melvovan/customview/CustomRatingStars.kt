/*
 * Shows a rating as star icons in one of two ways, chosen again on each setRating call: two icon
 * text views, a full-scale background row and a row for the rating rounded to the nearest half
 * star, or, when isNewRatingStarEnable() is true, both views hidden and a RatingStarDrawable set
 * as the layout background. Every constructor runs init, which inflates the child layout, binds
 * the views, then applies text size and rating from XML attributes. The String and Int overloads
 * convert their input and pass it to the Double version, sending null or unparsable input on as a
 * null rating.
 */
package com.melvovan.customview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.melvovan.R
import com.melvovan.util.isNewRatingStarEnable
import com.mikepenz.iconics.view.IconicsTextView
import com.mobile.app.customview.drawable.RatingStarDrawable
import kotlin.math.floor

class CustomRatingStars : RelativeLayout {

    @BindView(R.id.background_stars)
    lateinit var backgroundStars: IconicsTextView

    @BindView(R.id.rating_stars)
    lateinit var ratingStars: IconicsTextView

    /**
     * Property initializers run before the secondary constructor bodies, so this value is already
     * set when init reads it.
     */
    private val DEFAULT_TEXT_SIZE = resources.getDimension(R.dimen.rating_stars_normal)
    private val MAX_RATING = 5.0

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(
        context: Context, attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val inflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        inflater.inflate(R.layout.custom_rating_stars, this)
        ButterKnife.bind(this)
        var textSize = DEFAULT_TEXT_SIZE
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomRatingStars)
            val attributesLength = typedArray.indexCount

            // getIndex yields only attributes actually present in the XML, so an absent size keeps
            // the default and an absent rating leaves the stars unset.
            for (i in 0..attributesLength - 1) {
                val attr = typedArray.getIndex(i)
                // styleable index 0 is the text size, index 1 the rating
                when (attr) {
                    0 -> textSize = typedArray.getDimensionPixelSize(
                        attr, 0
                    )
                        .toFloat()
                    1 -> setRating(
                            typedArray.getFloat(attr, 0F).toDouble())
                }
            }
            // The TypedArray goes back to the framework here and must not be read afterwards.
            typedArray.recycle()
        }
        // The background row always shows the maximum of 5.0, whatever the rating is.
        setBackgroundRating()
        setRatingStarsSize(textSize)
    }

    private fun setRatingStarsSize(textSize: Float) {
        // Pixel units match the sources of the size, getDimension and getDimensionPixelSize, which
        // both return pixels.
        backgroundStars.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        ratingStars.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    private fun setBackgroundRating() {
        backgroundStars.text = getStarsStringFromRating(MAX_RATING)
    }

    fun setRating(rating: String?) {
        rating?.let {
            setRating(rating.toDoubleOrNull())
        } ?: setRating(null as Double?)
    }

    fun setRating(rating: Int?) {
        rating?.let {
            setRating(rating.toDouble())
        } ?: setRating(null as Double?)
    }

    /**
     * A null rating becomes 0f for the drawable and an empty string for the text path.
     */
    fun setRating(rating: Double?) {
        if (isNewRatingStarEnable()) {
            backgroundStars.visibility = View.GONE
            ratingStars.visibility = View.GONE
            background = RatingStarDrawable(context, rating?.toFloat() ?: 0f)
        } else {
            backgroundStars.visibility = View.VISIBLE
            ratingStars.visibility = View.VISIBLE
            ratingStars.text = getStarsStringFromRating(rating)
        }
    }

    /*
    *   Get the icon code for the rating rounded to the nearest half star
    * */
    private fun getStarsStringFromRating(rating: Double?) =
        rating?.run {
            // The fraction is rounded to halves: 3.3 lies in 3.25..3.749 and becomes 3.5, 3.8 is
            // above 3.749 and becomes 4.0, and 3.1 falls to 3.0.
            when (if (this in (floor(this) + (0.25)..(floor(this) + (0.749))))
                floor(this) + (0.5)
            else if (this > (floor(this) + (0.749)))
                floor(this) + (1.0)
            else
                floor(this)) {
                5.0 -> "{ihb-stars_50}"
                4.5 -> "{ihb-stars_45}"
                4.0 -> "{ihb-stars_40}"
                3.5 -> "{ihb-stars_35}"
                3.0 -> "{ihb-stars_30}"
                2.5 -> "{ihb-stars_25}"
                2.0 -> "{ihb-stars_20}"
                1.5 -> "{ihb-stars_15}"
                1.0 -> "{ihb-stars_10}"
                // Any rounded value outside 0.5 to 5.0, such as 0.2 rounding to 0.0, gives an
                // empty string, and orEmpty also turns a null rating into one.
                0.5 -> "{ihb-stars_05}"
                else -> ""
            }
        }.orEmpty()

    public override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only direct children are updated.
        for (i in 0..childCount - 1) {
            val child = getChildAt(i)
            child.isEnabled = enabled
        }
    }
}
