/*
 * Callback that receives the list of SchoolIdpExams when a selection is applied.
 */
package org.brinotra.mobile.idp.listeners;

import java.util.List;

import org.brinotra.mobile.idp.model.SchoolIdpExams;

public interface ExamsSearchListener {
    void onApplyExams(List<SchoolIdpExams> examsList);
}
