/*
 * Turns the stored birthday and expected age into a MyLifeModel of time lived and left in six
 * units, and supplies the preset event list. getData reads the "MyLife" prefs, builds the birthday
 * at midnight and passes it on. calculate counts days and months up to today's midnight, but hours
 * and minutes up to the current instant.
 */
package com.pelnemex.remaining.yusheng.prefs;

import android.content.Context;

import com.pelnemex.remaining.yusheng.entity.EventModel;
import com.pelnemex.remaining.yusheng.entity.MyLifeModel;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 余生数据: the time lived and left, from the birthday and expected age kept in prefs "MyLife".
 */
public class AppDataUtils {

    private static final long MINUTE = 60 * 1000L;

    /**
     * First-time set-up: creates the database that life events are kept in.
     */
    public static void initData() {
        // Asking LitePal for the database creates it and its tables on first use; the handle it
        // returns is not kept.
        LitePal.getDatabase();
    }

    public static MyLifeModel getData(Context context) {
        SpUtils sp = new SpUtils(context, "MyLife");
        Calendar birthday = Calendar.getInstance();
        // clear() drops the current time of day, so the birthday becomes midnight of the stored
        // date; otherwise the moment getData ran would skew every span.
        birthday.clear();
        // Months are stored 1-based and Calendar wants them 0-based, hence the -1. Year 0, month 1
        // and day 1 apply when nothing is stored.
        birthday.set(sp.getInt("birthday_year", 0), sp.getInt("birthday_month", 1) - 1, sp.getInt("birthday_day", 1));
        // A missing forecast_age counts as 0, which puts the end on the birthday, so the total
        // spans are 0.
        return calculate(birthday, sp.getInt("forecast_age", 0), Calendar.getInstance());
    }

    /**
     * Lived is from the birthday to now, left from now to the birthday forecastAge years on; each
     * unit's lived and left add up to the whole span in that unit.
     */
    static MyLifeModel calculate(Calendar birthday, int forecastAge, Calendar now) {
        // Cloned so that add() does not move the caller's birthday. A 29 February birthday lands
        // on 28 February when the end year has no leap day, because Calendar.add pins the day to
        // the month's last day.
        Calendar end = (Calendar) birthday.clone();
        end.add(Calendar.YEAR, forecastAge);
        Calendar today = (Calendar) now.clone();
        // today is truncated to midnight so days and months count only completed days. The minute
        // count below still uses now.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        long totalDays = days(birthday, end);
        long totalMonths = months(birthday, end);
        // Plain millisecond difference with no summer-time correction, unlike days(); the hour
        // values are derived from this by /60.
        long totalMinutes = (end.getTimeInMillis() - birthday.getTimeInMillis()) / MINUTE;
        long lifeDays = days(birthday, today);
        long lifeMonths = months(birthday, today);
        long lifeMinutes = (now.getTimeInMillis() - birthday.getTimeInMillis()) / MINUTE;

        MyLifeModel model = new MyLifeModel();
        // Adds 1 to the month with no zero padding, so 7 March 1990 reads 1990-3-7, the same text
        // the set-date screen stores.
        model.setBirthday(birthday.get(Calendar.YEAR) + "-" + (birthday.get(Calendar.MONTH) + 1) + "-" + birthday.get(Calendar.DAY_OF_MONTH));
        model.setLifeDay(lifeDays);
        model.setLifeWeek(lifeDays / 7);
        model.setLifeMonth(lifeMonths);
        model.setLifeYear(lifeMonths / 12);
        model.setLifeHour(lifeMinutes / 60);
        model.setLifeMinute(lifeMinutes);
        model.setSurplusDay(totalDays - lifeDays);
        // Left is taken as a difference of floors so that lived plus left always equals
        // totalDays/7. For 29220 total days and 12345 lived: 4174 - 1763 = 2411 weeks left, and
        // 1763 + 2411 = 4174. Once now passes the end, every left value goes negative.
        model.setSurplusWeek(totalDays / 7 - lifeDays / 7);
        model.setSurplusMonth(totalMonths - lifeMonths);
        model.setSurplusYear(totalMonths / 12 - lifeMonths / 12);
        model.setSurplusHour(totalMinutes / 60 - lifeMinutes / 60);
        model.setSurplusMinute(totalMinutes - lifeMinutes);
        return model;
    }

    /** Whole calendar days from one midnight to another, summer time included. */
    private static long days(Calendar from, Calendar to) {
        // From a winter midnight to a summer midnight the millisecond gap is one hour short of
        // whole days. Adding the DST_OFFSET difference of 3 600 000 ms restores the gap, so the
        // integer division does not lose a day.
        long offset = to.get(Calendar.DST_OFFSET) - from.get(Calendar.DST_OFFSET);
        return (to.getTimeInMillis() + offset - from.getTimeInMillis()) / (24 * 60 * MINUTE);
    }

    /** Whole months from one date to another. */
    private static long months(Calendar from, Calendar to) {
        // The years difference times 12 plus the months difference, then one less if the day of
        // the month is not yet reached. From 1990-3-7 to 2024-3-6 that is 34*12 + 0 = 408, and
        // since 6 < 7 the result is 407.
        long months = (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12L + to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
        return to.get(Calendar.DAY_OF_MONTH) < from.get(Calendar.DAY_OF_MONTH) ? months - 1 : months;
    }

    /**
     * 预设事件: the events offered in the icon picker.
     */
    public static List<EventModel> getEvents() {
        // A new list is built on every call, so callers may change it freely; each icon is a
        // mipmap resource name.
        List<EventModel> events = new ArrayList<>();
        events.add(new EventModel("ic_event_meal", "吃饭"));
        events.add(new EventModel("ic_event_sleep", "睡觉"));
        events.add(new EventModel("ic_event_sport", "运动"));
        events.add(new EventModel("ic_event_read", "读书"));
        events.add(new EventModel("ic_event_travel", "旅行"));
        events.add(new EventModel("ic_event_movie", "看电影"));
        events.add(new EventModel("ic_event_family", "陪家人"));
        events.add(new EventModel("ic_event_birthday", "过生日"));
        return events;
    }
}
