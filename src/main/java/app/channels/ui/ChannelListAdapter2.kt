/*
 * Supplies the swipe behaviour for the channel list's rows: drags are turned off and only left
 * swipes are allowed, onChildDraw paints a labelled band beneath the row as it slides, and
 * onSwiped passes the row's adapter position to the caller's action.
 */
package app.channels.ui

import android.app.Activity
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe-to-leave for the inbox's channel rows: a row swiped left shows [title] on a red band and,
 * once swiped out, hands its position to [leaveAction].
 */
class ChannelListAdapter2(
    resources: Resources,
    activity: Activity,
    private val title: String
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
    /**
     * With no action set, a swiped row triggers nothing here.
     */
    var leaveAction: ((Int) -> Unit)? = null

    /** The channels view model's unreadCounts as the list screen's observer hands them over. */
    @JvmField
    var channels: List<Int> = emptyList()

    private val background = Paint().apply { color = Color.rgb(0xC6, 0x28, 0x28) }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 16f * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.RIGHT
    }
    /**
     * Right margin for the label in pixels; for example, 16 dp at density 2 gives 32 px.
     */
    private val padding = 16f * resources.displayMetrics.density

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        leaveAction?.invoke(viewHolder.adapterPosition)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val row = viewHolder.itemView
        // dX is negative only while sliding left; with dX -120 on a row ending at 1080, the band
        // fills 960 to 1080.
        if (dX < 0) {
            c.drawRect(row.right + dX, row.top.toFloat(), row.right.toFloat(), row.bottom.toFloat(), background)
            // Ascent is negative, so subtracting half of descent+ascent centres the glyphs on the
            // row's middle.
            val baseline = row.top + row.height / 2f - (text.descent() + text.ascent()) / 2f
            c.drawText(title, row.right - padding, baseline, text)
        }
        // The default drawing then moves the row itself over the band.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
