/*
 * Downloads the assets of a record's first announcement and records how the download ended. Each
 * asset with a URL becomes an Observable that runs an AssetDownloader. These are merged, and one
 * observer logs each stored asset. On completion it sets the record's assetsStatus and persists it
 * on an IO thread; on error it persists only the failure status.
 */
package announcement.assets;

import androidx.camera.core.StringBuilderFactory;

import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;
import com.instabug.survey.announcements.cache.AnnouncementCacheManager;

import io.reactivex.Observable;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.internal.operators.observable.ObservableCreate;

import announcementmodels.Announcement;
import announcementmodels.AnnouncementAsset;
import announcementmodels.AnnouncementRecord;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;

public final class AnnouncementAssets {
    public static void downloadAssets(final AnnouncementRecord record) {
        InstabugSDKLogger.d("INSTABUG", StringBuilderFactory.create("downloading announcement assets for: ").append(record.id).toString());
        ArrayList<Announcement> announcements = record.announcements;
        ArrayList list;
        // Only the first announcement's assets are downloaded; assets without a URL are skipped.
        if (announcements != null) {
            int i = 0;
            Announcement announcement = announcements.get(0);
            if (announcement.assets != null) {
                // The list is sized for every asset, but URL-less entries are skipped, so it can
                // end shorter or even empty.
                list = new ArrayList<>(announcement.assets.size());
                for (; i < announcement.assets.size(); i++) {
                    AnnouncementAsset asset = announcement.assets.get(i);
                    String url = asset.url;
                    if (url != null && !url.equals("")) {
                        long announcementId = announcement.id;
                        AssetDownloader downloader = new AssetDownloader(asset, announcementId);
                        // This wraps the downloader the way Observable.create does, so no download
                        // starts until the merged Observable is subscribed.
                        list.add(RxJavaPlugins.onAssembly(new ObservableCreate(downloader)));
                    }
                }
            } else {
                list = null;
            }
        } else {
            list = null;
        }
        // The list is null only when the announcement list or the asset list is missing; an empty
        // list is still merged, completes at once and so marks the record downloaded.
        if (list == null) {
            return;
        }
        // merge subscribes to every downloader at once; onComplete runs only after all of them
        // complete, and the first error ends the whole stream.
        Observable.merge(list).subscribe(new DisposableObserver() {
            @Override
            public final void onNext(Object asset) {
                // This runs once per asset, after AssetDownloader has stored that asset's file
                // path in the cache.
                InstabugSDKLogger.d(getClass().getSimpleName(),
                        StringBuilderFactory.create("downloading announcement ").append(record.id).append(" asset started").toString());
            }

            @Override
            public final void onComplete() {
                InstabugSDKLogger.d(getClass().getSimpleName(),
                        StringBuilderFactory.create("downloading announcement ").append(record.id).append(" assets completed").toString());
                // 1 marks the assets as downloaded
                record.assetsStatus = 1;
                // The cache write is posted as an IO task rather than run on the thread that
                // delivered onComplete.
                PoolProvider.postIOTask(new Runnable() {
                    @Override
                    public final void run() {
                        AnnouncementCacheManager.updateAssetStatus(record.id, 1);
                    }
                });
            }

            @Override
            public final void onError(Throwable e) {
                // Unlike onComplete, this leaves record.assetsStatus unchanged and only writes
                // status 2 to the cache.
                InstabugSDKLogger.d(getClass().getSimpleName(),
                        StringBuilderFactory.create("downloading announcement ").append(record.id).append(" assets failed").toString());
                // 2 marks the asset download as failed
                PoolProvider.postIOTask(new Runnable() {
                    @Override
                    public final void run() {
                        AnnouncementCacheManager.updateAssetStatus(record.id, 2);
                    }
                });
            }
        });
    }
}
