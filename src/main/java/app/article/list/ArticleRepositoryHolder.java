/*
 * Gives ArticlesViewModel its API client through one ApiClientHolder, created together with this
 * holder.
 */
package app.article.list;

import app.api.ApiClientHolder;

public final class ArticleRepositoryHolder {

    public final ApiClientHolder repository = new ApiClientHolder();
}
