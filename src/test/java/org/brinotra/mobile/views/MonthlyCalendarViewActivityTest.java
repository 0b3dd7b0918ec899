/*
 * Starts the exam calendar for domain 3 with one exam whose start and end dates are now, so it
 * falls in the month on show. The test then clicks the exam's name and checks that
 * ExamViewActivity is opened with the exam's nid.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.brinotra.mobile.AppTestCase;
import org.junit.Test;

/** The exam calendar asks for this month's exam dates, lists them, and a date opens its exam. */
public class MonthlyCalendarViewActivityTest extends AppTestCase {

    @Test
    public void anExamDateOpensTheExam() throws Exception {
        // Seconds since the epoch, like the other timestamps in these replies. Using now keeps the
        // date in the current month on whatever day the test runs.
        long now = System.currentTimeMillis() / 1000;
        answer("POST", "/dj-api/v1/exam-calendar", "{\"data\":[{\"exam_nid\":\"12\",\"exam_name\":\"JEE Main\",\"start_date\":\""
                + now + "\",\"end_date\":\"" + now + "\",\"date_type\":\"Exam Date\",\"mode\":\"Online\"}]}");
        MonthlyCalendarViewActivity calendar = start(MonthlyCalendarViewActivity.class,
                new Intent().putExtra("domain", 3).putExtra("education_level", 962));
        assertTrue(request("POST", "/dj-api/v1/exam-calendar").body.contains("\"domain\":3"));
        waitFor(() -> texts(calendar).contains("[JEE Main]"));
        click(calendar.getWindow().getDecorView(), "JEE Main");
        Intent exam = nextStarted(calendar);
        assertEquals(ExamViewActivity.class.getName(), exam.getComponent().getClassName());
        // exam_nid arrives as the string "12" and is passed on as the int 12 under old_exam_nid.
        // The default of -1 makes a missing extra fail the check.
        assertEquals(12, exam.getIntExtra("old_exam_nid", -1));
    }
}
