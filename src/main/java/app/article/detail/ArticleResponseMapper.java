package app.article.detail;

import app.article.ArticleDetailResult;

import l.a.l.c;

/**
 * Passes the detail result through unchanged. Only a null result ends in a throw.
 */
public final class ArticleResponseMapper<T, R> implements c<T, R> {
    public static final ArticleResponseMapper instance = new ArticleResponseMapper<>();

    @Override
    public final Object a(Object obj) {
        ArticleDetailResult articleDetailResult = (ArticleDetailResult) obj;
        if (articleDetailResult == null) {
            o.l.c.f.e("it");
            throw null;
        }
        return articleDetailResult;
    }
}
