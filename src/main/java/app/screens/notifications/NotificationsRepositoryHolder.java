/*
 * Gives NotificationsViewModel its API client through one ApiClientHolder, created together with
 * this holder.
 */
package app.screens.notifications;

import app.api.ApiClientHolder;

public final class NotificationsRepositoryHolder {

    public final ApiClientHolder repository = new ApiClientHolder();
}
