/*
 * A panel of category buttons above a fixed set of five suggestion rows, whose clicks it handles
 * itself. setSuggestionsAndShowComponent stores the categories, adds one button per category that
 * has suggestions, shows the panel and simulates a click on the first button. A button click marks
 * that button selected and refills the rows with the suggestions of the category whose id matches
 * the button's tag. A row click forwards the row's link item and the selected category tag to the
 * listener set by setClickListener.
 */
package com.belsaro.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.belsaro.R
import kotlinx.android.synthetic.main.arg_link_suggestions_view.*
import talrania.CategoryAndSuggestions
import io.ui.StatusListener

internal class BelsaroLinkSuggestionsView : ConstraintLayout, View.OnClickListener {
    private val suggestionItems = mutableListOf<BelsaroLinkSuggestionItem>()
    private val categoryButtons = mutableListOf<Button>()
    /**
     * Its tag is the id of the category currently shown; it stays null until the first button
     * click.
     */
    private var selectedButton: Button? = null
    internal var categoriesAndSuggestions: List<CategoryAndSuggestions> = listOf()
        private set
    private var clickListener: StatusListener? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.arg_link_suggestions_view, this)
        initSuggestionItems()
    }

    private fun initSuggestionItems() {
        suggestionItems.addAll(
            listOf(
                suggestionItemOne,
                suggestionItemTwo,
                suggestionItemThree,
                suggestionItemFour,
                suggestionItemFive,
            )
        )
        suggestionItems.forEach {
            it.setOnClickListener(this)
        }
    }

    override fun onClick(clickedView: View) {
        if (clickedView is Button) {
            // Clicking the category that is already selected does nothing; on the first click
            // selectedButton is null, so any tag passes.
            if (clickedView.tag != selectedButton?.tag) {
                selectedButton?.isSelected = false
                clickedView.isSelected = true
                selectedButton = clickedView
                suggestionItems.forEach {
                    // INVISIBLE keeps each row's space in the layout while the rows are cleared.
                    it.visibility = View.INVISIBLE
                }
                val tag = clickedView.tag as String
                val suggestionsForCategory = categoriesAndSuggestions.find {
                    it.category.id == tag
                }?.suggestions
                // Each suggestion's index maps straight onto one of the five row views, so a
                // category must hold at most five suggestions; rows beyond the list's size stay
                // invisible.
                suggestionsForCategory?.forEachIndexed { index, resolvedLinkItem ->
                    suggestionItems[index].visibility = View.VISIBLE
                    suggestionItems[index].setLinkItem(resolvedLinkItem)
                }
            }
        } else if (clickedView is BelsaroLinkSuggestionItem) {
            // With no selected button the second argument is the string "null", because Kotlin's
            // toString on a null reference returns that text.
            clickListener?.onStatusChanged(
                clickedView.suggestedLinkItem,
                selectedButton?.tag.toString(),
            )
        }
    }

    fun setSuggestionsAndShowComponent(categoriesAndSuggestions: List<CategoryAndSuggestions>) {
        this.categoriesAndSuggestions = categoriesAndSuggestions
        categoriesAndSuggestions.forEachIndexed { _, categoryAndSuggestions ->
            if (categoryAndSuggestions.hasSuggestions.value == true) {
                val buttonText = categoryAndSuggestions.category.buttonText
                val buttonTag = categoryAndSuggestions.category.id
                categoryButtonLayout?.let { linearLayout ->
                    LayoutInflater.from(linearLayout.context)
                        .inflate(R.layout.arg_link_item_category_button, linearLayout, false).apply {
                            this as Button
                            text = buttonText
                            // The tag carries the category id that onClick casts back to String
                            // and matches against categoriesAndSuggestions.
                            tag = buttonTag
                            setOnClickListener(this@BelsaroLinkSuggestionsView)
                        }.also {
                            linearLayout.addView(it)
                            categoryButtons.add(it as Button)
                        }
                }
            }
        }
        if (categoriesAndSuggestions.any { it.hasSuggestions.value == true }) {
            visibility = View.VISIBLE
            // callOnClick runs the same selection and row-filling path as a user tap on the first
            // category button.
            categoryButtons.first().callOnClick()
        }
    }

    fun setClickListener(listener: StatusListener) {
        this.clickListener = listener
    }
}
