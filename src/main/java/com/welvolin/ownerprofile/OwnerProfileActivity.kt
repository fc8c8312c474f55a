/*
 * Hosts the owner profile screen by building the explore component from the application and
 * handing it to child fragments through exploreComponent. It then asks the navigator to open the
 * owner detail from the launch intent's extras. Back presses are first offered to the fragment in
 * the container.
 */
package com.welvolin.ownerprofile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding3.ContainerBinding
import app.ownerprofile.AlertDialogs
import com.belsaro.R
import app.explore.di.ExploreComponent
import app.explore.di.ExploreComponentImpl
import com.welvolin.ownerprofile.di.OwnerProfileComponentParentProvider
import com.welvolin.ownerprofile.di.OwnerProfileFragComponentParentProvider
import navigation.Enableable
import navigation.NavSource

class OwnerProfileActivity : AppCompatActivity(), OwnerProfileFragComponentParentProvider {

    companion object {

    }

    private lateinit var activityComponent: ExploreComponentImpl
    private lateinit var navigator: AlertDialogs

    override fun onBackPressed() {

        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        // An enabled Enableable fragment consumes the back press; otherwise default handling pops
        // a fragment or leaves, and an empty back stack finishes the activity.
        if (!(fragment is Enableable && fragment.isEnabled())) {
            super.onBackPressed()
            if (supportFragmentManager.backStackEntryCount == 0) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ContainerBinding>(
            this,
            com.lanletor.hyrecarandroid.R.layout.activity_owner_profile
        )
        binding.lifecycleOwner = this

        activityComponent = ExploreComponentImpl((application as OwnerProfileComponentParentProvider).exploreParentComponent(), this)
        navigator = activityComponent.repositoryProvider.get()

        // A missing owner id becomes an empty string, and a missing or mistyped source falls back
        // to the deep-link source.
        val ownerId = intent.getStringExtra("OwnerId") ?: ""
        val source = intent.getSerializableExtra("key_nav") as? NavSource
        navigator.openOwnerDetail(ownerId, source ?: NavSource.NAV_OWNER_DETAIL_FROM_DEEPLINK)
    }

    /**
     * Only valid after onCreate has set activityComponent.
     */
    override fun exploreComponent(): ExploreComponent {
        return activityComponent
    }
}
