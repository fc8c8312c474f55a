// Stand-in (help-centre SDK, not served): an article row: its icon and title; a() binds an article.
package com.salesforce.android.knowledge.ui.internal.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import content.Article;

public class ArticleItemView extends AppCompatTextView {
    public Article article;

    public ArticleItemView(Context context) {
        super(context);
    }

    public ArticleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(Article article, Drawable icon) {
        this.article = article;
        setText(article.getTitle());
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
    }
}
