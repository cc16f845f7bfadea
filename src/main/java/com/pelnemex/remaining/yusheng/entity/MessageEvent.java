/*
 * An EventBus message whose flag tells receivers which of three events it is. Both constructors
 * are private, so instances come only from the static factories. Each isX method compares flag
 * with one private constant.
 */
package com.pelnemex.remaining.yusheng.entity;

/**
 * eventBus实体类
 */
public class MessageEvent {

    private static final String flagRefresh = "refresh";
    private static final String flagRefreshUser = "refreshUser";
    private static final String flagUpdateStyle = "updateStyle";

    /**
     * Set only by refreshEvent; the other factories leave it null.
     */
    public MyLifeModel model;
    public String flag;

    private MessageEvent(MyLifeModel model, String flag) {
        this.model = model;
        this.flag = flag;
    }

    private MessageEvent(String flag) {
        this.flag = flag;
    }

    public static MessageEvent refreshEvent(MyLifeModel model) {
        return new MessageEvent(model, flagRefresh);
    }

    public static MessageEvent refreshUserEvent() {
        return new MessageEvent(flagRefreshUser);
    }

    public static MessageEvent updateStyleEvent() {
        return new MessageEvent(flagUpdateStyle);
    }


    /**
     * 是否为刷新事件
     */
    public boolean isRefresh() {
        return flag.equals(flagRefresh);
    }

    /**
     * 刷新用户信息
     */
    public boolean isRefreshUser() {
        return flag.equals(flagRefreshUser);
    }

    /**
     * 是否为更新样式事件
     */
    public boolean isUpdateStyle() {
        return flag.equals(flagUpdateStyle);
    }

}
