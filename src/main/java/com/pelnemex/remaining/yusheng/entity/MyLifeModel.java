/*
 * Holds a birthday string and figures derived from it: time already lived in years, months, weeks,
 * days, hours and minutes, and time left in years, months, weeks, days, hours and minutes. It only
 * stores values, and each unit has its own setter. Nothing here keeps the units consistent with
 * one another or with birthday; the caller must set every figure. An instance is carried to
 * EventBus subscribers by MessageEvent.refreshEvent.
 */
package com.pelnemex.remaining.yusheng.entity;

/**
 * 计算生命日期相关属性类
 */
public class MyLifeModel {


    //出生时间
    private String birthday;
    //已经活过去的时间
    //周
    private long lifeWeek;
    //月
    private long lifeMonth;
    //年
    private long lifeYear;
    //天
    private long lifeDay;

    //剩余时间
    //周
    private long surplusWeek;
    //月
    private long surplusMonth;
    //年
    private long surplusYear;
    //剩余天
    private long surplusDay;
    //剩余小时
    private long surplusHour;
    //剩余分钟
    private long surplusMinute;

    /**
     * Returned exactly as set; no date format is parsed or checked here.
     */
    public String getBirthday() {
        return birthday;
    }

    public long getLifeDay() {
        return lifeDay;
    }

    /**
     * lifeHour and lifeMinute are declared below the getters. Java lets methods use fields
     * declared later in the class, so this order is valid.
     */
    public long getLifeHour() {
        return lifeHour;
    }

    public long getLifeMinute() {
        return lifeMinute;
    }

    public long getLifeMonth() {
        return lifeMonth;
    }

    public long getLifeWeek() {
        return lifeWeek;
    }

    public long getLifeYear() {
        return lifeYear;
    }

    public long getSurplusDay() {
        return surplusDay;
    }

    public long getSurplusHour() {
        return surplusHour;
    }

    public long getSurplusMinute() {
        return surplusMinute;
    }

    public long getSurplusMonth() {
        return surplusMonth;
    }

    public long getSurplusWeek() {
        return surplusWeek;
    }

    public long getSurplusYear() {
        return surplusYear;
    }

    //生命已过时,分
    private long lifeHour;
    private long lifeMinute;

    /**
     * Changing the birthday does not recompute any derived field; those stay at their old values
     * until their own setters are called.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setLifeDay(long lifeDay) {
        this.lifeDay = lifeDay;
    }

    public void setLifeHour(long lifeHour) {
        this.lifeHour = lifeHour;
    }

    public void setLifeMinute(long lifeMinute) {
        this.lifeMinute = lifeMinute;
    }

    public void setLifeMonth(long lifeMonth) {
        this.lifeMonth = lifeMonth;
    }

    public void setLifeWeek(long lifeWeek) {
        this.lifeWeek = lifeWeek;
    }

    public void setLifeYear(long lifeYear) {
        this.lifeYear = lifeYear;
    }

    public void setSurplusDay(long surplusDay) {
        this.surplusDay = surplusDay;
    }

    public void setSurplusHour(long surplusHour) {
        this.surplusHour = surplusHour;
    }

    public void setSurplusMinute(long surplusMinute) {
        this.surplusMinute = surplusMinute;
    }

    public void setSurplusMonth(long surplusMonth) {
        this.surplusMonth = surplusMonth;
    }

    public void setSurplusWeek(long surplusWeek) {
        this.surplusWeek = surplusWeek;
    }

    public void setSurplusYear(long surplusYear) {
        this.surplusYear = surplusYear;
    }
}
