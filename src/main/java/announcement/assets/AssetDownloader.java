/*
 * Acts as the emission source for one announcement image asset. Subscribing asks the assets cache
 * for the file at the asset's URL. On success it stores the file path under the announcement and
 * asset ids, then emits the entity and completes. A failure becomes an error signal unless the
 * subscriber has already disposed, in which case it is only logged.
 */
package announcement.assets;

import com.instabug.library.Instabug;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.internal.storage.cache.AssetsCacheManager;
import com.instabug.library.model.AssetEntity;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.survey.announcements.cache.AnnouncementCacheManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import announcementmodels.AnnouncementAsset;

public final class AssetDownloader implements ObservableOnSubscribe<AssetEntity> {
    public final AnnouncementAsset asset;
    public final long announcementId;

    public AssetDownloader(AnnouncementAsset asset, long announcementId) {
        this.asset = asset;
        this.announcementId = announcementId;
    }

    @Override
    public final void subscribe(final ObservableEmitter<AssetEntity> emitter) {
        // Without an application context nothing can be downloaded, so the emitter fails; with a
        // null URL there is nothing to download and it completes without emitting.
        if (Instabug.getApplicationContext() == null) {
            emitter.onError(new IllegalStateException("No application context"));
            return;
        }
        // AnnouncementAssets only creates downloaders for non-empty URLs, but null is still
        // handled here.
        if (asset.url != null) {
            AssetsCacheManager.getAssetEntity(AssetsCacheManager.createEmptyEntity(Instabug.getApplicationContext(), asset.url, AssetEntity.AssetType.IMAGE), new AssetsCacheManager.OnDownloadFinished() {
                @Override
                public final void onFailed(final Throwable ex) {
                    // RxJava sends an error emitted on a disposed emitter to its global error
                    // handler, so a disposed one only gets a log line.
                    if (!emitter.isDisposed()) {
                        emitter.onError(ex);
                    } else {
                        InstabugSDKLogger.e(AnnouncementAssets.class.getSimpleName(), "Assets Request got error: " + String.valueOf(ex));
                    }
                }

                @Override
                public final void onSuccess(final AssetEntity result) {
                    // onNext and onComplete run on the background thread right after the insert,
                    // so the subscriber sees the asset only once its path is saved.
                    InstabugCore.doOnBackground(new Runnable() {
                        @Override
                        public final void run() {
                            // The downloaded file's path is saved under this announcement's id and
                            // the asset's own id.
                            AnnouncementCacheManager.insertAnnouncementAsset(AssetDownloader.this.announcementId, AssetDownloader.this.asset.id, result.getFile().getPath());
                            emitter.onNext(result);
                            emitter.onComplete();
                        }
                    });
                }
            });
        } else {
            emitter.onComplete();
        }
    }
}
