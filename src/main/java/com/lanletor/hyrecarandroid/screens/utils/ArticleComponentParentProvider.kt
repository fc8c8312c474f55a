package com.lanletor.hyrecarandroid.screens.utils

/** Implemented by the Application (com.lanletor.hyrecarandroid.app.DriverApp); ArticleActivity injects through it. */
interface ArticleComponentParentProvider {
    fun provideArticleComponentParent(): ArticleComponentParent
}
