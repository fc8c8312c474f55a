/*
 * Declares the network module's 16 bindings. Ten singletons come first, each wrapped in a
 * SingleInstanceFactory and indexed by its primary type. Then six Kind.Factory repositories are
 * handed to SupportUtils.addCallback. The singletons cover Api with its AppService and
 * LinkService, the HTTP client, session info and shared helpers; the factory definitions each wrap
 * the one Api in a new repository or use-case object. AppModules runs this block with
 * createdAtStart false, so the eager-instance branches are skipped. The feature module's
 * view-model definitions depend on these bindings.
 */
package app.di2;

import app.belsaro.api.Api;
import app.belsaro.api.SessionInfo;
import app.client2.ClientUseCases;
import app.transport.ConnectionInteractor;
import app.data.accounts.AccountsInteractor;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import app.forms.usecase.TrackingService;
import app.identity.InstallIdProvider;
import app.link.login.LoginAnalytics;
import app.pay.usecase.RemoteCallService;
import app.registration2.Registration;
import org.koin.core.instance.SingleInstanceFactory;
import app.sentry.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;
import com.belsaro.common.sentry.ExceptionHandler;
import com.belsaro.data.network.services.AppService;
import com.belsaro.data.network.services.LinkService;
import com.belsaro.domain.usecase.search.SearchUseCases;
import kotlin.Unit;
import org.koin.core.registry.ScopeRegistry;
import kotlin.jvm.functions.Function1;
import org.koin.core.module.Module;
import okhttp3.OkHttpClient;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * One-argument lambda taking the Module as receiver, as Koin's module builder expects.
 */
public final class NetworkModuleDefinition extends Lambda implements Function1 {

    public static final NetworkModuleDefinition INSTANCE = new NetworkModuleDefinition();

