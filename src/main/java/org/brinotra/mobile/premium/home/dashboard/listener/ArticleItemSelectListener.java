/*
 * Callback for a chosen article, passing its URL, title and list position.
 */
package org.brinotra.mobile.premium.home.dashboard.listener;

public interface ArticleItemSelectListener {
    public void onItemSelected(String articleArticleUrl, String articleArticleTitle,int position);
}
