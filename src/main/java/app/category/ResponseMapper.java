package app.category;

import app.category2.CategoryResult;

/**
 * Passes a CategoryResult through unchanged. A null value ends in a throw.
 */
public final class ResponseMapper<T, R> implements l.a.l.c<T, R> {
    public static final ResponseMapper INSTANCE = new ResponseMapper();

    @Override
    public Object a(Object obj) {
        CategoryResult categoryResult = (CategoryResult) obj;
        if (categoryResult != null) {
            return categoryResult;
        }
        o.l.c.f.e("it");
        throw null;
    }
}
