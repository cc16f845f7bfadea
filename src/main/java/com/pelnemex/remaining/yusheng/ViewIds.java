/*
 * Collects in one place the R.id values of the views that screens look up by hand, so a caller can
 * write ViewIds.x where it would write R.id.x. Every field is a copy of the R.id constant of the
 * same name and holds no state of its own.
 */
package com.pelnemex.remaining.yusheng;

/**
 * The view ids that screens look up by hand; each is its R.id value.
 */
public final class ViewIds {
    public static final int bannerContainer = R.id.bannerContainer;
    public static final int bannerView = R.id.bannerView;
    /**
     * The main1_item2 ids belong to the time-left panel. With battery_style 3 stored,
     * MainScreenTest expects battery_vertical_main1_item2 to be visible and hourglass_main1_item2
     * to be gone, so only the chosen style's view shows.
     */
    public static final int battery_vertical_main1_item2 = R.id.battery_vertical_main1_item2;
    public static final int btn_event_icon = R.id.btn_event_icon;
    /**
     * The cb_battery and cb_clock ids come in sets of five, numbered 01 to 05, and each has an fl_
     * id below with the same name and number.
     */
    public static final int cb_battery01 = R.id.cb_battery01;
    public static final int cb_battery02 = R.id.cb_battery02;
    public static final int cb_battery03 = R.id.cb_battery03;
    public static final int cb_battery04 = R.id.cb_battery04;
    public static final int cb_battery05 = R.id.cb_battery05;
    public static final int cb_clock01 = R.id.cb_clock01;
    public static final int cb_clock02 = R.id.cb_clock02;
    public static final int cb_clock03 = R.id.cb_clock03;
    public static final int cb_clock04 = R.id.cb_clock04;
    public static final int cb_clock05 = R.id.cb_clock05;
    public static final int circle_progress_main1_item2 = R.id.circle_progress_main1_item2;
    public static final int et_event = R.id.et_event;
    public static final int et_event_num = R.id.et_event_num;
    public static final int et_event_num1 = R.id.et_event_num1;
    /**
     * et_set_date_forecast_age and tv_set_date_birthday are the set-date screen's two inputs.
     * Pressing tv_save_settings checks the birthday first, then whether an age was given, then
     * whether the age is above 0.
     */
    public static final int et_set_date_forecast_age = R.id.et_set_date_forecast_age;
    public static final int et_time = R.id.et_time;
    public static final int fl_banner_change_style_container = R.id.fl_banner_change_style_container;
    public static final int fl_battery01 = R.id.fl_battery01;
    public static final int fl_battery02 = R.id.fl_battery02;
    public static final int fl_battery03 = R.id.fl_battery03;
    public static final int fl_battery04 = R.id.fl_battery04;
    public static final int fl_battery05 = R.id.fl_battery05;
    public static final int fl_clock01 = R.id.fl_clock01;
    public static final int fl_clock02 = R.id.fl_clock02;
    public static final int fl_clock03 = R.id.fl_clock03;
    public static final int fl_clock04 = R.id.fl_clock04;
    public static final int fl_clock05 = R.id.fl_clock05;
    public static final int fl_container = R.id.fl_container;
    public static final int fl_feed = R.id.fl_feed;
    public static final int hourglass_main1_item2 = R.id.hourglass_main1_item2;
    public static final int pager = R.id.pager;
    public static final int qtb_change_style = R.id.qtb_change_style;
    public static final int recycler_event_picker = R.id.recycler_event_picker;
    public static final int signal_main1_item2 = R.id.signal_main1_item2;
    public static final int tabs = R.id.tabs;
    /**
     * topBar, top_bar and topbar are three separate ids despite their alike names, so use the one
     * the layout in question declares.
     */
    public static final int topBar = R.id.topBar;
    public static final int top_bar = R.id.top_bar;
    public static final int topbar = R.id.topbar;
    public static final int tv_app_version = R.id.tv_app_version;
    public static final int tv_convert = R.id.tv_convert;
    public static final int tv_event_num = R.id.tv_event_num;
    /**
     * Per MainScreenTest, tv_main1_item2_1 shows the days left as a phrase. _2 to _6 show the bare
     * years, months, weeks, hours and minutes left, in that order.
     */
    public static final int tv_main1_item2_1 = R.id.tv_main1_item2_1;
    public static final int tv_main1_item2_2 = R.id.tv_main1_item2_2;
    public static final int tv_main1_item2_3 = R.id.tv_main1_item2_3;
    public static final int tv_main1_item2_4 = R.id.tv_main1_item2_4;
    public static final int tv_main1_item2_5 = R.id.tv_main1_item2_5;
    public static final int tv_main1_item2_6 = R.id.tv_main1_item2_6;
    public static final int tv_save_settings = R.id.tv_save_settings;
    public static final int tv_set_date_birthday = R.id.tv_set_date_birthday;
    public static final int tv_time = R.id.tv_time;
    public static final int tv_time1 = R.id.tv_time1;
    public static final int tv_time2 = R.id.tv_time2;
    public static final int webView = R.id.webView;
}
