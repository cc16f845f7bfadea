/*
 * Holds a server config response: a result code checked against the class constants, closeAd and
 * vacation as plain ints, a string-to-string map in obj, and a message. The fields are private and
 * are reached only through getters and setters.
 */
package com.pelnemex.remaining.yusheng.entity;

import java.util.Map;

/**
 * 广告配置参数实体类
 */
public class AdConfigModel {

    //成功码
    public static final int SUCCESSCODE = 200;
    //用户已存在
    public static final int USEREXISTCODE = 1;
    //其它失败
    public static final int ERRORCODE = 0;

    /**
     * Compare it with SUCCESSCODE, USEREXISTCODE or ERRORCODE. Until it is set it is 0, which
     * equals ERRORCODE.
     */
    private int code;
    private int closeAd;
    private int vacation;
    /**
     * Null until setObj is called.
     */
    private Map<String, String> obj;
    private String msg;

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
