/*
 * Passes an ArticleDetailResult through an RxJava map step unchanged, and throws
 * NullPointerException naming "it" when the value is null. It holds no state, so the single shared
 * instance serves every caller.
 */
package app.article.detail;

import app.article.ArticleDetailResult;

import io.reactivex.functions.Function;

public final class ArticleResponseMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final ArticleResponseMapper instance = new ArticleResponseMapper<>();

    @Override
    public final Object apply(Object obj) {
        ArticleDetailResult articleDetailResult = (ArticleDetailResult) obj;
        if (articleDetailResult == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("it");
            throw null;
        }
        return articleDetailResult;
    }
}
