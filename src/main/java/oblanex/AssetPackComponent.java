/*
 * Builds the asset-pack object graph once, from an AppModule, as a chain of Singletons.of
 * wrappers, each created after the factories it depends on. Some factories need the service client
 * and the extraction object before those exist, so two DelegateFactory placeholders are created
 * empty, handed to them, and bound later. The extraction delegate is bound to the adaEmbed
 * singleton. The core delegate is bound to the selected service client. If either placeholder
 * already has a target when binding is reached, construction fails. The finished graph is exposed
 * through the provider field.
 */
package oblanex;

import ads2.InstallerRegistration;
import ads2.PackCleanupModule;
import ads2.ServiceBinderModule;
import ads2.ServiceClientModule;
import ads2.ServiceWrapperModule;
import app.concurrent.DispatcherProvider;
import bindings.BindingAdapters;
import config.ConfigModule;
import errors.ErrorLogger;
import executors.BackgroundExecutorModule;
import executors.SessionExecutorModule;
import app.elnobex.CallbackWrapper;
import helpers.PackVerifierModule;
import internal.DelegateFactory;
import dagger.internal.InstanceFactory;
import internal.Singletons;
import locks.LockModule;
import selection.ServiceClientSelector;
import sessions.SessionModule;
import storage.AssetPackStoreModule;
import validation.PackValidatorModule;

public final class AssetPackComponent {
    public final AppContextProvider appModule;
    /**
     * Placeholder given to most factories before its real target, the selected service client,
     * exists; it is bound once near the end of the constructor.
     */
    public final DelegateFactory coreDelegate;
    /**
     * Placeholder for the extraction object, later bound to the adaEmbed singleton, which itself
     * depends on coreDelegate.
     */
    public final DelegateFactory extractionDelegate;
    /**
     * The BgcFactory singleton; its provide path yields an AssetPackCoordinator built from the
     * context, store, installer and validator.
     */
    public final InstanceFactory provider;

    public AssetPackComponent(AppModule appModule) {
        this.appModule = new AppContextProvider(appModule);
        // Order matters: each factory receives already-wrapped dependencies, so packStore can only
        // be built after serviceBinder, lock after packStore and errorLogger, and so on.
        InstanceFactory serviceBinder = Singletons.of(new ServiceBinderModule(this.appModule));
        InstanceFactory packStore = Singletons.of(new AssetPackStoreModule(this.appModule, serviceBinder));
        InstanceFactory settings = Singletons.of(BindingAdapters.SETTINGS);
        InstanceFactory errorLogger = Singletons.of(ErrorLogger.INSTANCE);
        InstanceFactory lock = Singletons.of(new LockModule(packStore, serviceBinder, errorLogger));
        InstanceFactory serviceClient = Singletons.of(new ServiceClientModule(this.appModule, settings, lock));
        // Supplies the String that ExtractionServiceFactory uses as a subfolder name under the
        // external files directory.
        InstanceFactory directoryName = Singletons.of(new ConfigModule(this.appModule, 6));
        // Created before settingsCoordinator and the other factories so they can hold it; its
        // target depends on them, which is why the binding is deferred.
        this.coreDelegate = new DelegateFactory();
        InstanceFactory backgroundExecutor = Singletons.of(BackgroundExecutorModule.INSTANCE);
        InstanceFactory settingsCoordinator = Singletons.of(new SettingsCoordinator(packStore, this.coreDelegate, settings, backgroundExecutor));
        this.extractionDelegate = new DelegateFactory();
        InstanceFactory extractionCoordinator = Singletons.of(new ExtractionCoordinator(packStore, this.coreDelegate, this.extractionDelegate, settings, lock));
        InstanceFactory sessions = Singletons.of(new SessionModule(packStore));
        InstanceFactory cleanup = Singletons.of(new PackCleanupModule(packStore));
        InstanceFactory download = Singletons.of(new PackDownloadFactory(packStore, this.coreDelegate, settingsCoordinator, backgroundExecutor, settings, errorLogger, lock));
        InstanceFactory verifier = Singletons.of(new PackVerifierModule(packStore, this.coreDelegate));
        InstanceFactory metadata = Singletons.of(new PackMetadataFactory(packStore, this.coreDelegate, settingsCoordinator, backgroundExecutor, settings));
        InstanceFactory serviceWrapper = Singletons.of(new ServiceWrapperModule(this.coreDelegate));
        InstanceFactory chunkUpdate = Singletons.of(new ChunkUpdateFactory(settingsCoordinator, packStore, serviceWrapper, errorLogger));
        InstanceFactory packManager = Singletons.of(new AssetPackManagerFactory(settingsCoordinator, this.coreDelegate, extractionCoordinator, sessions, cleanup, download, verifier, metadata, chunkUpdate));
        InstanceFactory dispatchers = Singletons.of(DispatcherProvider.FACTORY);
        InstanceFactory sessionExecutor = Singletons.of(SessionExecutorModule.INSTANCE);
        InstanceFactory adaEmbed = Singletons.of(new AdaEmbedFactory(this.appModule, settingsCoordinator, packManager, this.coreDelegate, settings, dispatchers, backgroundExecutor, sessionExecutor, lock));
        // The extraction delegate is bound before extractionService is built, so that
        // extractionService and everything after it hold a placeholder with a target.
        DelegateFactory extraction = this.extractionDelegate;
        // Each delegate may be bound only once.
        if (extraction.delegate == null) {
            extraction.delegate = adaEmbed;
            // extractionService reads the extraction delegate that was just bound, and it becomes
            // one of the two candidates that ServiceClientSelector chooses between.
            InstanceFactory extractionService = Singletons.of(new ExtractionServiceFactory(directoryName, this.extractionDelegate, settings, this.appModule, serviceBinder, backgroundExecutor, lock));
            InstanceFactory selectedClient = Singletons.of(new ServiceClientSelector(this.appModule, serviceClient, extractionService));
            DelegateFactory core = this.coreDelegate;
            if (core.delegate == null) {
                // This closes the cycle: every factory built above with coreDelegate now reaches
                // selectedClient through it.
                core.delegate = selectedClient;
                InstanceFactory callbackWrapper = Singletons.of(new CallbackWrapper(this.appModule));
                InstanceFactory packInstaller = Singletons.of(new PackInstallerFactory(packStore, this.coreDelegate, this.extractionDelegate, callbackWrapper, settingsCoordinator, settings, dispatchers, backgroundExecutor, errorLogger, lock));
                Singletons.of(new InstallerRegistration(packInstaller, this.appModule));
                // The validator is wrapped inline because nothing else in the graph uses it.
                this.provider = Singletons.of(new BgcFactory(this.appModule, packStore, packInstaller, Singletons.of(new PackValidatorModule(this.appModule))));
                return;
            }
            // Reached only if coreDelegate was bound before this point.
            throw new IllegalStateException();
        }
        // Reached only if extractionDelegate was bound before this point.
        throw new IllegalStateException();
    }
}
