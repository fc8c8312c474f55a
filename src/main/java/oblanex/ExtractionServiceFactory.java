/*
 * Creates an AssetPackExtractor rooted in the app's external files directory, or in a named
 * subfolder of it. Each dependency is pulled from its factory at call time. The executor is
 * wrapped lazily, so it is not created until the extractor asks for it.
 */
package oblanex;

import android.content.Context;

import java.io.File;

import dagger.internal.InstanceFactory;
import internal.LazyInstance;
import internal.Singletons;

public final class ExtractionServiceFactory implements InstanceFactory {
    public final InstanceFactory nameProvider;
    public final InstanceFactory stateHolderProvider;
    public final InstanceFactory settingsProvider;
    public final InstanceFactory contextProvider;
    public final InstanceFactory serviceBinderProvider;
    public final InstanceFactory executorProvider;
    public final InstanceFactory lockProvider;

    public ExtractionServiceFactory(InstanceFactory nameProvider, InstanceFactory stateHolderProvider, InstanceFactory settingsProvider, InstanceFactory contextProvider, InstanceFactory serviceBinderProvider, InstanceFactory executorProvider, InstanceFactory lockProvider) {
        this.nameProvider = nameProvider;
        this.stateHolderProvider = stateHolderProvider;
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
        this.serviceBinderProvider = serviceBinderProvider;
        this.executorProvider = executorProvider;
        this.lockProvider = lockProvider;
    }

    @Override
    public final Object provide() {
        AssetPackExtractor assetPackExtractor;
        // May be null, which selects the root external files directory instead of a subfolder.
        String str = (String) this.nameProvider.provide();
        PackStateHolder packStateHolder = (PackStateHolder) this.stateHolderProvider.provide();
        SettingsProvider settings = (SettingsProvider) this.settingsProvider.provide();
        // Context is read straight from the AppContextProvider, so contextProvider must be that
        // type.
        Context context = ((AppContextProvider) this.contextProvider).getContext();
        ServiceBinderProvider serviceBinder = (ServiceBinderProvider) this.serviceBinderProvider.provide();
        // Lazy wrapping defers creating the executor until the extractor first uses it.
        LazyInstance executor = Singletons.lazy(this.executorProvider);
        // Calling provide() on the settings and lock factories still triggers their creation, even
        // though neither value reaches the extractor.
        LockProvider lock = (LockProvider) this.lockProvider.provide();
        Object logger = AssetPackExtractor.LOGGER;
        if (str != null) {
            // For a name such as "packs", the root becomes <externalFilesDir>/packs.
            assetPackExtractor = new AssetPackExtractor(new File(context.getExternalFilesDir(null), str), packStateHolder, context, serviceBinder, executor);
        } else {
            assetPackExtractor = new AssetPackExtractor(context.getExternalFilesDir(null), packStateHolder, context, serviceBinder, executor);
        }
        return assetPackExtractor;
    }
}
