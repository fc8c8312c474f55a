package com.salesforce.android.knowledge.ui;

import formatter.ContentFormatter;
import formatter.FooterFormatter;

import render.DefaultArticleLoadCallback;

import service.ArticleService;

/**
 * Represents the configuration information required to show an article in an {@link ArticleWebView}
 */
public final class ArticleConfiguration {

    public final ArticleService articleService;
    public final ContentFormatter contentFormatter;
    public final FooterFormatter footerFormatter;
    public final ArticleWebView.ArticleLoadCallback loadCallback;

    public ArticleConfiguration(ArticleConfiguration.Builder builder) {
        this.articleService = builder.articleService;
        this.contentFormatter = builder.contentFormatter;
        this.footerFormatter = builder.footerFormatter;
        this.loadCallback = builder.loadCallback;
    }


    /**
     * A Builder for an {@link ArticleConfiguration}
     */
    public static final class Builder {
        public ArticleService articleService;
        public ContentFormatter contentFormatter;
        public FooterFormatter footerFormatter;
        public DefaultArticleLoadCallback loadCallback;

        /**
         * Create a builder for an {@link ArticleConfiguration}
         *
         * @param articleService The service used to load articles
         */
        public Builder(ArticleService articleService) {
            this.articleService = articleService;
        }
    }
}
