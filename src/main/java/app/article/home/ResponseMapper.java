/*
 * Passes a HomeResult through an RxJava map step unchanged, and throws NullPointerException naming
 * "it" when the value is null.
 */
package app.article.home;

import app.home.model.HomeResult;

import io.reactivex.functions.Function;

public final class ResponseMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final ResponseMapper instance = new ResponseMapper<>();

    @Override
    public final Object apply(Object obj) {
        HomeResult homeResult = (HomeResult) obj;
        if (homeResult == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("it");
            throw null;
        }
        return homeResult;
    }
}
