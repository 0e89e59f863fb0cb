/*
 * Acts as an RxJava map step that passes each FavouriteArticleResult through unchanged, throwing a
 * null-pointer error named "it" for a null item. ArticlesViewModel uses the shared INSTANCE.
 */
package app.article.list;

import app.article2.FavouriteArticleResult;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleResponseMapper<T, R> implements Function<T, R> {

    public static final ArticleResponseMapper INSTANCE = new ArticleResponseMapper<>();

    @Override
    public final R apply(T t) {
        // The cast throws ClassCastException if an item is not a FavouriteArticleResult.
        FavouriteArticleResult result = (FavouriteArticleResult) t;
        if (result == null) {
            Intrinsics.throwJavaNpe("it");
            throw null;
        }
        return (R) result;
    }
}
