/*
 * Declares no methods, so implementing it adds only a type and no behavior.
 */
package org.brinotra.mobile.premium.article.listerners;

public interface TestInterface {
}
