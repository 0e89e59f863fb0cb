/*
 * Acts as an RxJava map step that passes each PostTokenResult through unchanged, throwing a
 * null-pointer error named "it" for a null item. NotificationsViewModel applies the shared
 * INSTANCE to the postToken call.
 */
package app.screens.notifications;

import app.notification.PostTokenResult;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationItemMapper<T, R> implements Function<T, R> {

    public static final NotificationItemMapper INSTANCE = new NotificationItemMapper<>();

    @Override
    public final R apply(T t) {
        PostTokenResult result = (PostTokenResult) t;
        if (result == null) {
            Intrinsics.throwJavaNpe("it");
            throw null;
        }
        return (R) result;
    }
}
