package article

import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lanletor.hyrecarandroid.R
import com.lanletor.hyrecarandroid.screens.utils.ArticleActivity

/** Keeps the article's links inside the web view and hides the progress view once a page has loaded. */
class ArticleWebClient(private val activity: ArticleActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean = false

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.findViewById<View>(R.id.progressView)?.visibility = View.GONE
    }
}
