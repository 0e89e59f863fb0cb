package app.article.detail;

import app.rating.RateArticleResult;

// Passes the rating result through unchanged.
public final class ResultMapper<T, R> implements l.a.l.c<T, R> {

    /**
     * Shared raw-typed instance; it holds no state, so one instance serves every caller.
     */
    public static final ResultMapper instance = new ResultMapper<>();

    @Override
    public Object a(Object it) {
        // Input that is not a RateArticleResult fails at this cast; null input throws below.
        RateArticleResult result = (RateArticleResult) it;
        if (result == null) {
            o.l.c.f.e("it");
            throw null;
        }
        return result;
    }
}
