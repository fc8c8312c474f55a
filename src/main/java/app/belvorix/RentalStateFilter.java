/*
 * Kotlin function object over an attachment and a rental status that returns whether the
 * attachment is shown for that status. One shared instance is passed to the repository when the
 * main documents load. Each document kind has its own fixed set of statuses, and a kind not listed
 * throws.
 */
package app.belvorix;

import kotlin.jvm.functions.Function2;

import com.welvolin.rentals.model.ContractDocument;
import com.welvolin.rentals.model.InspectionDocument;
import com.welvolin.rentals.model.InsuranceDocument;
import com.welvolin.rentals.model.PendingContractDocument;
import com.welvolin.rentals.model.RegistrationDocument;

import kotlin.collections.SetsKt;
import rentalstatus.RentalStatus;
import app.rentals.MediaAttachment;

import kotlin.jvm.internal.Lambda;

import kotlin.NoWhenBranchMatchedException;

// Tells whether a document of the given kind applies to a rental in the given state
public final class RentalStateFilter extends Lambda<Boolean> implements Function2<MediaAttachment, RentalStatus, Boolean> {
    public static final RentalStateFilter INSTANCE = new RentalStateFilter();

    public RentalStateFilter() {
        super(2);
    }

    @Override
    public final Boolean invoke(MediaAttachment mediaAttachment, RentalStatus rentalStatus) {
        boolean contains;
        if (mediaAttachment instanceof PendingContractDocument) {
            // Pending contracts apply only while the rental is PENDING_INSURANCE.
            contains = SetsKt.setOf(RentalStatus.PENDING_INSURANCE).contains(rentalStatus);
        } else if ((mediaAttachment instanceof InsuranceDocument) || (mediaAttachment instanceof RegistrationDocument) || (mediaAttachment instanceof InspectionDocument)) {
            contains = SetsKt.setOf(new RentalStatus[]{RentalStatus.PENDING_PICKUP, RentalStatus.ACTIVE, RentalStatus.LATE, RentalStatus.QUASILATE}).contains(rentalStatus);
        } else if (mediaAttachment instanceof ContractDocument) {
            // Contracts are the only kind still shown once the rental is COMPLETED. Example: a
            // ContractDocument with COMPLETED gives true, while an InsuranceDocument with
            // COMPLETED gives false.
            contains = SetsKt.setOf(new RentalStatus[]{RentalStatus.PENDING_PICKUP, RentalStatus.ACTIVE, RentalStatus.LATE, RentalStatus.QUASILATE, RentalStatus.COMPLETED}).contains(rentalStatus);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return contains;
    }
}
