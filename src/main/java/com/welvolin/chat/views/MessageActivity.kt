/*
 * Hosts a single chat screen and picks the fragment for hostFragment from its launch intent: the
 * support chat, an existing channel, or a channel created for a user. onCreate builds the
 * FeatureComponent first, because the fragments later obtain it through createComponent and reach
 * the toolbar through getActionToolbar. Creating a channel for a user runs on the io scheduler and
 * reports on the main thread, and its subscription is held in compositeDisposable, which onDestroy
 * clears.
 */
package com.welvolin.chat.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.ui.binding.ToolbarBinding
import di.FeatureComponent
import com.welvolin.chat.di.MessageActivityParentProvider
import com.welvolin.chat.messages.di.MessagesParentComponent
import com.welvolin.chat.messages.di.MessagesParentProvider
import com.welvolin.chat.messages.views.HcSupportMessageFragment
import com.welvolin.chat.messages.views.MessagesFragment
import com.welvolin.uikit.main.ActionToolbar
import com.lanletor.hyrecarandroid.R
import inbox.ChannelErrorHandler
import inbox.ChannelSuccessHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.ui.widget.ToastNotifier
import app.toolbar.views.ActionToolbarHolder
import util.handleBackNavigation
import app.chat2.ProviderHolder

class MessageActivity : AppCompatActivity(), ActionToolbarHolder, MessagesParentProvider {
    companion object {
        /**
         * Only CHANNEL_ID is set here, so onCreate takes the channel branch because
         * IS_SUPPORT_CHAT defaults to false.
         */
        fun createChannelIntent(context: Context, channelId: String): Intent {
            val intent = Intent(context, MessageActivity::class.java)
            intent.putExtra("CHANNEL_ID", channelId)
            return intent
        }

        fun createSupportIntent(context: Context): Intent {
            val intent = Intent(context, MessageActivity::class.java)
            intent.putExtra("IS_SUPPORT_CHAT", true)
            return intent
        }
    }

    private var channelId: String? = null
    private var userId: String? = null
    private var isSupportChat = false
    private lateinit var binding: ToolbarBinding
    private lateinit var component: FeatureComponent
    private lateinit var hcToast: ToastNotifier
    private lateinit var viewModel: ProviderHolder
    private val compositeDisposable = CompositeDisposable()

    fun showChannel(channelId: String) {
        val transaction = supportFragmentManager.beginTransaction()
        // replace without addToBackStack discards the fragment currently shown, so back navigation
        // does not return to it.
        transaction.replace(R.id.hostFragment, MessagesFragment().apply {
            arguments = Bundle().apply {
                putString("CHANNEL_ID", channelId)
            }
        })
        transaction.commit()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        this.handleBackNavigation()
        if (supportFragmentManager.backStackEntryCount == 0) finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message)
        channelId = intent.getStringExtra("CHANNEL_ID")
        userId = intent.getStringExtra("USER_ID")
        isSupportChat = intent.getBooleanExtra("IS_SUPPORT_CHAT", false)
        if (!this::component.isInitialized) {
            component = FeatureComponent((application as MessageActivityParentProvider).featureComponent, this, this)
            hcToast = component.analyticsProvider.get()
            viewModel = component.imageProvider.get()
        }
        // The toolbar back button calls finish directly, bypassing onBackPressed and its back
        // stack check.
        binding.mainToolbar.backButton.setOnClickListener { finish() }

        // The branches are checked in order. An intent with IS_SUPPORT_CHAT true and CHANNEL_ID
        // "abc" opens the support chat and ignores the ID, while a CHANNEL_ID of " " counts as
        // blank and falls through to USER_ID.
        if (this.isSupportChat) {
            this.supportFragmentManager.beginTransaction().let {
                it.replace(R.id.hostFragment, HcSupportMessageFragment())
                it.commit()
            }
        } else if (!channelId.isNullOrBlank()) {
            // The extra is read again here, and the branch condition already made it non-blank, so
            // the empty fallback is not reached.
            this.showChannel(this.intent.getStringExtra("CHANNEL_ID") ?: "")
        } else if (!userId.isNullOrBlank()) {
            val disposable = viewModel.createChannelWithUser(userId ?: "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onSuccess = ChannelSuccessHandler(this), onError = ChannelErrorHandler(this))
            // Holding the disposable lets onDestroy drop a pending channel creation if the
            // activity closes first.
            compositeDisposable.add(disposable)
        } else {
            hcToast.showError("Could not chat at this moment.")
            // With no support flag, channel ID or user ID, the error toast is shown and the
            // activity closes at once.
            finish()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        this.compositeDisposable.clear()
    }

    override fun getActionToolbar(): ActionToolbar = binding.mainToolbar

    /**
     * Returns the FeatureComponent built in onCreate; fragments call this from their later
     * lifecycle callbacks, after onCreate has assigned it.
     */
    override fun createComponent(): MessagesParentComponent = component
}
