/*
 * A LitePal-stored record for a user-defined event: its name, icon name, an int type flag, a
 * frequency and a frequency flag, plus the row id. Extending LitePalSupport gives it save, update
 * and delete on its table, and Serializable lets it be passed in an Intent or Bundle.
 */
package com.pelnemex.remaining.yusheng.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * 自定义事件实体类
 */

public class MyLifeEventModel extends LitePalSupport implements Serializable {

    //类型
    private int flag;
    //事件名称
    private String event;
    //图标
    private String icon;
    //出现频率
    private int frequency;
    //频率标记
    private int frequencyFlag;
    //id
    private long id;

    public String getEvent() {
        return event;
    }

    public int getFlag() {
        return flag;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getFrequencyFlag() {
        return frequencyFlag;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * LitePal fills this from the table's primary key when a row is saved or loaded, so it stays 0
     * on an object that has never been stored.
     */
    public long getId() {
        return id;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setFrequencyFlag(int frequencyFlag) {
        this.frequencyFlag = frequencyFlag;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }
}
