// Stand-in (part P6): the AndroidX advertising-id client that analytics.heap.AdvertiserIdProvider
// calls (androidx.ads:ads-identifier is not served). A provider is an installed service answering
// the provider intent; this plain stand-in finds providers the same way but does not bind to one
// (the binding protocol belongs to the library): the id future fails with the reason, as the
// library's does when no provider answers.
package androidx.ads.identifier;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class AdvertisingIdClient {
    static final String GET_AD_ID_ACTION = "androidx.ads.identifier.provider.GET_AD_ID";

    private AdvertisingIdClient() {
    }

    public static boolean isAdvertisingIdProviderAvailable(Context context) {
        return !context.getPackageManager().queryIntentServices(new Intent(GET_AD_ID_ACTION), 0).isEmpty();
    }

    public static Future<AdvertisingIdInfo> getAdvertisingIdInfo(Context context) {
        final boolean available = isAdvertisingIdProviderAvailable(context);
        FutureTask<AdvertisingIdInfo> task = new FutureTask<>(() -> {
            throw new IOException(available
                    ? "The advertising id provider cannot be bound here"
                    : "No compatible AndroidX Advertising ID Provider available.");
        });
        task.run();
        return task;
    }
}
