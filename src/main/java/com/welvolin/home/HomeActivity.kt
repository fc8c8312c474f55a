package com.welvolin.home

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.navigation2.NavItem
import app.navigation2.NavItemMappingKt
import app.toolbar.views.BottomNavHolder
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanletor.hyrecarandroid.R
import com.lanletor.hyrecarandroid.app.DriverApp
import app.rental.di2.RentalsDependencies
import app.ui.widget.ToastMessenger
import app.ui.widget.ToastNotifier
import rentallist.CurrentRentalsParentProvider

/**
 * The signed-in home: a bottom bar with the four tabs of NavItem (explore, rentals, inbox,
 * profile), each a fragment in one container. The tab to open comes in the KEY_TAB extra (a
 * NavItem ordinal); the other extras (TYPE, INBOX_TYPE, KEY_SEARCH_CAR) go to that tab's
 * fragment as its arguments.
 */
class HomeActivity : AppCompatActivity(), BottomNavHolder, CurrentRentalsParentProvider {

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
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntentExtras(tabOf(intent), intent)
    }

    override fun getBottomNavigation(): BottomNavigationView = bottomNav

    /** The graph the tabs build their components from: the app's singletons and this screen's toasts. */
    private val homeGraph by lazy { HomeGraph() }

    override fun getComponent(): RentalsDependencies = homeGraph

    inner class HomeGraph : RentalsDependencies {
        private val app: DriverApp get() = application as DriverApp
        override fun csService(): ToastNotifier = ToastMessenger(this@HomeActivity)
        override fun userManager() = app.sessionStore
        override fun localStore() = app.apolloClient
        override fun appNavigator() = app.navigator
        override fun remoteConfig() = app.remoteConfig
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
