package com.welvolin.home

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.navigation2.NavItem
import app.navigation2.NavItemMappingKt
import app.toolbar.views.BottomNavHolder
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanletor.hyrecarandroid.R
import com.lanletor.hyrecarandroid.app.ChatSessionListener
import com.lanletor.hyrecarandroid.app.DriverApp
import app.home.FragmentOnboardingNavigator
import app.home.HomeNavigationTask
import app.home.LocationPermissionGate
import app.home.di.ComponentProvider
import app.home.di.HomeComponent
import app.ui.widget.ToastMessenger
import com.welvolin.utils.android.DefaultPermissionChecker
import onboarding.location.DependenciesProvider
import onboarding.location.OnboardingDependencies
import app.toolbar.views.HcToolbarHolder
import com.welvolin.uikit.main.HcToolbar
import rental.cancel.host.FragmentHost
import tos.di.TosDependencies
import tos.di.TosParentComponent
import app.rental.di2.RentalsDependencies
import app.ui.widget.ToastNotifier
import rentallist.CurrentRentalsParentProvider
import alerts.MessagingComponent
import alerts.MessagingHost
import app.chat.InAppAlertSource
import app.chat2.ChatNavigator
import app.chat2.ChatNavigatorImpl
import com.welvolin.chat.channels.di.ChannelListParent
import com.welvolin.chat.channels.di.ChannelListParentHolder
import com.welvolin.chat.di.ChatMainDependencies
import com.welvolin.chat.di.ChatMainParentProvider
import android.content.Context
import android.content.res.Resources
import app.analytics2.AliasStore
import app.analytics2.SharedPrefsAliasStore
import com.welvolin.profile.ParentComponentProvider
import com.welvolin.profile.ProfileComponentParent
import com.welvolin.utils.android.SessionListener
import app.analytics5.Analytics
import app.explore.di3.ExploreComponentProvider
import app.explore.di3.ExploreDependencies
import explore.di.SearchComponent
import explore.di.SearchHost

/**
 * The signed-in home: a bottom bar with the four tabs of NavItem (explore, rentals, inbox,
 * profile), each a fragment in one container. The tab to open comes in the KEY_TAB extra (a
 * NavItem ordinal); the other extras (TYPE, INBOX_TYPE, KEY_SEARCH_CAR) go to that tab's
 * fragment as its arguments. A signed-in driver whose terms acceptance is out of date (the user's
 * requiresTos flag) gets the terms dialog over the tabs; it builds its graph from this activity.
 * Without the location permission, the location onboarding is shown first (LocationPermissionGate).
 */
