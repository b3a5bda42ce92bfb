/*
 * Shows search suggestions as list rows, bolding the text around the typed key and labelling each
 * row with its suggestion type. The caller sets `searchKey`, and each bind reads it to highlight
 * the title. A row tap dispatches on the suggestion type: a search within a category, opening a
 * category screen, or a plain search recorded in history. The arrow icon only copies the
 * suggestion text back into the search field through `searchListAction`.
 */
package com.melvovan.activities.base

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.melvovan.R
import com.melvovan.api.suggestions.Suggestion
import com.melvovan.classes.Constants
import com.melvovan.util.primaryColor
import com.mobile.app.business.plp.model.helper.BaseProductListActivityRHelper

class SearchListAdapter(val context: Context, var list: List<Suggestion>, private val searchListAction: SearchListAction,
                        val searchListCategory: String) : RecyclerView.Adapter<SearchListAdapter.ViewHolder>() {

    /**
     * Read on every bind, so a change affects only rows bound afterwards; the caller must refresh
     * the list to re-highlight visible rows.
     */
    var searchKey = ""

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val searchItem = list?.get(position)

        // The first literal occurrence of the key, matched case-sensitively, is wrapped in a tag
        // before the text is parsed as HTML.
        val html = Html.fromHtml(searchItem?.text?.replaceFirst(searchKey, "<openButton>$searchKey</openButton>"))
        val spanText = SpannableString(html)

        // Regex special characters are stripped from the key before matching
        val regex = searchKey.replace("[-.\\+*?\\[^\\]$(){}=!<>|:\\\\]".toRegex(RegexOption.IGNORE_CASE), "")
        // This finds the first case-insensitive match in the parsed text. For text "vitamin c" and
        // key "Vit", the range is 0..2, so nothing before it is bolded and "amin c" (3 to the end)
        // is bolded.
        val range = "($regex)".toRegex(RegexOption.IGNORE_CASE).find(spanText, 0)?.range

        // Everything around the first match is shown in bold
        if (range != null) {
            if (range.first > 0) {
                spanText.setSpan(StyleSpan(Typeface.BOLD), 0, range.first, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // An empty match (range 0..-1) leaves the rest of the text unbolded.
            if (range.last >= 0) {
                spanText.setSpan(StyleSpan(Typeface.BOLD), range.last + 1, spanText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        holder.itemTitle?.text = spanText


        // For "InCategory", "{0}" in the string resource is replaced by the category name; a null
        // category or name throws here. Any other or null type gives an empty label.
        holder.itemType?.text = when (searchItem?.type) {
            "InCategory" -> context.getString(R.string.suggestion_in_category).replace("{0}", searchItem.category!!.name!!)
            "Brand" -> context.getString(R.string.brand)
            "HealthTopic" -> context.getString(R.string.health_topics)
            else -> ""
        }
        // Rows without a type label collapse the label view instead of leaving a blank line.
        holder.itemType?.visibility = if (holder.itemType?.text.isNullOrEmpty()) View.GONE else View.VISIBLE

        // "InCategory" runs only when both text and category are present, and the two catalog
        // types start an activity only if an intent was built. Any other type casts the context to
        // `BaseToolBarActivity`, which fails for other contexts, and saves the text to history
        // before searching.
        holder.root.setOnClickListener {
            when (searchItem?.type) {
                "InCategory" -> if (searchItem.text != null && searchItem.category != null) searchListAction.executeSearchWithinCategory(searchItem.text!!, searchItem.category!!)
                "HealthTopic" -> {
                    val categoryIntent = BaseProductListActivityRHelper.getCategoryIntent(context, searchItem.url, Constants.CatalogV3Path.HEALTH_TOPIC.urlName)
                    if (categoryIntent != null) (context.startActivity(categoryIntent))
                }
                "Brand" -> {
                    val categoryIntent = BaseProductListActivityRHelper.getCategoryIntent(context, searchItem.url, Constants.CatalogV3Path.CATEGORY.urlName)
                    if (categoryIntent != null) (context.startActivity(categoryIntent))
                }
                else -> {

                    val searchState = (context as BaseToolBarActivity).searchState
                    searchState.saveToHistory(searchItem?.text)
                    if (searchItem?.text != null) searchListAction.executeSearch(searchItem.text!!)
                }
            }

        }
        // The arrow fills in the search key for further editing instead of running a search.
        holder.itemArrow?.setOnClickListener {
            if (searchItem?.text != null) searchListAction.setSearchKey(searchItem.text!!)
        }
        // The tag holds the styled title, bold spans included.
        holder.itemArrow?.tag = holder.itemTitle?.text
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.search_history_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }



    /**
     * The label colour is set when the row attaches, not during bind.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.itemType?.setTextColor(holder.itemType!!.primaryColor())
    }

    /**
     * The views are nullable and filled by ButterKnife when the holder is constructed; `root` is
     * the whole row, used as the tap target.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @JvmField
        @BindView(R.id.search_history_item_text)
        var itemTitle: TextView? = null
        @JvmField
        @BindView(R.id.search_history_item_type)
        var itemType: TextView? = null
        @JvmField
        @BindView(R.id.search_history_item_arrow)
        var itemArrow: ImageView? = null

        val root = itemView

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
