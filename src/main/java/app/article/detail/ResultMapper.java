/*
 * One shared instance acts as an RxJava map step; items that are not a RateArticleResult fail with
 * ClassCastException, and a null item throws NullPointerException.
 */
package app.article.detail;

import app.rating.RateArticleResult;

// Passes the rating result through unchanged.
public final class ResultMapper<T, R> implements io.reactivex.functions.Function<T, R> {

    public static final ResultMapper instance = new ResultMapper<>();

    @Override
    public Object apply(Object it) {
        RateArticleResult result = (RateArticleResult) it;
        if (result == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("it");
            throw null;
        }
        return result;
    }
}
