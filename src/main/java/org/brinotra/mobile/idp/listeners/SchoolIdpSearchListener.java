/*
 * Callback with two apply hooks: one receives a list of SchoolIdpDegrees, the other a list of
 * SchoolIdpBranches.
 */
package org.brinotra.mobile.idp.listeners;

import java.util.List;

import org.brinotra.mobile.idp.model.SchoolIdpBranches;
import org.brinotra.mobile.idp.model.SchoolIdpDegrees;

public interface SchoolIdpSearchListener {
    void  onApplyDegrees(List<SchoolIdpDegrees> selectedDegrees);

    void onApplyBranches(List<SchoolIdpBranches> branchesList);
}
