/*
 * Wraps a fresh ApiClientHolder per instance; each CategoriesViewModel creates one.
 */
package app.category;

import app.api.ApiClientHolder;

public final class ApiHolder {
    public final ApiClientHolder api = new ApiClientHolder();
}
