/*
 * Callback that receives a category type and page id for a selected item.
 */
package org.brinotra.mobile.premium.article.listerners;

public interface ArticleListActivityListener {
    void onItemSelected(String categoryType, String categoryPageId);
}
