package providerselection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.heapanalytics.android.internal.HeapInternal
import databinding.PayrollProviderItemBinding
import io.ui.LinkItemIcon
import calleren.CalleRenItem

/**
 * Adapter used for displaying Item List
 *
 * @param onItemClick performed when an item is selected
 */
internal class CalleRenAdapter(
    val onItemClick: (CalleRenItem) -> Unit
) : ListAdapter<CalleRenItem, RecyclerView.ViewHolder>(CalleRenDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CalleRenViewHolder
        val calleRen = getItem(position)
        // The title is set through HeapInternal rather than by calling TextView.setText directly.
        HeapInternal.suppress_android_widget_TextView_setText(
            viewHolder.binding.calleRenItemTitle,
            calleRen.title
        )
        viewHolder.binding.calleRenLinkItemLogo.setLogo(
            LinkItemIcon(
                calleRen.logoUrl,
                calleRen.title,
            )
        )
    }

    /**
     * Creates an empty ViewHolder and binds the click listener to [onItemClick].
     *
     * @param viewGroup a [ViewGroup] to inflate the payroll provider item
     * @param itemType Int representing the item type
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, itemType: Int): RecyclerView.ViewHolder =
        CalleRenViewHolder(
            PayrollProviderItemBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            ),
            clickAction = { itemIndex -> onItemClick(getItem(itemIndex)) }
        )

    /**
     * ViewHolder for UI rendering of [CalleRenItem]
     *
     * @property binding for UI
     */
    internal class CalleRenViewHolder(
        val binding: PayrollProviderItemBinding,
        clickAction: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.calleRenItemLayout.setOnClickListener(CalleRenItemClickListener(this, clickAction))
        }
    }

    /**
     * DiffCallback implementation for calculation differences between [CalleRenItem]
     */
    internal class CalleRenDiffCallback : DiffUtil.ItemCallback<CalleRenItem>() {
        /**
         * Matching on id lets DiffUtil treat an item that keeps its id but changes its fields as
         * the same row and update it in place.
         */
        override fun areItemsTheSame(oldItem: CalleRenItem, newItem: CalleRenItem): Boolean =
            oldItem.id == newItem.id

        /**
         * This uses CalleRenItem equality, so any field difference triggers a rebind.
         */
        override fun areContentsTheSame(oldItem: CalleRenItem, newItem: CalleRenItem): Boolean =
            oldItem == newItem
    }
}