    @Override
    public final Object invoke(Object receiver) {
        final Module networkModule = (Module) receiver;
        // Throws before any binding is added if the receiver is null.
        Intrinsics.checkNotNullParameter(networkModule, "$this$module");
        ApiServiceDefinition apiServiceDefinition = ApiServiceDefinition.INSTANCE;
        // All 16 bindings share the root scope qualifier, so they resolve from the root scope.
        Qualifier defaultQualifiers = ScopeRegistry.Companion.getRootScopeQualifier();
        // This lifetime is used only by the first ten bindings; the last six pass Kind.Factory
        // directly.
        Kind singletonLifetime = Kind.Singleton;
        // Api is bound first, although ApiServiceDefinition builds it from AppService and
        // LinkService, which are bound further down. The order does not matter here, because Koin
        // resolves those only when Api is first requested.
        BeanDefinition beanDefinition = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(Api.class), null, apiServiceDefinition, singletonLifetime, kotlin.collections.CollectionsKt.emptyList());
        // SingleInstanceFactory keeps the instance it creates and returns that same instance on
        // later lookups.
        SingleInstanceFactory singleInstanceProvider = new SingleInstanceFactory(beanDefinition);
        // Indexes the provider under Api's primary type with no named qualifier, so an unqualified
        // get of Api finds it.
        networkModule.indexPrimaryType(singleInstanceProvider);
        // AppModules builds this module with createdAtStart false, so this branch is skipped and
        // Api is created lazily. With true, the provider would join the eager list that Koin
        // creates at start.
        if (networkModule.get_createdAtStart()) networkModule.getEagerInstances().add(singleInstanceProvider);
        ResponseParserDefinition responseParserDefinition = ResponseParserDefinition.INSTANCE;
        // LoginAnalytics is created by ResponseParserDefinition, with no dependencies.
        BeanDefinition beanDefinition2 = new BeanDefinition<>(defaultQualifiers, Reflection.getOrCreateKotlinClass(LoginAnalytics.class), null, responseParserDefinition, singletonLifetime, kotlin.collections.CollectionsKt.emptyList());
        SingleInstanceFactory singleInstanceProvider2 = new SingleInstanceFactory(beanDefinition2);
        networkModule.indexPrimaryType(singleInstanceProvider2);
        if (networkModule.get_createdAtStart()) networkModule.getEagerInstances().add(singleInstanceProvider2);
        SessionInfoDefinition sessionInfoDefinition = SessionInfoDefinition.INSTANCE;
        // SessionInfo is the type SessionHeadersInterceptor reads its three header values from; as
        // a singleton, one instance serves every lookup.
        BeanDefinition beanDefinition3 = new BeanDefinition<>(defaultQualifiers, Reflection.getOrCreateKotlinClass(SessionInfo.class), null, sessionInfoDefinition, singletonLifetime, kotlin.collections.CollectionsKt.emptyList());
        SingleInstanceFactory singleInstanceProvider3 = new SingleInstanceFactory(beanDefinition3);
        networkModule.indexPrimaryType(singleInstanceProvider3);
        if (networkModule.get_createdAtStart()) networkModule.getEagerInstances().add(singleInstanceProvider3);
        OkHttpClientDefinition okHttpClientDefinition = OkHttpClientDefinition.INSTANCE;
        // The OkHttpClient is a singleton too, so one client and its connection pool serve all
        // lookups.
        BeanDefinition beanDefinition4 = new BeanDefinition<>(defaultQualifiers, Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, okHttpClientDefinition, singletonLifetime, kotlin.collections.CollectionsKt.emptyList());
        SingleInstanceFactory singleInstanceProvider4 = new SingleInstanceFactory(beanDefinition4);
        networkModule.indexPrimaryType(singleInstanceProvider4);
        if (networkModule.get_createdAtStart()) networkModule.getEagerInstances().add(singleInstanceProvider4);
        AppServiceFactory appServiceFactory = AppServiceFactory.INSTANCE;
        // AppService and LinkService, the two inputs ApiServiceDefinition needs, come from their
        // own singleton definitions here and next.
        BeanDefinition beanDefinition5 = new BeanDefinition<>(defaultQualifiers, Reflection.getOrCreateKotlinClass(AppService.class), null, appServiceFactory, singletonLifetime, kotlin.collections.CollectionsKt.emptyList());
        SingleInstanceFactory singleInstanceProvider5 = new SingleInstanceFactory(beanDefinition5);
        networkModule.indexPrimaryType(singleInstanceProvider5);
        if (networkModule.get_createdAtStart()) networkModule.getEagerInstances().add(singleInstanceProvider5);
        LinkServiceFactory linkServiceFactory = LinkServiceFactory.INSTANCE;
        BeanDefinition beanDefinition6 = new BeanDefinition<>(defaultQualifiers, Reflection.getOrCreateKotlinClass(LinkService.class), null, linkServiceFactory, singletonLifetime, kotlin.collections.CollectionsKt.emptyList());
        SingleInstanceFactory singleInstanceProvider6 = new SingleInstanceFactory(beanDefinition6);
        networkModule.indexPrimaryType(singleInstanceProvider6);
        if (networkModule.get_createdAtStart()) networkModule.getEagerInstances().add(singleInstanceProvider6);
        DeviceInfoHelperFactory deviceInfoHelperFactory = DeviceInfoHelperFactory.INSTANCE;
        // The AppContextHolder binding uses DeviceInfoHelperFactory as its definition. The key is
        // the class passed second, whatever the definition object's name.
        BeanDefinition beanDefinition7 = new BeanDefinition<>(defaultQualifiers, Reflection.getOrCreateKotlinClass(AppContextHolder.class), null, deviceInfoHelperFactory, singletonLifetime, kotlin.collections.CollectionsKt.emptyList());
        SingleInstanceFactory singleInstanceProvider7 = new SingleInstanceFactory(beanDefinition7);
        networkModule.indexPrimaryType(singleInstanceProvider7);
        if (networkModule.get_createdAtStart()) networkModule.getEagerInstances().add(singleInstanceProvider7);
        SharedPrefsUtilFactory sharedPrefsUtilFactory = SharedPrefsUtilFactory.INSTANCE;
        // InstallIdProvider is bound the same way, through SharedPrefsUtilFactory.
        BeanDefinition beanDefinition8 = new BeanDefinition<>(defaultQualifiers, Reflection.getOrCreateKotlinClass(InstallIdProvider.class), null, sharedPrefsUtilFactory, singletonLifetime, kotlin.collections.CollectionsKt.emptyList());
        SingleInstanceFactory singleInstanceProvider8 = new SingleInstanceFactory(beanDefinition8);
        networkModule.indexPrimaryType(singleInstanceProvider8);
        if (networkModule.get_createdAtStart()) networkModule.getEagerInstances().add(singleInstanceProvider8);
        ApiHeadersFactory apiHeadersFactory = ApiHeadersFactory.INSTANCE;
        // ExceptionHandler, built by ApiHeadersFactory, is the instance that
        // ExceptionViewModelDefinition and SearchViewModelDefinition inject.
        BeanDefinition beanDefinition9 = new BeanDefinition<>(defaultQualifiers, Reflection.getOrCreateKotlinClass(ExceptionHandler.class), null, apiHeadersFactory, singletonLifetime, kotlin.collections.CollectionsKt.emptyList());
        SingleInstanceFactory singleInstanceProvider9 = new SingleInstanceFactory(beanDefinition9);
        networkModule.indexPrimaryType(singleInstanceProvider9);
        if (networkModule.get_createdAtStart()) networkModule.getEagerInstances().add(singleInstanceProvider9);
        ApiRepositoryFactory belsaroApiRepositoryFactory = ApiRepositoryFactory.INSTANCE;
        // SearchUseCases is the last singleton; AccountModel, AppModel and the search results view
        // model all receive this one instance.
        BeanDefinition beanDefinition10 = new BeanDefinition<>(defaultQualifiers, Reflection.getOrCreateKotlinClass(SearchUseCases.class), null, belsaroApiRepositoryFactory, singletonLifetime, kotlin.collections.CollectionsKt.emptyList());
        SingleInstanceFactory singleInstanceProvider10 = new SingleInstanceFactory(beanDefinition10);
        networkModule.indexPrimaryType(singleInstanceProvider10);
        if (networkModule.get_createdAtStart()) networkModule.getEagerInstances().add(singleInstanceProvider10);
        RepositoryFactoryDefinition repositoryFactoryDefinition = RepositoryFactoryDefinition.INSTANCE;
        // From here on the bindings use Kind.Factory, registered through
        // SupportUtils.addCallback instead of SingleInstanceFactory, so none is created at start.
        BeanDefinition migrateToTypedDefinition = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(TrackingService.class), null, repositoryFactoryDefinition, Kind.Factory, kotlin.collections.CollectionsKt.emptyList());
        SupportUtils.addCallback(migrateToTypedDefinition, networkModule);
        ProfileRepositoryFactoryDefinition profileRepositoryFactoryDefinition = ProfileRepositoryFactoryDefinition.INSTANCE;
        // ClientUseCases maps to ClientUseCaseImpl through ProfileRepositoryFactoryDefinition.
        BeanDefinition migrateToTypedDefinition2 = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(ClientUseCases.class), null, profileRepositoryFactoryDefinition, Kind.Factory, kotlin.collections.CollectionsKt.emptyList());
        SupportUtils.addCallback(migrateToTypedDefinition2, networkModule);
        LinkRepositoryFactoryDefinition linkRepositoryFactoryDefinition = LinkRepositoryFactoryDefinition.INSTANCE;
        // Registration maps to RegistrationRepository.
        BeanDefinition migrateToTypedDefinition3 = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(Registration.class), null, linkRepositoryFactoryDefinition, Kind.Factory, kotlin.collections.CollectionsKt.emptyList());
        SupportUtils.addCallback(migrateToTypedDefinition3, networkModule);
        ProfileRepositoryDefinition profileRepositoryDefinition = ProfileRepositoryDefinition.INSTANCE;
        // AccountsInteractor maps to AccountRepository, and each run of its definition creates a
        // new one for the view model that asked.
        BeanDefinition migrateToTypedDefinition4 = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(AccountsInteractor.class), null, profileRepositoryDefinition, Kind.Factory, kotlin.collections.CollectionsKt.emptyList());
        SupportUtils.addCallback(migrateToTypedDefinition4, networkModule);
        CommerceRepositoryFactoryDefinition commerceRepositoryFactoryDefinition = CommerceRepositoryFactoryDefinition.INSTANCE;
        // RemoteCallService maps to PayDistributionUseCaseImpl, and ConnectionInteractor, next,
        // maps to Connection; both wrap the same singleton Api.
        BeanDefinition migrateToTypedDefinition5 = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(RemoteCallService.class), null, commerceRepositoryFactoryDefinition, Kind.Factory, kotlin.collections.CollectionsKt.emptyList());
        SupportUtils.addCallback(migrateToTypedDefinition5, networkModule);
        AccountRepositoryFactoryDefinition accountRepositoryFactoryDefinition = AccountRepositoryFactoryDefinition.INSTANCE;
        BeanDefinition migrateToTypedDefinition6 = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(ConnectionInteractor.class), null, accountRepositoryFactoryDefinition, Kind.Factory, kotlin.collections.CollectionsKt.emptyList());
        SupportUtils.addCallback(migrateToTypedDefinition6, networkModule);
        // Koin's module builder ignores this return value.
        return Unit.INSTANCE;
    }

    public NetworkModuleDefinition() {
        // Arity 1 for the single Module receiver.
        super(1);
    }
}
