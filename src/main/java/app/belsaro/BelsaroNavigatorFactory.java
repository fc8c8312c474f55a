/*
 * Serves two roles depending on the constructor. The two-provider constructor makes a factory
 * whose get builds an AppBelsaroNavigator from the current activity and app navigator. The int
 * constructor sets only variant and leaves both Object fields null. multiplyH reads
 * navigatorProvider as a table indexed by byte values 0 to 255, and toString with variant 1 casts
 * both fields to String.
 */
package app.belsaro;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.lanletor.coremodule.core.AppNavigator;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.bouncycastle.util.Pack;

/**
 * Builds an AppBelsaroNavigator from its two providers. The provider fields are typed Object, so
 * other members can store different data in them.
 */
public final class BelsaroNavigatorFactory implements Factory {
    public final int variant;
    public Object activityProvider;
    public Object navigatorProvider;

    public BelsaroNavigatorFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public Object get() {
        // No caching happens here; each get builds a new navigator. BelsaroComponentImpl wraps
        // this factory in DoubleCheck.
        Activity activity = (Activity)((Provider) this.activityProvider).get();
        AppNavigator appNavigator = (AppNavigator)((Provider) this.navigatorProvider).get();
        return new AppBelsaroNavigator(appNavigator, (FragmentActivity) activity);
    }

    @Override
    public final String toString() {
        switch (variant) {
            case 1:
                return (String) activityProvider + " - " + (String) navigatorProvider;
            default:
                return super.toString();
        }
    }
    
    public BelsaroNavigatorFactory(Provider activityProvider, Provider navigatorProvider) {
        this.variant = 0;
        this.activityProvider = activityProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Multiplies a 16-byte block in place using the lookup table held in navigatorProvider.
     */
    public final void multiplyH(byte[] block) {
        // Masking with 0xff turns a signed byte into an index from 0 to 255. The 128-bit
        // accumulator held in high and low starts from the row for the last byte.
        long[] entry = ((long[][]) navigatorProvider)[block[15] & 0xff];
        long high = entry[0];
        long low = entry[1];
        for (int i = 14; i >= 0; i--) {
            long[] row = ((long[][]) navigatorProvider)[block[i] & 0xff];
            // Each step shifts the accumulator right by one byte. The byte that falls out of low
            // is folded back into high through shifts of 0, 1, 2 and 7 bits, then the row for the
            // next byte is XORed in.
            long carry = low << 56;
            low = (low >>> 8 | high << 56) ^ row[1];
            high = high >>> 8 ^ row[0] ^ carry ^ carry >>> 1 ^ carry >>> 2 ^ carry >>> 7;
        }
        // The result overwrites the same 16 bytes in big-endian order, so block needs at least 16
        // elements.
        Pack.longToBigEndian(high, block, 0);
        Pack.longToBigEndian(low, block, 8);
    }
}
