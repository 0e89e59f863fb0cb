package app.adapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps the status of a response together with its data or its throwable.
 * Data is always null on failure, whereas throwable is null on success.
 */

public final class Resource<T> {

    public static final Companion companion = new Companion(null);
    public final Status status;
    public final T data;
    public final Throwable throwable;

    /**
     * Used when the response fails; data is always null here
     */
    public Resource(Status status, T data, Throwable throwable) {
        this.status = status;
        // The data argument is ignored, so failures never carry data.
        this.data = null;
        this.throwable = throwable;
    }

    /**
     * Used when the response succeeds; throwable is always null here
     */
    public Resource(Status status, T data, Throwable throwable, int i) {
        // The int argument is unused; it only tells this constructor apart from the three-argument
        // one.
        this.status = status;
        this.data = data;
        this.throwable = null; // default throwable value is null
    }

    public Status getStatus() {
        return this.status;
    }

    public T getData() {
        return this.data;
    }

    public Throwable getThrowable() {
        return this.throwable;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Resource) {
                Resource resource = (Resource) obj;
                // Fields are compared with null-aware equals. For most throwables this means
                // identity, so two failures from separate exceptions are unequal.
                if (Intrinsics.areEqual(this.status, resource.status) && Intrinsics.areEqual(this.data, resource.data) && Intrinsics.areEqual(this.throwable, resource.throwable)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        Status status = this.status;
        int i = 0;
        // Combines the fields with multiplier 31, counting nulls as 0, e.g. all three null gives
        // 0. This matches equals, since both use the same three fields.
        int hashCode = (status != null ? status.hashCode() : 0) * 31;
        T t = this.data;
        int hashCode2 = (hashCode + (t != null ? t.hashCode() : 0)) * 31;
        Throwable th = this.throwable;
        if (th != null) {
            i = th.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("Resource(status=");
        builder.append(this.status);
        builder.append(", data=");
        builder.append(this.data);
        builder.append(", throwable=");
        builder.append(this.throwable);
        builder.append(")");
        return builder.toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
