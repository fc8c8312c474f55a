/*
 * Sorts newest first by passing the second element's start date to compareValues first. Because
 * compareValues ranks null lowest, contracts with no start date end up last.
 */
package app.belvorix;

import com.welvolin.rentals.model.ContractDocument;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Orders contracts by start date, newest first
public final class ContractDocumentStartDateComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((ContractDocument) t2).getStartDate(), ((ContractDocument) t).getStartDate());
    }
}
