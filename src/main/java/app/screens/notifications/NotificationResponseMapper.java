/*
 * Acts as an RxJava map step that passes each NotificationResult through unchanged, throwing a
 * null-pointer error named "it" for a null item. Its single shared INSTANCE holds no state.
 */
package app.screens.notifications;

import app.notification.NotificationResult;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationResponseMapper<T, R> implements Function<T, R> {

    public static final NotificationResponseMapper INSTANCE = new NotificationResponseMapper<>();

    @Override
    public final R apply(T t) {
        NotificationResult result = (NotificationResult) t;
        if (result == null) {
            Intrinsics.throwJavaNpe("it");
            throw null;
        }
        return (R) result;
    }
}