class HomeActivity : AppCompatActivity(), BottomNavHolder, HcToolbarHolder, FragmentHost, TosParentComponent,
    DependenciesProvider, CurrentRentalsParentProvider,
    ParentComponentProvider,
    ChatMainParentProvider, ChannelListParentHolder, MessagingHost,
    SearchHost, ExploreComponentProvider, app.explore.di3.ExploreComponentHolder, app.explore.di2.ExploreComponentHolder,
    onboarding.location.OnboardingInjector {

    lateinit var bottomNav: BottomNavigationView

    var currentTab: NavItem? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        bottomNav = findViewById(R.id.home_bottom_nav)
        bottomNav.setOnNavigationItemSelectedListener { item ->
            showTab(NavItemMappingKt.fromMenuId(item.itemId), null)
            true
        }
        if (savedInstanceState == null) {
            handleIntentExtras(tabOf(intent), intent)
            // The gate's chat repository and toast are not read by its permission request.
            LocationPermissionGate(DefaultPermissionChecker(this), FragmentOnboardingNavigator(this), app.sessionStore, null,
                ToastMessenger(this)).requestLocationPermission()
            if (app.sessionStore.user?.requiresTos == true) FragmentOnboardingNavigator(this).showTerms()
            homeComponent.appComponent.appUpdateManager.checkForUpdate(this)
        }
    }

    private val app: DriverApp get() = application as DriverApp

    override fun getHcToolbar(): HcToolbar = findViewById(R.id.home_toolbar)

    override fun getHostActivity(): FragmentActivity = this

    /** The location onboarding (on its page and when it closes) asks this screen for the system's location permission. */
    override fun requestPermission(requestCode: onboarding.location.PermissionRequestCode) =
        androidx.core.app.ActivityCompat.requestPermissions(this,
            arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), requestCode.value)

    override fun getContainerId(): Int = R.id.home_container

    /** The location onboarding's and the car search's services: the home screen's graph. */
    override fun component(): HomeComponent = homeComponent

    /** The home screen's graph (app/home/di) over the app's graph; this activity is its fragment host, toolbar and tabs. */
    val homeComponent: HomeComponent by lazy {
        HomeComponent((application as ComponentProvider).component, this, this, this, this)
    }

    /** The terms dialog's services: the app's singletons, with this screen's toolbar and tabs. */
    override fun getDependencies(): TosDependencies = object : TosDependencies {
        override fun getRemoteConfig() = app.remoteConfig
        override fun getTosRepository() = app.tosRepository
        override fun getResources() = this@HomeActivity.resources
        override fun getNavigator() = app.navigator
        override fun getUserManager() = app.sessionStore
        override fun getTracker() = app.hcTracker
        override fun getStorage(): BottomNavHolder = this@HomeActivity
        override fun getSyncService(): HcToolbarHolder = this@HomeActivity
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // The tab is opened once the screen has taken the new intent (a task posted to the bottom bar).
        bottomNav.post(HomeNavigationTask(this, tabOf(intent).ordinal, intent))
    }

    override fun getBottomNavigation(): BottomNavigationView = bottomNav

    /** The graph the tabs build their components from: the app's singletons and this screen's toasts. */
    private val homeGraph by lazy { HomeGraph() }

    /** The rentals and the inbox tabs both ask this activity for getComponent(): one graph answers both. */
    interface TabsComponent : RentalsDependencies, MessagingComponent

    private val tabsGraph: TabsComponent by lazy {
        object : TabsComponent, RentalsDependencies by homeGraph, MessagingComponent by inbox {}
    }

    override fun getComponent(): TabsComponent = tabsGraph

    inner class HomeGraph : RentalsDependencies {
        private val app: DriverApp get() = application as DriverApp
        override fun csService(): ToastNotifier = ToastMessenger(this@HomeActivity)
        override fun userManager() = app.sessionStore
        override fun localStore() = app.apolloClient
        override fun appNavigator() = app.navigator
        override fun remoteConfig() = app.remoteConfig
    }

    /** The inbox tab's parent (its pages: the owner chats and the alerts), on the app's chat graph. */
    private val inbox by lazy { InboxParent(application as DriverApp) }

    override val dependencies: ChatMainDependencies get() = inbox
    override fun getChannelListParent(): ChannelListParent = inbox

    private inner class InboxParent(private val app: DriverApp) : ChatMainDependencies, ChannelListParent, MessagingComponent {
        private val toolbar by lazy { HcToolbar(this@HomeActivity, null) }
        private val toolbarHolder = HcToolbarHolder { toolbar }
        private val chatNavigator: ChatNavigator by lazy { ChatNavigatorImpl(this@HomeActivity, app.navigator) }

        override fun channelStore(): HcToolbarHolder = toolbarHolder
        override fun getChannelStore(): HcToolbarHolder = toolbarHolder
        override fun getStorageSettings(): HcToolbarHolder = toolbarHolder
        override fun getRemoteConfig() = app.remoteConfig
        override fun getAlertsRepository(): InAppAlertSource = app.chatGraph.alertSource
        override fun getAppBuildConfig() = app.buildConfig
        override fun getChannelRepository(): BottomNavHolder = this@HomeActivity
        override fun getFileStore(): BottomNavHolder = this@HomeActivity
        override fun getTracker() = app.hcTracker
        override fun getResources2() = app.hcRes
        override fun getHcResources() = app.hcRes
        override fun getChatRepository() = app.chatGraph.channelRepository
        override fun getUserManager() = app.sessionStore
        override fun getNavigator(): ChatNavigator = chatNavigator
        override fun getNavigator2(): ChatNavigator = chatNavigator
    }

    /** The profile tab's parent: the app's singletons, with this screen's toolbar, tabs and toasts. */
    private val profileParent by lazy { ProfileParent(application as DriverApp) }

    override fun getParentComponent(): ProfileComponentParent = profileParent

    private inner class ProfileParent(private val app: DriverApp) : ProfileComponentParent {
        /** The in-app chat switch of the profile's settings: the app's chat connection. */
        private val chatSession = ChatSessionListener(app)

        override fun getContext(): Context = this@HomeActivity
        override fun getRemoteConfig() = app.remoteConfig
        override fun getTracker() = app.hcTracker
        override fun getUserManager() = app.sessionStore
        override fun getToolbarHolder(): HcToolbarHolder = this@HomeActivity
        override fun getNavigator() = app.navigator
        override fun navigator() = app.navigator
        override fun getToastNotifier(): ToastNotifier = ToastMessenger(this@HomeActivity)
        override fun getHcRes() = app.hcRes
        override fun getCache() = app.hcCache
        override fun getSecondApolloClient() = app.apolloClient
        override fun getAppBuildConfig() = app.buildConfig
        override fun getSessionListener(): SessionListener = chatSession
        override fun getPreferences() = prefs.Preferences(app.getSharedPreferences("preferences", MODE_PRIVATE))
        override fun getResources(): Resources = this@HomeActivity.resources
        override fun getBottomNavHolder(): BottomNavHolder = this@HomeActivity
        override fun getAuthApolloClient() = app.apolloClient
        override fun getAliasStore(): AliasStore = SharedPrefsAliasStore(app)
    }

    /** The explore tab's graph: its host (ExploreContainerFragment) and its list and map screens build from it. */
    private val exploreGraph by lazy { ExploreGraph() }

    override fun getExploreComponent(): ExploreGraph = exploreGraph
    /** The explore map's name for the same dependencies. */
    override fun getExploreSubcomponent(): ExploreGraph = exploreGraph

    inner class ExploreGraph : SearchComponent, ExploreDependencies, app.explore.di3.ExploreDependencyAccess {
        private val app: DriverApp get() = application as DriverApp
        private val analytics by lazy { Analytics() }
        override fun getNavigator() = app.navigator
        override fun getTracker(): Analytics = analytics
        override fun getExploreAnalytics(): Analytics = analytics
        override fun locationProvider() = app.locationProvider
        override fun getLocalStore() = app.apolloClient
        override fun getUserManager() = app.sessionStore
        override fun getRemoteConfig() = app.remoteConfig
        override fun getCsService(): ToastNotifier = ToastMessenger(this@HomeActivity)
        override fun getResources2() = app.hcRes
    }

    /** Opens the tab and hands it the intent's extras. */
    fun handleIntentExtras(navItem: NavItem, intent: Intent?) {
        showTab(navItem, intent?.extras)
        val menuId = NavItemMappingKt.toMenuId(navItem)
        if (bottomNav.selectedItemId != menuId) {
            bottomNav.menu.findItem(menuId)?.isChecked = true
        }
    }

    private fun showTab(navItem: NavItem, arguments: Bundle?) {
        if (navItem == currentTab && arguments == null) return
        val fragment = tabFragment(navItem) ?: return
        if (arguments != null) fragment.arguments = Bundle(arguments)
        supportFragmentManager.beginTransaction()
            .replace(R.id.home_container, fragment, navItem.name)
            .commitNow()
        currentTab = navItem
    }

    /** The tab's fragment, made by the fragment factory from its class name; null when that
     * screen is not part of this build. */
    private fun tabFragment(navItem: NavItem): Fragment? = try {
        supportFragmentManager.fragmentFactory.instantiate(classLoader, TAB_FRAGMENTS.getValue(navItem))
    } catch (e: Fragment.InstantiationException) {
        null
    }

    companion object {
        const val KEY_TAB = "KEY_TAB"

        val TAB_FRAGMENTS = mapOf(
            NavItem.EXPLORE to "com.welvolin.ExploreContainerFragment",
            NavItem.RENTAL to "com.welvolin.rentals.RentalFragment",
            NavItem.CHAT to "com.welvolin.chat.views.ChatMainFragment",
            NavItem.PROFILE to "com.welvolin.profile.ProfileContainerFragment"
        )

        /** The tab named by KEY_TAB; explore when there is none or it is out of range. */
        fun tabOf(intent: Intent?): NavItem =
            NavItem.values().getOrNull(intent?.getIntExtra(KEY_TAB, 0) ?: 0) ?: NavItem.EXPLORE
    }
}
