/*
 * Event object holding the ID string of an article that was read.
 */
package com.calbevel.pubchase.events;

public class ArticleRead {

    public String articleID;

    public ArticleRead(String articleID) {
        this.articleID = articleID;
    }

}
