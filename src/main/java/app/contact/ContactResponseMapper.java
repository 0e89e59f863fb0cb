/*
 * Returns each MsgResult unchanged; a null value throws a NullPointerException named "it", which
 * in an Rx map stage fails the stream.
 */
package app.contact;

import app.message.MsgResult;

public final class ContactResponseMapper implements io.reactivex.functions.Function {
    public static final ContactResponseMapper INSTANCE = new ContactResponseMapper();

    @Override
    public Object apply(Object obj) {
        MsgResult msgResult = (MsgResult) obj;
        if (msgResult != null) {
            return msgResult;
        }
        kotlin.jvm.internal.Intrinsics.throwJavaNpe("it");
        throw null;
    }
}
