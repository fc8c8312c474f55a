/*
 * Remote config source backed by Firebase Remote Config and a local database. Plain values and the
 * deposit alert are read straight from Firebase. getCachedParams answers from the database DAO and
 * passes the same entry to a ChecksumUpdateTask, which rewrites it when Firebase holds a different
 * value.
 */
package remoteconfig.cache;

import com.google.gson.Gson;
import com.lanletor.coremodule.core.DepositCheck;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.coremodule.db.RemoteConfigCachedDatabase;

import navigation.RemoteConfigSource;

import app.cache.RcParamsDao;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigCache implements RemoteConfigSource {
   public final FirebaseRemoteConfig clientConfig;
   public final RemoteConfigCachedDatabase database;
   public final Lazy lazyCache;

   public RemoteConfigCache(FirebaseRemoteConfig client, RemoteConfigCachedDatabase database) {
      this.clientConfig = client;
      this.database = database;

      // Arity-0 Kotlin function whose invoke fetches the DAO from the database; LazyKt.lazy calls
      // it at most once, on the first getValue.
      final class RemoteConfigSupplier extends Lambda implements Function0 {
         @Override
         public final Object invoke() {
            return RemoteConfigCache.this.database.rcParamsDao();
         }

         public RemoteConfigSupplier() {
            super(0);
         }
      }

      this.lazyCache = LazyKt.lazy(new RemoteConfigSupplier());
   }

   @Override
   public final DepositCheck getDepositCheck() {
      // The "depositAlert" key is expected to hold JSON that Gson maps onto DepositCheck.
      String json = this.clientConfig.getString("depositAlert");
      DepositCheck check = null;

      // A value that cannot be parsed yields null.
      try {
         Gson gson = new Gson();
         check = gson.fromJson(json, DepositCheck.class);
      } catch (Exception e) {
      }

      return check;
   }

   // Returns the cached entry at once and refreshes it on a background thread.
   @Override
   public final CachedRCParams getCachedParams(String key) {
      // The DAO is resolved here on the calling thread, so the background task reuses the instance
      // that already exists.
      CachedRCParams params = ((RcParamsDao)this.lazyCache.getValue()).findByKey(key);
      (new Thread(new ChecksumUpdateTask(this, key, params))).start();
      return params;
   }

   @Override
   public final String getValue(String key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return this.clientConfig.getString(key);
   }
}
