/*
 * Passes each AuthorResult through unchanged and throws a NullPointerException naming "it" when
 * the item is null.
 */
package app.author.viewmodel;

import app.author.AuthorResult;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorResponseMapper<T, R> implements Function<AuthorResult, AuthorResult> {
    public static final AuthorResponseMapper INSTANCE = new AuthorResponseMapper<>();

        @Override
        public AuthorResult apply(AuthorResult authorResult) {
            if (authorResult != null) {
                return authorResult;
            }
            Intrinsics.throwJavaNpe("it");
            // Never reached, because throwJavaNpe always throws; it only satisfies the return
            // check.
            throw null;
        }
}
