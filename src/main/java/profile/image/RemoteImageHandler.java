/*
 * Success callback that casts its argument to ProfileImageInsRemote and publishes it on the view
 * model's profileImageData; on failure ProfileInsErrorHandler fills the same LiveData instead.
 */
package profile.image;

import com.welvolin.zalrivel.model.ProfileImageInsRemote;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RemoteImageHandler extends Lambda implements Function1 {
    public final ProfileImageViewModel viewModel;

    public RemoteImageHandler(ProfileImageViewModel profileImageViewModel) {
        super(1);
        this.viewModel = profileImageViewModel;
    }

    @Override // Function1
    public final Object invoke(Object o) {
        ProfileImageInsRemote profileImageInsRemote = (ProfileImageInsRemote) o;
        this.viewModel.profileImageData.setValue(profileImageInsRemote);
        return Unit.INSTANCE;
    }
}
