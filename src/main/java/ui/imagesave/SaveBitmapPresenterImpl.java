/*
 * Saves an edited bitmap for the view reached through the base presenter's Reference. It shows
 * progress first, then hands a SaveCallback to BitmapUtils, which finishes the view when the write
 * ends.
 */
package ui.imagesave;

import android.graphics.Bitmap;
import android.net.Uri;

import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.util.BitmapUtils;

import java.lang.ref.Reference;

public final class SaveBitmapPresenterImpl extends BasePresenter<SaveBitmapView> implements SaveBitmapPresenter {

    public SaveBitmapPresenterImpl(SaveBitmapView view) {
        super(view);
    }

    @Override
    public final void saveImage(Bitmap editorBitmap, Uri outputUri) {
        Reference viewReference = this.view;
        if (viewReference != null) {
            SaveBitmapView view = (SaveBitmapView) viewReference.get();

            // When any guard fails (a cleared reference, a missing context or a null bitmap), the
            // method returns silently without showing progress or creating a callback.
            if (view != null && view.getViewContext() != null && view.getViewContext().getContext() != null) {
                if (editorBitmap != null) {
                    view.showProgress();
                    BitmapUtils.saveBitmap(editorBitmap, outputUri, view.getViewContext().getContext(), new SaveCallback(view));
                }
            }
        }
    }

}
