/*
 * Hosts the account-deletion screen. onCreate builds a CoreDependencyDelegate from the core
 * dependencies the application provides, and on first creation it adds the deletion fragment with
 * a back-stack entry. The fragment reads those services through getServices, so diComponent has to
 * be assigned in onCreate before the fragment asks for it. Back presses pop the fragment's entry
 * and close the activity once nothing is left on the back stack.
 */
package com.welvolin.profile.setttings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.di8.CoreDependencyBridge
import app.di8.CoreDependencyDelegate
import app.di8.CoreServices
import delacc.DelAccActivityComponentParentProvider
import delacc.DelAccComponentParentProvider
import com.lanletor.hyrecarandroid.R

class DelMyAccountActivity : AppCompatActivity(), DelAccComponentParentProvider {

    lateinit var diComponent: CoreDependencyBridge

    override fun onBackPressed() {
        super.onBackPressed()

        // super.onBackPressed pops the fragment entry first. When the count is then 0, no screen
        // remains to show, so the activity finishes itself.
        if (supportFragmentManager.backStackEntryCount == 0) { finish() }
    }

    /**
     * This only works after onCreate has assigned diComponent, because reading the lateinit
     * property earlier throws.
     */
    override fun getServices(): CoreServices = diComponent

    override fun onStop() {
        super.onStop()
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_del_my_account)

        // The application must implement DelAccActivityComponentParentProvider, or this cast
        // throws ClassCastException.
        val dependencyHolder = application as DelAccActivityComponentParentProvider
        diComponent = CoreDependencyDelegate(dependencyHolder.getCoreDependencies())

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                // Added only on first creation; on recreation the fragment manager restores
                // the existing copy of this fragment and its back-stack entry.
                add(R.id.hostFragment, DelMyAccountFragment(), "Delete My Account")
                // Because of this entry, the first back press pops the fragment rather than
                // leaving the activity with an empty container.
                addToBackStack(null)
            }.commit()
        }

    }
}
