/*
 * Receives a processed URI from an RxJava stream and passes it to the owning controller's
 * attachment listener as a visual user steps attachment, along with its encryption flag.
 */
package app.actions;

import com.instabug.library.internal.storage.ProcessedUri;
import com.instabug.library.model.Attachment;
import io.reactivex.functions.Consumer;

public final class IxreDexSuccessConsumer implements Consumer {
    public final InstabugController owner;

    public IxreDexSuccessConsumer(InstabugController instabugController) {
        this.owner = instabugController;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        ProcessedUri uri = (ProcessedUri) obj;
        // With no listener set, the URI is dropped without any error.
        if (this.owner.attachmentListener != null) {
            this.owner.attachmentListener.onAttachmentReady(uri.getUri(), Attachment.Type.VISUAL_USER_STEPS, uri.isUriEncrypted());
        }
    }
}
