package damagephotos;

import app.claim.DamageReportViewModel;
import app.claim.ToolbarHolder;
import app.renrivik.ImageAdapter;

/**
 * What the damage photos step takes from its parent: the claim view model, the adapter of the
 * picked photos and the toolbar.
 */
public interface DamagePhotosParentComponent {
    DamageReportViewModel damageReportViewModel();

    ImageAdapter imageAdapter();

    ToolbarHolder toolbarHolder();
}
