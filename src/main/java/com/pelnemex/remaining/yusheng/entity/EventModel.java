/*
 * Immutable pair of a mipmap icon name and a title for a preset event; AppDataUtils.getEvents
 * builds the list of these that the icon picker offers.
 */
package com.pelnemex.remaining.yusheng.entity;

/**
 * 预设事件: an icon (mipmap name) and a title.
 */
public class EventModel {

    private final String icon;
    private final String title;

    public EventModel(String icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
