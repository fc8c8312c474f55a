/*
 * A data-binding class with no bound variables: it only finds the screen's seven views once, at
 * construction, and keeps a dirty flag that the binding lifecycle sets and clears. The static
 * table gives each view id a slot, mapBindings fills an eight-slot array from the root, and the
 * constructor casts each slot into its field. With nothing bound, executeBindings writes nothing
 * to the views and only clears the flag.
 */
package missingdocbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;

/** Binding of fragment_capture_image, the document capture screen: its close, capture, flash and submit buttons, the progress shown while the photo uploads and the preview of the taken photo; it has no variables. */
public class CaptureImageBinding extends ViewDataBinding {
    /**
     * Keys are view ids and values are slots; each slot here must equal the index the constructor
     * reads, or the wrong view is cast into a field.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.flashButton, 1);
        VIEWS_WITH_IDS.put(R.id.progressBar, 2);
        VIEWS_WITH_IDS.put(R.id.previewLayout, 3);
        VIEWS_WITH_IDS.put(R.id.previewImage, 4);
        VIEWS_WITH_IDS.put(R.id.closeButton, 5);
        VIEWS_WITH_IDS.put(R.id.captureButton, 6);
        VIEWS_WITH_IDS.put(R.id.submitButton, 7);
    }

    public long mDirtyFlags = -1L;
    public final ImageButton flashButton;
    public final ProgressBar progressBar;
    public final RelativeLayout previewLayout;
    public final ImageView previewImage;
    public final ImageButton closeButton;
    public final Button captureButton;
    public final Button submitButton;

    public CaptureImageBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots, numbered 0 to 7; the seven mapped views take slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEWS_WITH_IDS));
    }

    private CaptureImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.flashButton = (ImageButton) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        this.previewLayout = (RelativeLayout) bindings[3];
        this.previewImage = (ImageView) bindings[4];
        this.closeButton = (ImageButton) bindings[5];
        this.captureButton = (Button) bindings[6];
        this.submitButton = (Button) bindings[7];
        // The tag lets the data-binding library find this binding from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
