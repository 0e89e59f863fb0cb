/*
 * Stateless Status subtype; reusing instance keeps Resource.equals matching, since Status compares
 * identity.
 */
package app.adapter;

public final class LoadingStatus extends Status {

    public static final LoadingStatus instance = new LoadingStatus();

    public LoadingStatus() {

    }

}
