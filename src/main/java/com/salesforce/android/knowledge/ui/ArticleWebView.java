package com.salesforce.android.knowledge.ui;

import util.NetworkUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.drareto.IpLookupEmitter;

import navigation.ArticleNavigator;

import formatter.ContentFormatter;
import formatter.FooterFormatter;

import com.lanletor.hyrecarandroid.R;

import config.ClientConfig;

import render.ArticleRenderer;
import render.LinkAwareWebViewClient;

import androidx.core.content.ContextCompat;

import promise.Promise;
import promise.SettablePromise;

import model.Article;
import model.ArticleDetails;

import request.ArticleRequest;

import service.ArticleService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * WebView for displaying fetched Knowledge articles.
 */
public class ArticleWebView extends WebView {
    public final int[] scrollConsumed = new int[2];
    public final int[] scrollOffsetBuffer = new int[2];
    public int lastTouchY;
    public int nestedScrollOffset;

    public ArticleWebView.ArticleLoadCallback loadCallback;
    public ArticleWebView.OnLinkSelectedListener linkSelectedListener;
    public ArticleDetails articleDetails;
    public ArticleConfiguration articleConfiguration;
    public SettablePromise<Void> loadTask;

    /**
     * Construct an ArticleWebView.
     *
     * @param context The Context the view is running in, through which it can access the current
     * theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public ArticleWebView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setNestedScrollingEnabled(true);
    }


    /**
     * Load an article.
     * <p>
     * Returns a new promise object representing the current load task, which can be used for
     * canceling/chaining.
     *
     * @param articleDetails    The {@link ArticleDetails} object for an article fetched from the
     * {@link ArticleService}
     * @param articleConfiguration The configuration object created for the {@link ArticleWebView}
     * @return A promise that will resolve when the load has completed.
     */
    public final Promise
    <Void> loadArticle(ArticleDetails articleDetails, ArticleConfiguration articleConfiguration) {
        this.articleDetails = articleDetails;
        this.articleConfiguration = articleConfiguration;
        this.loadTask = new SettablePromise<>();
        this.loadCallback = articleConfiguration.loadCallback;
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.salesforce_contrast_inverted));
        WebSettings webSettings = getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(false);
        }
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);

        ClientConfig clientConfig =
                articleConfiguration.articleService.getServiceContext().clientConfig;
        LinkAwareWebViewClient mWebviewclient = new LinkAwareWebViewClient(clientConfig);
        mWebviewclient.linkOpener = new LinkHandler();
        setWebViewClient(mWebviewclient);

        Context context = getContext();
        ContentFormatter contentFormatter = articleConfiguration.contentFormatter;
        FooterFormatter footerFormatter = articleConfiguration.footerFormatter;
        ArticleRenderer renderer = new ArticleRenderer(context, articleDetails, contentFormatter, footerFormatter);

        String baseUrl = articleConfiguration.articleService.getBaseUrl();
        String html = forRTL(renderer);
        loadDataWithBaseURL(baseUrl, html, "text/html",  Xml.Encoding.UTF_8.toString(), null);

        return loadTask;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (loadTask != null && !loadTask.completed) {
            loadTask.cancel();
        }
        loadTask = null;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent eventProxy) {
        boolean superResult = false;
        MotionEvent event = MotionEvent.obtain(eventProxy);
        final int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            nestedScrollOffset = 0;
        }

        int touchY = (int) event.getY();
        event.offsetLocation(0, nestedScrollOffset);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                superResult = super.onTouchEvent(event);
                lastTouchY = touchY;
                startNestedScroll(SCROLL_AXIS_VERTICAL);
                break;

            case MotionEvent.ACTION_MOVE:
                int deltaY = lastTouchY - touchY;
                if (dispatchNestedPreScroll(0, deltaY, scrollOffsetBuffer, scrollConsumed)) {
                    deltaY -= scrollOffsetBuffer[1];
                    lastTouchY = touchY - scrollConsumed[1];
                    event.offsetLocation(0, -scrollConsumed[1]);
                    nestedScrollOffset += scrollConsumed[1];
                }
                superResult = super.onTouchEvent(event);
                // only hand the remaining scroll to the parent while the content is at its top
                if (computeVerticalScrollOffset() != 0) {
                    return false;
                }
                if (dispatchNestedScroll(0, scrollConsumed[1], 0, deltaY, scrollConsumed)) {
                    event.offsetLocation(0, scrollConsumed[1]);
                    nestedScrollOffset += scrollConsumed[1];
                    lastTouchY -= scrollConsumed[1];
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                superResult = super.onTouchEvent(event);
                stopNestedScroll();
                break;
        }
        return superResult;
    }

    /**
     * Gets the most recently fetched article, if one exists.
     *
     * @return The most recently fetched article, or {@code null} if one is not present.
     */
    public ArticleDetails getArticleDetails() {
        return articleDetails;
    }

    /**
     * Gets the ArticleConfiguration object used by the ArticleWebView to show an article
     * @return The ArticleConfiguration used by the ArticleWebView
     */
    public ArticleConfiguration getArticleConfiguration() {
        return articleConfiguration;
    }

    /**
     * Sets an {@link ArticleWebView.OnLinkSelectedListener} to receive events when article content
     * links are selected.
     *
     * @param listener The callback that will run
     */
    public void setOnLinkSelectedListener(ArticleWebView.OnLinkSelectedListener listener) {
        this.linkSelectedListener = listener;
    }

    /**
     * A callback to be invoked when links within articles are selected.
     */
    public interface OnLinkSelectedListener {
    }

    /**
     * A callback to be invoked when the ArticleWebView finishes loading and has decided if errors
     * have
     * occurred.
     */
    public interface ArticleLoadCallback {
    }

    public final void onLinkError(Throwable error) {
        OnLinkSelectedListener listener = linkSelectedListener;
        if (listener != null) {
            ArticleNavigator navigator = (ArticleNavigator) listener;
            ArticleNavigator.LOG.log(5, "Could not open selected link {}", new Object[]{error.getMessage()});
            navigator.setState(3);
        }
    }

    /**
     * Link opener for the web view client that hands selected links to the registered listener,
     * or to the intent system if there is none, instead of opening them inside the web view.
     */
    public final class LinkHandler implements LinkAwareWebViewClient.LinkOpener {
        @Override
        public final void openLink(final Uri uri) {
            if (linkSelectedListener == null) {
                // If there is no link selection listener registered, then just try launching with the intent
                // system
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(intent);
                return;
            }

            final String baseUrl = articleConfiguration.articleService.getBaseUrl();
            if (uri.toString().startsWith(baseUrl) && uri.getPath().startsWith("/articles/")) {
                // If this is an article link we know how to handle one of these by fetching the requested
                // article with the ArticleService and launching the listener if successful.
                final AtomicBoolean cached = new AtomicBoolean();

                final String knowledgeId = uri.getLastPathSegment();

                final ArticleService service = articleConfiguration.articleService;
                ArticleRequest.Builder builder =
                        new ArticleRequest.Builder(knowledgeId).setOffline(!NetworkUtils.isOnline(getContext()));
                service
                        .load(new ArticleRequest(builder))
                        .subscribe(new Promise.ValueListener() {
                            @Override
                            public void onValue(Promise source, Object value) {
                                final ArticleDetails details = (ArticleDetails) value;
                                cached.set(true);
                                if (linkSelectedListener != null) {
                                    ((ArticleNavigator) linkSelectedListener).router.showArticle(details);
                                }
                            }
                        })
                        .onComplete(new Promise.ResolveListener() {
                            @Override
                            public void onResolved(Promise<?> source) {
                                // If we reach the end of this promise and we didn't open the article
                                // then the article wasn't cached and the ArticleService couldn't load
                                // it from the URI, so report it as a link error.
                                if (!cached.get()) {
                                    onLinkError(new Exception("Article is not cached."));
                                }
                            }
                        })
                        .onError(new Promise.ErrorListener() {
                            @Override
                            public void onFailed(Throwable error) {
                                onLinkError(error);
                            }
                        });
            } else {
                // If this is not one of our internal Article links, we don't know how to handle it, so let's
                // just pass-it off to whoever wants to know.
                if (linkSelectedListener != null) {
                    ArticleNavigator listener = (ArticleNavigator) linkSelectedListener;
                    listener.router.openUri(uri);
                }
            }
        }
    }

    private String forRTL(ArticleRenderer renderer) {
        final Map<String, String[]> styleRules = new HashMap<>();
        final StringBuilder html = new StringBuilder();
        final StringBuilder body = new StringBuilder();
        final List<String> styleSheets = new ArrayList<>();
        final List<String> scriptSheets = new ArrayList<>();

        final String CSS_PLACEHOLDER = "CSS_FILE_PLACEHOLDER";
        final String MODIFIED_DATE_CLASS = "modified_date";

        // Build HTML from the included ArticleRenderer
        html.append("<!doctype html><html dir=\"auto\"><head>")
                .append("<link rel=\"stylesheet\" type=\"text/css\" href=\"")
                .append(CSS_PLACEHOLDER)
                .append("\"/>");

        // set the article's text and link colors from the renderer
        final String styleName = "*";
        final String htmlFormat = "color:#%s";

        int textColor = renderer.textColor;
        styleRules.put(styleName,
                new String[]{String.format(htmlFormat, Integer.toHexString(textColor & 0x00FFFFFF))});

        final String aStyleName = "a";
        final String aHtmlFormat = "color:#%s";

        int linkColor = renderer.linkColor;
        styleRules.put(aStyleName,
                new String[]{String.format(aHtmlFormat, Integer.toHexString(linkColor & 0x00FFFFFF))});

        // article title
        String title = articleDetails.getTitle();

        body.append("<h1>").append(title == null ? "" : TextUtils.htmlEncode(title)).append("</h1>");

        // modified date
        Date lastModified = articleDetails.getLastModified();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, y", Locale.getDefault());
        String formattedDateStr = dateFormat.format(lastModified);

        body.append("<p")
                .append(" class=\"")
                .append(MODIFIED_DATE_CLASS)
                .append("\"")
                .append(">")
                .append(formattedDateStr)
                .append("</p>");

        for (ArticleDetails.ArticleField articleField : articleDetails.getFields()) {
            // ignore empty fields, fields of type 0 and standard fields that we've manually entered above
            if (articleField.getValue() == null) {
                continue;
            }

            if (articleField.getType() != 0
                    && !ArticleRenderer.excludedFields.contains(articleField.getName())) {
                String value = articleField.getValue();
                String section = "<section>";
                section += "<p>" + value + "</p>";

                body.append(section + "</section>");
            }
        }

        // contentFormatter and footerFormatter
        ContentFormatter contentFormatter = renderer.contentFormatter;
        Article article = renderer.article;
        ContentFormatter contentDelegate = contentFormatter.delegate;
        String stylesheetContent = "";
        if (contentDelegate != null) {
            stylesheetContent = contentDelegate.format(article);
        }
        if (!stylesheetContent.isEmpty()) {
            styleSheets.add(stylesheetContent);
        }

        FooterFormatter footerFormatter = renderer.footerFormatter;
        FooterFormatter footerDelegate = footerFormatter.delegate;
        String scriptsContent = "";
        if (footerDelegate != null) {
            scriptsContent = footerDelegate.format(article);
        }
        if (!scriptsContent.isEmpty()) {
            scriptSheets.add(scriptsContent);
        }

        // Append to html string builder and close off the tags
        html.append("<style type=\"text/css\">");

        for (Map.Entry<String, String[]> entry : styleRules.entrySet()) {
            html.append(entry.getKey()).append("{");
            for (String styleRule : entry.getValue()) {
                html.append(styleRule).append(";");
            }
            html.append("}");
        }

        html.append("</style>");

        final String styleStart = "<style type=\"text/css\">";
        final String styleEnd = "</style>";
        for (String str : styleSheets) {
            IpLookupEmitter.appendAll(html, styleStart, str, styleEnd);
        }

        final String scriptStart = "<script>";
        final String scriptEnd = "</script>";
        for (String str : scriptSheets) {
            IpLookupEmitter.appendAll(body, scriptStart, str, scriptEnd);
        }

        html.append("</head>");
        html.append("<body>").append(body).append("</body>");
        return html.append("</html>").toString();
    }

}
