/*
 * Builds objects on demand for hand-wired graphs. For kinds 0, 1 and the default kind, get() pulls
 * three values from the stored providers, null-checks each, and passes them to a SignupConfig,
 * BgcCoordinator or ProfileNavigatorImpl constructor. The one-argument constructor reuses the same
 * three slots for TLS setup: the default X509 trust manager goes in first, a TlsSocketFactory in
 * second, and the enabled TLS versions in third. The slots are untyped Objects, so each use casts
 * them to what its kind stored there.
 */
package auth.register;

import androidx.fragment.app.Fragment;

import com.welvolin.authentication.analytics.AuthAnalytics;
import com.welvolin.bgc.BgcNavigator;
import com.welvolin.profile.ProfileNavigatorImpl;
import com.welvolin.utils.android.PermissionChecker;
import com.lanletor.coremodule.core.AppBuildConfig;
import com.lanletor.coremodule.core.AppNavigator;

import app.auth.di.RegisterNavigator;
import bgc.BgcCoordinator;
import navigation.RemoteConfigSource;
import tls.TlsSocketFactory;
import okhttp3.TlsVersion;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderFactory implements Factory {
    // 0: signup config, 1: background check, 3: TLS setup, otherwise: profile
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public ProviderFactory(Provider provider, Provider provider2, Provider provider3, int kind) {
        this.kind = kind;
        this.first = provider;
        this.second = provider2;
        this.third = provider3;
    }

    /**
     * Converts the EnumSet in third to JSSE protocol names, in the set's iteration order, which
     * for an EnumSet is declaration order. An empty set gives an empty array. Valid only once
     * third holds that set.
     */
    public final String[] tlsVersionNames() {
        String[] strings = new String[((EnumSet) this.third).size()];
        Iterator it = ((EnumSet) this.third).iterator();
        int i2 = 0;
        while (it.hasNext()) {
            strings[i2] = ((TlsVersion) it.next()).javaName();
            i2++;
        }
        return strings;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // Each provider is queried on every get(). Any caching comes from a wrapper such
                // as DoubleCheck placed around this factory.
                RegisterNavigator registerNavigator = (RegisterNavigator) ((Provider) this.first).get();
                AuthAnalytics authAnalytics = (AuthAnalytics) ((Provider) this.second).get();
                RemoteConfigSource remoteConfigSource = (RemoteConfigSource) ((Provider) this.third).get();
                // These checks throw a NullPointerException naming the constructor parameter if a
                // provider returned null.
                Intrinsics.checkNotNullParameter(registerNavigator, "internalAuthNavigator");
                Intrinsics.checkNotNullParameter(authAnalytics, "analytics");
                Intrinsics.checkNotNullParameter(remoteConfigSource, "remoteConfig");
                return new SignupConfig(registerNavigator, authAnalytics, remoteConfigSource);
            }
            case 1: {
                BgcNavigator bgcNavigator = (BgcNavigator) ((Provider) this.first).get();
                PermissionChecker permissionChecker = (PermissionChecker) ((Provider) this.second).get();
                RemoteConfigSource remoteConfigSource2 = (RemoteConfigSource) ((Provider) this.third).get();
                Intrinsics.checkNotNullParameter(bgcNavigator, "bgcNavigator");
                Intrinsics.checkNotNullParameter(permissionChecker, "permissionChecker");
                Intrinsics.checkNotNullParameter(remoteConfigSource2, "remoteConfig");
                return new BgcCoordinator(bgcNavigator, permissionChecker, remoteConfigSource2);
            }
            default: {
                Fragment fragment = (Fragment) ((Provider) this.first).get();
                AppNavigator appNavigator = (AppNavigator) ((Provider) this.second).get();
                AppBuildConfig appBuildConfig = (AppBuildConfig) ((Provider) this.third).get();
                Intrinsics.checkNotNullParameter(fragment, "hostFragment");
                Intrinsics.checkNotNullParameter(appNavigator, "appNavigator");
                Intrinsics.checkNotNullParameter(appBuildConfig, "appBuildConfig");
                return new ProfileNavigatorImpl(fragment, appNavigator, appBuildConfig);
            }
        }
    }

    public ProviderFactory(EnumSet enabledTlsVersions) {
        this.kind = 3;
        this.first = null;
        this.second = null;
        // Stored before tlsVersionNames() is called below, because that method reads the versions
        // from this slot.
        this.third = enabledTlsVersions;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust anchors.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Anything other than exactly one X509TrustManager raises an IllegalStateException.
            // The catch blocks below do not catch it, so construction fails.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            this.first = (X509TrustManager) trustManagers[0];
            this.second = new TlsSocketFactory(tlsVersionNames());
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e2) {
            e2.printStackTrace();
        } catch (KeyManagementException e3) {
            e3.printStackTrace();
        }
        // These casts only assert the slot types; a null slot passes through unchanged.
        this.first = (X509TrustManager) this.first;
        this.second = (SSLSocketFactory) this.second;
    }
}
