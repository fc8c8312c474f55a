/*
 * Fills a RecyclerView with review items using one of two layouts. getItemViewType picks the view
 * type from the item's class, onCreateViewHolder maps that type to a layout, and onBindViewHolder
 * fills that layout's views, so all three must use the same two type constants. Header items show
 * only their title resource. For row items, each visual property is set in both branches of its
 * condition, because a recycled view keeps whatever an earlier item set.
 */
package review

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.R
import items.ReviewItem
import textformat.DriversRemoteFactory

/**
 * Shows the pay distribution review rows: section headers and allocations, in the order of items.
 */
class ReviewAdapter(
    private val context: Context,
    private val items: List<ReviewItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A bare holder that caches no views, so each bind looks its views up by id again.
     */
    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        if (items[position] is ReviewItem.Header) VIEW_TYPE_HEADER else VIEW_TYPE_ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // VIEW_TYPE_HEADER gets the header layout, and any other view type gets the row layout.
        val layout = if (viewType == VIEW_TYPE_HEADER) R.layout.arg_pd_review_header_item else R.layout.arg_pd_review_row_item
        return Holder(LayoutInflater.from(context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val item = items[position]) {
            is ReviewItem.Header ->
                view.findViewById<TextView>(R.id.pdReviewHeaderTitle).setText(item.titleRes)
            is ReviewItem.Row -> {
                val icon = view.findViewById<ImageView>(R.id.pdReviewRowIcon)
                icon.setImageResource(item.iconRes)
                // A struck-out icon is dimmed.
                icon.alpha = if (item.iconAnimationTag == View.VISIBLE) STRUCK_OUT_ALPHA else 1f
                val title = view.findViewById<TextView>(R.id.pdReviewRowTitle)
                title.text = item.primaryText
                title.setTextColor(ContextCompat.getColor(context, item.titleColorRes))
                view.findViewById<View>(R.id.pdReviewRowNew).visibility = if (item.isNew) View.VISIBLE else View.GONE
                val text = view.findViewById<TextView>(R.id.pdReviewRowText)
                text.text = DriversRemoteFactory.resolve(context, item.text)
                // Only the strike-through bit is set or cleared, and the view's other paint flags
                // are kept. A reused row that was struck out for an earlier item loses the strike
                // when the new item's textAnimationTags is not View.VISIBLE.
                text.paintFlags = if (item.textAnimationTags == View.VISIBLE) {
                    text.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    text.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }
                view.isClickable = item.onClick
                view.tag = item.testTag
            }
        }
    }

    private companion object {
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_ROW = 2
        const val STRUCK_OUT_ALPHA = 0.4f
    }
}
