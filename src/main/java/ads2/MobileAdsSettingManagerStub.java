/*
 * Decodes incoming binder transactions for the mobile ads settings manager and dispatches each
 * code to the MobileAdsSettingManager that this stub is cast to on every call. Codes 1 to 15 cover
 * one-time initialization, setting and reading volume and mute, opening the debug menu by two
 * routes, and reporting the version. They also cover pushing a settings string, registering a
 * settings listener and an initialization callback, listing adapter statuses, applying settings
 * and disabling adapters. Each handled code writes a no-exception header before any reply data,
 * and an unknown code returns false. Codes 1 to 3 synchronize on the manager, so those calls never
 * overlap one another.
 */
package ads2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import app.elnobex.AppUpdateContext;
import app.elnobex.ContextUtils;
import app.elnobex.DebugTask;
import app.elnobex.PreferencesImpl;
import app.elnobex.VolumeState;
import app.dynamic.Unwrapper;
import app.dynamic.WrapperHandle;
import app.signals.AdsRuntime;
import app.util2.AppUtils;

import java.util.List;
import java.util.Objects;

public abstract class MobileAdsSettingManagerStub extends BinderStub {
    public MobileAdsSettingManagerStub() {
        super("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override
    public final boolean onTransact(int transactCode, Parcel data, Parcel reply) throws RemoteException {
        switch (transactCode) {
            case 1:
                // The concrete subclass must be MobileAdsSettingManager; with any other subclass
                // this cast throws ClassCastException.
                MobileAdsSettingManager manager = (MobileAdsSettingManager)
                        (this);
                // Holding the manager's lock makes the initialized check and set atomic, so two
                // concurrent calls cannot both run setup. A repeat call only logs a warning.
                synchronized (manager) {
                    if (manager.initialized) {
                        AppUtils.logWarningMessage("Mobile ads is initialized already.");
                    } else {
                        // Flags are loaded from the context first because both optional steps
                        // below read them.
                        Flags.initialize(manager.context);
                        AdsRuntime.instance.settingsManager.initialize(manager.context, manager.versionInfo);
                        AdsRuntime.instance.lifecycleTracker.register(manager.context);
                        manager.initialized = true;
                        manager.adapterInitializer.start();
                        // When this flag is on, the settings updater is added as a preferences
                        // listener and a runnable for it is also queued on its executor.
                        if (FlagRegistry.instance.flags.get(Flags.SETTINGS_UPDATER_ENABLED).booleanValue()) {
                            SettingsUpdater settingsUpdater = manager.settingsUpdater;
                            Objects.requireNonNull(settingsUpdater);

                            ((PreferencesImpl) AdsRuntime.instance.settingsManager.getPreferences()).addListener(new SettingsUpdaterListener(settingsUpdater, 0));
                            settingsUpdater.executor.execute(new SettingsUpdaterRunnable(settingsUpdater, 0));
                        }
                        // Startup tasks follow the same pattern: register a preferences listener,
                        // then queue a runnable on the task runner's executor.
                        if (FlagRegistry.instance.flags.get(Flags.STARTUP_TASKS_ENABLED).booleanValue()) {
                            StartupTaskRunner startupTaskRunner = manager.startupTaskRunner;
                            Objects.requireNonNull(startupTaskRunner);

                            ((PreferencesImpl) AdsRuntime.instance.settingsManager.getPreferences()).addListener(new DebugTask(startupTaskRunner, 3));
                            startupTaskRunner.executor.execute(new DispatchRunnable(startupTaskRunner, 3));
                        }
                    }
                }
                reply.writeNoException();
                return true;
            case 2:
                float readFloat = data.readFloat();
                manager = (MobileAdsSettingManager)
                        (this);
                synchronized (manager) {
                    // The volume is written under the volume state's own lock as well as the
                    // manager's, because that state is shared through the AdsRuntime instance.
                    VolumeState volumeState = AdsRuntime.instance.volumeState;
                    synchronized (volumeState) {
                        volumeState.volume = readFloat;
                    }
                }
                reply.writeNoException();
                return true;
            case 3:
                String readString = data.readString();
                manager = (MobileAdsSettingManager)
                        (this);
                synchronized (manager) {
                    Flags.initialize(manager.context);
                    // The debug menu opens only for a non-empty string with the debug-menu flag
                    // on; otherwise the call still returns a normal reply.
                    if (!TextUtils.isEmpty(readString) && FlagRegistry.instance.flags.get(Flags.DEBUG_MENU_ENABLED).booleanValue()) {
                        AdsRuntime.instance.debugMenuLauncher.launch(manager.context, manager.versionInfo, true, null, readString, null, null);
                    }
                }
                reply.writeNoException();
                return true;
            case 4:
                ClassLoader classLoader = ParcelHelper.classLoader;
                // The boolean arrives as an int, and any non-zero value means muted.
                boolean muted = data.readInt() != 0;
                ((MobileAdsSettingManager) this).setMuted(muted);
                reply.writeNoException();
                return true;
            case 5:
                WrapperHandle contextWrapper = WrapperHandle.Stub.asInterface(data.readStrongBinder());
                String readString2 = data.readString();
                manager = (MobileAdsSettingManager)
                        (this);
                // A null wrapper, or one that unwraps to null, is logged and still gets a normal
                // reply, so the caller sees no error.
                if (contextWrapper == null) {
                    AppUtils.logErrorMessage("Wrapped context is null. Failed to open debug menu.");
                } else {
                    Context context = (Context) Unwrapper.unwrap(contextWrapper);
                    if (context == null) {
                        AppUtils.logErrorMessage("Context is null. Failed to open debug menu.");
                    } else {
                        AppUpdateContext appUpdateContext = new AppUpdateContext(context);
                        appUpdateContext.payload = readString2;
                        appUpdateContext.version = manager.versionInfo.version;
                        appUpdateContext.open();
                    }
                }
                reply.writeNoException();
                return true;
            case 6:
                String readString3 = data.readString();
                WrapperHandle callbackWrapper = WrapperHandle.Stub.asInterface(data.readStrongBinder());
                manager = (MobileAdsSettingManager)
                        (this);
                Flags.initialize(manager.context);
                String str;
                // The string is read from the context only when this flag is on; if that yields
                // nothing, the caller's string is used. For example, with the flag off str is
                // empty, so readString3 is used.
                if (FlagRegistry.instance.flags.get(Flags.CONTEXT_VALUE_ENABLED).booleanValue()) {
                    Context context = manager.context;
                    // The application context is preferred, and the given context is used when it
                    // is null.
                    str = ContextUtils.toText(ContextUtils.readValue(context.getApplicationContext() != null ? context.getApplicationContext() : context));
                } else {
                    str = "";
                }
                if (TextUtils.isEmpty(str)) {
                    str = readString3;
                }
                if (!TextUtils.isEmpty(str)) {
                    // Launch when either the debug-menu or the callback flag is on; the
                    // non-short-circuit | evaluates both lookups.
                    boolean shouldLaunch = FlagRegistry.instance.flags.get(Flags.DEBUG_MENU_ENABLED).booleanValue() | FlagRegistry.instance.flags.get(Flags.DEBUG_CALLBACK_ENABLED).booleanValue();
                    CompletionCallback completionCallback;
                    // With the callback flag on, the caller's runnable is unwrapped and placed in
                    // a completion callback that goes to the launcher.
                    if (FlagRegistry.instance.flags.get(Flags.DEBUG_CALLBACK_ENABLED).booleanValue()) {
                        Runnable runnable = (Runnable) Unwrapper.unwrap(callbackWrapper);
                        completionCallback = new CompletionCallback(manager, runnable);
                        shouldLaunch = true;
                    } else {
                        completionCallback = null;
                    }
                    if (shouldLaunch) {
                        AdsRuntime.instance.debugMenuLauncher.launch(manager.context, manager.versionInfo, true, null, str, null, completionCallback);
                    }
                }
                reply.writeNoException();
                return true;
            case 7:
                float volume = ((MobileAdsSettingManager) this).getVolume();
                reply.writeNoException();
                reply.writeFloat(volume);
                return true;
            case 8:
                // Mute state is sent as 1 or 0, the same encoding code 4 reads.
                int isMuted = ((MobileAdsSettingManager) this).isMuted() ? 1 : 0;
                reply.writeNoException();
                ClassLoader replyClassLoader = ParcelHelper.classLoader;
                reply.writeInt(isMuted);
                return true;
            case 9:
                String str3 = ((MobileAdsSettingManager) this).versionInfo.version;
                reply.writeNoException();
                reply.writeString(str3);
                return true;
            case 10:
                String readString4 = data.readString();
                ((MobileAdsSettingManager) this).settingsUpdater.update(readString4);
                reply.writeNoException();
                return true;
            case 11:
                SettingsListener settingsListener = SettingsListenerStub.asInterface(data.readStrongBinder());
                ((MobileAdsSettingManager) this).listenerHolder.listenerRef.compareAndSet(null, settingsListener);
                reply.writeNoException();
                return true;
            case 12:
                IBinder readStrongBinder = data.readStrongBinder();
                InitializationCallback initCallback = null;
                // A null binder leaves the callback null, and that null is still handed to the
                // task.
                if (readStrongBinder != null) {
                    // A same-process binder yields the local callback object directly; otherwise a
                    // proxy forwards calls across processes.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
                    if (queryLocalInterface instanceof InitializationCallback) {
                        initCallback = (InitializationCallback) queryLocalInterface;
                    } else {
                        initCallback = new InitializationCallbackProxy(readStrongBinder);
                    }
                }
                AdapterInitializer initializer = ((MobileAdsSettingManager) this).adapterInitializer;
                // The callback task is attached to readyFuture and runs on the initializer's
                // executor when that future completes.
                initializer.readyFuture.addListener(new AdapterCallbackTask(initializer, initCallback, 1), initializer.executor);
                reply.writeNoException();
                return true;
            case 13:
                List statuses = ((MobileAdsSettingManager) this).adapterInitializer.getAdapterStatuses();
                reply.writeNoException();
                // writeTypedList writes the count and then each status, so every element must be
                // Parcelable.
                reply.writeTypedList(statuses);
                return true;
            case 14:
                SettingsParcel settings = ParcelHelper.readParcelable(data, SettingsParcel.CREATOR);
                ((MobileAdsSettingManager) this).applySettings();
                reply.writeNoException();
                return true;
            case 15:
                ((MobileAdsSettingManager) this).adapterInitializer.adaptersEnabled = false;
                reply.writeNoException();
                return true;
            // Unknown codes return false so the binder framework can handle or reject them.
            default:
                return false;
        }
    }
}
