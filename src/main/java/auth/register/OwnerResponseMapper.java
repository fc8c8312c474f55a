package auth.register;

import androidx.arch.core.util.Function;

import ownerprofile.viewmodel.OwnerProfileViewModel;

/**
 * Maps a loaded owner to whether the owner is a pro owner, i.e. listed in the pro owners remote
 * config; the owner profile screen shows its pro text then. Kind 1 is the owner profile screen's.
 */
public final class OwnerResponseMapper implements Function {
    public final Object target;
    public final int kind;

    public OwnerResponseMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object ownerResponse) {
        OwnerProfileViewModel viewModel = (OwnerProfileViewModel) this.target;
        return Boolean.valueOf(viewModel.proOwners.getOwner_ids().contains(viewModel.ownerId));
    }
}
