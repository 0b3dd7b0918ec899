/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package org.brinotra.mobile.widgets.ExamNews;

public class UGExamQuestionsList {
}
