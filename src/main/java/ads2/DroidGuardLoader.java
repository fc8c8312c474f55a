/*
 * Loads a class from a verified jar through a DexClassLoader and instantiates it reflectively with
 * bytecode from the request. It keeps the successfully initialized handle as the current one.
 * start drives the sequence loadDroidGuardClass, createInstance and handle initialization, then
 * reports elapsed time or an error code to the listener. handleLock guards the current handle.
 */
package ads2;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzduk;

import dalvik.system.DexClassLoader;

import ioutil.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.HashMap;

public final class DroidGuardLoader {
    /**
     * Static, so a class loaded by one loader instance is returned by any other for the same class
     * name.
     */
    public static final HashMap<String, Class<?>> classCache = new HashMap();
    public final Context context;
    public final DroidGuardConfig config;
    /**
     * Replaced only under handleLock in start, after a new handle initializes with error code 0.
     */
    public DroidGuardHandle currentHandle;
    public final Object handleLock = new Object();
    public final DroidGuardListener listener;
    public final DroidGuardVerifier verifier;

    public DroidGuardLoader(Context context, DroidGuardConfig config, DroidGuardListener listener,
                            DroidGuardVerifier verifier) {
        this.context = context;
        this.config = config;
        this.listener = listener;
        this.verifier = verifier;
    }

    /**
     * A cache hit returns at once. Otherwise the jar is verified, the dex output directory is
     * created if missing, and the class is loaded with the app's class loader as parent. A missing
     * request info gives code 4010.
     */
    public final synchronized Class<?> loadDroidGuardClass(DroidGuardRequest request) throws zzduk {
        RequestInfo requestInfo = request.info;
        if (requestInfo == null) {
            throw new zzduk(4010, "");
        }
        String className = requestInfo.getClassName();
        Class<?> cachedClass = classCache.get(className);
        if (cachedClass != null) {
            return cachedClass;
        }
        try {
            if (verifier.verify(request.jarFile)) {
                try {
                    File dexDir = request.dexDir;
                    if (!dexDir.exists()) {
                        dexDir.mkdirs();
                    }
                    Class<?> loadClass = new DexClassLoader(
                            request.jarFile.getAbsolutePath(),
                            dexDir.getAbsolutePath(),
                            null,
                            context.getClassLoader()
                    ).loadClass("com.google.ccc.abuse.droidguard.DroidGuard");
                    classCache.put(className, loadClass);
                    return loadClass;
                } catch (ClassNotFoundException | SecurityException | IllegalArgumentException e) {
                    // Loading failures map to 2008, kept apart from verification failures, which
                    // map to 2026.
                    throw new zzduk(2008, e);
                }
            }
            // A false verify result is rejected here, and an exception thrown by verify is
            // rejected in the catch below. Both use code 2026.
            throw new zzduk(2026, "VM did not pass signature verification");
        } catch (GeneralSecurityException e) {
            throw new zzduk(2026, e);
        }
    }

    /**
     * Looks up a constructor taking (Context, String, byte[], Object, Bundle, int) and calls it
     * with an empty string, the request's bytecode, null, an empty Bundle and 2. Any failure,
     * including a missing constructor, becomes code 2004.
     */
    public final Object createInstance(Class<?> cls, DroidGuardRequest request) throws zzduk {
        try {
            return cls.getDeclaredConstructor(
                    Context.class, String.class, byte[].class, Object.class, Bundle.class, Integer.TYPE).newInstance(
                    context,
                    "",
                    getBytecode(request),
                    null,
                    new Bundle(),
                    Integer.valueOf(2)
            );
        } catch (Exception e) {
            throw new zzduk(2004, e);
        }
    }

    /**
     * Uses request.bytecode if it is set. Otherwise it reads the whole cache file and stores the
     * result on the request so later calls skip the file. A read failure yields null, which is
     * also stored, so the next call reads the file again.
     */
    private byte[] getBytecode(DroidGuardRequest request) {
        byte[] bArr = request.bytecode;
        if (bArr == null) {
            File file = request.cacheFile;
            FileInputStream stream = null;
            try {
                stream = new FileInputStream(file);
                bArr = ByteString.readFrom(stream).toByteArray();
            } catch (IOException e) {
                bArr = null;
            } finally {
                IoUtils.closeQuietly(stream);
            }
            request.bytecode = bArr;
        }
        if (bArr == null) {
            return null;
        }
        // A copy is returned, so the callee cannot change the array stored on the request.
        return Arrays.copyOf(bArr, bArr.length);
    }

    public final DroidGuardHandleBase getCurrentHandle() {
        DroidGuardHandle droidGuardHandle;
        synchronized (handleLock) {
            droidGuardHandle = currentHandle;
        }
        return droidGuardHandle;
    }

    public final void start(DroidGuardRequest request) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            Object createInstance = createInstance(loadDroidGuardClass(request), request);
            DroidGuardHandle droidGuardHandle = new DroidGuardHandle(createInstance, request, config, listener);
            // A false initialize gives code 4000, and a nonzero error code gives 4001 with that
            // code as the message.
            if (droidGuardHandle.initialize()) {
                int errorCode = droidGuardHandle.getErrorCode();
                if (errorCode == 0) {
                    synchronized (handleLock) {
                        DroidGuardHandle droidGuardHandle2 = currentHandle;
                        if (droidGuardHandle2 != null) {
                            try {
                                // The previous handle is closed before it is replaced. A close
                                // failure is reported with -1 as elapsed time and does not stop
                                // the swap.
                                droidGuardHandle2.close();
                            } catch (zzduk e) {
                                listener.reportError(e.a, -1L, e);
                            }
                        }
                        currentHandle = droidGuardHandle;
                    }
                    listener.reportEvent(3000, System.currentTimeMillis() - currentTimeMillis);
                    return;
                }
                throw new zzduk(4001, String.valueOf(errorCode));
            }
            throw new zzduk(4000, "init failed");
        } catch (zzduk e) {
            listener.reportError(e.a, System.currentTimeMillis() - currentTimeMillis, e);
        } catch (Exception e2) {
            // Exceptions other than zzduk are all reported with code 4010.
            listener.reportError(4010, System.currentTimeMillis() - currentTimeMillis, e2);
        }
    }
}
