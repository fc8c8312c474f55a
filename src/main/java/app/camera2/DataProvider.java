/*
 * Adapter whose single target field is read as a different type by each interface method:
 * Diffie-Hellman parameters for key generation, a flag source for settings lookups, or an event
 * logger for bundles.
 */
package app.camera2;

import android.os.Bundle;

import flags.SettingsProvider;

import ads2.GeneratedKeyPair;

import java.math.BigInteger;
import java.util.Objects;

public final class DataProvider implements flags.ValueSource, keys.ContentAware, app.bundle.BundleConsumer {

    public Object target;

    public DataProvider(Object obj) {
        this.target = obj;
    }

    @Override
    public GeneratedKeyPair generateKeyPair() {
        keygen.DhKeyGenerator dhKeyGenerator = keygen.DhKeyGenerator.INSTANCE;
        crypto.DhGroup group = ((crypto.DhKeyParams) this.target).group;
        // The public value is generator^private mod modulus; with generator 2, modulus 23 and
        // private value 6 it is 64 mod 23 = 18.
        BigInteger privateValue = keygen.DhKeyGenerator.generatePrivateKey(group, ((crypto.DhKeyParams) this.target).keySize);
        return new GeneratedKeyPair(new crypto.DhPublicKey(group.generator.modPow(privateValue, group.modulus), group), new crypto.DhPrivateKey(privateValue, group));
    }

    @Override
    public void init(keys.ContentHolder contentHolder) {
        // Stores the holder itself, not its value, as the key parameters.
        this.target = (crypto.DhKeyParams) contentHolder;
    }

    @Override
    public Object getFlagValue() {
        flags.FlagSource flagSource = (flags.FlagSource) this.target;
        Objects.requireNonNull(flagSource);
        // Reads the setting named by the source's key through the content resolver of the context
        // held statically on FlagSource.
        return SettingsProvider.getValue(flags.FlagSource.context.getContentResolver(), flagSource.settingsKey);
    }

    @Override
    public void onBundle(Bundle bundle) {
        ((analytics.EventLogger) this.target).logEvent("clx", "_ae", bundle);
    }

    public DataProvider() {
    }
}
