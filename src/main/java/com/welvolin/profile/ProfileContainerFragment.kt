/*
 * Holds the profile screens in a child fragment container. In onActivityCreated it builds the
 * profile component from the host activity's parent component, shows MainProfileFragment on first
 * creation, and wires the toolbar back button to pop the child back stack. The selection state and
 * title are read from that child stack and from whichever fragment is in the container.
 */
package com.welvolin.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.welvolin.profile.main.MainProfileFragment
import com.lanletor.hyrecarandroid.R
import navigation.Enableable
import navigation.TitledItem
import app.toolbar.views.HcToolbarHolder

class ProfileContainerFragment:  Fragment(), Enableable, ProfileComponentProvider, TitledItem {

    /**
     * Set only in onActivityCreated; calling getComponent before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var component: DaggerProfileComponent

    override fun getComponent(): ProfileComponent = component

    companion object {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards results to whichever child is in the container; when it is empty, the result is
        // dropped.
        childFragmentManager.findFragmentById(R.id.profileHostFragment)?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile_container, container, false)
    }

    lateinit var viewModel: NotificationPrefs
    lateinit var toolbarProvider: HcToolbarHolder

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host activity must implement ParentComponentProvider, or this cast throws.
        component = DaggerProfileComponent((activity as ParentComponentProvider).parentComponent, this)
        viewModel = component.profileProvider.get()
        toolbarProvider = component.parent.toolbarHolder
        // Using replace puts a fresh MainProfileFragment in the container when the activity is
        // first created, with no back stack entry added; a restored container keeps its screens.
        if (savedInstanceState == null) childFragmentManager.commit {
            replace(R.id.profileHostFragment, MainProfileFragment())
        }

        toolbarProvider.hcToolbar.backButton.setOnClickListener {
            childFragmentManager.popBackStack()
        }

        childFragmentManager.addOnBackStackChangedListener(ProfileBackStackListener(this))
    }

    override fun isEnabled() = true
    /**
     * Becomes true once at least one child screen has been pushed on top of the first one.
     */
    override fun isSelected(): Boolean = childFragmentManager.backStackEntryCount != 0

    override fun getTitle(): String? {
        // Returns null when the container is empty or its fragment does not implement TitledItem.
        return (childFragmentManager.findFragmentById(R.id.profileHostFragment) as? TitledItem)?.getTitle()
    }
}
