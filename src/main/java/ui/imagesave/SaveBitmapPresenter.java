/*
 * Presenter contract with a single operation: write the editor's bitmap to a given output URI.
 */
package ui.imagesave;

import android.graphics.Bitmap;
import android.net.Uri;

import com.instabug.library.core.ui.BaseContract;

public interface SaveBitmapPresenter extends BaseContract.Presenter {

    void saveImage(Bitmap editorBitmap, Uri outputUri);

}
