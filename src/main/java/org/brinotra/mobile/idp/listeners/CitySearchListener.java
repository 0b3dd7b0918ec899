/*
 * Callback for a pick in a city list: implementers receive either the chosen ExamCities or
 * ClassroomCoaching object.
 */
package org.brinotra.mobile.idp.listeners;

import org.brinotra.mobile.idp.model.ClassroomCoaching;
import org.brinotra.mobile.idp.model.ExamCities;

public interface CitySearchListener {
    void onSelectCity(ExamCities examCities);

    void onSelectClassroom(ClassroomCoaching classroomCoaching);
}
