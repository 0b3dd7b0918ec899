/*
 * Callback that receives an article type and category name when an item is selected.
 */
package org.brinotra.mobile.premium.article.listerners;

public interface ArticleCategoryListener {
    void onItemSelect(String articleType, String categoryName);
}
