/*
 * Unit tests for AppDataUtils.calculate, which takes a birthday, a span in years and the current
 * moment. Each lived and surplus count must add up to the whole span, and a 29 February birthday
 * must end its span on 28 February.
 */
package com.pelnemex.remaining.yusheng.prefs;

import static org.junit.Assert.assertEquals;

import com.pelnemex.remaining.yusheng.entity.MyLifeModel;

import org.junit.Test;

import java.util.Calendar;

/** The life-time computation's rules. */
public class AppDataUtilsTest {

    private static Calendar date(int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        // getInstance starts from the current time, and set alone would keep its seconds and
        // milliseconds, so clear drops them first.
        calendar.clear();
        calendar.set(year, month - 1, day, hour, 0);
        return calendar;
    }

    @Test
    public void livedAndLeftAddUpToTheExpectedSpan() {
        Calendar birthday = date(1990, 3, 7, 0);
        MyLifeModel model = AppDataUtils.calculate(birthday, 80, date(2026, 12, 16, 15));
        // 1990-3-7 to 2070-3-7: 80 years of 365 days and 20 leap days
        assertEquals(80 * 365 + 20, model.getLifeDay() + model.getSurplusDay());
        assertEquals(80 * 12, model.getLifeMonth() + model.getSurplusMonth());
        assertEquals(80, model.getLifeYear() + model.getSurplusYear());
        // 36 full years from 1990-3-7 reach 2026-3-7, and 9 more months reach 2026-12-7, which is
        // before 12-16; that gives 36 years and 36 * 12 + 9 = 441 months.
        assertEquals(36, model.getLifeYear());
        assertEquals(36 * 12 + 9, model.getLifeMonth());
        // Integer division: 29220 / 7 = 4174 weeks.
        assertEquals((80 * 365 + 20) / 7, model.getLifeWeek() + model.getSurplusWeek());
        assertEquals((80 * 365 + 20) * 24L, model.getLifeHour() + model.getSurplusHour(), 1);
        assertEquals(model.getSurplusHour() * 60, model.getSurplusMinute());
    }

    @Test
    public void leapDayBirthdayEndsOnTheLastDayOfFebruary() {
        Calendar birthday = date(2000, 2, 29, 0);
        MyLifeModel model = AppDataUtils.calculate(birthday, 1, date(2000, 2, 29, 0));
        assertEquals(0, model.getLifeDay());
        // One year from 2000-2-29 ends on 2001-2-28, which is 365 days later.
        assertEquals(365, model.getSurplusDay());
        assertEquals(11, model.getSurplusMonth());
        assertEquals("2000-2-29", model.getBirthday());
    }
}
