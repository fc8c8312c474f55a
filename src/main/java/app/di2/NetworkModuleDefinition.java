package app.di2;

import app.belsaro.api.Api;
import app.belsaro.api.SessionInfo;
import app.client2.ClientUseCases;
import app.connection.ConnectionInteractor;
import app.data.accounts.AccountsInteractor;
import app.di10.BeanDefinition;
import app.di10.Lifetime;
import app.forms.usecase.TrackingService;
import app.identity.InstallIdProvider;
import app.link.login.LoginAnalytics;
import app.pay.usecase.RemoteCallService;
import app.registration2.Registration;
import app.scope.SingleInstanceProvider;
import app.sentry.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;
import com.belsaro.common.sentry.ExceptionHandler;
import com.belsaro.data.network.services.AppService;
import com.belsaro.data.network.services.LinkService;
import com.belsaro.domain.usecase.search.SearchUseCases;
import kotlin.Unit;
import di.registry.ScopeRegistry;
import kotlin.jvm.functions.Function1;
import modules.ModuleDeclaration;
import okhttp3.OkHttpClient;
import qualifiers.DefaultQualifiers;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Registers the network beans. The first ten are singletons; the last six are factories built anew
 * on each lookup.
 */
public final class NetworkModuleDefinition extends Lambda implements Function1 {

    public static final NetworkModuleDefinition INSTANCE = new NetworkModuleDefinition();

