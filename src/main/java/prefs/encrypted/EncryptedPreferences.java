/*
 * Wraps a SharedPreferences delegate and routes each read, editor creation and listener change
 * through the executor from CoreServiceLocator. Reads use executeAndGet and wait for a result,
 * while listener changes use execute. getString and getStringSet also pass stored strings through
 * EncryptionManager.decrypt when the features manager's g() state is ENABLED, and keep the raw
 * string whenever decrypt returns null. The primitive getters and contains substitute the caller's
 * default when the executor hands back null. edit() returns an EditorWrapper around the delegate's
 * editor.
 */
package prefs.encrypted;

import android.content.SharedPreferences;

import com.instabug.library.Feature;
import com.instabug.library.InstabugFeaturesManager;
import com.instabug.library.apichecker.ReturnableRunnable;
import com.instabug.library.encryption.EncryptionManager;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

// Runs every access to the wrapped preferences on the shared-preferences executor.
public final class EncryptedPreferences implements SharedPreferences {

    /**
     * Backing store; every value read here comes from it and every editor wraps one of its
     * editors.
     */
    public final SharedPreferences delegate;

    public EncryptedPreferences(final SharedPreferences delegate) {
        this.delegate = delegate;
    }

    @Override
    public Map<String, ?> getAll() {
        // Returns the delegate's map unchanged, with no decryption, so string entries come back
        // exactly as stored.
        return CoreServiceLocator.getSharedPreferencesExecutor().executeAndGet(new ReturnableRunnable<Map<String, ?>>() {
            @Override
            public Map<String, ?> run() {
                return delegate.getAll();
            }
        });
    }

    @Override
    public String getString(final String key, final String defValue) {
        return CoreServiceLocator.getSharedPreferencesExecutor().executeAndGet(new ReturnableRunnable<String>() {
            @Override
            public String run() {
                // The default also passes through decrypt when enabled: a missing key with
                // defValue "x" returns decrypt("x"), or "x" itself when that is null.
                String value = delegate.getString(key, defValue);
                // Falls back to the stored value when it cannot be decrypted.
                if (InstabugFeaturesManager.getInstance().g() == Feature.State.ENABLED) {
                    String decryptedValue = EncryptionManager.decrypt(value);
                    if (decryptedValue != null) {
                        return decryptedValue;
                    } else {
                        return value;
                    }
                } else {
                    return value;
                }
            }
        });
    }

    @Override
    public Set<String> getStringSet(final String key, final Set<String> defValues) {
        return CoreServiceLocator.getSharedPreferencesExecutor().executeAndGet(new ReturnableRunnable<Set<String>>() {
            @Override
            public Set<String> run() {
                // Results go into a fresh LinkedHashSet, which keeps the source's iteration order
                // and never changes the delegate's set.
                Set<String> values = new LinkedHashSet<String>();
                Set<String> encryptedValues = delegate.getStringSet(key, defValues);
                if (InstabugFeaturesManager.getInstance().g() == Feature.State.ENABLED) {
                    // When enabled and the delegate yields null, the result is an empty set, but
                    // when not enabled a null from the delegate is returned as is.
                    if (encryptedValues != null) {
                        for (String encryptedValue : encryptedValues) {
                            String decryptedValue = EncryptionManager.decrypt(encryptedValue);
                            if (decryptedValue != null) {
                                // Two stored strings that decrypt to the same text collapse into
                                // one element, so the result can be smaller than the stored set.
                                values.add(decryptedValue);
                            } else {
                                values.add(encryptedValue);
                            }
                        }
                    }
                    return values;
                } else {
                    return encryptedValues;
                }
            }
        });
    }

    @Override
    public int getInt(final String key, final int defValue) {
        Integer value = CoreServiceLocator.getSharedPreferencesExecutor().executeAndGet(new ReturnableRunnable<Integer>() {
            @Override
            public Integer run() {
                return delegate.getInt(key, defValue);
            }
        });

        // Guards against a null result from executeAndGet, since unboxing null would throw
        // NullPointerException; in that case defValue is returned.
        return value != null ? value : defValue;
    }

    @Override
    public long getLong(final String key, final long defValue) {
        Long value = CoreServiceLocator.getSharedPreferencesExecutor().executeAndGet(new ReturnableRunnable<Long>() {
            @Override
            public Long run() {
                return delegate.getLong(key, defValue);
            }
        });

        return value != null ? value : defValue;
    }

    @Override
    public float getFloat(final String key, final float defValue) {
        Float value = CoreServiceLocator.getSharedPreferencesExecutor().executeAndGet(new ReturnableRunnable<Float>() {
            @Override
            public Float run() {
                return delegate.getFloat(key, defValue);
            }
        });

        return value != null ? value : defValue;
    }

    @Override
    public boolean getBoolean(final String key, final boolean defValue) {
        Boolean value = CoreServiceLocator.getSharedPreferencesExecutor().executeAndGet(new ReturnableRunnable<Boolean>() {
            @Override
            public Boolean run() {
                return delegate.getBoolean(key, defValue);
            }
        });

        return value != null ? value : defValue;
    }

    @Override
    public boolean contains(final String key) {
        Boolean value = CoreServiceLocator.getSharedPreferencesExecutor().executeAndGet(new ReturnableRunnable<Boolean>() {
            @Override
            public Boolean run() {
                return delegate.contains(key);
            }
        });

        // With no result from the executor the key is reported absent.
        return value != null ? value : false;
    }

    @Override
    public Editor edit() {
        EditorWrapper value = CoreServiceLocator.getSharedPreferencesExecutor().executeAndGet(new ReturnableRunnable<EditorWrapper>() {
            @Override
            public EditorWrapper run() {
                // The real editor is created inside the executor task, like the reads.
                final Editor realEditor = delegate.edit();
                return new EditorWrapper(realEditor);
            }
        });

        // Creates the editor directly if the executor returned none.
        if (value == null) {
            // This fallback calls delegate.edit() on the caller's thread instead of the executor.
            final Editor realEditor = delegate.edit();
            return new EditorWrapper(realEditor);
        } else return value;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(final OnSharedPreferenceChangeListener listener) {
        // Uses execute rather than executeAndGet because there is no result to hand back.
        CoreServiceLocator.getSharedPreferencesExecutor().execute(new Runnable() {
            @Override
            public void run() {
                delegate.registerOnSharedPreferenceChangeListener(listener);
            }
        });
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(final OnSharedPreferenceChangeListener listener) {
        CoreServiceLocator.getSharedPreferencesExecutor().execute(new Runnable() {
            @Override
            public void run() {
                delegate.unregisterOnSharedPreferenceChangeListener(listener);
            }
        });
    }
}
