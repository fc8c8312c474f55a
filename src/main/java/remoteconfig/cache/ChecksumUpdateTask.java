/*
 * Background job that refreshes one remote-config entry in the local cache. It reads the current
 * string for the key, computes a CRC32 over its UTF-8 bytes, and writes a new CachedRCParams
 * through the owner's DAO when nothing was cached or the checksums differ.
 * RemoteConfigCache.getCachedParams creates it with the entry it has just read and runs it on a
 * new thread.
 */
package remoteconfig.cache;

import com.lanletor.coremodule.db.CachedRCParams;

import kotlin.jvm.internal.Intrinsics;

import app.cache.RcParamsDao;

import kotlin.text.Charsets;

import java.nio.charset.Charset;
import java.util.zip.CRC32;

public final class ChecksumUpdateTask implements Runnable {
   public final CachedRCParams cachedRCParams;
   public final String key;
   public final RemoteConfigCache owner;

   public ChecksumUpdateTask(RemoteConfigCache owner, String key, CachedRCParams cachedRCParams) {
      this.owner = owner;
      this.key = key;
      this.cachedRCParams = cachedRCParams;
   }

   @Override
   public final void run() {
      RemoteConfigCache owner = this.owner;
      String key = this.key;
      CachedRCParams cachedParams = this.cachedRCParams;
      // These checks throw when the owner or the key is null, before any config read happens.
      Intrinsics.checkNotNullParameter(owner, "this$0");
      Intrinsics.checkNotNullParameter(key, "$param");
      // A null cached entry means the key is not cached yet, so the fresh value is inserted.
      String value = owner.clientConfig.getString(key);
      Charset charset = Charsets.UTF_8;
      byte[] bytes = value.getBytes(charset);
      Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
      CRC32 crc = new CRC32();
      crc.update(bytes, 0, bytes.length);
      long checksum = crc.getValue();
      CachedRCParams freshParams = new CachedRCParams(key, value, checksum);
      // Store the fresh value only when its checksum differs from the cached one.
      if (cachedParams == null || freshParams.getChecksum() != cachedParams.getChecksum()) {
         ((RcParamsDao)owner.lazyCache.getValue()).insert(freshParams);
      }
   }
}
