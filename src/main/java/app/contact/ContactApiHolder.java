/*
 * Gives each ContactViewModel its own ApiClientHolder, created with the holder.
 */
package app.contact;

import app.api.ApiClientHolder;

public final class ContactApiHolder {
    public final ApiClientHolder api = new ApiClientHolder();
}
