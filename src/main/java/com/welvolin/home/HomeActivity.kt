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
import alerts.MessagingComponent
import alerts.MessagingHost
import app.chat.InAppAlertSource
import app.chat2.ChatNavigator
import app.chat2.ChatNavigatorImpl
import app.toolbar.views.HcToolbarHolder
import com.lanletor.hyrecarandroid.app.DriverApp
import com.welvolin.chat.channels.di.ChannelListParent
import com.welvolin.chat.channels.di.ChannelListParentHolder
import com.welvolin.chat.di.ChatMainDependencies
import com.welvolin.chat.di.ChatMainParentProvider
import com.welvolin.uikit.main.HcToolbar

/**
 * The signed-in home: a bottom bar with the four tabs of NavItem (explore, rentals, inbox,
 * profile), each a fragment in one container. The tab to open comes in the KEY_TAB extra (a
 * NavItem ordinal); the other extras (TYPE, INBOX_TYPE, KEY_SEARCH_CAR) go to that tab's
 * fragment as its arguments.
 */
class HomeActivity : AppCompatActivity(), BottomNavHolder, ChatMainParentProvider, ChannelListParentHolder, MessagingHost {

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

    /** The inbox tab's parent (its pages: the owner chats and the alerts), on the app's chat graph. */
    private val inbox by lazy { InboxParent(application as DriverApp) }

    override val dependencies: ChatMainDependencies get() = inbox
    override fun getChannelListParent(): ChannelListParent = inbox
    override fun getComponent(): MessagingComponent = inbox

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
