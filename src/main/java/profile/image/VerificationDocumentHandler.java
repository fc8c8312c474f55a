package profile.image;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Runs after a document upload succeeds: records the upload first, then documentRepository shows
 * the thank-you screen.
 */
public final class VerificationDocumentHandler extends Lambda implements Function1 {
    public final ProfileImageViewModel viewModel;

    public VerificationDocumentHandler(ProfileImageViewModel profileImageViewModel) {
        super(1);
        this.viewModel = profileImageViewModel;
    }

    @Override // Function1
    public final Object invoke(Object verificationDocument) {
        this.viewModel.profileStore.trackDocumentUploaded();
        this.viewModel.documentRepository.showThankYouScreen();
        return Unit.INSTANCE;
    }
}
