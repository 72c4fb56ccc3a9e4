/*
 * Event object carrying a single Article reference in a public field.
 */
package com.calbevel.pubchase.events;

import com.calbevel.pubchase.Article;

public class ArticleSelected {
    public Article article;

    public ArticleSelected(Article article) {
        this.article = article;
    }
}
