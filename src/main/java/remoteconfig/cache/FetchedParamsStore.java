package remoteconfig.cache;

import com.google.android.gms.tasks.OnSuccessListener;
import com.lanletor.coremodule.db.CachedRCParams;

import app.cache.RcParamsDao;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

/**
 * Stores the fetched remote-config values in the Room cache once a fetch has succeeded, so that
 * getCachedParams reads them back (on the next start too). A key not cached yet is written with
 * its value's CRC32; a cached key is refreshed by ChecksumUpdateTask's rule (written only when the
 * checksum differs).
 */
public final class FetchedParamsStore implements OnSuccessListener<Boolean> {
    public final RemoteConfigCache owner;

    public FetchedParamsStore(RemoteConfigCache owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Boolean changed) {
        RcParamsDao dao = (RcParamsDao) owner.lazyCache.getValue();
        for (String key : owner.clientConfig.getKeysByPrefix("")) {
            CachedRCParams cached = dao.findByKey(key);
            if (cached != null) {
                new ChecksumUpdateTask(owner, key, cached).run();
                continue;
            }
            String value = owner.clientConfig.getString(key);
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            CRC32 crc = new CRC32();
            crc.update(bytes, 0, bytes.length);
            dao.insert(new CachedRCParams(key, value, crc.getValue()));
        }
    }
}
