/*
 * Chooses the first screen at launch. onCreate injects the dependencies. Each onStart then saves
 * the latest terms-of-service version to shared preferences in the background and asks every
 * registered deep-link handler for referring parameters. It also opens notifications for an
 * authenticated session, or history otherwise, at once and without waiting for either call.
 * Deep-link work lives in the activity's own container until onDestroy.
 */
package com.lanletor.hyrecarandroid.screens.launch

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.lanletor.coremodule.core.AppNavigator
import com.lanletor.hyrecarandroid.R
import io.DeepLinkErrorLogger
import io.DeepLinkHandlerRegistry
import io.HandleDeepLinkAction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import launch.LaunchViewModel
import app.driver.SessionStore
import settings.SettingsStore

class LaunchActivity : AppCompatActivity() {
    @Inject
    lateinit var userManager: SessionStore

    @Inject
    lateinit var deepLinkManager: DeepLinkHandlerRegistry

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var viewModel: LaunchViewModel

    @Inject
    lateinit var settingsStore: SettingsStore

    private val deepLinkDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before onStart, which reads the lateinit fields; the application has to
        // implement LaunchComponentParentProvider or the cast throws.
        DaggerGeneral.builder()
            .appComponent((application as LaunchComponentParentProvider).provideLaunchComponentParent()).build().inject(this)
    }

    override fun onStart() {
        super.onStart()

        viewModel.tosRepository.fetchTosVersion()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterSuccess { version ->
                // Remember the latest terms of service version.
                val key = application.getString(R.string.tos_latest_version_shared_pref)
                // The same resource string names both the preferences file and the key inside it;
                // apply writes to disk in the background.
                application.getSharedPreferences(key, Context.MODE_PRIVATE)
                    .edit()
                    .putString(key, version)
                    .apply()
                Log.d("LaunchVM", "Stored $version successfully")
            }
            .subscribeBy(onError = {}, onSuccess = {})
            .addTo(viewModel.disposable)


        deepLinkManager.handlers.forEach { (handler, action) ->
            handler.extractReferringParams(this)
                .timeout(15, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { DeepLinkErrorLogger.INSTANCE(it) }, onSuccess = { HandleDeepLinkAction(action, this)(it) })
                .addTo(deepLinkDisposables)
        }

        if (userManager.isAuthenticated()) navigator.openNotifications(this)
        else navigator.openHistory(this)
    }

    override fun onStop() {
        super.onStop()
    }

    // The deep-link handlers finish after the next screen has covered this one (they open the
    // link's page and finish the launcher), so they are released only when it is destroyed.
    override fun onDestroy() {
        deepLinkDisposables.clear()
        super.onDestroy()
    }
}
