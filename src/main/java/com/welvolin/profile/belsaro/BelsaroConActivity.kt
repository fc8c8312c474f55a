package com.welvolin.profile.belsaro

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import app.belsaro.BelsaroActivityComponent
import app.belsaro.BelsaroActivityDependencies
import app.belsaro.BelsaroComponentProvider
import app.belsaro.BelsaroDependenciesProvider
import app.databinding.FrameLayoutBinding

import com.lanletor.hyrecarandroid.R

import java.util.Objects

/**
 * Hosts the Belsaro connection flow in one container and hands its fragments the activity-scoped
 * dependencies through BelsaroDependenciesProvider.
 */
class BelsaroConActivity : AppCompatActivity(), BelsaroDependenciesProvider {
    private lateinit var activityComponent: BelsaroActivityComponent

    companion object {}

    override fun onBackPressed() {
        super.onBackPressed()
        // The first fragment is itself on the back stack, so popping it leaves an empty container;
        // finish instead of showing a blank screen.
        if (supportFragmentManager.backStackEntryCount == 0)
            finish()
    }

    override fun onCreate(saveState: Bundle?) {
        super.onCreate(saveState)
        val dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_belsaro) as FrameLayoutBinding
        dataBinding.lifecycleOwner = this

        // The application must implement BelsaroComponentProvider, otherwise this cast throws
        // ClassCastException.
        val parentComponent = (application as BelsaroComponentProvider).getComponent()
        Objects.requireNonNull(parentComponent)
        // Built before the fragment is added so getDependencies can answer once the fragment
        // reaches onActivityCreated.
        activityComponent = BelsaroActivityComponent(parentComponent, this)

        // The first onCreate adds a fresh fragment to the back stack; after recreation it is restored.
        if (saveState == null) supportFragmentManager.beginTransaction().also {
            it.setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right)
        }.add(R.id.belsaroMainFragment, BelsaroConFragment.getInstance()).addToBackStack(null).commit()
    }

    override fun getDependencies(): BelsaroActivityDependencies = activityComponent

}
