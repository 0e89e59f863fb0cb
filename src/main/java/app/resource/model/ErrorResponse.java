/*
 * Gson-mapped error body holding only its message; equality compares the message, and every
 * instance hashes to 0, which stays consistent with equals.
 */
package app.resource.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResponse {

    @SerializedName("message")
    public String message;

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ErrorResponse && Intrinsics.areEqual(this.message, ((ErrorResponse) obj).message));
    }

    public int hashCode() {
        return 0;
    }

    public String toString() {
        return "ErrorResponse(message=" + this.message + ")";
    }
}
