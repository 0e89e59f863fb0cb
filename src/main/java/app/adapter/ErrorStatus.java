/*
 * Stateless Status subtype; Resource.equals matches statuses by identity, so callers reuse
 * instance.
 */
package app.adapter;

public final class ErrorStatus extends Status {

    public static final ErrorStatus instance = new ErrorStatus();

    public ErrorStatus() {

    }

}
