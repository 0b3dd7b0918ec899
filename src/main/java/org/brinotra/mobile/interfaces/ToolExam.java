/*
 * Interface with no methods, so implementing it adds no behavior.
 */
package org.brinotra.mobile.interfaces;

public interface ToolExam {
}
