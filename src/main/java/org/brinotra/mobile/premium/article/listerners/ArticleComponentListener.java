package org.brinotra.mobile.premium.article.listerners;

/**
 * Lets an article component report that there is no internet connection.
 */
public interface ArticleComponentListener {
    /**
     * Handle No Internet Connectivity
     */
    void noInternetError();
}
