/*
 * Holds one list of Artical items; the getter hands back the same list reference the setter
 * stored, with no copy.
 */
package com.beltavex.archeryplus.entity.home;

import java.util.List;

/**
 * A page of news articles.
 */
public class ArticalBean {

    private List<Artical> articles;

    public List<Artical> getArticles() {
        return articles;
    }

    public void setArticles(List<Artical> articles) {
        this.articles = articles;
    }
}
