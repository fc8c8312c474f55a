/*
 * RecyclerView adapter for the main document list. Each row gets a title from the remote documents
 * config and an icon chosen by the attachment's type, and a tap passes the attachment to
 * itemClickListener through RentalDocumentClickListener. The config is fetched once in the
 * constructor, so titles reflect it as it was then. rentalDocuments is a public list with no
 * setter, so whoever changes it must also notify the adapter.
 */
package app.belvorix;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.rentals.model.ContractDocument;
import com.welvolin.rentals.model.InspectionDocument;
import com.welvolin.rentals.model.InsuranceDocument;
import com.welvolin.rentals.model.PendingContractDocument;
import com.welvolin.rentals.model.RegistrationDocument;
import com.lanletor.coremodule.db.RentalDocumentsRemote;
import com.lanletor.hyrecarandroid.R;

import app.rentals.MediaAttachment;

import app.util3.CommonHelpers;

import kotlin.jvm.functions.Function1;

import navigation.RemoteConfigSource;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

public final class MainDocumentAdapter extends RecyclerView.Adapter<MainDocumentAdapter.RentalDocumentViewHolder> {
    public final RemoteConfigSource dependencyScope;
    /**
     * Null until set; while it is null, row taps do nothing.
     */
    public Function1<? super MediaAttachment, Unit> itemClickListener;
    public RentalDocumentsRemote remoteDocs;
    public final Resources resources;
    public final ArrayList<MediaAttachment> rentalDocuments = new ArrayList<>();

    public MainDocumentAdapter(RemoteConfigSource dependencyScope, Resources resources) {
        this.dependencyScope = dependencyScope;
        this.resources = resources;
        this.remoteDocs = CommonHelpers.getRentalDocumentsRemote(dependencyScope);
    }

    @Override
    public final RentalDocumentViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_docs, viewGroup, false);
        return new RentalDocumentViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RentalDocumentViewHolder holder, int position) {
        Pair pair;
        MediaAttachment mediaAttachment = this.rentalDocuments.get(position);
        // The type checks run in order and the first match wins. An attachment that is an instance
        // of more than one listed type gets the title and icon of the earliest one; pending
        // contracts are tested before ContractDocument.
        if (mediaAttachment instanceof PendingContractDocument) {
            pair = new Pair<>(this.remoteDocs.getPending_contract_text(), Integer.valueOf(R.drawable.img_pending_contract));
        } else if (mediaAttachment instanceof InsuranceDocument) {
            pair = new Pair<>(this.remoteDocs.getInsurance_text(), Integer.valueOf(R.drawable.img_report_accident));
        } else if (mediaAttachment instanceof InspectionDocument) {
            pair = new Pair<>(this.remoteDocs.getInspection_text(), Integer.valueOf(R.drawable.img_inspection));
        } else if (mediaAttachment instanceof RegistrationDocument) {
            pair = new Pair<>(this.remoteDocs.getRegistration_text(), Integer.valueOf(R.drawable.img_registration));
        } else if (mediaAttachment instanceof ContractDocument) {
            pair = new Pair<>(this.remoteDocs.getCurrent_contract_text(), Integer.valueOf(R.drawable.img_signed_contract));
        } else {
            // Binding an attachment of any type not listed above throws.
            throw new NoWhenBranchMatchedException();
        }
        // The Pair carries the title and the drawable resource id; the id comes back as a Number
        // and is unboxed.
        String title = (String) pair.getFirst();
        int drawableId = ((Number) pair.getSecond()).intValue();
        HeapInternal.suppress_android_widget_TextView_setText((TextView) holder.docName.getValue(), title);
        ((ImageView) holder.docImg.getValue()).setImageDrawable(this.resources.getDrawable(drawableId));
        // A fresh listener on each bind keeps a recycled row tied to the attachment it now shows.
        holder.itemView.setOnClickListener(new RentalDocumentClickListener(this, mediaAttachment));
    }

    @Override
    public final int getItemCount() {
        return this.rentalDocuments.size();
    }

    /**
     * Both views are looked up lazily, once per holder, on first bind.
     */
    public static final class RentalDocumentViewHolder extends RecyclerView.ViewHolder {
        public final Lazy docName;
        public final Lazy docImg;

        public RentalDocumentViewHolder(View view) {
            super(view);
            this.docName = LazyKt.lazy(new DocNameViewLookup(view));
            this.docImg = LazyKt.lazy(new DocImageViewLookup(view));
        }
    }
}
