/*
 * Returns each CategoryResult unchanged for CategoriesViewModel's map step; a null value throws a
 * NullPointerException named "it", failing the stream into ErrorConsumer.
 */
package app.category;

import app.category2.CategoryResult;

public final class ResponseMapper implements io.reactivex.functions.Function {
    public static final ResponseMapper INSTANCE = new ResponseMapper();

    @Override
    public Object apply(Object obj) {
        CategoryResult categoryResult = (CategoryResult) obj;
        if (categoryResult != null) {
            return categoryResult;
        }
        kotlin.jvm.internal.Intrinsics.throwJavaNpe("it");
        throw null;
    }
}
