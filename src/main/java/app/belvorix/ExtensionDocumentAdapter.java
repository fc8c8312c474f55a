/*
 * RecyclerView adapter for the older contract documents. Each row shows the contract's period
 * through the extension_name string, with the start date in short form and the end date with its
 * year. Taps on a row reach itemClickListener through ContractDocumentClickListener. documents is
 * a public list with no setter, so whoever changes it must also notify the adapter.
 */
package app.belvorix;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.rentals.model.ContractDocument;
import com.lanletor.hyrecarandroid.R;

import kotlin.jvm.functions.Function1;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;

import app.rentals.MediaAttachment;

public final class ExtensionDocumentAdapter extends RecyclerView.Adapter<ExtensionDocumentAdapter.ContractDocumentViewHolder> {
    public final ArrayList<ContractDocument> documents = new ArrayList<>();
    /**
     * Both formats use the device locale as it was at construction.
     */
    public final SimpleDateFormat fullDateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
    /**
     * Null until set; while it is null, row taps do nothing.
     */
    public Function1<? super MediaAttachment, Unit> itemClickListener;
    public final SimpleDateFormat shortDateFormat = new SimpleDateFormat("MMM d", Locale.getDefault());
    public final Resources resources;

    public ExtensionDocumentAdapter(Resources resources) {
        this.resources = resources;
    }

    @Override
    public final ContractDocumentViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_doc, viewGroup, false);
        return new ContractDocumentViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(ContractDocumentViewHolder holder, int position) {
        ContractDocument contractDocument = this.documents.get(position);
        Date startDate = contractDocument.getStartDate();
        String endText = "";
        String startText;
        // A missing start date leaves the start part of the label empty; a missing end date is
        // handled the same way below.
        if (startDate == null || (startText = this.shortDateFormat.format(startDate)) == null) {
            startText = "";
        }
        Date endDate = contractDocument.getEndDate();
        if (endDate != null) {
            String formattedEnd = this.fullDateFormat.format(endDate);
            if (formattedEnd != null) {
                endText = formattedEnd;
            }
        }
        HeapInternal.suppress_android_widget_TextView_setText((TextView) holder.documentName.getValue(), this.resources.getString(R.string.extension_name, startText, endText));
        // A new listener is attached on each bind, so a recycled row always reports the contract
        // it currently shows.
        holder.itemView.setOnClickListener(new ContractDocumentClickListener(this, contractDocument));
    }

    @Override
    public final int getItemCount() {
        return this.documents.size();
    }

    public static final class ContractDocumentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looks up the fileName view on first access and reuses it afterwards.
         */
        public final Lazy documentName;

        public ContractDocumentViewHolder(View view) {
            super(view);
            this.documentName = LazyKt.lazy(new FileNameViewLookup(view));
        }
    }
}
