/*
 * Acts both as a Dagger factory and as a Glide Encoder that copies an InputStream into a file. As
 * a factory, kind selects what is built from the provider in delegate; as an encoder, delegate
 * must be an ArrayPool that lends the copy buffer. One instance can fill only one role, because
 * each path casts delegate to a different type.
 */
package app.di14;

import android.util.Log;

import app.home.FragmentOnboardingNavigator;
import app.profile2.PhoneVerificationApi;
import eligibility.EligibilityAnalytics;
import eligibility.EligibilityTracker;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import rental.cancel.host.FragmentHost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serves two roles. In get, delegate is a provider; in d, delegate is cast to ArrayPool. That is why
 * the constructor takes Object.
 */
public final class RetrofitFactory
        implements Factory, com.bumptech.glide.load.Encoder {

    public final Object delegate;

    public final int kind;

    /**
     * Returns true only when every byte was written and the stream closed without IOException;
     * data must be an InputStream, which is read to its end but not closed here.
     */
    @Override
    public boolean encode(Object data, File file, com.bumptech.glide.load.Options options) {
        InputStream is = (InputStream) data;
        ArrayPool arrayPool = (ArrayPool) delegate;
        // Borrows a byte buffer for 65536 bytes from the pool; it goes back to the pool in the
        // finally block, whatever happens.
        byte[] buffer = arrayPool.get(65536, byte[].class);
        boolean isSuccess = false;
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            int read;
            // read returns -1 at end of stream; only the count just read is written, so a short
            // final read writes no stale bytes.
            while ((read = is.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            os.close();
            // Set only after close succeeds, so a failing close also yields false.
            isSuccess = true;
        } catch (IOException e) {
            // Failures are logged only when debug logging is on for this tag; otherwise the false
            // result is the only sign of them.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // Also closes the stream on the failure path; an exception from this close is ignored.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
            arrayPool.put(buffer);
        }
        return isSuccess;
    }

    @Override
    public Object get() {
        // kind 0 asks the delegate's Retrofit for a VerifApi, 1 builds an EligibilityAnalytics, and
        // other values build a FragmentOnboardingNavigator.
        switch (kind) {
            case 0:
                // The delegate must be a Provider yielding a Retrofit here; create builds the
                // PhoneVerificationApi implementation from it.
                Retrofit retrofit = (Retrofit) ((Provider) this.delegate).get();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object api = retrofit.create(PhoneVerificationApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(PhoneVerificationApi::class.java)");
                return (PhoneVerificationApi) api;
            case 1:
                EligibilityTracker eligibilityTracker = (EligibilityTracker) ((Provider) this.delegate).get();
                Intrinsics.checkNotNullParameter(eligibilityTracker, "eligibilityTracker");
                return new EligibilityAnalytics(eligibilityTracker);
        }
        FragmentHost hostProvider = (FragmentHost) ((Provider) this.delegate).get();
        Intrinsics.checkNotNullParameter(hostProvider, "hostProvider");
        return new FragmentOnboardingNavigator(hostProvider);
    }

    public RetrofitFactory(Object paramObject, int paramInt) {
        this.kind = paramInt;
        this.delegate = paramObject;
    }
}
