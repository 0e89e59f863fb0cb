/*
 * Keeps one ApiClientHolder, created with the holder and never replaced.
 */
package app.article.home;

import app.api.ApiClientHolder;

public final class StateHolder {
    public final ApiClientHolder store = new ApiClientHolder();
}
