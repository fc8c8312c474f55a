package com.lanletor.hyrecarandroid.screens.utils

/** What the article screen takes from the app-wide graph. */
interface ArticleComponentParent {
    fun articleAnalytics(): ArticleAnalytics
}

/** The article screen's graph: fills ArticleActivity's injected fields from its parent. */
class ArticleComponent private constructor(private val parent: ArticleComponentParent) {

    fun inject(activity: ArticleActivity) {
        activity.analytics = parent.articleAnalytics()
    }

    companion object Initializer {
        fun init(parent: ArticleComponentParent): ArticleComponent = ArticleComponent(parent)
    }
}
