/*
 * Stateless Status subtype; sharing instance lets Resource.equals match equal statuses by
 * identity.
 */
package app.adapter;

public final class SuccessStatus extends Status {

    public static final SuccessStatus instance = new SuccessStatus();

    public SuccessStatus() {

    }

}
