/*
 * Holds the ApiClientHolder from which AuthorViewModel takes its API client.
 */
package app.author.viewmodel;

import app.api.ApiClientHolder;

public final class AuthorState {
    public final ApiClientHolder progress = new ApiClientHolder();
}
