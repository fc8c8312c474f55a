/*
 * Runnable that performs one of two teardown actions chosen by kind. Kind 0 destroys a video media
 * view and clears its asset state; other kinds call release on a ReleasableTask.
 */
package ads2;

public final class TaskRunner implements Runnable {
  public final int kind;
  public final Object target;

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        VideoMediaView mediaView = (VideoMediaView) target;
        // The main view is destroyed before the lock on the assets is taken.
        mediaView.mainView.destroy();
        AdAssetState assets = mediaView.assets;
        // Destroying the views and resetting every field happen as one step for any other code
        // synchronized on the same assets object.
        synchronized (assets) {
          // Each view is destroyed before its reference is dropped; null views are skipped.
          if (assets.primaryView != null) {
            assets.primaryView.destroy();
            assets.primaryView = null;
          }
          if (assets.secondaryView != null) {
            assets.secondaryView.destroy();
            assets.secondaryView = null;
          }
          assets.mediaView = null;
          assets.images.clear();
          assets.extras.clear();
          assets.headline = null;
          assets.body = null;
          assets.callToAction = null;
          assets.advertiser = null;
          assets.store = null;
          assets.price = null;
          assets.starRating = null;
          assets.icon = null;
          assets.mainImage = null;
          assets.adChoicesContent = null;
        }
        return;

      default:
        ((ReleasableTask) target).release();
        return;
    }
  }

  public TaskRunner(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
