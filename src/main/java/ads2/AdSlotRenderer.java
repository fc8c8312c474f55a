/*
 * Abstract base for a renderer of one ad slot. Subclasses supply the content view, a view type,
 * primary and secondary images and a view model, and handle binding into a parent ViewGroup and a
 * release step.
 */
package ads2;

import android.view.View;
import android.view.ViewGroup;

public abstract class AdSlotRenderer extends AdComponent {
    public abstract VideoController createViewModel();

    public abstract void bindView(ViewGroup viewGroup, SlotLayout layout);

    public abstract ImageSource createPrimaryImage();

    public abstract View getContentView();

    public abstract ImageSource createSecondaryImage();

    public abstract int getViewType();

    public abstract void release();

    public AdSlotRenderer(AdComponentParams params) {
        super(params);
    }
}
