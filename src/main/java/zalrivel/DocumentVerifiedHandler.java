package zalrivel;

import be0.l_2;

import com.welvolin.zalrivel.model.VerificationDocument;

import nd0.n_2;

/**
 * Success path for a document submit: records it in analytics and notifies the router.
 */
public final class DocumentVerifiedHandler extends l_2 implements ae0.l_2 {
    public final ZalriVelViewModel viewModel;

    public DocumentVerifiedHandler(ZalriVelViewModel zalriVelViewModel) {
        super(1);
        this.viewModel = zalriVelViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The verified document itself is not used; only the fact that the submit succeeded
        // matters.
        VerificationDocument document = (VerificationDocument) obj;
        this.viewModel.loader.onSubmitSucceeded();
        this.viewModel.documentRepository.onDocumentSubmitted();
        return n_2.a;
    }
}
