package app.bgc.data;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * The completable step of the repository's barcode save (kind 0, the one kind callers build):
 * keeps the scanned license barcode in the draft slot that submitLicense sends as the barcode,
 * then completes.
 */
public final class FileDownloader implements CompletableOnSubscribe {
    public final Object owner;

    public final String value;

    public final int kind;

    public FileDownloader(Object owner, String value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        BgcRepositoryImpl repository = (BgcRepositoryImpl) this.owner;
        repository.memCache.setStreet(this.value);
        emitter.onComplete();
    }
}
