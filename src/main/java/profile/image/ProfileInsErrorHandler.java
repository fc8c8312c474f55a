/*
 * Failure counterpart of RemoteImageHandler: it logs the Throwable through
 * PaymentSourceLabelMapper.logError and still publishes a model on profileImageData, so observers
 * get a value whether the load succeeded or failed.
 */
package profile.image;

import com.welvolin.zalrivel.model.ProfileImageInsRemote;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import auth.register.PaymentSourceLabelMapper;

public final class ProfileInsErrorHandler extends Lambda implements Function1 {
    public final ProfileImageViewModel viewModel;

    public ProfileInsErrorHandler(ProfileImageViewModel profileImageViewModel) {
        super(1);
        this.viewModel = profileImageViewModel;
    }

    @Override // Function1
    public final Object invoke(Object th) {
        PaymentSourceLabelMapper.logError((Throwable) th, "it", "Screen data");
        // Falls back to an empty remote model built with all default values
        this.viewModel.profileImageData.setValue(new ProfileImageInsRemote());
        return Unit.INSTANCE;
    }
}
