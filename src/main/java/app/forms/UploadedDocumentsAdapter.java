/*
 * Feeds a RecyclerView with one fixed header row followed by one row per uploaded document in
 * entries. getItemCount adds one for the header, and getItemViewType gives the header type only at
 * position 0. onCreateViewHolder picks the holder from that type, and onBindViewHolder maps a row
 * position back to entries by subtracting one. The header is static, so only document rows receive
 * data on bind.
 */
package app.forms;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belsaro.R;
import com.heapanalytics.android.internal.HeapInternal;

import kotlin.jvm.internal.Intrinsics;

import forms.UploadedDocument;

import java.util.List;

import databinding.UploadedDocumentItemBinding;
import androidx.core.content.ContextCompat;
import kotlin.collections.EmptyList;

public final class UploadedDocumentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so the list shows just the header until a caller assigns a new list; nothing
     * in this class calls a notify method after entries change.
     */
    public List<UploadedDocument> entries = EmptyList.INSTANCE;
    public final int headerViewType = 1;
    public final int itemViewType = 2;

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final UploadedDocumentItemBinding binding;

        public ItemViewHolder(UploadedDocumentItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    // Position 0 is the header; document entries start at position 1.
    @Override
    public final int getItemViewType(int position) {
        return position == 0 ? this.headerViewType : this.itemViewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Repeats the position test from getItemViewType, so header holders are skipped here and
        // keep their inflated content.
        if ((position == 0 ? this.headerViewType : this.itemViewType) == this.itemViewType) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Row positions are offset by the header: position 3 shows entries.get(2).
            UploadedDocument entry = this.entries.get(position - 1);
            Intrinsics.checkNotNullParameter(entry, "entry");
            UploadedDocumentItemBinding binding = itemViewHolder.binding;
            // Every visible property is set on each bind, so a recycled holder never keeps the
            // status, chevron or colours of a previous row.
            binding.statusView.setVisibility(View.GONE);
            binding.container.setBackgroundResource(R.drawable.arg_connection_item_bg);
            binding.icon.setImageResource(R.drawable.arg_ic_form_file_field);
            // SRC_ATOP tints the icon's drawn pixels green while keeping its transparent areas.
            binding.icon.setColorFilter(ContextCompat.getColor(binding.root.getContext(), R.color.arg_colorGreen), PorterDuff.Mode.SRC_ATOP);
            HeapInternal.suppress_android_widget_TextView_setText(binding.nameText, entry.name);
            HeapInternal.suppress_android_widget_TextView_setText(binding.detailsText, binding.root.getContext().getString(R.string.arg_uploaded_documents_file_entry_details, new Object[]{entry.size, entry.date}));
            binding.detailsText.setTextColor(ContextCompat.getColor(binding.root.getContext(), R.color.arg_colorGrey30));
            binding.chevron.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder itemViewHolder;
        // Any type other than itemViewType, not only headerViewType, falls through to the header
        // layout.
        if (viewType == this.itemViewType) {
            UploadedDocumentItemBinding bind = UploadedDocumentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            itemViewHolder = new ItemViewHolder(bind);
        } else {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            View inflate = layoutInflater.inflate(R.layout.arg_uploaded_documents_header_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(\n…lse\n                    )");
            itemViewHolder = new HeaderViewHolder(inflate);
        }
        return itemViewHolder;
    }

    @Override
    public final int getItemCount() {
        return this.entries.size() + 1;
    }
}
