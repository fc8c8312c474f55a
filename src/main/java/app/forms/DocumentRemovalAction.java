/*
 * Callback, run with no arguments, that moves from the uploaded-documents screen to the success
 * screen after a document is removed. It passes flags telling that screen it was reached by a
 * removal and whether the upload happened in a deeplink context.
 */
package app.forms;

import app.forms2.FormUploadsKt;
import app.link.login.LoginNavigator;
import app.net.util.HashCombiner;
import kotlin.Pair;
import kotlin.Unit;
import com.belsaro.ui.features.forms.UploadedDocumentsInfoFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.fragment.NavHostFragment;

public final class DocumentRemovalAction extends Lambda implements Function0 {
    public final UploadedDocumentsInfoFragment fragment;

    public DocumentRemovalAction(UploadedDocumentsInfoFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Navigates only while the fragment's own destination is active; otherwise it returns
        // without doing anything.
        if (FormUploadsKt.isDestinationActive(this.fragment, this.fragment.getNavDestinationId())) {
            LoginNavigator.navigateSlide(NavHostFragment.findNavController(this.fragment), com.belsaro.R.id.successfullyRemovedFragment, HashCombiner.bundleOf(new Pair[]{new Pair<>("KEY_IS_DOC_REMOVAL", Boolean.valueOf(true)), new Pair<>("IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT", this.fragment.isDocUploadInDeeplinkContext())}));
        }
        return Unit.INSTANCE;
    }
}
