/*
 * Declares a public class whose body holds no members.
 */
package org.brinotra.mobile.premium.article.presenter;

public class TestPresenter {
}
