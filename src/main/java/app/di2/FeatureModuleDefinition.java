/*
 * Declares the feature module's 21 bindings, mostly view models. Each step pairs a key class with
 * a definition object or an inline lambda in a BeanDefinition, then hands it, with the module, to
 * SupportUtils.addCallback. Every binding uses the root scope qualifier, no named qualifier, no
 * secondary types and Kind.Factory. AppModules runs this block once, with the new module as
 * receiver, while the class initialises. The definitions look up Api, the repositories and
 * ExceptionHandler from the network module only when an instance is requested, so both modules
 * must be loaded into the same Koin instance.
 */
package app.di2;

import accountui.AccountModel;
import accountui.AppModel;
import accountui.AppStateViewModel;
import app.belsaro.login.AuthFormViewModel;
import app.belsaro.login.CountryListViewModel;
import app.connecting.LinkItemConnectingViewModel;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import app.errordetails.ErrorDetailsViewModel;
import app.forms.FormViewModel;
import app.forms.UploadedDocumentsViewModel;
import app.help.HelpViewModel;
import app.linkitem.LinkItemErrorViewModel;
import app.mfa.LinkItemMfaViewModel;
import providerselection.CalleRenViewModel;
import app.report.ReportViewModel;
import app.result.ResultCompleter;
import app.statistics.StatisticsViewModel;
import app.viewmodel.alternate.AlternateViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import org.koin.core.registry.ScopeRegistry;
import kotlin.jvm.functions.Function1;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * One-argument lambda taking the Module as receiver, which is the shape Koin's module builder
 * calls.
 */
public final class FeatureModuleDefinition extends Lambda implements Function1 {

    public static final FeatureModuleDefinition INSTANCE = new FeatureModuleDefinition();

