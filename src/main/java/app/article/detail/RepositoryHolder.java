/*
 * Holds the ApiClientHolder whose apiClient ArticleViewModel's fetch methods call.
 */
package app.article.detail;

import app.api.ApiClientHolder;

public final class RepositoryHolder {

    public final ApiClientHolder articleRepository = new ApiClientHolder();
}
