/*
 * Singleton created when the class loads that keeps the application context derived from whatever
 * context init receives, so holding it does not keep that activity alive.
 */
package com.pelnemex.remaining.yusheng.util.db;

import android.content.Context;

/**
 * 数据库管理: keeps the application context the database is opened with.
 */
public class DbManager {
    private static final DbManager instance = new DbManager();

    private Context context;

    public static DbManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