    @Override
    public final Object invoke(Object receiver) {
        Module featureModule = (Module) receiver;
        // Throws before any binding is added if the receiver is null.
        Intrinsics.checkNotNullParameter(featureModule, "$this$module");
        ListViewModelFactory listViewModelFactory = ListViewModelFactory.INSTANCE;
        // All 21 bindings use this root scope qualifier, so they are resolved from Koin's root
        // scope.
        Qualifier defaultQualifiers = ScopeRegistry.Companion.getRootScopeQualifier();
        // One lifetime is shared by every binding below, the three inline lambdas included, so
        // changing it here changes them all.
        Kind factoryLifetime = Kind.Factory;
        // The arguments, in order, are: the scope qualifier, the primary type used as the lookup
        // key, the named qualifier (none), the definition to call, the lifetime, and the secondary
        // types (none). With an empty secondary list, no other types are added to look the binding
        // up by.
        BeanDefinition beanDefinition = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(AuthFormViewModel.class), null, listViewModelFactory, factoryLifetime, kotlin.collections.CollectionsKt.emptyList());
        // SupportUtils.addCallback receives each definition together with this module; the same
        // two-step pattern repeats for every binding.
        SupportUtils.addCallback(beanDefinition, featureModule);
        SearchViewModelDefinition searchViewModelDefinition = SearchViewModelDefinition.INSTANCE;
        // AppModel's definition looks up ClientUseCases, Registration and AccountsInteractor, all
        // factory bindings in the network module. So each AppModel also causes a new
        // ClientUseCaseImpl, RegistrationRepository and AccountRepository to be built.
        BeanDefinition beanDefinition2 = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(AppModel.class), null, searchViewModelDefinition, factoryLifetime, kotlin.collections.CollectionsKt.emptyList());
        SupportUtils.addCallback(beanDefinition2, featureModule);
        LinkViewModelDefinition linkViewModelDefinition = LinkViewModelDefinition.INSTANCE;
        // AccountModel's definition takes five bindings. AccountsInteractor, ConnectionInteractor
        // and RemoteCallService are network-module factories, so each AccountModel gets its own
        // repository objects over the one Api.
        BeanDefinition beanDefinition3 = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(AccountModel.class), null, linkViewModelDefinition, factoryLifetime, kotlin.collections.CollectionsKt.emptyList());
        SupportUtils.addCallback(beanDefinition3, featureModule);
        SearchResultsViewModelDefinition searchResultsViewModelDefinition = SearchResultsViewModelDefinition.INSTANCE;
        // This search view model takes Api, SearchUseCases and AccountsInteractor; only the last
        // of these is a factory binding.
        BeanDefinition beanDefinition4 = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(app.search.SearchViewModel.class), null, searchResultsViewModelDefinition, factoryLifetime, kotlin.collections.CollectionsKt.emptyList());
        SupportUtils.addCallback(beanDefinition4, featureModule);
        CountryCodesViewModelDefinition countryCodesViewModelDefinition = CountryCodesViewModelDefinition.INSTANCE;
        // This definition reads a string-array resource through Koin's Android context, so Koin
        // must be started with one.
        BeanDefinition beanDefinition5 = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(CountryListViewModel.class), null, countryCodesViewModelDefinition, factoryLifetime, kotlin.collections.CollectionsKt.emptyList());
        SupportUtils.addCallback(beanDefinition5, featureModule);
        ProfileSearchViewModelDefinition profileSearchViewModelDefinition = ProfileSearchViewModelDefinition.INSTANCE;
        // FormViewModel and UploadedDocumentsViewModel, next, both take Api, TrackingService and
        // AccountsInteractor, though in different argument orders.
        BeanDefinition beanDefinition6 = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(FormViewModel.class), null, profileSearchViewModelDefinition, factoryLifetime, kotlin.collections.CollectionsKt.emptyList());
        SupportUtils.addCallback(beanDefinition6, featureModule);
        ResultsViewModelDefinition resultsViewModelDefinition = ResultsViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition7 = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(UploadedDocumentsViewModel.class), null, resultsViewModelDefinition, factoryLifetime, kotlin.collections.CollectionsKt.emptyList());
        SupportUtils.addCallback(beanDefinition7, featureModule);
        ReportViewModelDefinition reportViewModelDefinition = ReportViewModelDefinition.INSTANCE;
        // ReportViewModel has a definition that ignores the scope and builds the class with no
        // arguments, as do StatisticsViewModel, HelpViewModel, LinkItemConnectingViewModel and
        // ErrorDetailsViewModel further down.
        BeanDefinition beanDefinition8 = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(ReportViewModel.class), null, reportViewModelDefinition, factoryLifetime, kotlin.collections.CollectionsKt.emptyList());
        SupportUtils.addCallback(beanDefinition8, featureModule);
        ExceptionViewModelDefinition exceptionViewModelDefinition = ExceptionViewModelDefinition.INSTANCE;
        // LinkItemErrorViewModel takes the ExceptionHandler singleton.
        BeanDefinition beanDefinition9 = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(LinkItemErrorViewModel.class), null, exceptionViewModelDefinition, factoryLifetime, kotlin.collections.CollectionsKt.emptyList());
        SupportUtils.addCallback(beanDefinition9, featureModule);
        ProfileViewModelDefinition profileViewModelDefinition = ProfileViewModelDefinition.INSTANCE;
        // LinkItemMfaViewModel needs only AccountsInteractor.
        BeanDefinition beanDefinition10 = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(LinkItemMfaViewModel.class), null, profileViewModelDefinition, factoryLifetime, kotlin.collections.CollectionsKt.emptyList());
        SupportUtils.addCallback(beanDefinition10, featureModule);
        StatisticsViewModelDefinition statisticsViewModelDefinition = StatisticsViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition11 = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(StatisticsViewModel.class), null, statisticsViewModelDefinition, factoryLifetime, kotlin.collections.CollectionsKt.emptyList());
        SupportUtils.addCallback(beanDefinition11, featureModule);
        HelpViewModelDefinition helpViewModelDefinition = HelpViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition12 = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(HelpViewModel.class), null, helpViewModelDefinition, factoryLifetime, kotlin.collections.CollectionsKt.emptyList());
        SupportUtils.addCallback(beanDefinition12, featureModule);
        SettingsViewModelDefinition settingsViewModelDefinition = SettingsViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition13 = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(LinkItemConnectingViewModel.class), null, settingsViewModelDefinition, factoryLifetime, kotlin.collections.CollectionsKt.emptyList());
        SupportUtils.addCallback(beanDefinition13, featureModule);
        OnboardingViewModelDefinition onboardingViewModelDefinition = OnboardingViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition14 = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(ErrorDetailsViewModel.class), null, onboardingViewModelDefinition, factoryLifetime, kotlin.collections.CollectionsKt.emptyList());
        SupportUtils.addCallback(beanDefinition14, featureModule);
        ProfileViewModelFactory profileViewModelFactory = ProfileViewModelFactory.INSTANCE;
        // The next four bindings follow the same pattern with their own definition objects; only
        // the fourth constructor argument and the key class change.
        BeanDefinition beanDefinition15 = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(ResultCompleter.class), null, profileViewModelFactory, factoryLifetime, kotlin.collections.CollectionsKt.emptyList());
        SupportUtils.addCallback(beanDefinition15, featureModule);
        SearchViewModelFactory searchViewModelFactory = SearchViewModelFactory.INSTANCE;
        BeanDefinition beanDefinition16 = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(CalleRenViewModel.class), null, searchViewModelFactory, factoryLifetime, kotlin.collections.CollectionsKt.emptyList());
        SupportUtils.addCallback(beanDefinition16, featureModule);
        DefaultViewModelFactory defaultViewModelFactory = DefaultViewModelFactory.INSTANCE;
        BeanDefinition beanDefinition17 = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(AlternateViewModel.class), null, defaultViewModelFactory, factoryLifetime, kotlin.collections.CollectionsKt.emptyList());
        SupportUtils.addCallback(beanDefinition17, featureModule);
        NoOpViewModelFactory noOpViewModelFactory = NoOpViewModelFactory.INSTANCE;
        BeanDefinition beanDefinition18 = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(AppStateViewModel.class), null, noOpViewModelFactory, factoryLifetime, kotlin.collections.CollectionsKt.emptyList());
        SupportUtils.addCallback(beanDefinition18, featureModule);
        // The connection-success screen's shared state (LinkItemSuccessFragment's sharedViewModel).
        BeanDefinition beanDefinition19 = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(successmodel.SuccessViewModel.class), null, (kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, successmodel.SuccessViewModel>) (scope, parameters) -> new successmodel.SuccessViewModel(), factoryLifetime, kotlin.collections.CollectionsKt.emptyList());
        SupportUtils.addCallback(beanDefinition19, featureModule);
        // The pay distribution review screen's state (PayDistributionReviewFragment's sharedViewModel).
        BeanDefinition beanDefinition20 = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(review.ReviewViewModel.class), null, (kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, review.ReviewViewModel>) (scope, parameters) -> new review.ReviewViewModel(), factoryLifetime, kotlin.collections.CollectionsKt.emptyList());
        SupportUtils.addCallback(beanDefinition20, featureModule);
        // The pay distribution edit screen's state (PayDistributionEditFragment's sharedViewModel).
        BeanDefinition beanDefinition21 = new BeanDefinition(defaultQualifiers, Reflection.getOrCreateKotlinClass(viewmodel.PayDistributionEditViewModel.class), null, (kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, viewmodel.PayDistributionEditViewModel>) (scope, parameters) -> new viewmodel.PayDistributionEditViewModel(), factoryLifetime, kotlin.collections.CollectionsKt.emptyList());
        SupportUtils.addCallback(beanDefinition21, featureModule);
        // Koin's module builder ignores this return value.
        return Unit.INSTANCE;
    }

    public FeatureModuleDefinition() {
        // Arity 1: the Module receiver is the only argument.
        super(1);
    }
}
