package app.di.modules;

import android.app.Activity;
import android.content.Context;

import com.welvolin.utils.android.ActivityResultPoster;

import java.io.File;

import okhttp3.Cache;

import profile.repository.ProfileApiRepository;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * id 1 gives the result poster, 2 the HTTP cache, and anything else the profile repository. The
 * delegate's type must fit the id. (Its R8 role with id 0, an event logging service over the
 * tracker, is left out: nothing in the tree builds this factory with id 0, and the tree holds no
 * such service.)
 */
public final class CacheModuleProvider implements Factory {
  public final int id;

  public final Provider delegate;

  public CacheModuleProvider(Provider delegate, int id) {
    this.delegate = delegate;
    this.id = id;
  }

  @Override
  public final Object get() {
    switch (id) {
      case 1: return new ActivityResultPoster((Activity) delegate.get());
      case 2: {
        Context context = (Context) delegate.get();
        File cacheDir = context.getCacheDir();
        // 10 MiB HTTP cache
        return new Cache(cacheDir, 10485760L);
      }
      default: return new ProfileApiRepository((ApolloClient) delegate.get());
    }
  }
}
