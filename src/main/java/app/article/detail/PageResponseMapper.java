/*
 * Passes a SearchArticlesResult through an RxJava map step unchanged, and throws
 * NullPointerException naming "it" when the value is null. It holds no state, so the single shared
 * instance serves every caller.
 */
package app.article.detail;

import app.article3.SearchArticlesResult;

import io.reactivex.functions.Function;

public final class PageResponseMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final PageResponseMapper instance = new PageResponseMapper<>();

    @Override
    public final Object apply(Object obj) {
        SearchArticlesResult searchArticlesResult = (SearchArticlesResult) obj;
        if (searchArticlesResult == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("it");
            throw null;
        }
        return searchArticlesResult;
    }
}
