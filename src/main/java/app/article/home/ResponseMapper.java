package app.article.home;

import app.home.model.HomeResult;

import l.a.l.c;

/**
 * Passes the home result through unchanged. Only a null result ends in a throw.
 */
public final class ResponseMapper<T, R> implements c<T, R> {
    public static final ResponseMapper instance = new ResponseMapper<>();

    @Override
    public final Object a(Object obj) {
        HomeResult homeResult = (HomeResult) obj;
        if (homeResult == null) {
            o.l.c.f.e("it");
            throw null;
        }
        return homeResult;
    }
}
