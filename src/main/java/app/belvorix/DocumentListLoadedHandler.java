/*
 * Success callback for the main document load: it splits the loaded attachments into the current
 * set and the older contracts, then posts both to the view model's LiveData. Contracts are sorted
 * newest first by start date. Every non-contract document plus the newest contract go to
 * documents, and the remaining contracts go to contractDocuments. An empty result only sets
 * isEmpty.
 */
package app.belvorix;


import com.welvolin.rentals.model.ContractDocument;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DocumentListLoadedHandler extends Lambda implements Function1 {
    public final DocumentViewModel viewModel;

    public DocumentListLoadedHandler(DocumentViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        // On an empty list nothing is posted to documents or contractDocuments, so they keep their
        // previous values.
        if (list.isEmpty()) {
            this.viewModel.isEmpty.postValue(Boolean.TRUE);
        } else {
            ArrayList contractDocuments = new ArrayList<>();
            for (Object document : list) {
                if (document instanceof ContractDocument) {
                    contractDocuments.add(document);
                }
            }
            List sortedContracts = CollectionsKt.sortedWith(contractDocuments, new ContractDocumentStartDateComparator<>());
            ArrayList otherDocuments = new ArrayList<>();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object document = iterator.next();
                if (!(document instanceof ContractDocument)) {
                    otherDocuments.add(document);
                }
            }
            // The newest contract joins the main list; the older ones stay in the contract list
            ContractDocument latestContract = (ContractDocument) CollectionsKt.firstOrNull(sortedContracts);
            List latestContractList;
            if (latestContract == null) {
                latestContractList = null;
            } else {
                latestContractList = CollectionsKt.listOf(latestContract);
            }
            if (latestContractList == null) {
                latestContractList = EmptyList.INSTANCE;
            }
            // Example: [insurance, contract A (older), contract B (newer)] posts documents
            // [insurance, B] and contractDocuments [A]. postValue is used because the load is
            // subscribed on the IO scheduler.
            this.viewModel.documents.postValue(CollectionsKt.plus(otherDocuments, latestContractList));
            // minus drops every element equal to the newest contract, so equal duplicates of it
            // are removed as well.
            this.viewModel.contractDocuments.postValue(CollectionsKt.minus(sortedContracts, latestContractList));
        }
        return Unit.INSTANCE;
    }
}