    @Override
    public final Object invoke(Object receiver) {
        // The receiver is the module being filled, and it must not be null.
        final ModuleDeclaration networkModule = (ModuleDeclaration) receiver;
        Intrinsics.checkNotNullParameter(networkModule, "$this$module");
        ApiServiceDefinition apiServiceDefinition = ApiServiceDefinition.INSTANCE;
        DefaultQualifiers defaultQualifiers = ScopeRegistry.defaultQualifiers;
        Lifetime singletonLifetime = Lifetime.Singleton;
        // Binds the Api type to a singleton built by ApiServiceDefinition under the default
        // qualifiers.
        BeanDefinition beanDefinition = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(Api.class), apiServiceDefinition, singletonLifetime);
        SingleInstanceProvider singleInstanceProvider = new SingleInstanceProvider(beanDefinition);
        // Registers the provider. It is also queued in definitions only when the module is marked
        // createdAtStart, so singletons are built eagerly only then.
        networkModule.register(singleInstanceProvider);
        if (networkModule.createdAtStart) networkModule.definitions.add(singleInstanceProvider);
        ResponseParserDefinition responseParserDefinition = ResponseParserDefinition.INSTANCE;
        // The LoginAnalytics singleton comes from ResponseParserDefinition; the bound type and the
        // factory name differ, so match by the bound class.
        BeanDefinition beanDefinition2 = new BeanDefinition<>(defaultQualifiers, Reflection.getOrCreateKotlinClass(LoginAnalytics.class), responseParserDefinition, singletonLifetime);
        SingleInstanceProvider singleInstanceProvider2 = new SingleInstanceProvider(beanDefinition2);
        networkModule.register(singleInstanceProvider2);
        if (networkModule.createdAtStart) networkModule.definitions.add(singleInstanceProvider2);
        SessionInfoDefinition sessionInfoDefinition = SessionInfoDefinition.INSTANCE;
        BeanDefinition beanDefinition3 = new BeanDefinition<>(defaultQualifiers, Reflection.getOrCreateKotlinClass(SessionInfo.class), sessionInfoDefinition, singletonLifetime);
        SingleInstanceProvider singleInstanceProvider3 = new SingleInstanceProvider(beanDefinition3);
        networkModule.register(singleInstanceProvider3);
        if (networkModule.createdAtStart) networkModule.definitions.add(singleInstanceProvider3);
        OkHttpClientDefinition okHttpClientDefinition = OkHttpClientDefinition.INSTANCE;
        // The OkHttpClient is shared as one singleton, so every service built from it reuses the
        // same client.
        BeanDefinition beanDefinition4 = new BeanDefinition<>(defaultQualifiers, Reflection.getOrCreateKotlinClass(OkHttpClient.class), okHttpClientDefinition, singletonLifetime);
        SingleInstanceProvider singleInstanceProvider4 = new SingleInstanceProvider(beanDefinition4);
        networkModule.register(singleInstanceProvider4);
        if (networkModule.createdAtStart) networkModule.definitions.add(singleInstanceProvider4);
        AppServiceFactory appServiceFactory = AppServiceFactory.instance;
        // AppService and LinkService must be registered because ApiServiceDefinition resolves both
        // to build Api.
        BeanDefinition beanDefinition5 = new BeanDefinition<>(defaultQualifiers, Reflection.getOrCreateKotlinClass(AppService.class), appServiceFactory, singletonLifetime);
        SingleInstanceProvider singleInstanceProvider5 = new SingleInstanceProvider(beanDefinition5);
        networkModule.register(singleInstanceProvider5);
        if (networkModule.createdAtStart) networkModule.definitions.add(singleInstanceProvider5);
        LinkServiceFactory linkServiceFactory = LinkServiceFactory.instance;
        BeanDefinition beanDefinition6 = new BeanDefinition<>(defaultQualifiers, Reflection.getOrCreateKotlinClass(LinkService.class), linkServiceFactory, singletonLifetime);
        SingleInstanceProvider singleInstanceProvider6 = new SingleInstanceProvider(beanDefinition6);
        networkModule.register(singleInstanceProvider6);
        if (networkModule.createdAtStart) networkModule.definitions.add(singleInstanceProvider6);
        DeviceInfoHelperFactory deviceInfoHelperFactory = DeviceInfoHelperFactory.instance;
        // Bound type AppContextHolder is supplied by DeviceInfoHelperFactory; keep the pairing
        // when renaming either side.
        BeanDefinition beanDefinition7 = new BeanDefinition<>(defaultQualifiers, Reflection.getOrCreateKotlinClass(AppContextHolder.class), deviceInfoHelperFactory, singletonLifetime);
        SingleInstanceProvider singleInstanceProvider7 = new SingleInstanceProvider(beanDefinition7);
        networkModule.register(singleInstanceProvider7);
        if (networkModule.createdAtStart) networkModule.definitions.add(singleInstanceProvider7);
        SharedPrefsUtilFactory sharedPrefsUtilFactory = SharedPrefsUtilFactory.instance;
        BeanDefinition beanDefinition8 = new BeanDefinition<>(defaultQualifiers, Reflection.getOrCreateKotlinClass(InstallIdProvider.class), sharedPrefsUtilFactory, singletonLifetime);
        SingleInstanceProvider singleInstanceProvider8 = new SingleInstanceProvider(beanDefinition8);
        networkModule.register(singleInstanceProvider8);
        if (networkModule.createdAtStart) networkModule.definitions.add(singleInstanceProvider8);
        ApiHeadersFactory apiHeadersFactory = ApiHeadersFactory.instance;
        // ExceptionHandler is a singleton here, and several view models resolve it from the scope.
        BeanDefinition beanDefinition9 = new BeanDefinition<>(defaultQualifiers, Reflection.getOrCreateKotlinClass(ExceptionHandler.class), apiHeadersFactory, singletonLifetime);
        SingleInstanceProvider singleInstanceProvider9 = new SingleInstanceProvider(beanDefinition9);
        networkModule.register(singleInstanceProvider9);
        if (networkModule.createdAtStart) networkModule.definitions.add(singleInstanceProvider9);
        BelsaroApiRepositoryFactory belsaroApiRepositoryFactory = BelsaroApiRepositoryFactory.instance;
        BeanDefinition beanDefinition10 = new BeanDefinition<>(defaultQualifiers, Reflection.getOrCreateKotlinClass(SearchUseCases.class), belsaroApiRepositoryFactory, singletonLifetime);
        SingleInstanceProvider singleInstanceProvider10 = new SingleInstanceProvider(beanDefinition10);
        networkModule.register(singleInstanceProvider10);
        if (networkModule.createdAtStart) networkModule.definitions.add(singleInstanceProvider10);
        RepositoryFactoryDefinition repositoryFactoryDefinition = RepositoryFactoryDefinition.INSTANCE;
        // From here on the bindings use Lifetime.Factory, registered through
        // SupportUtils.addCallback instead of SingleInstanceProvider, so none is created at start.
        BeanDefinition migrateToTypedDefinition = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(TrackingService.class), repositoryFactoryDefinition, Lifetime.Factory);
        // TrackingService is built by RepositoryFactoryDefinition, which wraps the Api singleton.
        SupportUtils.addCallback(migrateToTypedDefinition, networkModule);
        ProfileRepositoryFactoryDefinition profileRepositoryFactoryDefinition = ProfileRepositoryFactoryDefinition.INSTANCE;
        BeanDefinition migrateToTypedDefinition2 = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(ClientUseCases.class), profileRepositoryFactoryDefinition, Lifetime.Factory);
        SupportUtils.addCallback(migrateToTypedDefinition2, networkModule);
        LinkRepositoryFactoryDefinition linkRepositoryFactoryDefinition = LinkRepositoryFactoryDefinition.INSTANCE;
        BeanDefinition migrateToTypedDefinition3 = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(Registration.class), linkRepositoryFactoryDefinition, Lifetime.Factory);
        SupportUtils.addCallback(migrateToTypedDefinition3, networkModule);
        ProfileRepositoryDefinition profileRepositoryDefinition = ProfileRepositoryDefinition.INSTANCE;
        BeanDefinition migrateToTypedDefinition4 = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(AccountsInteractor.class), profileRepositoryDefinition, Lifetime.Factory);
        SupportUtils.addCallback(migrateToTypedDefinition4, networkModule);
        CommerceRepositoryFactoryDefinition commerceRepositoryFactoryDefinition = CommerceRepositoryFactoryDefinition.INSTANCE;
        BeanDefinition migrateToTypedDefinition5 = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(RemoteCallService.class), commerceRepositoryFactoryDefinition, Lifetime.Factory);
        SupportUtils.addCallback(migrateToTypedDefinition5, networkModule);
        AccountRepositoryFactoryDefinition accountRepositoryFactoryDefinition = AccountRepositoryFactoryDefinition.INSTANCE;
        BeanDefinition migrateToTypedDefinition6 = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(ConnectionInteractor.class), accountRepositoryFactoryDefinition, Lifetime.Factory);
        SupportUtils.addCallback(migrateToTypedDefinition6, networkModule);
        // Returns Unit because the module builder expects a function result.
        return Unit.INSTANCE;
    }

    public NetworkModuleDefinition() {
        // The arity of 1 matches the single receiver that invoke takes.
        super(1);
    }
}
