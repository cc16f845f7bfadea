/*
 * Holds three display strings per row and builds a fixed twelve-row list. Each row has an ordinal
 * from "01" to "12", a month.day date range, and a name. getData returns a new ArrayList on each
 * call, so a caller can change its copy without affecting other callers.
 */
package com.pelnemex.remaining.yusheng.entity;

import java.util.ArrayList;
import java.util.List;

public class XingZuoModel {

    /**
     * The argument order matches the adapter's title1, title2 and title3 views.
     */
    public XingZuoModel(String title1, String title2, String title3) {
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
    }
    public String title1;
    public String title2;
    public String title3;

    public static List<XingZuoModel> getData() {
        List<XingZuoModel> xingZuoModels = new ArrayList<>();
        xingZuoModels.add(new XingZuoModel("01","1.20-2.18", "水瓶座"));
        xingZuoModels.add(new XingZuoModel("02","2.19-3.20", "双鱼座"));
        xingZuoModels.add(new XingZuoModel("03","3.21-4.19", "白羊座"));
        xingZuoModels.add(new XingZuoModel("04","4.20-5.20", "金牛座"));
        xingZuoModels.add(new XingZuoModel("05","5.21-6.21", "双子座"));
        xingZuoModels.add(new XingZuoModel("06","6.22-7.22", "巨蟹座"));
        xingZuoModels.add(new XingZuoModel("07","7.23-8.22", "狮子座"));
        xingZuoModels.add(new XingZuoModel("08","8.23-9.22", "处女座"));
        xingZuoModels.add(new XingZuoModel("09","9.23-10.23", "天秤座"));
        xingZuoModels.add(new XingZuoModel("10","10.24-11.22", "天蝎座"));
        xingZuoModels.add(new XingZuoModel("11","11.23-12.21", "射手座"));
        // This range wraps the year end, from 12.22 to 1.19, so any lookup by date must handle a
        // start that is later than its end.
        xingZuoModels.add(new XingZuoModel("12","12.22-1.19", "摩羯座"));
        return xingZuoModels;
    }

}
