package app.contact;

import app.message.MsgResult;

/**
 * Passes a MsgResult through unchanged. A null value ends in a throw.
 */
public final class ContactResponseMapper<T, R> implements l.a.l.c<T, R> {
    public static final ContactResponseMapper INSTANCE = new ContactResponseMapper();

    @Override
    public Object a(Object obj) {
        MsgResult msgResult = (MsgResult) obj;
        if (msgResult != null) {
            return msgResult;
        }
        o.l.c.f.e("it");
        throw null;
    }
}
