/*
 * A callback for a verified document: it records the upload in the view model's analytics and then
 * asks the router to show the thank-you screen.
 */
package zalrivel;

import kotlin.jvm.internal.Lambda;

import com.welvolin.zalrivel.model.VerificationDocument;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DocumentVerifiedHandler extends Lambda implements Function1 {
    public final ZalriVelViewModel viewModel;

    public DocumentVerifiedHandler(ZalriVelViewModel zalriVelViewModel) {
        super(1);
        this.viewModel = zalriVelViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        VerificationDocument document = (VerificationDocument) obj;
        // Tracking happens before navigation.
        this.viewModel.loader.trackDocumentUploaded();
        this.viewModel.documentRepository.showThankYouScreen();
        return Unit.INSTANCE;
    }
}
