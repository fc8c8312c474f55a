package mappers;

import androidx.arch.core.util.Function;

import com.welvolin.rentals.model.Rental;

import quarodor.RentalRatingViewModel;

/**
 * Maps the rating screen's rental to the name its car detail shows: the owner the car was rented
 * from. Kind 1 is the rating screen's; like the car make and year mappers it never gives null.
 */
public final class RentalMapper implements Function {
    public final Object target;
    public final int kind;

    public RentalMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object it) {
        Rental rental = ((RentalRatingViewModel) this.target).rentalLiveData.getValue();
        String ownerName = rental != null ? rental.getOwnerName() : null;
        return ownerName != null ? ownerName : "";
    }
}
