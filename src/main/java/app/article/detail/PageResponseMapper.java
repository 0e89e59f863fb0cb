package app.article.detail;

import app.article3.SearchArticlesResult;

import l.a.l.c;

/**
 * Passes the search page result through unchanged. Only a null result ends in a throw.
 */
public final class PageResponseMapper<T, R> implements c<T, R> {
    public static final PageResponseMapper instance = new PageResponseMapper<>();

    @Override
    public final Object a(Object obj) {
        SearchArticlesResult searchArticlesResult = (SearchArticlesResult) obj;
        if (searchArticlesResult == null) {
            o.l.c.f.e("it");
            throw null;
        }
        return searchArticlesResult;
    }
}
