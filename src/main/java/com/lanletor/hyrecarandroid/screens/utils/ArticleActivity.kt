/*
 * Shows a support article by id in a WebView. The id comes from the ARTICLE_ID extra that
 * createIntent sets. onCreate injects dependencies, shows the progress view and configures the
 * WebView for JavaScript, zoom and fit-to-width display. It then loads the article address built
 * from the id through ServerSettings.url.
 */
package com.lanletor.hyrecarandroid.screens.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import article.ArticleWebClient
import com.lanletor.coremodule.core.ServerSettings
import com.lanletor.hyrecarandroid.R
import databinding.ActivityArticleBinding
import javax.inject.Inject

class ArticleActivity : AppCompatActivity() {
    private lateinit var binding: ActivityArticleBinding
    private var articleId: String? = null

    @Inject
    lateinit var analytics: ArticleAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_article)

        ArticleComponent.Initializer.init((application as ArticleComponentParentProvider).provideArticleComponentParent()).inject(this)

        binding.toolbar.backButton.setOnClickListener {
            finish()
        }
        articleId = intent.getStringExtra("ARTICLE_ID")

        binding.progressView.visibility = View.VISIBLE
        // Starts fully zoomed out so that, together with overview mode and wide viewport below,
        // the page opens fitted to the screen width.
        binding.articleWebview.setInitialScale(1)
        binding.articleWebview.settings.javaScriptEnabled = true
        binding.articleWebview.settings.defaultTextEncodingName = "utf-8"
        binding.articleWebview.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.articleWebview.settings.builtInZoomControls = true

        // setSafeBrowsingEnabled exists only from API 26, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.articleWebview.settings.setSafeBrowsingEnabled(true)
        }

        binding.articleWebview.settings.loadWithOverviewMode = true
        binding.articleWebview.settings.useWideViewPort = true

        binding.articleWebview.webViewClient = ArticleWebClient(this)

        binding.articleWebview.loadUrl(ServerSettings.url("https://support-portal.example/hc/s/article/${articleId}"))
    }

    companion object IntentFactory {
        /**
         * The extra key must match the one onCreate reads; a null id is stored as a null extra.
         */
        fun createIntent(context: Context, articleId: String?): Intent {
            return Intent(context, ArticleActivity::class.java).apply {
                putExtra("ARTICLE_ID", articleId)
            }
        }
    }
}
