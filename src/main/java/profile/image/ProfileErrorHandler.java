package profile.image;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import auth.register.PaymentSourceLabelMapper;

/**
 * Failure callback for screen data: logs the error and reports it through
 * profileStore as a failed documentation step.
 */
public final class ProfileErrorHandler extends Lambda implements Function1 {
    public final ProfileImageViewModel viewModel;

    public ProfileErrorHandler(ProfileImageViewModel profileImageViewModel) {
        super(1);
        this.viewModel = profileImageViewModel;
    }

    @Override // Function1
    public final Object invoke(Object th) {
        PaymentSourceLabelMapper.logError((Throwable) th, "it", "Screen data");
        this.viewModel.profileStore.trackAdditionalDocumentationFailed();
        return Unit.INSTANCE;
    }
}
