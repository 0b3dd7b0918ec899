/*
 * Callback the concept list uses to report a tapped card.
 */
package org.brinotra.mobile.prepare.concept.interf;

import org.brinotra.mobile.prepare.concept.model.ConceptCard;

public interface ConceptListCallback {
    void onClickConcept(ConceptCard conceptCard);
}
