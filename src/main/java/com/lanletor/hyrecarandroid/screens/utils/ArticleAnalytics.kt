/*
 * Declares article analytics: reporting whether opening an article succeeded, and tracking one by
 * id.
 */
package com.lanletor.hyrecarandroid.screens.utils

import app.analytics2.SourceType

interface ArticleAnalytics {

    fun openedArticle(
        success: Boolean,
        query: String,
        source: SourceType,
        screenName: String = ""
    )

    fun trackArticle(articleId: String)
}
